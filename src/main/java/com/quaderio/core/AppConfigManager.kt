/*
 * Holds one process-wide application config, built from the first row of the Parse class
 * "ConfiguracoesApp" and then enriched with city settings and Cloud Code responses.
 * getConfigOrLoad fetches that row and layers the session city's driver and general JSON settings
 * on top of it. initialize only fetches the row, and does so on the IO dispatcher.
 * loadIntegrationsConfig and loadPayConfig call Cloud functions and write the results into
 * SessionManager flags and into the cached config. Their config writes take effect only after a
 * fetch has filled the cache.
 */
package com.quaderio.core

import android.util.Log
import com.google.gson.Gson
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.parse.ParseCloud
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppConfigManager {

    private const val TAG = "AppConfigManager"

    /**
     * Null until the first fetch. A forced reload replaces it with a new AppConfig, so values the
     * loaders wrote to the old object are not carried over.
     */
    private var cachedConfig: AppConfig? = null

    /**
     * Set before the response is parsed and cleared on any exception, so only a fully parsed
     * response stops later calls from asking again.
     */
    private var integrationsLoaded: Boolean = false

    /**
     * The fetch must run first. applyCityConfig calls getConfigOrLoad(), and that call returns
     * without recursing only because the cache is already filled.
     */
    fun getConfigOrLoad(force: Boolean = false): AppConfig {
        if (cachedConfig == null || force) {
            fetchAppConfig()
            applyCityConfig()
        }
        return cachedConfig as AppConfig
    }

    fun getConfig(): AppConfig = getConfigOrLoad()

    private fun fetchAppConfig() {
        val configParse = ParseQuery<ParseObject>("ConfiguracoesApp").first
        cachedConfig = AppConfig(configParse)
    }

    // Merges the driver's city-specific settings into the app config.
    private fun applyCityConfig() {
        val session = SessionManager.requireInstance()
        // With no city in the session, the config stays as fetched.
        session.cityId?.let {
            // Field list passed to the city lookup; "servicos" is read back below.
            val in_sleected = ArrayList<String>().apply {
                add("objectId")
                add("nome")
                add("servicos")
                add("configsDriver")
                add("configGeneral")
            }

            val cityIDResult = City.getCityById(it, null, null, in_sleected)
            if (cityIDResult != null) {
                City.city?.let { city ->

                    if (city.has("configsDriver"))
                        city.getJSONObject("configsDriver")?.let { configsDriver ->
                            getConfigOrLoad().destructuringJsonConfig(configsDriver)
                        }

                    if (city.has("configGeneral"))
                        city.getJSONObject("configGeneral")?.let { configsDriver ->
                            getConfigOrLoad().destructuringJsonConfig(configsDriver)
                        }

                    // The session city id is overwritten with the lookup's result, and the
                    // services are kept as JSON array text.
                    session.cityId = cityIDResult
                    session.cityServices = city.getJSONArray("servicos")?.toString()
                }
            }
        }
    }


    /**
     * The block's value is that of the final Log.d call, which is what this returns. Unlike
     * getConfigOrLoad, it does not apply city settings.
     */
    suspend fun initialize(): Int {
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "initialize: ")
            if (cachedConfig == null)
                fetchAppConfig()
            Log.d(TAG, "initialize: config=$cachedConfig")

        }
    }

    suspend fun loadIntegrationsConfig(sha1KeyPro: String?) {
        withContext(Dispatchers.IO) {

            Log.d(TAG, "loadIntegrationsConfig: sha1:$sha1KeyPro")
            // A null or blank key, or an earlier fully parsed load, skips the Cloud call entirely.
            if (sha1KeyPro.isNullOrBlank()
                || integrationsLoaded) return@withContext

            val params = mapOf(
                "pacote" to "com.example.rideapp",
                "hashkey" to sha1KeyPro
            )

            try {
                val response = ParseCloud.callFunction<HashMap<String, Any?>>(
                    "getIntegrationsConfig",
                    params
                )
                integrationsLoaded = true

                response?.let {
                    // A missing "smsAPI" or "active" entry leaves SMS integration off. A present
                    // value must be a Boolean, or the cast throws into the catch below.
                    if (it.containsKey("smsAPI")) {
                        val sms = it["smsAPI"] as HashMap<*, *>
                        if (sms.containsKey("active")) {
                            SessionManager.requireInstance().isSmsIntegrationActive = sms["active"] as Boolean
                        } else {
                            SessionManager.requireInstance().isSmsIntegrationActive = false
                        }
                    } else {
                        SessionManager.requireInstance().isSmsIntegrationActive = false
                    }

                    // Unlike smsAPI, this entry is read directly as a Boolean rather than as a
                    // nested map.
                    if (it.containsKey("numberMaskingApi")) {
                        SessionManager.requireInstance().isNumberMaskingApiActive = it["numberMaskingApi"] as Boolean
                    } else
                        SessionManager.requireInstance().isNumberMaskingApiActive = false

                    if (it.containsKey("integrations")) {
                        val integration = it["integrations"] as HashMap<*, *>

                        // The key is copied only when the nested map and its value are non-null;
                        // otherwise the config keeps its current key.
                        if (integration.containsKey("facebook")) {
                            val facebook = integration["facebook"] as HashMap<*, *>?
                            if (facebook != null
                                && facebook.containsKey("facebookApiKey")
                                && facebook["facebookApiKey"] != null
                            )
                                cachedConfig?.facebookApiKey = facebook["facebookApiKey"].toString()
                        }
                    }

                    if (it.containsKey("countriesPresent")) {
                        val countriesPresent = it["countriesPresent"] as ArrayList<*>

                        // An empty list still yields one default CountryConfig.
                        if (countriesPresent.isEmpty()) {
                            cachedConfig?.countryConfig?.add(AppConfig.CountryConfig())
                            return@withContext
                        }

                        countriesPresent.forEach { countryMap ->
                            val gson = Gson()
                            // Each map is serialized to a JSON tree and parsed back, so its keys
                            // must match CountryConfig's fields as Gson sees them. For masks of
                            // lengths 8 and 7, the 7-character mask ends up first, and masks of
                            // equal length keep the server's order.
                            val countryConfig = Gson().fromJson(gson.toJsonTree(countryMap as HashMap<*, *>).toString(), AppConfig.CountryConfig::class.java)

                            // Shortest plate masks first
                            countryConfig.maskVehiclePlate = countryConfig.maskVehiclePlate.sortedBy { mask -> mask.length }

                            // Entries are appended to whatever list the config already holds.
                            cachedConfig?.countryConfig?.add(countryConfig)
                        }
                    }
                }

            } catch (ex: Exception) {
                // Clearing the flag lets the next call retry. Session flags set before the failure
                // stay as written.
                integrationsLoaded = false
                ex.printStackTrace()
            }
        }

    }

    /**
     * Returns true once all fields are written, and false on any exception, such as a missing or
     * non-Boolean "splitEnabled".
     */
    suspend fun loadPayConfig(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = ParseCloud.callFunction<HashMap<String, Any?>>(
                    "getPayAppConfig",
                    emptyMap<String, Any>()
                )
                cachedConfig?.isPayInAppEnabled = response["splitEnabled"] as Boolean

                // When absent, the wallet flag keeps its previous value, whereas splitGeneral
                // falls back to false.
                if (response.containsKey("walletEnabled"))
                    cachedConfig?.isWalletEnabled = response["walletEnabled"] as Boolean

                cachedConfig?.splitGeneral = if (response.containsKey("splitGeneral"))
                    response["splitGeneral"] as Boolean
                else
                    false

                // A missing "player" entry becomes the text "null" through toString.
                cachedConfig?.payinAppPlayer = response["player"].toString()

                // Reported as success even when the cache was null and nothing was written.
                return@withContext true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return@withContext false
        }
    }

}
