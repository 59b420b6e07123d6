/*
 * Immutable snapshot of the signup screen's loaded cities, loaded companies and selected company
 * id.
 */
package com.quaderio.ui.signup.datauser

import com.quaderio.data.City
import com.quaderio.services.models.CompanyService

data class DataUserUiState(
    val cities: List<City> = listOf(),
    val companies: List<CompanyService.Company> = listOf(),
    val shouldShowCompanies: Boolean = false,
    val selectedCompanyId: String? = null
)
