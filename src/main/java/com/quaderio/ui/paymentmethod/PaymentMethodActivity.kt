/*
 * Runs the payment-method settings screen and the Pix key form inside one view flipper, and a
 * presenter drives it. The activity starts a load on the presenter, and the presenter answers
 * through the PaymentMethodView callbacks: these fill the options list, show errors, or move the
 * flipper between screens. User actions (save buttons, radio choices, adapter row actions) go back
 * into the presenter, and its replies restore the spinners and labels these actions hid. The
 * options adapter is only set in showPaymentMethodsWithDefault. So every later cast of it, in
 * savePaymentMethods, onPixKeySaved and onPaymentMethodsUpdated, needs that callback to have run
 * first; if it hasn't, the cast throws.
 */
package com.quaderio.ui.paymentmethod

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.PixPaymentBinding
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.PaymentMethod
import com.quaderio.ui.adapters.PaymentMethodAdapter
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.hide
import com.quaderio.utils.isActivityActive
import com.quaderio.utils.show

class PaymentMethodActivity : AppCompatActivity(), PaymentMethodView, PaymentMethodAdapter.PaymentMethodListener  {

    /**
     * Assigned in onCreate before any listener or callback can run; every handler reads its views
     * through it.
     */
    private lateinit var binding: PixPaymentBinding
    /**
     * Built with this when the field is initialised, so the presenter can call back through
     * PaymentMethodView for the whole life of the activity.
     */
    private val presenter = PaymentMethodPresenter(this)
    /**
     * Keeps the last load-error dialog, so showLoadError can tell whether one is already on screen
     * instead of stacking a second.
     */
    private var loadErrorDialog: AlertDialog? = null

    /**
     * Lazy, so the session is first read in setupMaskWatchers and not when the activity is
     * constructed.
     */
    private val sessionManager: SessionManager by lazy {
        SessionManager.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PixPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The options list stays hidden behind paymentMethodLoading until the presenter answers
        // with showPaymentMethodsWithDefault or showLoadError.
        presenter.refreshPayInApp()
        setupMaskWatchers()
        setupViews()
    }

    /**
     * Each watcher gets a one-element mask list from the country config. It runs once from
     * onCreate, because adding it again would stack a second watcher on the same field.
     */
    private fun setupMaskWatchers() {
        binding.inputPixCpf.addTextChangedListener(MaskTextWatcher(listOf(sessionManager.countryConfig.maskIndividualTaxpayer)))
        binding.inputPixCnpj.addTextChangedListener(MaskTextWatcher(listOf(sessionManager.countryConfig.maskBusinessTaxpayer)))
        binding.inputPixPhone.addTextChangedListener(MaskTextWatcher(listOf(sessionManager.countryConfig.maskPhone)))
    }

    private fun setupViews() {
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.paymentMethodOptionSaveBt.setOnClickListener { onSaveOptionsClicked(it) }
        binding.pixBtnProceed.setOnClickListener { onNewPixClicked(it) }
        // The save button stays hidden until a key type is chosen
        binding.pixBtnSave.hide()

        // When the presenter disallows phone keys, both the radio and its field are hidden, so the
        // phone branch of onPixTypeChecked can never be chosen.
        if (presenter.isPixPhoneNotAllowed()) {
            binding.radioPhoneNumber.hide()
            binding.inputPixPhone.hide()
        } else {
            binding.radioPhoneNumber.show()
            binding.inputPixPhone.show()
        }
        binding.radioGroupPix.setOnCheckedChangeListener { group, checkedId ->
            onPixTypeChecked(group, checkedId)
        }
    }

    private fun onSaveOptionsClicked(view: View) {
        savePaymentMethods()
    }

    /**
     * Moves the flipper forward one screen and passes false to onPixToggled;
     * onSecondaryActionClick passes true.
     */
    private fun onNewPixClicked(view: View) {
        binding.viewFlipperContent.showNext()
        presenter.onPixToggled(false)
        supportActionBar?.setTitle(getString(R.string.load_pix_key))
    }

    /**
     * The type string bound to each field is what savePixKey receives, and showPixKey switches on
     * the same strings, so a stored key comes back under its own radio. An id that matches no
     * branch still shows the save button but keeps the old save listener.
     */
    private fun onPixTypeChecked(group: RadioGroup, checkedId: Int) {
        binding.pixBtnSave.show()
        hideKeyboard()

        when (checkedId) {
            R.id.radio_cnpj -> {
                showPixInputLayout(binding.txtLayoutPixCnpj)
                setSaveClickListener(binding.inputPixCnpj, "CNPJ")
            }

            R.id.radio_cpf -> {
                showPixInputLayout(binding.txtLayoutPixCpf)
                setSaveClickListener(binding.inputPixCpf, "CPF")
            }

            R.id.radio_email -> {
                showPixInputLayout(binding.txtLayoutPixEmail)
                setSaveClickListener(binding.inputPixEmail, "EMAIL")
            }

            R.id.radio_phone_number -> {
                showPixInputLayout(binding.txtLayoutPixPhone)
                setSaveClickListener(binding.inputPixPhone, "PHONE")
            }

            R.id.radio_random_key -> {
                showPixInputLayout(binding.txtLayoutPixRandomKey)
                setSaveClickListener(binding.inputPixRandomKey, "RANDOM")
            }
        }
    }

