/*
 * Base for the sign-up screens. It answers SignUpView callbacks by showing dialogs, navigating
 * with the Navigation component and passing the user's choices to a SignUpPresenter. Subclasses
 * must call initWithPresenter before any presenter-backed callback runs, because signUpPresenter
 * is lateinit. The referrer and exit dialogs are kept in fields, so a request that arrives while
 * one is showing is ignored, and onDestroy dismisses both. Both exit paths log out, set
 * allowProceed to false and pop back to splashFragment.
 */
package com.quaderio.ui.signup

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation
import app.ui.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.quaderio.R
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.ViewUtils

abstract class BaseSignUpFragment : BaseFragment(), SignUpView {

    /**
     * Reading this before initWithPresenter has run throws UninitializedPropertyAccessException.
     */
    protected lateinit var signUpPresenter: SignUpPresenter
    private var formDialog: AlertDialog? = null
    private var abortDialog: AlertDialog? = null
    /**
     * Starts true; onAbortConfirmed and leaveSignUp set it to false, and nothing here sets it
     * back.
     */
    protected var allowProceed = true

    fun initWithPresenter(
        view: View, savedInstanceState: Bundle?,
        presenter: SignUpPresenter) {
        // Stored first, so signUpPresenter is already set when super.onViewCreated runs.
        signUpPresenter = presenter
        super.onViewCreated(view, savedInstanceState)
    }

    override fun navigateTo(titleId: Int) {
        // Does nothing when the fragment has no view, so a late presenter callback cannot crash
        // here.
        view?.let { Navigation.findNavController(it).navigate(titleId) }
    }

    override fun showReferrerDialog(step: Int) {
        context?.let { ctx ->
            if (ViewUtils.isNetworkAvailable(ctx)) {
                // A dialog that exists and is showing blocks a new one, while a dismissed one is
                // replaced.
                if (formDialog == null || formDialog?.isShowing == false) {
                    val view = layoutInflater.inflate(R.layout.dialog_form_request_referrer, null, false)
                    // step is used as a string resource id for the toast text.
                    val failureToastMessage = Toast.makeText(ctx, getString(step), Toast.LENGTH_LONG)
                    failureToastMessage.show()
                    formDialog = AlertDialog.Builder(ctx)
                        .setView(view)
                        .setPositiveButton(R.string.confirm)
                        { _, _ -> onFormConfirmed(view) }
                        .setNegativeButton(R.string.skip)
                        { _, _ -> onCancelSignUp() }
                        .create()
                    // Taps outside the dialog are ignored, but back still cancels it without
                    // calling either presenter method.
                    formDialog?.setCanceledOnTouchOutside(false)
                    formDialog?.show()
                }
            }
        }
    }

    override fun showExitDialog(updatingTerms: Boolean) {
        context?.let { ctx ->
            if (ViewUtils.isNetworkAvailable(ctx)) {
                if (abortDialog == null || abortDialog?.isShowing == false) {
                    val builder = AlertDialog.Builder(requireContext())
                    with(builder) {
                        setTitle(getString(R.string.exit_title))
                        // Without the terms flag, the dialog shows only a title and its buttons.
                        if (updatingTerms) {
                            setMessage(getString(R.string.warning_update_terms))
                        }
                        setPositiveButton(R.string.exit) { dialog, which -> onAbortConfirmed(dialog, which) }
                        // A null listener means "continue" just closes the dialog.
                        setNegativeButton(R.string.continue_sign_up, null)
                    }
                    abortDialog = builder.create()
                    abortDialog?.show()
                }
            }
        }
    }

    // Logs out, records the aborted registration and returns to the sign-in screen
    private fun onAbortConfirmed(dialog: DialogInterface, which: Int) {
        signUpPresenter.forceLogout()
        AnalyticsTracker.trackEvent("registration", mapOf("status" to "aborted"))
        allowProceed = false
        // With inclusive false, the sign-in screen (splashFragment) stays and every screen above it is removed.
        view?.let { Navigation.findNavController(it).popBackStack(R.id.splashFragment, false) }
    }

    private fun onFormConfirmed(view: View) {
        // Reads the typed referrer from this dialog's own inflated layout at the moment confirm is
        // pressed.
        signUpPresenter.saveReferrer(view.findViewById<TextInputEditText>(R.id.referrer_entry).text.toString())
    }

    override fun onDocumentsDone() {
        val args = Bundle()
        AnalyticsTracker.trackEvent(
            "registration",
            mapOf("status" to "docs_picture_took_successfully")
        )
        view?.let { Navigation.findNavController(it).navigate(R.id.dismissDocumentFragment, args) }
    }

    private fun onCancelSignUp() {
        signUpPresenter.saveWithoutReferrer()
    }

    override fun navigateToStep(isClient: Boolean, isMoto: Boolean, step: Int) {
        val bundle = Bundle()
        // isMoto is stored under the key "isBike", so the destination must read that key.
        bundle.putBoolean("isClient", isClient)
        bundle.putBoolean("isBike", isMoto)
        view?.let {
            Navigation.findNavController(it).navigate(
                step,
                bundle
            )
        }
    }

    override fun navigateToStep(isClient: Boolean, step: Int) {
        val bundle = Bundle()
        bundle.putBoolean("isClient", isClient)
        view?.let {
            Navigation.findNavController(it).navigate(
                step,
                bundle
            )
        }
    }

    /**
     * Field errors are ignored unless a subclass overrides this.
     */
    override fun showFieldError(fieldError: SignUpView.SignupError, message: Int) {}

    override fun onPause() {
        activity?.let { ViewUtils.hideKeyboard(it) }
        super.onPause()
    }

    override fun onDestroy() {
        // Both dialogs are dismissed so no dialog window outlives the fragment's context.
        formDialog?.dismiss()
        abortDialog?.dismiss()
        activity?.let { ViewUtils.hideKeyboard(it) }
        super.onDestroy()
    }

    override fun leaveSignUp() {
        // Same exit as onAbortConfirmed, but with no confirmation dialog and no analytics event.
        signUpPresenter.forceLogout()
        allowProceed = false
        view?.let { Navigation.findNavController(it).popBackStack(R.id.splashFragment, false) }
    }
}
