/*
 * Drives the payment-method settings screen: it works out which methods the driver's city offers
 * and which the driver has switched on, and it saves changes to the method selection and to the
 * PIX key. A refresh runs loadPayInAppAvailability, which shows the city list, or every enabled
 * method when the driver has no city or the city has none configured. It then chains into
 * loadPaymentMethodsEnabled to show the driver's active set. activePaymentMethods is filled by
 * that load and replaced by each successful save, and savePaymentMethods compares against it, so a
 * load must finish before a save; every view call is posted through ViewUtils.runOnMain.
 */
package com.quaderio.ui.paymentmethod

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.data.PaymentMethod
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.Validator
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodPresenter(
    private val view: PaymentMethodView
) : BasePresenter() {

    /**
     * The TYPE_ values are the PIX key kinds passed to view.showPixKey by onPixToggled, and
     * received back by savePixKey to pick its validation rule.
     */
    companion object {
        const val TAG = "PaymentMethodPresenter"
        const val TYPE_CPF = "CPF"
        const val TYPE_CNPJ = "CNPJ"
        const val TYPE_EMAIL = "EMAIL"
        const val TYPE_PHONE = "PHONE"
        const val TYPE_RANDOM = "RANDOM"
    }

    // --- Error enum ---
    enum class PresenterError(val message: String) {
        /**
         * These messages also act as markers: loadPayInAppAvailability throws exceptions carrying
         * them and later compares e2.message against them to choose the fallback list, so both
         * sides must keep using the enum text.
         */
        CITY_NOT_CONFIGURED("city not have methods configured"),
        DRIVER_NO_HAVE_CITY("driver not have city")
    }

    // --- State ---
    private var cityPaymentMethods: ArrayList<PaymentMethod>? = null
    /**
     * Set on the first completed loadPaymentMethodsEnabled and replaced by each successful save;
     * savePaymentMethods reads it with no init check, so calling it before a load has finished
     * throws.
     */
    private lateinit var activePaymentMethods: ArrayList<PaymentMethod>

    // ---------------------------------------------------------------------------
    // Load
    // ---------------------------------------------------------------------------

    private fun loadPaymentMethodsEnabled() {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                Log.d(TAG, "loadPaymentMethodsEnabled methods:${driver.paymentMethods}")

                // A driver with no stored methods gets MONEY on and every other method off, and
                // this default is written back through checkSessionAsync, whose result code is not
                // checked here.
                if (driver.paymentMethods.length() == 0) {
                    val paymentObject = JSONObject()
                    paymentObject.put(PaymentMethod.Method.MONEY.key, true)
                    paymentObject.put(PaymentMethod.Method.CREDIT_CARD.key, false)
                    paymentObject.put(PaymentMethod.Method.DEBIT_CARD.key, false)
                    paymentObject.put(PaymentMethod.Method.VOUCHER.key, false)
                    paymentObject.put(PaymentMethod.Method.PAYMENT_ON_APP.key, false)
                    paymentObject.put(PaymentMethod.Method.PIX.key, false)
                    driver.paymentMethods = paymentObject
                    driver.checkSessionAsync()
                }

                // Built only once per presenter: later refreshes reuse the list, which stays
                // current only because a successful save assigns the saved selection to it.
                if (!this@PaymentMethodPresenter::activePaymentMethods.isInitialized) {
                    activePaymentMethods = ArrayList()
                    val iter = driver.paymentMethods.keys()
                    while (iter.hasNext()) {
                        val pway = iter.next()
                        // org.json getBoolean throws for a value that is neither a boolean nor a
                        // "true"/"false" string, which lands in the catch and shows the load
                        // error. Keys set to false are left out of the list.
                        if (driver.paymentMethods.getBoolean(pway)) {
                            val method = PaymentMethod()
                            method.id = PaymentMethod.getPaymentMethodByKey(pway).id
                            method.enable = true
                            method.key = pway
                            activePaymentMethods.add(method)
                        }
                    }
                }

                ViewUtils.runOnMain {
                    view.onPaymentMethodsUpdated(activePaymentMethods)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showLoadError() }
            }
        }
    }

    /**
     * Runs on a refresh before loadPaymentMethodsEnabled, so the view first gets the offered
     * methods together with disablePaymentMethods and only then the driver's active ones.
     */
    private fun loadPayInAppAvailability() {
        launch {
            try {
                val config = AppConfigManager.getConfigOrLoad()
                val disablePaymentMethods = config.disablePaymentMethods

                var paymentsByCity: JSONArray
                var resultMethods: ArrayList<PaymentMethod>

                try {
                    val driver = DriverStore.ensureInstanceAsync()
                    val driverCity = driver.city
                        ?: throw Exception(PresenterError.DRIVER_NO_HAVE_CITY.message)

                    val cityId = driverCity.objectId
                        ?: throw Exception(PresenterError.DRIVER_NO_HAVE_CITY.message)

                    // Each array entry is turned into a string and looked up with
                    // getPaymentMethod; a missing array or an empty one is treated the same way,
                    // as a city without configured methods.
                    paymentsByCity = PaymentMethod.getPaymentsByCity(cityId)
                        ?: throw Exception(PresenterError.CITY_NOT_CONFIGURED.message)

                    if (paymentsByCity.length() <= 0) {
                        throw Exception(PresenterError.CITY_NOT_CONFIGURED.message)
                    }

                    resultMethods = ArrayList()
                    for (i in 0 until paymentsByCity.length()) {
                        val method = PaymentMethod()
                        val dbPay = PaymentMethod.getPaymentMethod(
                            paymentsByCity.get(i).toString()
                        )
                        method.id = dbPay.id
                        method.key = dbPay.key
                        resultMethods.add(method)
                    }

                    val payObjectNotExclude = JSONObject()
                    resultMethods.forEach { payMethod ->
                        if (disablePaymentMethods.contains(payMethod.id)) {
                            payObjectNotExclude.put(payMethod.key, true)
                        }
                    }

                } catch (e2: Exception) {
                    Log.d(TAG, "loadPayInAppAvailability Exception:${e2.message}")
                    e2.printStackTrace()
                    // Only the two PresenterError messages lead to the fallback, and the match is
                    // on message text. Any other exception is rethrown, and so is one from
                    // getPaymentMethod inside this fallback.
                    if (e2.message == PresenterError.DRIVER_NO_HAVE_CITY.message ||
                        e2.message == PresenterError.CITY_NOT_CONFIGURED.message
                    ) {
                        // If no enabled list is available the coroutine just ends: the view gets
                        // neither methods nor an error, and the driver's active methods are not
                        // loaded.
                        val allPaymentsEnable = PaymentMethod.getAllPaymentsEnable() ?: return@launch
                        resultMethods = ArrayList()
                        allPaymentsEnable.forEach { method ->
                            val dbPay = PaymentMethod()
                            val dbPayMethod = PaymentMethod.getPaymentMethod(method.objectId)
                            dbPay.id = dbPayMethod.id
                            dbPay.key = dbPayMethod.key
                            resultMethods.add(dbPay)
                        }
                    } else {
                        // Any other failure reaches the outer catch, which sends the user to
                        // showLoadError.
                        throw e2
                    }
                }

                cityPaymentMethods = resultMethods

                ViewUtils.runOnMain {
                    view.showPaymentMethodsWithDefault(resultMethods, disablePaymentMethods)
                }

                // Chained here rather than run beside this load, so the active set always arrives
                // after the offered list; it runs only when that list was shown.
                loadPaymentMethodsEnabled()

            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showLoadError() }
            }
        }
    }

    /**
     * Public entry point for loading; it starts the whole chain described in
     * loadPayInAppAvailability.
     */
    fun refreshPayInApp() {
        loadPayInAppAvailability()
    }

    fun isPixPhoneNotAllowed(): Boolean {
        return AppConfigManager.getConfigOrLoad().isNotAllowedPhonePix
    }

    /**
     * With lockCheck true the stored key is only copied; otherwise it is classified and shown. A
     * null key shows nothing in either case.
     */
    fun onPixToggled(lockCheck: Boolean) {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()

                // Validação do PIX ocorre na thread principal (ViewUtils)
                ViewUtils.runOnMain {
                    val pixKey: String = driver.pixKey ?: return@runOnMain

                    if (lockCheck) {
                        view.copyPixKey(pixKey)
                    } else {
                        // Order matters: CPF is tested before CNPJ, phone, then email, and
                        // anything left over is shown as RANDOM. A phone key while phone PIX is
                        // not allowed shows nothing at all.
                        if (Validator.isCpf(pixKey)) {
                            view.showPixKey(pixKey, TYPE_CPF)
                        } else if (Validator.isCnpj(pixKey)) {
                            view.showPixKey(pixKey, TYPE_CNPJ)
                        } else if (Validator.isPhone(pixKey)) {
                            if (!AppConfigManager.getConfigOrLoad().isNotAllowedPhonePix) {
                                view.showPixKey(pixKey, TYPE_PHONE)
                            }
                        } else if (!Validator.isNotEmail(pixKey)) {
                            view.showPixKey(pixKey, TYPE_EMAIL)
                        } else {
                            view.showPixKey(pixKey, TYPE_RANDOM)
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Save
    // ---------------------------------------------------------------------------

    fun savePaymentMethods(selectedMethods: ArrayList<PaymentMethod>, automatic: Boolean? = false) {

        // True when both lists have the same size and each selected method has an active entry
        // with the same id and enable flag. Example: active [MONEY on, PIX off] and selected [PIX
        // off, MONEY on] counts as unchanged, so nothing is saved.
        val unchanged = activePaymentMethods.size == selectedMethods.size &&
                selectedMethods.all { method ->
                    activePaymentMethods.any { it.id == method.id && it.enable == method.enable }
                }

        if (unchanged) {
            // A manual save (automatic false, the default) gets a message telling the user there
            // is nothing to save. An automatic call returns silently, and so does a call with
            // automatic passed as null.
            if (automatic == false) {
                view.showErrorResource(R.string.save_payments)
            }
            return
        }

        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                val pixMethod = selectedMethods.firstOrNull { it.id == PaymentMethod.Method.PIX.id }

                // Any PIX entry in the selection, enabled or not, requires a stored non-blank key.
                // Without one the PIX key form opens and nothing is saved, so the driver's methods
                // stay as they were.
                if (pixMethod != null) {
                    val pixKey = driver.pixKey
                    if (pixKey.isNullOrBlank()) {
                        ViewUtils.runOnMain { view.showPixKeyForm() }
                        return@launch
                    }
                }

                val paymentObject = JSONObject()
                // The JSON stored on the driver holds exactly the selected methods, disabled ones
                // included as false; entries with a null key are dropped.
                selectedMethods.forEach { method ->
                    val key = method.key
                    if (key != null) {
                        paymentObject.put(key, method.enable)
                    }
                }

                driver.paymentMethods = paymentObject
                val resultCode = driver.checkSessionAsync()

                if (resultCode == DriverStore.ResultCode.SUCCESS) {
                    // The presenter now holds the caller's list itself, so later changes the
                    // caller makes to it also change the baseline used by the next unchanged
                    // check.
                    activePaymentMethods = selectedMethods
                    ViewUtils.runOnMain {
                        view.onPaymentMethodsUpdated(selectedMethods)
                        view.hideLoading()
                    }
                } else {
                    ViewUtils.runOnMain {
                        view.showErrorResource(R.string.save_payments_error)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain {
                    view.showErrorResource(R.string.save_payments_error)
                }
            }
        }
    }

    /**
     * Validation runs on the calling thread before any coroutine starts. Only the check for the
     * given type applies, and a failing key stops with that type's message.
     */
    fun savePixKey(key: String, type: String) {
        // Validações síncronas da chave PIX conforme o tipo
        if (type == TYPE_CPF && !Validator.isCpf(key)) {
            view.showStatusMessage(R.string.cpf_error)
            return
        }
        if (type == TYPE_CNPJ && !Validator.isCnpj(key)) {
            view.showStatusMessage(R.string.cnpj_error)
            return
        }
        if (type == TYPE_EMAIL && Validator.isNotEmail(key)) {
            view.showStatusMessage(R.string.incorrect_email_error)
            return
        }
        if (type == TYPE_PHONE && !Validator.isPhone(key)) {
            view.showStatusMessage(R.string.phone_number_error)
            return
        }
        // The last check covers every type: an empty key is always rejected. A RANDOM key made
        // only of whitespace is rejected as well, and an unknown type string reaches this point
        // with no other check.
        if ((type == TYPE_RANDOM && key.isBlank()) || key.isEmpty()) {
            view.showStatusMessage(R.string.invalid_pix_code)
            return
        }

        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()

                // Email and random keys are stored as typed. CPF, CNPJ and phone keys go through
                // InputFormatter.normalize first.
                if (type == TYPE_EMAIL || type == TYPE_RANDOM) {
                    driver.pixKey = key
                } else {
                    driver.pixKey = InputFormatter.normalize(key)
                }

                val resultCode = driver.checkSessionAsync()

                // onPixKeySaved is called only after checkSessionAsync returns SUCCESS; any other
                // code, and any exception, shows the profile save error instead.
                if (resultCode != DriverStore.ResultCode.SUCCESS) {
                    ViewUtils.runOnMain { view.showStatusMessage(R.string.save_profile_message_error) }
                    return@launch
                }

                ViewUtils.runOnMain {
                    view.onPixKeySaved()
                    view.showStatusMessage(R.string.save_profile_message_success)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showStatusMessage(R.string.save_profile_message_error) }
            }
        }
    }
}
