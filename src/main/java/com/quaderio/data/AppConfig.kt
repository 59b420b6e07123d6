/*
 * Builds a read-only snapshot of driver-app settings from a Parse configuration object, all in one
 * pass at construction. The init block calls load, which reads top-level keys of the ParseObject
 * first. It then passes the nested configuration JSON object to destructuringJsonConfig, whose
 * values overwrite any flag both layers define. Absent keys mostly leave the declared defaults in
 * place, and guarded sections print their errors and move on so later settings still load. Besides
 * filling its own fields, load also writes update-version info into the SessionManager singleton,
 * and callers then read the fields or derived helpers such as getAllDocumentsRequired and
 * isMapBoxEnabled.
 */
package com.quaderio.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.quaderio.core.SessionManager
import com.quaderio.utils.TopicSuffixes
import com.parse.ParseObject
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Most setters are private, so these values change only through load and destructuringJsonConfig.
 * The few public vars can also be set by callers after construction.
 */
@Deprecated("Rewrite this")
class AppConfig @Throws(JSONException::class) constructor(config: ParseObject) {

    var isBannerRandomico = false
        private set
    var isEsconderCancelarCorrida = false
        private set
    /**
     * Set only from the nested configuration. Once it is non-null, even as an empty array,
     * getAllDocumentsRequired ignores driverDocuments.
     */
    var documents : Array<Documents>? = null
        private set
    var isExibirPrecoAntes = false
        private set
    var isEsconderTarifas = false
        private set
    var isExibirDestinoAntes = false
        private set
    var isEsconderMetodoPagamento = false
        private set
    var isEsconderCadastroApp = false
        private set
    var isTaximeterAvailable = false
        private set
    var isOpcaoEditarPreco = false
        private set
    var isExibirCancelarNovaCorrida = true
        private set
    var isEsconderNumeroPassageiro = false
        private set
    var isBloquearEdicaoDadosVeiculo = false
        private set
    var isEsconderChat = false
        private set
    var mensagemRegistroCondutor : String? = null
        private set
    var telefoneContato : String? = null
        private set
    var matrixMode : String? = ""
        private set
    var driverDocuments = ArrayList<String>()
        private set
    var isPayInAppEnabled = false
    var standardEmail : String? = null
    var phoneContact : String? = null
    var isWhatsapp = false
    var creditsService = false
    var payinAppPlayer : String? = null
    /**
     * Recomputed on every read from three flags that only destructuringJsonConfig sets. It is true
     * if any one of them is true.
     */
    val needDeliveryConfirmation : Boolean
        get() = showReceiverForm || needSignatureDelivery || needReceiverInfo
    var disablePaymentMethods = ArrayList<String>()
        private set
    var secondRaceIsAllowed = false
        private set
    var realTimeIsEnable = true
        private set
    /**
     * Load replaces this with the Parse value, but a missing or zero count falls back to 2.
     */
    var ridePreferenceCountLimit = 2
    var searchApi : String? = "HERE_MAPS"
        private set
    var searchType : String? = "SAMPLE"
        private set
    var searchToken : String? = "YOUR_HERE_MAPS_API_KEY"
        private set
    var showSpecificDestination = true
        private set
    var showAdditionalNote = false
        private set
    var showSpotlight = true
        private set
    /**
     * Inactive with a zero value and time until a boardingFee object arrives in the nested
     * configuration.
     */
    var boardingFee = BoardingFee()
        private set

    /**
     * Every constructor parameter has a default, so Kotlin gives the JVM a no-arg constructor.
     * Gson therefore keeps these defaults for keys the JSON omits.
     */
    class BoardingFee(val active : Boolean = false, val value : Double = 0.0, val time : Int = 0)

