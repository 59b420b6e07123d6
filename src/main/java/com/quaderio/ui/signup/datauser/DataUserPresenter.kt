/*
 * Runs the personal-data step of passenger sign-up. initPresenter records the phone and country,
 * calls DriverStore.createNewDriver, shows the terms links and, when a Parse user is already
 * authenticated, calls loadDataPassenger. That method prefills the form from the user's "Cliente"
 * record and then logs the user out. insertDataUser checks the form on the caller's thread and
 * writes accepted values into DriverStore, then in a coroutine checks terms, gender, locale and
 * document uniqueness before moving to the password step. Calls share phone, hasCpf,
 * countryIsoCode, restoredFromIntent and birthDate, so initPresenter and setBirthDate must run
 * before insertDataUser.
 */
package com.quaderio.ui.signup.datauser

import android.util.Log
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.quaderio.data.LocaleInfo
import com.quaderio.ui.signup.SignUpPresenter
import com.quaderio.ui.signup.SignUpView
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMain
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.util.Date
import kotlinx.coroutines.launch

class DataUserPresenter(
    private val view: DataUserView,
    private val sessionManager: SessionManager,
    private val appConfig: AppConfig
) : SignUpPresenter(view) {
    /**
     * Set only by initPresenter (when the phone passed in is not blank) or by insertDataUser. If
     * loadDataPassenger reads it unset, the exception is caught there and the retry dialog is
     * shown.
     */
    private lateinit var phone: String
    private var birthDate: Date? = null
    /**
     * True only when the loaded "Cliente" record has a non-blank cpf. On the restored path it
     * makes insertDataUser skip CPF validation, storage and the uniqueness check.
     */
    private var hasCpf: Boolean = false
    private var countryIsoCode: String = ""
    /**
     * Fixed once in initPresenter. It picks which validation branch insertDataUser takes and is
     * passed on to navigateToStep.
     */
    private var restoredFromIntent = false


    /**
     * Reads the "link" value of each terms object. Either one may be null and is passed to the
     * view unchanged.
     */
    private suspend fun showTerms(appConfigValue: AppConfig) {

        Log.d(TAG, "getTerms:")
        val use = appConfigValue.termsUse?.getString("link")

        val privacy = appConfigValue.termsPrivacy?.getString("link")
        runOnMain {
            view.showTerms(use, privacy)
        }
    }

    fun loadDataPassenger() {
        Log.d(TAG, "getDataPassenger:")
        launch {
            try {
                // The query fetches only the listed keys of the current user's "Cliente" row. Any
                // exception anywhere in this block, including from the blocking fetch, ends in the
                // retry dialog.
                val query = ParseQuery.getQuery<ParseObject>("Cliente")
                query.whereEqualTo("user", ParseUser.getCurrentUser())
                query.selectKeys(listOf("nome", "cpf", "email", "cidade", "clientId", "gender", "central"))

                val result = query.first
                Log.d(TAG, "getDataPassenger: result:$result ")

                result?.let { passenger ->

                    val name = passenger.getString("nome")
                    // A missing or blank value gives null and leaves hasCpf false. For example, a
                    // stored "" is treated as having no CPF.
                    val cpf = if (passenger.containsKey("cpf") && !passenger.getString("cpf").isNullOrBlank()) {
                        hasCpf = true
                        passenger.getString("cpf")
                    } else {
                        null
                    }
                    val gender = if (passenger.has("gender")) passenger.getString("gender") else null
                    // Gender is stored as a 1-based string: "2" becomes index 1, and a missing or
                    // blank value becomes -1. A non-numeric value throws here and ends in the
                    // retry dialog.
                    val genderIndex = if (!gender.isNullOrBlank()) gender.toInt() - 1 else -1

                    val requestGender = AppConfigManager.getConfigOrLoad().requestGender
                    // Gender is copied only when the config asks for it and a value exists.
                    // Otherwise DriverStore keeps whatever createNewDriver left, which
                    // insertDataUser later compares with -1.
                    if (requestGender) {
                        if (genderIndex != -1) {
                            DriverStore.setGender(genderIndex)
                        }
                    }

                    val city = passenger.getParseObject("cidade")

                    DriverStore.apply {
                        setName(name)
                        // Uses the phone given to initPresenter, with its mask removed.
                        setCellphone(InputFormatter.unmask(phone))
                        // setCpf is called whenever the key exists, so a blank stored value writes
                        // null.
                        if (passenger.containsKey("cpf")) {
                            setCpf(cpf)
                        }
                        setEmail(passenger.getString("email"))
                        setCity(city)
                    }

                    // Links the driver to the passenger record through its objectId and, when the
                    // record has one, to its "central" object.
                    val driver = DriverStore.loadInstanceAsync()
                    driver.put("clientId", passenger.objectId)
                    val central = passenger.getParseObject("central")
                    central?.let {
                        val driver2 = DriverStore.loadInstanceAsync()
                        driver2.put("central", it)
                    }
                    // The session is ended only after its data has been copied into DriverStore.
                    ParseUser.logOut()


                    runOnMain {
                        // The gender passed to the view may be -1 when none was loaded.
                        view.fillForm(cpf, name, phone, DriverStore.getGender())
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain {
                    view.showRetryDialog()
                }
            }
        }

    }

    /**
     * Must run first, because it sets phone, countryIsoCode and restoredFromIntent, which the
     * other methods read.
     */
    fun initPresenter(userPhone: String?, countryIsoCode: String) {
        Log.d(TAG, "initPresenter: phone:$userPhone")
        if (!userPhone.isNullOrBlank()) {
            phone = userPhone
            view.showPhone(phone)
        }
        this.countryIsoCode = countryIsoCode
        DriverStore.createNewDriver()


        // Checked once. A user who is logged in here is treated as an existing passenger whose
        // data is loaded, not typed in.
        restoredFromIntent =
            ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().isAuthenticated
        if (restoredFromIntent) {
            loadDataPassenger()
        }
        AnalyticsTracker.track("registration", mapOf("status" to "started"))
        // Terms and the gender field use the AppConfig given to the constructor, not
        // AppConfigManager.
        launch {
            showTerms(appConfig)
            if (appConfig.requestGender) {
                runOnMain {
                    view.setupGenderField()
                }
            }
        }

    }

    fun insertDataUser(
        name: String,
        phone: String,
        rg: String?,
        cpf: String,
        cityName: String,
        termsAgree: Boolean,
        gender: Int,
        cityList: List<City>,
        company: String? = null,
    ) {
        Log.d(
            TAG,
            "insertDataUser: name:$name phone:$phone rg:$rg cpf:$cpf city:$cityName termsAgree:$termsAgree gender:$gender"
        )

        // New-user path: name, phone, CPF and city are checked in that order, and the first
        // failure shows that field's error and returns. Nothing is written to DriverStore until
        // the city has matched.
        if (!restoredFromIntent) {
            if (name.isEmpty()) {
                view.showFieldError(
                    SignUpView.SignupError.ERROR_NAME,
                    R.string.signup_error_short_name
                )
                return
            } else if (name.trim().splitToSequence(' ').filter { it.isNotEmpty() }.toList().size < 2) {
                // At least two words (first and last name) are required
                view.showFieldError(
                    SignUpView.SignupError.ERROR_NAME,
                    R.string.signup_error_invalid_name
                )
                return
            }

            if (
                !Validator.isValidPhone(
                    sessionManager.countryConfig.countryCodeOne,
                    phone
                )
            ) {
                view.showFieldError(
                    SignUpView.SignupError.ERROR_PHONE,
                    R.string.error_invalid_field_phone
                )
                return
            }
            if (cpf.isEmpty() || Validator.isInvalidCpf(
                    cpf,
                    sessionManager.countryConfig.locale,
                    sessionManager.countryConfig.maskIndividualTaxpayer
                )
            ) {
                view.showFieldError(
                    SignUpView.SignupError.ERROR_CPF,
                    R.string.signup_error_invalid_cpf
                )
                return
            }
            // Matches by name, ignoring case, and the first match wins. The chosen city is also
            // stored as the session's cityId.
            val city = cityList.firstOrNull { it.name.equals(cityName, true) }
            if (city != null) {
                DriverStore.setCity(city)
                SessionManager.getInstance().cityId = city.objectId
            } else {
                view.showFieldError(
                    SignUpView.SignupError.ERROR_CITY,
                    R.string.signup_error_invalid_city
                )
                return
            }

            DriverStore.setCpf(InputFormatter.unmask(cpf))
            // From here on, phone holds digits only, with the mask removed.
            this.phone = InputFormatter.unmask(phone)
            DriverStore.setName(name)
            DriverStore.setCellphone(this.phone)
            // Builds a pointer from the company id without fetching that object.
            if (appConfig.showCompanyOnRegister && (company != null)) {
                val parseCompany = ParseObject.createWithoutData("Empresas", company)
                DriverStore.setAssociationCompany(parseCompany)
            }

        } else {
            // Restored path: name, phone and city come from the loaded record, so only the CPF is
            // checked, and only when that record had none.
            if (!hasCpf && (cpf.isEmpty() || Validator.isInvalidCpf(
                    cpf,
                    sessionManager.countryConfig.locale,
                    sessionManager.countryConfig.maskIndividualTaxpayer
                ))
            ) {
                view.showFieldError(
                    SignUpView.SignupError.ERROR_CPF,
                    R.string.signup_error_invalid_cpf
                )
                return
            }
            if (!hasCpf) {
                DriverStore.setCpf(InputFormatter.unmask(cpf))
            }

        }
        // Applies to both paths, so setBirthDate must have been called with a valid date before
        // this point.
        if (birthDate == null || !Validator.isValidBirthDate(birthDate!!)) {
            view.showFieldError(
                SignUpView.SignupError.ERROR_BIRTH_DATE,
                R.string.error_invalid_field_birth_date
            )
            return
        } else {
            // RG is optional. A null RG skips the check; otherwise it must be valid. It is stored
            // as typed, while the uniqueness check below uses it unmasked.
            if (rg != null) {
                if (!Validator.isValidRg(rg)) {
                    view.showFieldError(
                        SignUpView.SignupError.ERROR_RG,
                        R.string.error_invalid_field_rg
                    )
                    return
                } else {
                    DriverStore.setRg(rg)
                }
            }

            DriverStore.setBirthDate(birthDate!!)
        }


        launch {
            // Agreement is required only when the config has at least one terms object. With both
            // null, termsAgree false still continues.
            if ((AppConfigManager.getConfigOrLoad().termsUse != null ||
                    AppConfigManager.getConfigOrLoad().termsPrivacy != null) && !termsAgree
            ) {
                runOnMain {
                    view.showLoadError(R.string.warning_accept_terms)
                }
                return@launch
            }
            if (termsAgree) {
                // Records the ids of the accepted privacy and use terms under "privacy" and "use".
                var terms = DriverStore.ensureInstanceAsync()
                val config = AppConfigManager.getConfigOrLoad()

                config.termsPrivacy?.let {
                    terms.terms = terms.terms.put("privacy", it.getString("id"))
                }
                config.termsUse?.let {
                    terms.terms = terms.terms.put("use", it.getString("id"))
                }
            }


            // Asks the form for gender only when none was loaded and the config requests it. A
            // form value of -1 means nothing was selected.
            if (DriverStore.getGender() == -1 && AppConfigManager.getConfigOrLoad().requestGender) {
                if (gender == -1) {
                    runOnMain {
                        view.showFieldError(
                            SignUpView.SignupError.ERROR_GENDER,
                            R.string.signup_error_select_sex
                        )
                    }
                    return@launch
                } else {
                    DriverStore.setGender(gender)
                }
            }
            if (countryIsoCode.isNotBlank()) {
                // Derives the dialing prefix from the region. For example, "BR" gives 55, stored
                // as "+55" with "BR".
                val countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryIsoCode)
                DriverStore.setLocaleInfo(LocaleInfo("+$countryCode", countryIsoCode))
            }
            // The CPF must not already be registered, unless the restored record already supplied
            // one.
            if (!(restoredFromIntent && hasCpf)) {
                if (checkDocumentExists(
                        mapOf(
                            "doc" to "cpf",
                            "input" to InputFormatter.unmask(cpf)
                        )
                    )
                ) {
                    runOnMain {
                        view.showFieldError(
                            SignUpView.SignupError.ERROR_CPF,
                            R.string.error_doc_exists_cpf
                        )
                    }
                    return@launch
                }
            }

            // The RG is checked for duplicates using its unmasked value.
            if (rg != null) {
                if (checkDocumentExists(mapOf("doc" to "rg", "input" to InputFormatter.unmask(rg)))) {
                    runOnMain {
                        view.showFieldError(
                            SignUpView.SignupError.ERROR_RG,
                            R.string.parse_error_username_taken
                        )
                    }
                    return@launch
                }
            }
            // Reached only after every check has passed. It logs completion and moves to the
            // password step.
            runOnMain {
                AnalyticsTracker.track("registration", mapOf("status" to "data_user_completed"))
                view.navigateToStep(
                    restoredFromIntent,
                    R.id.navigation_password
                )
            }
        }
    }

    /**
     * Stores the date for the birth-date check in insertDataUser. No validation happens here.
     */
    fun setBirthDate(date: Date) {
        this.birthDate = date
    }

    companion object {
        const val TAG = "DataUserPresenter"
    }


}
