package com.quaderio.ui.signup.emailuser

import android.util.Log
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.ui.signup.SignUpPresenter
import com.quaderio.ui.signup.SignUpView
import com.quaderio.utils.Validator
import com.quaderio.utils.runOnMain
import com.parse.ParseUser
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Manipulador dos dados referentes ao cadastro do usuário por meio de e-mail.
 */
class EmailPresenter(
    view: EmailView
) : SignUpPresenter(view) {

    companion object {
        const val TAG = "EmailPresenter"
    }

    private val emailView: EmailView = view

    // email de acesso do condutor
    private var email: String? = null

    // senha de acesso do condutor
    private lateinit var password: String

    // É bicicleta o veículo de trabalho?
    private var isBike = false

    fun initVariables(isClient: Boolean, isBike: Boolean) {
        Log.d(TAG, "initVariables: isClient:$isClient isBike:$isBike")
        // This flag later decides the username format in initEmailPassword.
        referrerRestored = isClient
        if (isClient) {
            when {
                DriverStore.getEmail().isNullOrBlank() -> {}
                else -> emailView.apply {
                    fillEmail(DriverStore.getEmail()!!)
                }
            }
        }
        this.isBike = isBike
    }

    /**
     * Método de inicialização
     */
    fun initEmailPassword(email: String?, password1: String, password2: String, referrer: String?) {
        Log.d(TAG, "initEmailPassword:")
        // Every view call below goes through runOnMain. Each failed check returns early, so only
        // the first error found is shown.
        launch {
            /**
             * Testa se o e-mail inserido já existe.
             */
            if (email != null) {
                // The taken-email check runs before the password checks, so an email error wins
                // over a password error.
                if (Validator.isEmailTaken(email)) {
                    runOnMain {
                        emailView.showFieldError(SignUpView.SignupError.ERROR_EMAIL, R.string.error_email_exists)
                    }
                    return@launch
                }
            }

            /**
             * Verifica a validade da senha inserida.
             */
            if (!Validator.isPasswordValid(password1, password2)) {
                runOnMain {
                    when {
                        // A blank or short password is reported before a mismatch. The confirm
                        // field gets an error only once the first password passes both tests.
                        password1.isBlank() || password1.length < 6 -> emailView.apply {
                            showFieldError(SignUpView.SignupError.ERROR_PASSWORD, R.string.error_password_cannot_be_blank)
                        }
                        password1 != password2 || password2.isBlank() -> emailView.apply {
                            showFieldError(SignUpView.SignupError.ERROR_PASSWORD_CONFIRM, R.string.error_password_mismatch)
                        }
                    }
                }
                return@launch
            }

            // A null or blank referrer skips these checks and leaves the stored referrer
            // unchanged.
            if (!referrer.isNullOrBlank()) {
                // Testa se o código de indicação possui menos de 8 caracteres.
                if (referrer.length < 8) {
                    runOnMain {
                        emailView.showFieldError(SignUpView.SignupError.ERROR_REFERRER, R.string.error_referrer_picked_up)
                    }
                    return@launch
                }

                // Valida o código de indicação do app do condutor.
                else if (!Validator.isValidReferrer(mapOf("field" to "referrer", "input" to referrer, "app" to "driver"))) {
                    runOnMain {
                        emailView.showFieldError(SignUpView.SignupError.ERROR_REFERRER, R.string.error_invalid_referrer)
                    }
                    return@launch
                }

                // Neste ponto, o código de indicação do app está correto, criamos um objeto e o atribuímos ao condutor.
                DriverStore.setReferrer(JSONObject().put("id", referrer))
            }

            this@EmailPresenter.password = password1

            if (email != null) {
                DriverStore.setEmail(email)
                this@EmailPresenter.email = email

                /**
                 * Validamos o email, prevenindo o cadastro de strings inválidas.
                 */
                if (checkDocumentExists(
                        mapOf("doc" to "email", "input" to email))
                ) {
                    runOnMain {
                        emailView.showFieldError(SignUpView.SignupError.ERROR_EMAIL, R.string.error_invalid_email)
                    }
                    return@launch
                }
            }

            /**
             * Cria o usuário do sistema de autenticação Parse.
             */
            val user = ParseUser().apply {
                // For a client the username is the cellphone plus "_" and a random UUID, such as
                // "5511999990000_<uuid>". Otherwise it is the bare cellphone.
                username = if (referrerRestored) {
                    DriverStore.getCellphone() + "_" + UUID.randomUUID()
                } else {
                    DriverStore.getCellphone()
                }
                setPassword(this@EmailPresenter.password)
            }

            // Atribuímos o usuário ao condutor e salvamos o cadastro.
            DriverStore.setUser(user)
            val saveResult = saveDriver()

            runOnMain {
                // On success the flow moves to the next view. Any other result code only restores
                // the button text.
                if (saveResult == DriverStore.ResultCode.SUCCESS) {
                    emailView.navigateToStep(referrerRestored, isBike, view = R.id.emergencyLayout)
                } else {
                    emailView.resetLoading()
                }
            }
        }
    }
}
