/*
 * Screen where the user sets a new password after an SMS check. It reads the phone, SMS code and
 * passenger flag from the launching intent. On button press it shows the loading group and hands
 * both typed fields to the presenter. The presenter answers through the ChangePasswordView
 * callbacks, and each of them hides the loading group again. Success returns the phone and new
 * password to the caller and closes the screen; validation errors mark the input fields, while a
 * server error shows a toast and leaves. The home button asks for confirmation before leaving.
 */
package com.quaderio.ui.account.changepassword

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quaderio.R
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.isActivityAlive
import app.ui.binding.NewPasswordBinding

class ChangePasswordActivity : BaseActivity(), ChangePasswordView {
    private lateinit var binding: NewPasswordBinding
    /**
     * Built with this activity as its view; its callbacks read the binding, which exists only
     * after onCreate inflates it.
     */
    private val presenter: ChangePasswordPresenter = ChangePasswordPresenter(this)

    /**
     * Holds the exit confirmation dialog, not a progress indicator; progress is the loading group
     * toggled by setProgressVisible.
     */
    private var progressDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setupListeners()
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.loadingGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        binding.sendNewPasswordButton.setOnClickListener {
            setProgressVisible(true)
            // Missing extras fall back to an empty phone and code and to false, and false makes
            // the presenter send the driver variant of the request.
            presenter.changePassword(
                newPassword = binding.newPasswordInput.text.toString(),
                newPasswordConfirmation = binding.newPasswordConfirmationInput.text.toString(),
                phone = intent.getStringExtra("phone") ?: "",
                smsCode = intent.getStringExtra("smsCode") ?: "",
                isPassenger = intent.getBooleanExtra("isPassenger", false)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps an open confirmation dialog from outliving the activity window.
        progressDialog?.dismiss()
    }

    private fun setupActionBar() {
        Log.d("ChangePasswordActivity", "showActionBar: ")
        supportActionBar?.apply {
            show()
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(TAG, "onOptionsItemSelected: ")
        if (item.itemId == android.R.id.home) {
            showExitConfirmDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showExitConfirmDialog() {
        Log.d(TAG, "showExitConfirmDialog: ")
        if (isActivityAlive(this)) {
            progressDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.cancel_procedure))
                .setMessage(getString(R.string.cancel_procedure_message))
                .setPositiveButton(getString(R.string.cancel_procedure_confirm)) { _, _ ->
                    onBackPressed()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(false)
                .show()
        }
    }

    override fun onPasswordChanged(userPhone: String) {
        Log.d(TAG, "startSignInFragment: ")

        setProgressVisible(false)

        showToast(R.string.change_password_success)

        val intent = Intent()
        intent.putExtra("userPhone", userPhone)
        intent.putExtra("password", binding.newPasswordInput.text.toString())
        // The caller receives result code 1 with the phone returned by the server and the password
        // still in the input field.
        setResult(1, intent)
        finish()
    }

    override fun showFieldError(result: String, messageCode: Int) {
        Log.d(TAG, "showResult: result:$result")

        setProgressVisible(false)

        when (result) {
            ChangePasswordPresenter.DIFFERENT_PASSWORDS_CODE -> {
                showToast(R.string.change_password_different_passwords)
                // A single space flags the first field as errored without a second message; the
                // text goes under the confirmation field.
                binding.newPasswordLayout.error = " "
                binding.newPasswordConfirmationLayout.error =
                    getString(R.string.change_password_different_passwords)
            }
            ChangePasswordPresenter.TOO_SMALL_PASSWORD_CODE -> {
                showToast(R.string.too_small_password)
                binding.newPasswordLayout.error = " "
                binding.newPasswordConfirmationLayout.error = getString(R.string.too_small_password)
            }
            // Only this branch uses messageCode; any other result string just hides the loading
            // group.
            ChangePasswordPresenter.RESET_ERROR_CODE -> {
                showToast(messageCode)
                onBackPressed()
            }
        }
    }

    companion object {
        const val TAG = "ChangePasswordActivity"
    }
}