    var urlRealTimeAlternative: String = ""
        private set
    var linkToInstagram = ""
    var linkToFacebook = ""
    var remoteLogIsEnable = false
        private set
    var remoteLogEnableFor = ArrayList<String>()
        private set
    var remoteLogEnableForAll = false
        private set
    var showReasonOfCancel = false
        private set
    /**
     * Acts as a floor as well as a default: load only accepts a configured value at or above
     * 12000.
     */
    var timeAccept = 12000
        private set
    var updateIntervaloOcioso : Long = 420000
        private set
    var updateIntervaloPadrao : Long = 180000
        private set
    var updateIntervaloTempoReal : Long = 12000
        private set
    var showQRCODEOfflineRide = false
    var forceOfflineRideDestiny = false
        private set
    var showCPFOfflineRide = false
    // Names of the companies whose services the taximeter offers (none: the default services)
    var companiesFilter : List<String>? = null
        private set
    /**
     * Returns false for both a null list and an empty list, so either one means no filtering.
     */
    fun isCompanyFilterEnabled() = !companiesFilter.isNullOrEmpty()
    var skipRidePrice = false
        private set
    var reportIncidentMessage = ""
        private set
    var corridaLongaDistancia : Double? = null
        private set
    var radiusDistance : Double? = null
        private set
    var showDriversOnline = false
    var hideTimeAndDistanceOrigin = false
    var facebookApiKey: String? = null
    var hideRatingPassenger = false
        private set
    var hiddenVehicleOnRegister = false
        private set
    var forceBankRegistration = false
        private set
    var percetageSystem = false
        private set
    var simpleRideButton = false
        private set
    var hideHeatMap = false
        private set
    var requestGender = false
        private set
    var removeEmailOnRegister = false
    var referrerIsEnabled = false
        private set
    var showCompanyOnRegister = false
        private set
    var isNotAllowedPhonePix = false
        private set
    var showPromotionalCodeOnRequest = false
        private set
    var showIncomeReport = false
    var termsPrivacy : JSONObject? = null
        private set
    var termsUse : JSONObject? = null
        private set
    var showEstimatedDistance = false
        private set
    var showGPSTimeInfo = false
        private set
    var enableEmbarkOutArea = false
        private set
    var showPriceByKM = false
    var showAddWaypointOnlineRide = false
    var showAddWaypointOnTaximeter = false
    var showProductPrice = false
        private set
    var blockRegisterOldVehicles = false
    var showPerformanceSession = false
    var enableIdentityCard = false
    var enableVehicleRegistration = false
    var showNumberRidesRequestedByPassenger = false
    var showPassengerName = false
    var isWalletEnabled = false
    var splitGeneral = false
    var countryConfig : MutableList<CountryConfig> = ArrayList()

    companion object
    {
        private const val FIELD_HIDDEN_VEHICLE_ON_REGISTER = "hiddenVehicleOnRegister"
        private const val FIELD_PERCETAGE_SYSTEM = "percetageSystem"
    }


    var needReceiverInfo = false
        private set

    var needSignatureDelivery = false
        private set

    var showReceiverForm = false
        private set

    var showScheduleSession = false
        private set

    var hiddenBlockMessageRides = false
        private set

    var removeDecimalsFormat = false

    var taximeterUserInformation = false
        private set

    var showPartnerSession = false
        private set

    /**
     * Gson fills these lateinit fields by reflection. Each JSON entry needs a title, because
     * getAllDocumentsRequired reads title on every element.
     */
    class Documents {
        lateinit var key: String
        lateinit var title: String
    }