    /**
     * The inputs are cleared first so text from an earlier key type does not stay in the hidden
     * fields. Any type other than the four named strings, "RANDOM" included, falls to the
     * random-key branch.
     */
    override fun showPixKey(pixKey: String, typePixKey: String) {
        binding.pixBtnText.show()
        clearInputs()

        when (typePixKey) {
            "CPF" -> {
                // Checking the radio fires the group listener, which shows the save button and
                // binds it to this field. If the radio was already checked, no change event fires.
                binding.radioCpf.isChecked = true
                showPixInputLayout(binding.txtLayoutPixCpf)
                binding.inputPixCpf.setText(pixKey)
            }

            "CNPJ" -> {
                binding.radioCnpj.isChecked = true
                showPixInputLayout(binding.txtLayoutPixCnpj)
                binding.inputPixCnpj.setText(pixKey)
            }

            "EMAIL" -> {
                binding.radioEmail.isChecked = true
                showPixInputLayout(binding.txtLayoutPixEmail)
                binding.inputPixEmail.setText(pixKey)
            }

            "PHONE" -> {
                binding.radioPhoneNumber.isChecked = true
                showPixInputLayout(binding.txtLayoutPixPhone)
                binding.inputPixPhone.setText(pixKey)
            }

            else -> {
                binding.radioRandomKey.isChecked = true
                showPixInputLayout(binding.txtLayoutPixRandomKey)
                binding.inputPixRandomKey.setText(pixKey)
            }
        }
    }

    /**
     * The spinner stays and the label stays hidden until showPixKeyForm, showErrorResource or
     * hideLoading restores them. Only the adapter's currently enabled methods are sent.
     */
    private fun savePaymentMethods() {
        binding.paymentMethodOptionsLoading.show()
        binding.savePaymentMethodsText.hide()

        val adapter = binding.paymentMethodOptions.adapter as PaymentMethodAdapter
        presenter.savePaymentMethods(adapter.enabledPaymentMethods)
    }

