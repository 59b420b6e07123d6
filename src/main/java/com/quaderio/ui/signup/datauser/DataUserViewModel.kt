/*
 * Holds the signup screen's city and company choices in a state flow that the UI reads through
 * uiState. searchCities replaces the city list with server results fetched on the IO dispatcher.
 * selectCity only matches names already in that list, so cities must be loaded first. A match is
 * saved to DriverStore and, when the config flag is on, triggers a company load. selectCompany
 * only records the chosen id.
 */
package com.quaderio.ui.signup.datauser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.services.models.CompanyService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataUserViewModel : ViewModel() {
    private val getCitiesByNameUseCase = GetCitiesByNameUseCase()
    private val appConfig = AppConfigManager.getConfigOrLoad()
    private val mutableUiState: MutableStateFlow<DataUserUiState> =
        MutableStateFlow(value = DataUserUiState())

    val uiState: StateFlow<DataUserUiState> = mutableUiState.asStateFlow()

    init {
        // With the list still empty, the match check below fails, so this fetches the unfiltered
        // default list.
        searchCities(name = "")
    }

    fun searchCities(name: String) {
        // Skip the query when an already loaded city matches the text
        val isCityDownloaded = mutableUiState.value.cities.any { it.name.contains(other = name, ignoreCase = true) }
        // For example, with Lisbon loaded, typing "lis" keeps the current list and sends no query.
        if (isCityDownloaded) return

        viewModelScope.launch {
            val serverCities = withContext(Dispatchers.IO) { getCitiesByNameUseCase.invoke(name) }
            mutableUiState.update { currentState ->
                currentState.copy(cities = serverCities)
            }
        }
    }

    private fun loadCompanies(cityId: String) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                val operatingCompanies = CompanyService.getCompaniesByCity(cityId)
                currentState.copy(companies = operatingCompanies)
            }
        }
    }

    fun selectCity(name: String) {
        // A name that is unknown or not yet loaded returns without touching DriverStore or the
        // companies.
        val city = mutableUiState.value.cities.find { it.name.equals(other = name, ignoreCase = true) } ?: return
        DriverStore.setCity(city)
        if (appConfig.showCompanyOnRegister) loadCompanies(cityId = city.objectId)
    }

    fun selectCompany(companyId: String) {
        viewModelScope.launch {
            mutableUiState.update { state ->
                state.copy(selectedCompanyId = companyId)
            }
        }
    }
}