    /**
     * Gson maps JSON keys through SerializedName, so countryIso2Code fills countryCodeOne and
     * countryIso3Code fills countryCodeTwo. Because all parameters have defaults, a missing key
     * keeps the Brazilian value shown here.
     */
    data class CountryConfig(
        @SerializedName("locale") val locale: String = "pt-BR",
        @SerializedName("countryIso2Code") val countryCodeOne: String = "BR",
        @SerializedName("countryIso3Code") val countryCodeTwo: String = "BRA",
        @SerializedName("phoneCode") var phoneCode: String = "\ud83c\udde7\ud83c\uddf7 +55",
        @SerializedName("maskPhone") val maskPhone: String = "(##)#####-####",
        @SerializedName("maskIndividualTaxpayer") val maskIndividualTaxpayer: String = "###.###.###-##",
        @SerializedName("maskBusinessTaxpayer") val maskBusinessTaxpayer: String = "##.###.###/####-##",
        @SerializedName("currency") val currency: String = "R$",
        @SerializedName("maskVehiclePlate") var maskVehiclePlate: List<String> = "#######".split(","),
        @SerializedName("vehiclePlateValidationRegex") val vehiclePlateValidationRegex: String = "^[A-Z]{3}[0-9]{1}[A-Z]{1}[0-9]{2}$|^[A-Z]{3}[0-9]{4}$",
        @SerializedName("disableValidator") val disableValidator: Boolean = false
    ) {
        // Keeps only the last space-separated part, dropping the flag prefix.
        fun sanitizedPhoneCode(): String = phoneCode.split(" ").last()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Every stored field
     * is declared above this block, so its default is set before load overwrites it. A field with
     * an initializer placed below this block would reset the loaded value.
     */
    init {
        load(config)
    }

    @Throws(JSONException::class)
    private fun load(config: ParseObject) {
        // Parse returns null here when the key is missing, so callers must handle a null contact
        // phone.
        telefoneContato = config.getString(TopicSuffixes.telefoneContato)

        if (config.has(TopicSuffixes.driverDocuments))
        {
            try
            {
                val docs: JSONArray? = config.getJSONArray(TopicSuffixes.driverDocuments)

                if (docs != null)
                {
                    // Converts the JSON array to text and back into a string list. If parsing
                    // fails, the catch below leaves the empty default list in place.
                    driverDocuments = Gson().fromJson(docs.toString(), object : TypeToken<ArrayList<String>>() {}.type)
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }

        }

        // Reads only searchApi.driverConfig. Each of api, token and type replaces its default on
        // its own, so a partial object overrides just the keys it contains.
        if (config.has("searchApi"))
        {
            try
            {
                val searchApiConfig: JSONObject? = config.getJSONObject("searchApi")

                if (searchApiConfig != null && searchApiConfig.has("driverConfig"))
                {
                    val driverConfig: JSONObject = searchApiConfig.getJSONObject("driverConfig")

                    if (driverConfig.has("api")) searchApi = driverConfig.getString("api")

                    if (driverConfig.has("token")) searchToken = driverConfig.getString("token")

                    if (driverConfig.has("type")) searchType = driverConfig.getString("type")
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        // getBoolean yields false when the key is absent, so these six flags do not keep a
        // default. Any of them may still be overwritten by the same key in the nested
        // configuration.
        isOpcaoEditarPreco = config.getBoolean(TopicSuffixes.isOpcaoEditarPreco)

        isExibirPrecoAntes = config.getBoolean(TopicSuffixes.isExibirPrecoAntes)

        isExibirDestinoAntes = config.getBoolean(TopicSuffixes.isExibirDestinoAntes)

        isEsconderMetodoPagamento = config.getBoolean(TopicSuffixes.isEsconderMetodoPagamento)

        isEsconderCancelarCorrida = config.getBoolean(TopicSuffixes.isEsconderCancelarCorrida)

        isEsconderChat = config.getBoolean(TopicSuffixes.isEsconderChat)

        val ridePreferenceCount = config.getInt("ridePreferenceCountLimit")

        // The Parse SDK returns 0 for a missing int, so zero counts as unset. For example, a
        // missing key gives 0 and the limit becomes 2, while a value of 5 stays 5.
        ridePreferenceCountLimit = if (ridePreferenceCount == 0) 2 else ridePreferenceCount

        creditsService = config.getBoolean("creditsService")

        // getDouble returns a primitive, so these nullable fields end up 0.0 rather than null when
        // the key is missing.
        corridaLongaDistancia = config.getDouble("corridaLongaDistancia")

        radiusDistance = config.getDouble("raio_busca")

        forceOfflineRideDestiny = config.getBoolean("forceOfflineRideDestiny")

        if (config.has("disablePaymentMethods"))
        {
            try
            {
                val methods: JSONArray? = config.getJSONArray("disablePaymentMethods")

                // Same string-list conversion as driverDocuments. On any failure the list stays
                // empty and no payment method is disabled.
                if (methods != null) disablePaymentMethods = Gson().fromJson(methods.toString(), object : TypeToken<ArrayList<String>>() {}.type)
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        if (config.containsKey("realTime"))
        {
            try
            {
                val realTime = config.getJSONObject("realTime")

                // realTimeIsEnable stays true unless active is present and false.
                if (realTime != null && realTime.has("active")) realTimeIsEnable = realTime.getBoolean("active")

                // The alternative URL is read only while real time is still enabled. For example,
                // {"active":false,"url":"u"} leaves urlRealTimeAlternative empty.
                if (realTimeIsEnable && realTime != null && realTime.has("url")) urlRealTimeAlternative = realTime.getString("url")
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        if (config.containsKey("updateApp"))
        {
            try
            {
                val updateApp = config.getJSONObject("updateApp")

                // The update info is applied only when the driver entry has both version and type.
                // Otherwise SessionManager is left unchanged.
                if (updateApp != null && updateApp.has("driver") && updateApp.getJSONObject("driver").has("version") && updateApp.getJSONObject("driver").has("type"))
                {
                    // Writes into the SessionManager singleton rather than into this object, so
                    // that instance must be available when an AppConfig is built. Any failure here
                    // is caught and printed.
                    SessionManager.requireInstance().newerVersionCode = updateApp.getJSONObject("driver").getInt("version")

                    // Only the exact string "force" blocks the app. Any other type, such as "soft"
                    // or "FORCE", becomes "reminder".
                    SessionManager.requireInstance().updateBlockIntensity = if ("force" == updateApp.getJSONObject("driver").getString("type"))
                        "force"
                    else
                        "reminder"
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        if (config.has(TopicSuffixes.matrixMode)) matrixMode = config.getString(TopicSuffixes.matrixMode)

        // The nested configuration can set this flag again, and because it is parsed afterwards
        // its value wins.
        if (config.has("disparo_segunda_corrida")) secondRaceIsAllowed = config.getBoolean("disparo_segunda_corrida")

        val configObject: JSONObject? = config.getJSONObject(TopicSuffixes.configObject)

        // Runs after the top-level reads above, so the nested object has the final say for keys
        // both layers define. When configObject is absent, every nested-only field keeps its
        // default.
        configObject?.let { destructuringJsonConfig(it) }

        // getNumber is null when the key is missing, so the default stays. A present value is
        // raised to at least the current 12000. For example, 8000 becomes 12000 and 20000 stays
        // 20000.
        if (config.getNumber(TopicSuffixes.timeAccept) != null) timeAccept = config.getInt(TopicSuffixes.timeAccept).coerceAtLeast(timeAccept)

        if (config.has("showReasonOfCancel")) showReasonOfCancel = config.getBoolean("showReasonOfCancel")

        // The three update intervals are replaced only when a number is stored under their key.
        // Otherwise the declared defaults remain.
        if (config.getNumber(TopicSuffixes.updateIntervaloOcioso) != null) updateIntervaloOcioso = config.getLong(TopicSuffixes.updateIntervaloOcioso)

        if (config.getNumber(TopicSuffixes.updateIntervaloPadrao) != null) updateIntervaloPadrao = config.getLong(TopicSuffixes.updateIntervaloPadrao)

        if (config.getNumber(TopicSuffixes.updateIntervaloTempoReal) != null) updateIntervaloTempoReal = config.getLong(TopicSuffixes.updateIntervaloTempoReal)

        if (config.has("showQRCODEOfflineRide")) showQRCODEOfflineRide = config.getBoolean("showQRCODEOfflineRide")

        // The list is stored as returned by Parse. An empty list behaves like null in
        // isCompanyFilterEnabled.
        if (config.has("companiesFilter")) companiesFilter = config.getList<String>("companiesFilter")

        if (config.has("skipRidePrice")) skipRidePrice = config.getBoolean("skipRidePrice")

        if (config.has("socialNetworks"))
        {
            val socialNetworks: JSONObject? = config.getJSONObject("socialNetworks")

            if (socialNetworks != null)
            {
                // org.json optString returns an empty string when the key is missing, so either
                // facebook or instagram may be absent and its link then stays empty.
                var facebook: String? = socialNetworks.optString("facebook")

                if (facebook == null) facebook = ""

                linkToFacebook = facebook

                var instagram: String? = socialNetworks.optString("instagram")

                if (instagram == null) instagram = ""

                linkToInstagram = instagram
            }
        }

        // A key of this group that is missing keeps the field's current value, which for this one
        // is false.
        if (config.has("removeDecimalsFormat")) removeDecimalsFormat = config.getBoolean("removeDecimalsFormat")
    }

    /**
     * Can be called again after construction to reapply a configuration object, since it only
     * assigns keys that are present. A JSONException, for example a key holding the wrong type,
     * stops the run at that key. Later keys then keep their previous values. Only JSONException is
     * caught here, so other exceptions reach the caller.
     */
    fun destructuringJsonConfig(jsonObject: JSONObject) {
        try
        {
            if (jsonObject.has("needReceiverInfo")) needReceiverInfo = jsonObject.getBoolean("needReceiverInfo")

            if (jsonObject.has("needSignatureDelivery")) needSignatureDelivery = jsonObject.getBoolean("needSignatureDelivery")

            if (jsonObject.has("showReceiverForm")) showReceiverForm = jsonObject.getBoolean("showReceiverForm")

            if (jsonObject.has("showScheduleSession")) showScheduleSession = jsonObject.getBoolean("showScheduleSession")

            if (jsonObject.has("hideRatingPassenger")) hideRatingPassenger = jsonObject.getBoolean("hideRatingPassenger")

            if (jsonObject.has("hiddenVehicleOnRegister")) hiddenVehicleOnRegister = jsonObject.getBoolean("hiddenVehicleOnRegister")

            if (jsonObject.has("percetageSystem")) percetageSystem = jsonObject.getBoolean("percetageSystem")

            if (jsonObject.has(TopicSuffixes.isBannerRandomico)) isBannerRandomico = jsonObject.getBoolean(TopicSuffixes.isBannerRandomico)

            if (jsonObject.has(TopicSuffixes.isEsconderCadastroApp)) isEsconderCadastroApp = jsonObject.getBoolean(TopicSuffixes.isEsconderCadastroApp)

            // These keys were already read at top level in load. Setting them here overrides that
            // earlier value.
            if (jsonObject.has(TopicSuffixes.isOpcaoEditarPreco)) isOpcaoEditarPreco = jsonObject.getBoolean(TopicSuffixes.isOpcaoEditarPreco)

            if (jsonObject.has(TopicSuffixes.isExibirPrecoAntes)) isExibirPrecoAntes = jsonObject.getBoolean(TopicSuffixes.isExibirPrecoAntes)

            if (jsonObject.has(TopicSuffixes.isExibirDestinoAntes)) isExibirDestinoAntes = jsonObject.getBoolean(TopicSuffixes.isExibirDestinoAntes)

            if (jsonObject.has(TopicSuffixes.isEsconderMetodoPagamento)) isEsconderMetodoPagamento = jsonObject.getBoolean(TopicSuffixes.isEsconderMetodoPagamento)

            if (jsonObject.has(TopicSuffixes.isEsconderTarifas)) isEsconderTarifas = jsonObject.getBoolean(TopicSuffixes.isEsconderTarifas)

            if (jsonObject.has(TopicSuffixes.isEsconderCancelarCorrida)) isEsconderCancelarCorrida = jsonObject.getBoolean(TopicSuffixes.isEsconderCancelarCorrida)

            if (jsonObject.has(TopicSuffixes.isEsconderNumeroPassageiro)) isEsconderNumeroPassageiro = jsonObject.getBoolean(TopicSuffixes.isEsconderNumeroPassageiro)

            if (jsonObject.has(TopicSuffixes.isTaximeterAvailable)) isTaximeterAvailable = jsonObject.getBoolean(TopicSuffixes.isTaximeterAvailable)

            // getString on an array returns its JSON text, which Gson then parses into Documents
            // entries.
            if (jsonObject.has(TopicSuffixes.documents)) documents = Gson().fromJson(jsonObject.getString(TopicSuffixes.documents), Array<Documents>::class.java)

            if (jsonObject.has(TopicSuffixes.mensagemRegistroCondutor)) mensagemRegistroCondutor = jsonObject.getString(TopicSuffixes.mensagemRegistroCondutor)

            if (jsonObject.has(TopicSuffixes.isExibirCancelarNovaCorrida)) isExibirCancelarNovaCorrida = jsonObject.getBoolean(TopicSuffixes.isExibirCancelarNovaCorrida)

            if (jsonObject.has(TopicSuffixes.isBloquearEdicaoDadosVeiculo)) isBloquearEdicaoDadosVeiculo = jsonObject.getBoolean(TopicSuffixes.isBloquearEdicaoDadosVeiculo)

            if (jsonObject.has("hideHeatMap")) hideHeatMap = jsonObject.getBoolean("hideHeatMap")

            if (jsonObject.has("forceBankRegistration")) forceBankRegistration = jsonObject.getBoolean("forceBankRegistration")

            if (jsonObject.has("simpleRideButton")) simpleRideButton = jsonObject.getBoolean("simpleRideButton")

            if (jsonObject.has("solicitar_genero")) requestGender = jsonObject.getBoolean("solicitar_genero")

            if (jsonObject.has("showPromotionalCodeOnRequest")) showPromotionalCodeOnRequest = jsonObject.getBoolean("showPromotionalCodeOnRequest")

            if (jsonObject.has("taximeterUserInformation")) taximeterUserInformation = jsonObject.getBoolean("taximeterUserInformation")

            if (jsonObject.has("disparo_segunda_corrida")) secondRaceIsAllowed = jsonObject.getBoolean("disparo_segunda_corrida")

            // Skips an explicit JSON null, because JSONObject.NULL prints as "null". This avoids
            // calling getJSONObject on a value that is not an object.
            if (jsonObject.has("termLink") && jsonObject.get("termLink").toString() != "null")
            {
                val termLink = jsonObject.getJSONObject("termLink")

                // Each term link is kept as a raw JSON object, so callers pick its fields
                // themselves.
                if (termLink.has("privacy")) termsPrivacy = termLink.getJSONObject("privacy")

                if (termLink.has("use")) termsUse = termLink.getJSONObject("use")
            }

            if (jsonObject.has("creditsService")) creditsService = jsonObject.getBoolean("creditsService")

            if (jsonObject.has("showAdditionalNote")) showAdditionalNote = jsonObject.getBoolean("showAdditionalNote")

            if (jsonObject.has("showProductPriceInPaymentDetails")) showProductPrice = jsonObject.getBoolean("showProductPriceInPaymentDetails")

            if (jsonObject.has("isShowEstimatedDistance")) showEstimatedDistance = jsonObject.getBoolean("isShowEstimatedDistance")

            if (jsonObject.has("showGPSTimeInfo")) showGPSTimeInfo = jsonObject.getBoolean("showGPSTimeInfo")

            if (jsonObject.has("showSpecificDestination")) showSpecificDestination = jsonObject.getBoolean("showSpecificDestination")

            if (jsonObject.has(TopicSuffixes.isEsconderMetodoPagamento)) isEsconderMetodoPagamento = jsonObject.getBoolean(TopicSuffixes.isEsconderMetodoPagamento)

            if (jsonObject.has("enableEmbarkOutArea")) enableEmbarkOutArea = jsonObject.getBoolean("enableEmbarkOutArea")

            if (jsonObject.has("reportIncidentMessage")) reportIncidentMessage = jsonObject.getString("reportIncidentMessage")

            if (jsonObject.has("showDriversOnline")) showDriversOnline = jsonObject.getBoolean("showDriversOnline")

            if (jsonObject.has("hideTimeAndDistanceOrigin")) hideTimeAndDistanceOrigin = jsonObject.getBoolean("hideTimeAndDistanceOrigin")

            if (jsonObject.has("showSpotLight")) showSpotlight = jsonObject.getBoolean("showSpotLight")

            if (jsonObject.has("showPartnerSession")) showPartnerSession = jsonObject.getBoolean("showPartnerSession")

            // Replaces the whole BoardingFee. Fields missing from the JSON take the constructor
            // defaults rather than the previous values.
            if (jsonObject.has("boardingFee")) boardingFee = Gson().fromJson(jsonObject.get("boardingFee").toString(), AppConfig.BoardingFee::class.java)

            if (jsonObject.has("remoteLog"))
            {
                val remoteLogObject = jsonObject.getJSONObject("remoteLog")

                // Remote logging turns on only when active is true and at least one target is set.
                // For example, {"active":true,"enableFor":[]} leaves it off, while
                // {"active":true,"enableForAll":true} turns it on.
                if (remoteLogObject.has("active"))
                {
                    if (remoteLogObject.getBoolean("active"))
                    {
                        if (remoteLogObject.has("enableFor"))
                        {
                            val enabledUsersArray = remoteLogObject.getJSONArray("enableFor")

                            // An enableFor list replaces the previous list even when it is empty.
                            // Only a non-empty list sets remoteLogIsEnable.
                            remoteLogEnableFor = Gson().fromJson(enabledUsersArray.toString(), object : TypeToken<ArrayList<String>>() {}.type)

                            if (remoteLogEnableFor.isNotEmpty()) remoteLogIsEnable = true
                        }


                        // enableForAll is stored only when true, so a false value leaves the
                        // earlier setting untouched.
                        if (remoteLogObject.has("enableForAll") && remoteLogObject.getBoolean("enableForAll"))
                        {
                            remoteLogEnableForAll = remoteLogObject.getBoolean("enableForAll")

                            remoteLogIsEnable = true
                        }
                    }
                }
            }

            if (jsonObject.has("contactInfo"))
            {
                val contact = jsonObject.getJSONObject("contactInfo")

                if (contact.has("email"))
                {
                    val email = contact.getString("email")

                    // Empty strings are ignored, so a blank email or phone never clears a value
                    // set earlier.
                    if (email.isNotEmpty()) standardEmail = email
                }

                if (contact.has("phoneNumber"))
                {
                    val phone = contact.getString("phoneNumber")

                    if (phone.isNotEmpty()) phoneContact = phone
                }

                if (contact.has("isWhatsapp")) isWhatsapp = contact.getBoolean("isWhatsapp")
            }

            if (jsonObject.has("showPerformanceSession")) showPerformanceSession = jsonObject.getBoolean("showPerformanceSession")

            if (jsonObject.has("removeEmailOnRegister")) removeEmailOnRegister = jsonObject.getBoolean("removeEmailOnRegister")

            if (jsonObject.has("enableIdentityCard")) enableIdentityCard = jsonObject.getBoolean("enableIdentityCard")

            if (jsonObject.has("enableVehicleRegistration")) enableVehicleRegistration = jsonObject.getBoolean("enableVehicleRegistration")

            if (jsonObject.has("showCompanyOnRegister")) showCompanyOnRegister = jsonObject.getBoolean("showCompanyOnRegister")

            if (jsonObject.has("showAddWaypointOnlineRide")) showAddWaypointOnlineRide = jsonObject.getBoolean("showAddWaypointOnlineRide")

            if (jsonObject.has("showAddWaypointOnTaximeter")) showAddWaypointOnTaximeter = jsonObject.getBoolean("showAddWaypointOnTaximeter")

            if (jsonObject.has("showPassengerName")) showPassengerName = jsonObject.getBoolean("showPassengerName")

            if (jsonObject.has("showNumberRidesRequestedByPassenger")) showNumberRidesRequestedByPassenger = jsonObject.getBoolean("showNumberRidesRequestedByPassenger")

            if (jsonObject.has("showCPFOfflineRide")) showCPFOfflineRide = jsonObject.getBoolean("showCPFOfflineRide")

            if (jsonObject.has("isNotAllowedPhonePix")) isNotAllowedPhonePix = jsonObject.getBoolean("isNotAllowedPhonePix")

            if (jsonObject.has("showCPFOfflineRide")) showCPFOfflineRide = jsonObject.getBoolean("showCPFOfflineRide")

            if (jsonObject.has("showPriceByKM")) showPriceByKM = jsonObject.getBoolean("showPriceByKM")

            if (jsonObject.has("showIncomeReport")) showIncomeReport = jsonObject.getBoolean("showIncomeReport")

            if (jsonObject.has("blockRegisterOldVehicles")) blockRegisterOldVehicles = jsonObject.getBoolean("blockRegisterOldVehicles")

            if (jsonObject.has("hiddenBlockMessageRides")) hiddenBlockMessageRides = jsonObject.getBoolean("hiddenBlockMessageRides")

            if (jsonObject.has("referrerIsEnabled")) referrerIsEnabled = jsonObject.getBoolean("referrerIsEnabled")

        }
        catch (e: JSONException)
        {
            e.printStackTrace()
        }
    }

    /**
     * On the JVM, this property's getter and getAllDocumentsRequired would both compile to
     * getAllDocumentsRequired(). JvmName renames the getter to avoid that clash. Each read builds
     * a new list.
     */
    val allDocumentsRequired: ArrayList<String> @JvmName("allDocumentsRequiredValue") get() = getAllDocumentsRequired()

    /**
     * Builds a new list on each call, always starting with "FOTO". For example, with documents
     * null and driverDocuments ["cnh","crlv"], the result is ["FOTO","CNH","CRLV"]. Titles are
     * uppercased with the device's default locale, so the results can differ by locale, for
     * instance Turkish "i".
     */
    fun getAllDocumentsRequired() : ArrayList<String>
    {
        val requiredDocuments = arrayListOf<String>().also { it.add("FOTO") }

        val currentDocuments = documents

        if (currentDocuments != null)
        {
            val optionalDocuments = currentDocuments.map { it.title.uppercase(Locale.getDefault()) }

            requiredDocuments.addAll(optionalDocuments)
        }
        else
        {
            val optionalDocuments = driverDocuments.map { it.uppercase(Locale.getDefault()) }

            requiredDocuments.addAll(optionalDocuments)
        }

        return requiredDocuments
    }

    /**
     * The match is exact and case-sensitive, so "MapBox" returns false.
     */
    fun isMapBoxEnabled() = matrixMode != null && matrixMode == "mapbox"

    /**
     * Lists only a subset of the settings: the intervals, the legacy flags and the contact fields.
     */
    override fun toString(): String {
        return "AppConfig{" +
                "timeAccept=" + timeAccept +
                ", updateIntervaloOcioso=" + updateIntervaloOcioso +
                ", updateIntervaloPadrao=" + updateIntervaloPadrao +
                ", updateIntervaloTempoReal=" + updateIntervaloTempoReal +
                ", bannerRandomico=" + isBannerRandomico +
                ", esconderCancelarCorrida=" + isEsconderCancelarCorrida +
                ", exibirPrecoAntes=" + isExibirPrecoAntes +
                ", esconderTarifas=" + isEsconderTarifas +
                ", exibirDestinoAntes=" + isExibirDestinoAntes +
                ", esconderMetodoPagamento=" + isEsconderMetodoPagamento +
                ", esconderCadastroApp=" + isEsconderCadastroApp +
                ", taximetroDisponivel=" + isTaximeterAvailable +
                ", opcaoEditarPreco=" + isOpcaoEditarPreco +
                ", exibirCancelarNovaCorrida=" + isExibirCancelarNovaCorrida +
                ", esconderNumeroPassageiro=" + isEsconderNumeroPassageiro +
                ", bloquearEdicaoDadosVeiculo=" + isBloquearEdicaoDadosVeiculo +
                ", esconderChat=" + isEsconderChat +
                ", mensagemRegistroCondutor='" + mensagemRegistroCondutor + '\''  +
                ", telefoneContato='" + telefoneContato + '\'' +
                ", matrixMode='" + matrixMode + '\'' +
                ", driverDocuments=" + driverDocuments +
                ", standardEmail=" + standardEmail +
                ", phoneContact=" + phoneContact +
                ", isWhatsapp=" + isWhatsapp +
                '}'
    }
}
