package com.quaderio.services.models

import com.quaderio.data.Service
import com.quaderio.utils.LinkSpanHelper
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The companies (Empresas rows) that work with the app, and the services (servicos) each offers.
 */
object CompanyService {
    const val SERVICE_LOGISTICS_COMPANY = "logisticsCompany"
    const val SERVICE_UNIFIED_LOGISTICS = "unifiedLogistics"

    data class Company(val id: String, val name: String)

    /** One service as a company offers it. */
    data class CompanyServiceInfo(val companyName: String, val serviceName: String, val serviceNum: String)

    /** The service standing for one of the company offers above, known by its id. */
    fun ParseCompanyService(type: String): Service = Service(type, type)

    private fun activeCompanies(): ParseQuery<ParseObject> =
        ParseQuery.getQuery<ParseObject>("Empresas").whereEqualTo("status", true)

    /** Every service of every active company; null when they can't be loaded. */
    suspend fun getAllServices(): List<CompanyServiceInfo>? = withContext(Dispatchers.IO) {
        try {
            activeCompanies().include("servicos").find().flatMap { company ->
                company.getList<ParseObject>("servicos").orEmpty().map {
                    CompanyServiceInfo(company.getString("nome") ?: "", it.getString("nome") ?: "", it.objectId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getCompaniesByCity(cityId: String): List<Company> = withContext(Dispatchers.IO) {
        try {
            activeCompanies().whereEqualTo("cidade", ParseObject.createWithoutData("Cidade", cityId)).orderByAscending("nome")
                .find().map { Company(it.objectId, it.getString("nome") ?: "") }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /** The services of the companies named in filter, names compared without case. */
    fun filterByCompaniesName(list: List<CompanyServiceInfo>, filter: List<String>): List<CompanyServiceInfo> =
        list.filter { info -> filter.any { it.equals(info.companyName, ignoreCase = true) } }

    /** A service of the company with this name, compared as the caller normalised it. */
    suspend fun getCompanyInfo(name: String): CompanyServiceInfo? =
        getAllServices()?.firstOrNull { LinkSpanHelper.normalizeCompany(it.companyName.lowercase()) == name }
}
