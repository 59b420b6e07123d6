/*
 * Runs a two-step sign-in screen, asking first for a phone number and then for a password. The
 * fragment sends button clicks to SignInPresenter and implements the SignInView callbacks, through
 * which the presenter shows the password step, errors, dialogs and navigation. The country picked
 * in showCountries is stored in countryConfig, which sets the phone mask, the validation and the
 * country code sent on Continue. The password container's visibility holds which step the user is
 * on: showPasswordField shows it, and ClearPasswordWatcher hides it on any phone edit. Dialogs are
 * kept in fields so a repeated callback does not stack them.
 */
package com.quaderio.ui.signin

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.Navigation
import app.ui.BaseFragment
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.ui.account.forgotpassword.ForgotPasswordActivity
import com.quaderio.ui.account.forgotpasswordsms.ForgotPasswordSmsActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.Validator
import com.quaderio.utils.hide
import com.quaderio.utils.hideKeyboard
import com.quaderio.utils.isNetworkConnected
import com.quaderio.utils.show
import app.ui.binding.FragmentSignInBinding

class SignInFragment : BaseFragment(), SignInView {

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException.
     */
    private var _binding: FragmentSignInBinding? = null
    private val binding get() = _binding!!
    private lateinit var presenter: SignInPresenter
    private val sessionManager by lazy { SessionManager.getInstance() }
    /**
     * Each dialog field lets its show method return early while that dialog is already showing,
     * and lets onDestroy dismiss any dialog still open.
     */
    private var phoneConfirmDialog: AlertDialog? = null
    private var infoDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var bikeDialog: AlertDialog? = null
    /**
     * Kept so setupPhoneMask can remove the previous mask before adding a new one; otherwise the
     * masks of earlier countries would all keep rewriting the same text.
     */
    private var phoneMaskWatcher: MaskTextWatcher? = null
    /**
     * Placeholder until showCountries picks the first country; Continue, validation and the mask
     * all read it.
     */
    private var countryConfig: AppConfig.CountryConfig = AppConfig.CountryConfig()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        phoneConfirmDialog?.dismiss()
        infoDialog?.dismiss()
        errorDialog?.dismiss()
        bikeDialog?.dismiss()
        activity?.let { it.hideKeyboard() }
        super.onDestroy()
    }

    override fun onPause() {
        activity?.let {
            it.hideKeyboard()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before setupView, which calls presenter.start.
        presenter = SignInPresenter(this)

        setupView()
        setupListeners()
    }

    override fun showPasswordField() {
        binding.containerPassword.show()
        binding.passwordEditText.requestFocus()
    }

    override fun showErrorMessage(message: Int) {
        showContinueButton()
        showToast(message)
    }

    override fun openSmsPasswordRecovery() {
        val intent = Intent(context, ForgotPasswordSmsActivity::class.java)
        // Sends the phone text exactly as typed, mask characters included; request code 1 is
        // matched in onActivityResult.
        intent.putExtra("phone", binding.phoneEditText.text.toString())
        @Suppress("DEPRECATION")
        startActivityForResult(
            intent,
            1
        )
    }

    override fun showCountries(countryConfigs: List<AppConfig.CountryConfig>) {
        binding.run {
            // first() throws on an empty list, so this callback needs at least one country.
            countryConfig = countryConfigs.first()
            sessionManager.countryConfig = countryConfig
            boxPhoneCode.show()

            countryCodeAutocomplete.apply {
                setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.item_list_country_code,
                        countryConfigs.map { it.phoneCode })
                )
                // Passing false keeps the dropdown closed. setupPhoneMask then clears any phone
                // already typed, because it may not fit the new mask.
                setText(countryConfig.phoneCode, false)
                setupPhoneMask(countryConfig.maskPhone)
                // position indexes straight into countryConfigs, because the adapter was built
                // from that same list in the same order.
                setOnItemClickListener { _, _, position, _ ->
                    countryConfig = countryConfigs.get(position)
                    sessionManager.countryConfig = countryConfig
                    setupPhoneMask(countryConfig.maskPhone)
                }
            }
            countryCodeAutocomplete.setOnClickListener {
                countryCodeAutocomplete.showDropDown()
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its OK button clears the password and navigates to
     * registerActive with the isBike flag. The return statements inside the let blocks leave
     * setRememberMe itself, so nothing is shown while offline or while this dialog is already up.
     */
    override fun setRememberMe(isBike: Boolean) {
        context?.let { context ->
            if (!context.isNetworkConnected()) return
            bikeDialog?.let { if (it.isShowing) return }

            bikeDialog =
                AlertDialog.Builder(requireContext())
                    .setCancelable(false)
                    .setTitle(getString(R.string.register))
                    .setMessage(R.string.login_not_allowed_bike)
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        binding.passwordEditText.setText(null)
                        val bundle = Bundle()
                        bundle.putBoolean("isBike", isBike)

                        view?.let { view ->
                            Navigation.findNavController(view)
                                .navigate(R.id.registerActive, bundle)
                        }

                    }.create()

            bikeDialog?.show()

        }
    }

    /**
     * Clears the password so it is not left on screen, then opens registerActiveUser with
     * registerActive set to false.
     */
    override fun navigateToRegister() {
        binding.passwordEditText.setText(null)
        val bundle = Bundle()
        bundle.putBoolean("registerActive", false)

        view?.let { view ->
            Navigation.findNavController(view)
                .navigate(R.id.registerActiveUser, bundle)
        }

    }


    override fun showContinueLoading() {
        binding.apply {
            btnContinueLoadingAnimation.show()
            btnContinueText.hide()
        }
    }

    override fun showContinueButton() {
        binding.apply {
            btnContinueLoadingAnimation.hide()
            btnContinueText.show()
        }
    }

    /**
     * Does nothing when the fragment is detached; otherwise it starts MainActivity and finishes
     * the hosting activity, so Back does not return to sign-in.
     */
    override fun onSignInSuccess() {
        context?.let {
            startActivity(MainActivity.newIntent(it))
            showContinueButton()
            activity?.finish()
        }
    }

    override fun showRecoverPasswordInfo() {
        // The Continue button is restored even when the dialog below is skipped because the device
        // is offline or the dialog is already showing.
        showContinueButton()
        context?.let { context ->
            if (!context.isNetworkConnected()) return
            infoDialog?.let { if (it.isShowing) return }

            infoDialog =
                AlertDialog.Builder(context)
                    .setTitle(getString(R.string.recoverPassword))
                    .setMessage(getString(R.string.message_recoverPassword))
                    .setPositiveButton(R.string.ok, null)
                    .create()

            infoDialog?.show()
        }
    }

    override fun openPasswordRecovery() {
        startActivity(Intent(context, ForgotPasswordActivity::class.java))
    }

    /**
     * OK passes phone and countryIsoCode to personalInformation. Both buttons restore the Continue
     * button, which the click handler left in its loading state.
     */
    override fun confirmPhoneForSignUp(phone: String, countryIsoCode: String) {
        context?.let { context ->
            if (!context.isNetworkConnected()) return
            phoneConfirmDialog?.let { if (it.isShowing) return }

            phoneConfirmDialog =
                AlertDialog.Builder(context)
                    .setTitle(R.string.check_phone)
                    .setMessage(R.string.check_phone_text)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        val bundle = Bundle()
                        bundle.putString("phone", phone)
                        bundle.putString("countryIsoCode", countryIsoCode)
                        view?.let { view ->
                            Navigation.findNavController(view)
                                .navigate(R.id.personalInformation, bundle)
                        }

                        showContinueButton()
                    }
                    .setNegativeButton(R.string.no) { _, _ ->
                        showContinueButton()
                    }
                    .create()

            // A tap outside cannot close the dialog, so that path never leaves the button loading.
            phoneConfirmDialog?.setCanceledOnTouchOutside(false)
            phoneConfirmDialog?.show()
        }
    }

    override fun showInputError(inputFocus: Int, message: Int) {
        showContinueButton()
        binding.apply {
            // 1 marks the password input, 2 the phone input
            when (inputFocus) {
                1 -> textInputPassword.error = getString(message)
                2 -> phoneEditText.error = getString(message)
            }
        }

    }

    /**
     * Shows a password dialog that cannot be cancelled, with the app name put into its message. It
     * returns early when offline or when the dialog is already showing.
     */
    override fun togglePasswordVisibility() {
        showContinueButton()
        context?.let { context ->
            if (!context.isNetworkConnected()) return
            errorDialog?.let { if (it.isShowing) return }

            errorDialog =
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.password))
                    .setMessage(getString(R.string.password_message, getString(R.string.app_name)))
                    .setPositiveButton(getString(R.string.letsDoIt), null)
                    .create()
            errorDialog?.show()
        }
    }

    private fun setupView() {
        // The phone field is still blank here, so the button starts disabled.
        updateContinueButtonState()
        presenter.start()
        binding.run {
            forgotPassword.paintFlags = forgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            version.text = getString(R.string.versionapp, "3.25.22")
            // Hidden so that the first Continue click is sent as the phone step.
            containerPassword.hide()
            showContinueButton()
        }

    }

    private fun setupListeners() {
        binding.run {

            // Each click clears old errors, shows the loading state and hides the keyboard, then
            // hands all input to the presenter. The presenter must later call a method that
            // restores the button.
            continueButton.setOnClickListener {
                clearInputErrors()
                showContinueLoading()

                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(passwordEditText.windowToken, 0)

                // The visibility of the password container tells the presenter which step the user
                // is on. showPasswordField shows it, and any phone edit hides it again.
                presenter.onContinueClicked(
                    countryConfig.countryCodeOne,
                    phoneEditText.text.toString(),
                    passwordEditText.text.toString(),
                    containerPassword.visibility == View.VISIBLE
                )

            }

            // Only forwards whether SMS integration is active; the presenter picks the recovery
            // path.
            forgotPassword.setOnClickListener {
                presenter.onForgotPasswordClicked(
                    sessionManager.isSmsIntegrationActive,
                )
            }

            // The watcher holds the binding and the fragment, so it can reset the password step
            // and recheck the button.
            phoneEditText.addTextChangedListener(ClearPasswordWatcher(this, this@SignInFragment))
        }
    }

    override fun clearErrors() = clearInputErrors()

    private fun clearInputErrors() {
        binding.apply {
            textInputPhone.isErrorEnabled = false
            textInputPassword.isErrorEnabled = false
        }
    }

    private val phoneNumber
        get() = binding.phoneEditText.text.toString()

    private fun isPhoneValid(): Boolean {
        // A country with disableValidator accepts any non-blank number.
        if (countryConfig.disableValidator) return true

        return Validator.isValidPhone(
            countryConfig.countryCodeOne,
            phoneNumber,
        )
    }

    private fun updateContinueButtonState() {
        val ui  = binding
        // Text that is blank after InputFormatter.removeMask counts as empty, so the button stays
        // disabled. Otherwise the button is enabled only if isPhoneValid passes.
        val isPhoneOK = !InputFormatter.removeMask(ui.phoneEditText.text.toString()).isBlank() && this.isPhoneValid()
        if (isPhoneOK) {
            ui.continueButton.isEnabled = true
            ui.continueButton.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.bt_yellow, null))
        } else {
            ui.continueButton.isEnabled = false
            ui.continueButton.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.bt_yellow_disable, null))
        }
    }

    // Editing the phone number resets the password step
    private class ClearPasswordWatcher(
        private val ui: FragmentSignInBinding,
        private val fragment: SignInFragment
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Runs on every change, including those made by the mask watcher and the clear in
            // setupPhoneMask. Any phone edit drops back to the phone step and rechecks the button.
            ui.passwordEditText.setText(null)
            ui.containerPassword.hide()
            fragment.updateContinueButtonState()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * The order matters. Clearing comes first, then the old watcher is swapped for the new one, so
     * earlier text is not reformatted by the new mask.
     */
    private fun setupPhoneMask(strMask: String) {
        binding.phoneEditText.text?.clear()
        phoneMaskWatcher?.let { binding.phoneEditText.removeTextChangedListener(it) }
        val maskWatcher = MaskTextWatcher(listOf(strMask))
        phoneMaskWatcher = maskWatcher

        binding.phoneEditText.apply {
            addTextChangedListener(maskWatcher)
            // The length filter equals the mask length, counting the literal characters. For "(##)
            // #####-####" that is 15.
            text?.filters = arrayOf(InputFilter.LengthFilter(strMask.length))
            // Each # becomes 0 in the hint, so "(##) #####-####" shows as "(00) 00000-0000".
            hint = getString(R.string.form_phone_hint_mask, strMask.replace("#", "0"))

            // The hint appears only while the field has focus. Gaining focus also forces the soft
            // keyboard open.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    hint = getString(R.string.form_phone_hint_mask, strMask.replace("#", "0"))
                } else {
                    hint = ""
                }
            }
            // Moves the cursor into the phone field, since its contents were just cleared.
            requestFocus()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches the launch in openSmsPasswordRecovery. Result code 1 is a custom value,
        // not RESULT_OK (-1).
        if (requestCode == 1 && resultCode == 1) {
            binding.run {
                // Missing extras become empty strings. Setting the phone fires
                // ClearPasswordWatcher, which hides the password container before the password is
                // filled in.
                textInputPhone.editText?.setText(data?.extras?.getString("userPhone") ?: "")
                textInputPassword.editText?.setText(data?.extras?.getString("password") ?: "")
                // Reuses the Continue click path. The container was just hidden, so the presenter
                // gets the phone step, with the restored password text.
                continueButton.performClick()
            }
        }

    }


}
