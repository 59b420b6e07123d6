/*
 * Runs the email and password signup step, with an optional referral code. It inflates the form
 * and tries to prefill the referral code from the Play install referrer. On a card tap it hands
 * the fields to EmailPresenter, which validates them in a coroutine and answers through the
 * EmailView callbacks here. Every error callback and resetLoading swap the loading animation back
 * to the continue text.
 */
package com.quaderio.ui.signup.emailuser

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.data.AppConfig
import com.quaderio.ui.signup.BaseSignUpFragment
import com.quaderio.ui.signup.SignUpView.SignupError
import com.quaderio.utils.hide
import com.quaderio.utils.show
import app.ui.binding.SignUpBinding2 as SignUpBinding

/**
 * Esse é o fragmento de inserção manual dos dados de e-mail do condutor
 */
class EmailFragment : BaseSignUpFragment(), EmailView {

    companion object {
        const val TAG = "EmailFragment"
    }

    private var _binding: SignUpBinding? = null
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * The presenter is created once with the fragment, so its stored values outlive view
     * recreation.
     */
    private var presenter = EmailPresenter(this)
    private val appConfig: AppConfig by lazy { AppConfigManager.getConfigOrLoad() }

    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Construção do componente.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignUpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // allowProceed comes from the base class; the presenter saves its data locally only when
        // it is set.
        if (allowProceed) presenter.saveDataLocal()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // referrerClient is assigned in onViewCreated, so this relies on that call having run.
        referrerClient.endConnection()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A disabled email field was filled by fillEmail and survives this; the password fields
        // are always cleared.
        clearInputs()
    }

    override fun onResume() {
        super.onResume()
        showReferrerIcons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initWithPresenter(view, savedInstanceState, presenter)
        // Missing arguments default to false. When isClient is true, the presenter prefills the
        // email from DriverStore and later adds a random UUID to the username.
        presenter.initVariables(arguments?.getBoolean("isClient") ?: false, arguments?.getBoolean("isBike") ?: false)
        applyConfigVisibility()
        initInstallReferrer()
        setupListeners()
        showContinueText()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Stored data is reloaded only when there is saved state to restore from.
        if (savedInstanceState != null) presenter.restoreDataLocal()
    }

    /**
     * Exibe o título do formulário na view do fragmento.
     */
    override fun navigateTo(stepCode: Int) {
        super.navigateTo(stepCode)
        showContinueText()
    }

    /**
     * Reinicializa o texto do botão do fragmento.
     */
    override fun resetLoading() {
        showContinueText()
    }

    /**
     * Exibe mensagens de erro ao usuário no formulário do fragmento.
     */
    override fun showFieldError(fieldError: SignupError, messageCode: Int) {
        showContinueText()
        binding.apply {
            when (fieldError) {
                // messageCode is a string resource id that the presenter supplies.
                SignupError.ERROR_EMAIL -> emailLayout.error = getString(messageCode)
                SignupError.ERROR_REFERRER -> referrerLayout.error = getString(messageCode)
                SignupError.ERROR_PASSWORD -> passwordLayout.error = getString(messageCode)
                SignupError.ERROR_PASSWORD_CONFIRM -> confirmPasswordLayout.error = getString(messageCode)
                else -> {}
            }
        }
    }

    /**
     * Preenche o campo de e-mail.
     */
    override fun fillEmail(email: String) {
        binding.emailInput.setText(email)
        // Disabling the field also keeps clearInputs from wiping it on pause.
        binding.emailInput.isEnabled = false
    }

    private fun setupListeners() {
        binding.apply {
            signUpCard.setOnClickListener {
                clearErrors()
                showContinueLoading()
                // A null email skips the presenter's existing-email check, and a null referrer
                // skips its referral checks. The presenter checks in order: email taken, password,
                // referrer length of at least 8 and its validity, then saves.
                presenter.initEmailPassword(
                    email = if (appConfig.removeEmailOnRegister) null else emailInput.text.toString(),
                    password1 = passwordInput.text.toString(),
                    password2 = confirmPasswordInput.text.toString(),
                    referrer = if (appConfig.referrerIsEnabled) referrerInput.text.toString() else null
                )
            }
        }

        // If the view is null, or it has no backPress button, no listener is attached.
        view?.findViewById<ImageButton>(R.id.backPress)?.setOnClickListener {
            showExitDialog(true)
        }
    }

    private fun showContinueText() {
        binding.apply {
            continueLoadingAnimation.hide()
            continueText.show()
        }
    }

    private fun showContinueLoading() {
        binding.apply {
            continueLoadingAnimation.show()
            continueText.hide()
        }
    }

    private fun initInstallReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(requireContext()).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // readInstallReferrer ends the connection itself; any other response code is
                    // ended at the check below.
                    InstallReferrerClient.InstallReferrerResponse.OK -> readInstallReferrer()
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                        Log.d(TAG, "initTracking: Unable to connect to the service.")
                    // Response codes not listed here are not logged but still end the connection
                    // below.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                        Log.d(TAG, "initTracking: InstallReferrer not supported.")
                }
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) referrerClient.endConnection()
            }

            // On a disconnect the client reconnects using this same listener.
            override fun onInstallReferrerServiceDisconnected() = referrerClient.startConnection(this)
        })
    }

    private fun readInstallReferrer() {
        val response: ReferrerDetails = referrerClient.installReferrer
        val referrer: String = response.installReferrer

        // Only a referrer of exactly 10 characters is used: "ABCDE12345" is filled in and locked,
        // while a 9-character value leaves the field editable.
        if (referrer.length == 10) {
            binding.apply {
                referrerInput.setText(referrer)
                referrerInput.isEnabled = false
            }
        }
        referrerClient.endConnection()
    }

    private fun applyConfigVisibility() {
        // Visibility is only changed in one direction here, so the layout's defaults decide the
        // other case.
        if (appConfig.removeEmailOnRegister) binding.emailLayout.hide()
        if (appConfig.referrerIsEnabled) binding.referrerLayout.show()
    }

    private fun clearInputs() {
        binding.apply {
            if (emailInput.isEnabled) emailInput.setText(null)
            passwordInput.setText(null)
            confirmPasswordInput.setText(null)
        }
    }

    private fun clearErrors() {
        binding.apply {
            // Turning the error off clears earlier messages before the presenter runs a new
            // validation.
            emailLayout.isErrorEnabled = false
            confirmPasswordLayout.isErrorEnabled = false
            passwordLayout.isErrorEnabled = false
            referrerLayout.isErrorEnabled = false
        }
    }

    private fun showReferrerIcons() {
        binding.apply {
            // Both icons get the same drawable again on every resume.
            topbar.leftIcon.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_partner_referral_solid)
            }
            topbar.rightIcon.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_partner_referral_solid)
            }
        }
    }
}
