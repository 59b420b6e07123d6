/*
 * Checks a signer form, may upload the signature image through a Parse cloud function, and then
 * closes the screen through the view. submitSignature runs all its checks and the upload inside a
 * coroutine started with launch, and switches to the main context for each view call. The steps
 * run in a fixed order: receiver fields, then signature presence, then upload, then
 * finishWithSigner. Any exception along that path ends in onSubmitFailed instead.
 */
package com.quaderio.ui.signature

import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.ui.signature.SignatureActivity.FormField
import com.quaderio.utils.Validator
import com.quaderio.utils.withMainContext
import com.parse.ParseCloud
import com.parse.ParseUser
import kotlinx.coroutines.launch

class SignaturePresenter(
    private val view: SignatureView,
    private val sessionManager: SessionManager,
    private val appConfig: AppConfig
) : BasePresenter() {

    // Uploads the encoded signature image through the Parse cloud function.
    private fun sendProofOfSignature(encodedImage: String) {
        val sessionToken = ParseUser.getCurrentUser().sessionToken
        // Without a session token the upload is skipped and submission still goes on to
        // finishWithSigner.
        if (sessionToken != null) {
            val params = mapOf(
                "role" to "taxista",
                "encodedFile" to encodedImage,
                "fileName" to "signature",
                "fileExtension" to "jpeg",
                "sessionToken" to sessionToken
            )
            // This is a blocking cloud call. If it throws, finishWithSigner is never reached.
            ParseCloud.callFunction<Any>("sendProofOfSignatureToBucket", params)
        }
    }

    fun submitSignature(
        name: String,
        doc: String,
        validateTaxpayer: Boolean,
        extraNote: String,
        encodedImage: String
    ) {
        launch {
            try {
                if (appConfig.needReceiverInfo) {
                    // The flag lets the name and doc checks both run, so both field errors can
                    // appear in one pass before the return.
                    var errors = false
                    if (name.isBlank()) {
                        withMainContext { view.showFieldError(FormField.NAME, R.string.error_required_field) }
                        errors = true
                    }
                    // A blank doc always fails, but the taxpayer validator with the country locale
                    // and mask runs only when validateTaxpayer is true.
                    if (doc.isBlank() ||
                        (validateTaxpayer && Validator.isInvalidTaxpayer(
                            doc,
                            sessionManager.countryConfig.locale,
                            sessionManager.countryConfig.maskIndividualTaxpayer
                        ))
                    ) {
                        withMainContext { view.showFieldError(FormField.DOC, R.string.error_invalid_field) }
                        errors = true
                    }
                    // Returning here skips the signature check, so a missing signature is reported
                    // only once name and doc pass.
                    if (errors) return@launch
                }

                if (appConfig.needSignatureDelivery && encodedImage.isBlank()) {
                    withMainContext { view.showFieldError(FormField.SIGNATURE, R.string.confirm_delivery_banner_no_signature) }
                    return@launch
                }

                // Example: with needSignatureDelivery false and a blank image, no error is shown,
                // the upload is skipped and the screen finishes.
                if (encodedImage.isNotBlank()) {
                    sendProofOfSignature(encodedImage)
                }

                withMainContext { view.finishWithSigner(name, doc, extraNote) }

            } catch (e: Exception) {
                e.printStackTrace()
                // The catch also covers exceptions from the validator and the upload, so the view
                // is told about those failures too.
                withMainContext { view.onSubmitFailed() }
            }
        }
    }
}
