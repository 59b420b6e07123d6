/*
 * Collects a signer's name, document number, optional note and a hand-drawn signature, and returns
 * them to the calling activity. Taps switch between the drawing pad container and a preview image,
 * and the document field carries an input mask taken from the country config. On submit the inputs
 * are disabled, the signature is compressed and Base64-encoded, and SignaturePresenter receives
 * everything. The presenter answers through SignatureView with finishWithSigner, showFieldError or
 * onSubmitFailed, and each of these re-enables the form. The signature image itself is not placed
 * in the returned result.
 */
package com.quaderio.ui.signature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.SignatureBinding
import com.google.android.material.snackbar.Snackbar
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.SessionManager
import com.quaderio.utils.BitmapUtils
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.ViewUtils

class SignatureActivity : AppCompatActivity(), SignatureView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    /**
     * sessionManagerLazy and configLazy must stay declared above presenter. Its initializer reads
     * sessionManager and config during construction, before onCreate, and would otherwise reach lazies
     * not yet assigned.
     */
    private val sessionManagerLazy = lazy { SessionManager.getInstance() }
    private val configLazy = lazy { AppConfigManager.getConfigOrLoad() }
    private val sessionManager get() = sessionManagerLazy.value
    private val config get() = configLazy.value
    private lateinit var maskWatcher: MaskTextWatcher
    private lateinit var binding: SignatureBinding
    /**
     * Because both getters are read here, SessionManager.getInstance() and getConfigOrLoad() are
     * evaluated when the activity object is constructed, not on first use.
     */
    private val presenter = SignaturePresenter(
        view = this,
        sessionManager = sessionManager,
        appConfig = config
    )

    /**
     * Tells showFieldError where to show a presenter message: NAME and DOC go to their input
     * layouts, and SIGNATURE goes to a toast.
     */
    enum class FormField {
        NAME,
        DOC,
        SIGNATURE,
    }

    private fun clearErrors() {
        // Turning error mode off drops messages left by an earlier showFieldError; onSubmitClick
        // calls this first so that only errors from the new result appear.
        binding.nameLayout.isErrorEnabled = false
        binding.docLayout.isErrorEnabled = false
    }

    private fun hideLoading() {
        binding.signaturePad.isEnabled = true
        binding.previewButton.isEnabled = true
        binding.clearButton.isEnabled = true
        binding.submitButton.isEnabled = true
        ViewUtils.hideView(binding.loadingIndicator)
    }

    private fun setupListeners() {
        clearErrors()
        // The drawing pad starts hidden. onBackgroundTap or a tap on the preview image shows it,
        // and onPreviewSignatureClick hides it again.
        ViewUtils.hideView(binding.containerSignature)

        // The mask is attached from the start, before any signer type has been chosen.
        maskWatcher =
                MaskTextWatcher(listOf(sessionManager.countryConfig.maskIndividualTaxpayer))
        binding.docEdit.addTextChangedListener(maskWatcher)
        binding.signerTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onSignerTypeChanged(
                group,
                checkedId
            )
        }
        binding.backgroundView.setOnClickListener(::onBackgroundTap)
        binding.clearButton.setOnClickListener(::onClearSignatureClick)
        binding.imageViewSignature.setOnClickListener(::onKeyboardDismiss)
        binding.previewButton.setOnClickListener(::onPreviewSignatureClick)
        binding.submitButton.setOnClickListener(::onSubmitClick)
    }

    private fun onSignerTypeChanged(group: RadioGroup, checkedId: Int) {
        // The field is emptied while the old watcher is still attached, and only then is the
        // watcher detached. A fresh watcher with the same mask is added only for the third-party
        // option, so any other choice leaves the field unmasked.
        binding.docEdit.setText("")
        binding.docEdit.removeTextChangedListener(maskWatcher)
        if (group.checkedRadioButtonId == R.id.radioButtonThirdParty) {
            maskWatcher =
                    MaskTextWatcher(listOf(sessionManager.countryConfig.maskIndividualTaxpayer))
            binding.docEdit.addTextChangedListener(maskWatcher)
        } else {
            binding.docEdit.removeTextChangedListener(maskWatcher)
        }
    }

    private fun onBackgroundTap(view: View) {
        ViewUtils.hideKeyboard(this)
        ViewUtils.showView(binding.containerSignature)
    }

    private fun onClearSignatureClick(view: View) {
        binding.signaturePad.clear()
    }

    private fun onKeyboardDismiss(view: View) {
        ViewUtils.hideKeyboard(this)
        ViewUtils.showView(binding.containerSignature)
    }

    private fun onPreviewSignatureClick(view: View) {
        // With no strokes on the pad, the preview image keeps its previous content, yet the pad
        // container is still hidden.
        if (!binding.signaturePad.isEmpty) {
            binding.imageViewSignature.setImageBitmap(binding.signaturePad.signatureBitmap)
            ViewUtils.showView(binding.imageViewSignature)
        }
        ViewUtils.hideView(binding.containerSignature)
    }

    /**
     * showLoading disables the inputs. Every outcome must reach onSubmitFailed, finishWithSigner
     * or showFieldError, since each re-enables them through hideLoading.
     */
    private fun onSubmitClick(view: View) {
        clearErrors()
        showLoading()
        val signerFullName = binding.nameEdit.text.toString()
        val signerDoc = binding.docEdit.text.toString()
        val extraNote = binding.extraNoteEdit.text.toString()
        // Only the third-party choice asks the presenter to validate the document as a taxpayer
        // id.
        val isThirdParty = binding.signerTypeGroup.checkedRadioButtonId == R.id.radioButtonThirdParty
        // The signature stays empty when signaturePad.isEmpty is true, and the empty string is still
        // submitted.
        var signature = ""
        if (!binding.signaturePad.isEmpty) {
            val bytes = BitmapUtils().compressToBytes(
                bitmap = binding.signaturePad.signatureBitmap!!,
                quality = 100
            )
            // A null compression result stops the submit and re-enables the form through
            // onSubmitFailed.
            if (bytes != null) {
                // Base64.DEFAULT inserts line breaks into its output, so a large image is
                // submitted as a multi-line string.
                signature = Base64.encodeToString(bytes, Base64.DEFAULT)
            } else {
                onSubmitFailed()
                return
            }
        }

        // Nothing is awaited here; the form stays disabled until the presenter calls one of the
        // SignatureView methods.
        presenter.submitSignature(
            name = signerFullName,
            doc = signerDoc,
            validateTaxpayer = isThirdParty,
            extraNote = extraNote,
            encodedImage = signature,
        )
    }

    private fun showLoading() {
        binding.signaturePad.isEnabled = false
        binding.previewButton.isEnabled = false
        binding.clearButton.isEnabled = false
        binding.submitButton.isEnabled = false
        ViewUtils.showView(binding.loadingIndicator)
    }

    // SignatureView implementation

    override fun onSubmitFailed() {
        // Also reached directly from onSubmitClick when compression returns null, before the
        // presenter is involved.
        hideLoading()
        Snackbar.make(binding.root, R.string.add_signature_dialog_captionText, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun finishWithSigner(name: String, doc: String, extraNote: String) {
        hideLoading()
        val signResult = Intent()
        // Results are sent with RESULT_OK under the keys fullName, doc and extraNote; the encoded
        // signature is not among them.
        signResult.putExtra("fullName", name)
        signResult.putExtra("doc", doc)
        signResult.putExtra("extraNote", extraNote)
        setResult(Activity.RESULT_OK, signResult)
        finish()
    }

    override fun showFieldError(field: FormField, messageCode: Int) {
        hideLoading()
        when (field) {
            FormField.NAME -> binding.nameLayout.error = getString(messageCode)
            FormField.DOC -> binding.docLayout.error = getString(messageCode)
            // messageCode is a string resource id in every branch; this toast overload takes the
            // id directly instead of a resolved string.
            FormField.SIGNATURE -> Toast.makeText(this, messageCode, Toast.LENGTH_LONG).show()
        }
    }
}
