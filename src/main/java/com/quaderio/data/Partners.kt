/*
 * Reads partner rows as typed properties. Missing text fields read as empty strings, and missing
 * images read as null URLs. The companion loads the partners of one city on the IO dispatcher.
 */
package com.quaderio.data

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ties this subclass to the Partners class, so queries typed as Partners return instances whose
 * properties read the row's fields.
 */
@ParseClassName("Partners")
class Partners: ParseObject() {
    val name: String
        get() {
            return getString("name") ?: ""
        }
    val address: String
        get() {
            return getString("address") ?: ""
        }
    val phone: String
        get() {
            return getString("phone") ?: ""
        }
    val description: String
        get() {
            return getString("description") ?: ""
        }

    /**
     * Null when no logo file is stored; otherwise the URL of the ParseFile.
     */
    val logo: String?
        get() {
            return getParseFile("logo")?.url
        }

    val background: String?
        get() {
            return getParseFile("background")?.url
        }

    companion object{
        /**
         * Matches partners whose city pointer is the Cidade row cityId and excludes rows with
         * trash set to true. By default only the fields read by the properties, plus trash, are
         * fetched.
         */
        suspend fun getPartnerByCityId(cityId: String, selectKeys: List<String>? = listOf("name","logo","background","phone","address","description","trash")): List<Partners> {
            return withContext(Dispatchers.IO){
                val query = ParseQuery.getQuery<Partners>("Partners")
                query.whereEqualTo("city", ParseObject.createWithoutData("Cidade",cityId))
                query.whereNotEqualTo("trash",true)
                query.selectKeys(selectKeys)
                query.find()
            }
        }
    }
}