    /**
     * Called with true when the Pix save button is clicked, and with false from showStatusMessage
     * and onPixKeySaved.
     */
    private fun setSaveButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pixBtnTextSave.hide()
            binding.pixBtnLoadingSaveView.show()
        } else {
            binding.pixBtnTextSave.show()
            binding.pixBtnLoadingSaveView.hide()
        }
    }

    // Shows only the input layout of the chosen key type
    private fun showPixInputLayout(editText: TextInputLayout) {
        binding.txtLayoutPixCpf.hide()
        binding.txtLayoutPixCnpj.hide()
        binding.txtLayoutPixEmail.hide()
        binding.txtLayoutPixPhone.hide()
        binding.txtLayoutPixRandomKey.hide()

        editText.show()
    }

    /**
     * Only the text is cleared; the visibility of the layouts is left to showPixInputLayout.
     */
    private fun clearInputs() {
        binding.inputPixCpf.text?.clear()
        binding.inputPixCnpj.text?.clear()
        binding.inputPixPhone.text?.clear()
        binding.inputPixEmail.text?.clear()
        binding.inputPixRandomKey.text?.clear()
    }

    /**
     * Each call replaces the previous listener, so only the last chosen type is saved. The field
     * is read at click time, so the masked text as it stands then is sent.
     */
    private fun setSaveClickListener(editInput: EditText, typeKey: String) {
        binding.pixBtnSave.setOnClickListener { view: View? ->
            setSaveButtonLoading(true)
            presenter.savePixKey(editInput.text.toString(), typeKey)
        }
    }

    /**
     * With no focused view there is no window token to use, so nothing happens.
     */
    private fun hideKeyboard() {
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Resets the loading state of both Pix buttons before showing the toast; message is a string
     * resource id.
     */
    override fun showStatusMessage(message: Int) {
        binding.pixBtnLoadingView.hide()
        binding.pixBtnText.show()
        setSaveButtonLoading(false)

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The clip is labelled "Pix" and holds the key as plain text.
     */
    override fun copyPixKey(pixKey: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(
                ClipData.newPlainText(
                    "Pix", pixKey
                )
            )
        Toast.makeText(this@PaymentMethodActivity, getString(R.string.payment_method_error_copy_code), Toast.LENGTH_SHORT).show()
    }

    /**
     * The enabled methods are saved again, with true as a second argument this time, before the
     * flipper returns to the options list.
     */
    override fun onPixKeySaved() {
        binding.pixBtnLoadingView.hide()
        binding.pixBtnText.show()

        val adapter = binding.paymentMethodOptions.adapter as PaymentMethodAdapter
        presenter.savePaymentMethods(adapter.enabledPaymentMethods, true)
        setSaveButtonLoading(false)

        // Go back two screens to the payment method options
        binding.viewFlipperContent.showPrevious()
        binding.viewFlipperContent.showPrevious()
        supportActionBar?.setTitle(getString(R.string.btn_save_payment_method))
    }

    /**
     * Puts back the options save label and the spinner state that savePaymentMethods changed.
     */
    override fun hideLoading() {
        binding.paymentMethodOptionsLoading.hide()
        binding.savePaymentMethodsText.show()

        Toast.makeText(this, getString(R.string.pay_in_app_loading_error), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorResource(messageId: Int) {
        binding.paymentMethodOptionsLoading.hide()
        binding.savePaymentMethodsText.show()
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show()
    }

    /**
     * After a successful save of the payment methods, moves the flipper one screen forward instead
     * of leaving.
     */
    override fun showPixKeyForm() {
        binding.paymentMethodOptionsLoading.hide()
        binding.savePaymentMethodsText.show()
        Toast.makeText(this, R.string.payment_methods_save_success, Toast.LENGTH_LONG).show()

        binding.viewFlipperContent.showNext()
    }

    /**
     * A new adapter replaces any earlier one, with this activity as its row listener, so the
     * primary and secondary row actions arrive here.
     */
    override fun showPaymentMethodsWithDefault(
        options: ArrayList<PaymentMethod>,
        disablePaymentMethods: ArrayList<String>
    ) {
        binding.paymentMethodOptions.adapter = PaymentMethodAdapter(options, this, disablePaymentMethods)
        binding.paymentMethodLoading.hide()
        binding.paymentMethodOptionSaveBt.show()
        binding.paymentMethodOptions.show()
    }

    /**
     * Goes back to the loading state and asks for the options again; a second failure brings
     * showLoadError back.
     */
    private fun onRetryLoadClicked(di: DialogInterface, i: Int) {
        binding.paymentMethodLoading.show()
        binding.paymentMethodOptionSaveBt.hide()
        binding.paymentMethodOptions.hide()

        presenter.refreshPayInApp()
    }

    private fun onLoadErrorDismissed(di: DialogInterface, i: Int) {
        finish()
    }

    /**
     * When isActivityActive reports false, no dialog is built.
     */
    override fun showLoadError() {
        Log.d(TAG, "showLoadPaymentMethodsError:")

        if (!isActivityActive(this)) {
            return
        }

        // Reads as "no dialog yet, or the last one is no longer showing". The dialog can't be
        // cancelled, so the user must either retry or dismiss, and dismissing finishes the
        // activity.
        if (loadErrorDialog == null || loadErrorDialog != null && !loadErrorDialog!!.isShowing) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.pay_in_app_loading_im_sorry)
            builder.setPositiveButton(R.string.retry) { dialog: DialogInterface, id: Int
                ->
                onRetryLoadClicked(dialog, id)
            }
            builder.setNegativeButton(R.string.dismiss) { dialog , id ->
                onLoadErrorDismissed(dialog, id)
            }

            loadErrorDialog = builder.create()
            loadErrorDialog?.show()
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so the flipper steps back before the
     * activity is left.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed:")

        // On these two screens, back moves one screen back and puts back the options title; on any
        // other screen the default back behaviour runs.
        when (binding.viewFlipperContent.currentView.id) {
            R.id.payment_method_option_view, R.id.pix_pay_in_app_view -> {
                supportActionBar?.setTitle(getString(R.string.btn_save_payment_method))
                binding.viewFlipperContent.showPrevious()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }
    /**
     * A row's primary action moves the flipper forward one screen.
     */
    override fun onPrimaryActionClick() {
        binding.viewFlipperContent.showNext()
    }

    override fun onSecondaryActionClick() {
        presenter.onPixToggled(true)
    }

    /**
     * Changes the enabled state on the existing adapter instead of replacing it, so the adapter
     * must already be set.
     */
    override fun onPaymentMethodsUpdated(options: ArrayList<PaymentMethod>) {
        val adapter = binding.paymentMethodOptions.adapter as PaymentMethodAdapter
        adapter.enableOptions(options)

        binding.paymentMethodLoading.hide()
        binding.paymentMethodOptionSaveBt.show()
        binding.paymentMethodOptions.show()
    }

    companion object {
        private const val TAG = "PaymentMethodFragment"
    }
}
