/*
 * Gates entry to the main screen behind a biometric or device-credential prompt. onCreate inflates
 * the layout, wires the retry button and starts a prompt at once. startAuthentication builds the
 * prompt and its callback only when ViewUtils.isActive(this) holds; each retry replaces the
 * executor, prompt and prompt info. A success finishes this screen and opens MainActivity, while
 * an error or a failed attempt only shows a toast and leaves the screen up for another try.
 * onPause cancels any prompt in progress.
 */
package com.quaderio.ui.fingerprint

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.quaderio.R
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.ViewUtils
import app.ui.binding.FingerprintUnlockBinding
import java.util.concurrent.Executor

class FingerprintActivity : AppCompatActivity() {

    private lateinit var binding: FingerprintUnlockBinding

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FingerprintUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUi()
        startAuthentication()
    }

    override fun onPause() {
        // The prompt is lateinit and stays unassigned when startAuthentication skipped its body,
        // so reading it unchecked would throw UninitializedPropertyAccessException.
        if (::biometricPrompt.isInitialized) {
            biometricPrompt.cancelAuthentication()
        }
        super.onPause()
    }

    private fun startAuthentication() {
        if (ViewUtils.isActive(this)) {
            // Callbacks run on the main thread, so they can touch the UI and start activities
            // directly.
            executor = ContextCompat.getMainExecutor(this)
            biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Every error code, including the user dismissing the prompt, ends here with
                    // the same toast; nothing restarts the prompt except the retry button.
                    showToast(R.string.fingerprint_requires_device_password)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // Reports one unrecognised attempt while the prompt stays open, so this toast
                    // can appear several times during a single prompt.
                    showToast(R.string.fingerprint_requires_device_password)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    navigateToMain()
                }
            })

            // Above API 29 biometrics and the device credential are passed as allowed authenticators,
            // below that the older device credential flag is used.
            promptInfo = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.fingerprint_unlock_title))
                    .setSubtitle(getString(R.string.cancel))
                    .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                    .build()
            } else {
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.fingerprint_unlock_title))
                    .setSubtitle(getString(R.string.cancel))
                    .setDeviceCredentialAllowed(true)
                    .build()
            }

            // Shows the system dialog; the outcome arrives later through the callback above, not
            // as a return value.
            biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun setupUi() {
        binding.unlockTitle.text = getString(R.string.fingerprint_use_to_unlock, getString(R.string.app_name))
        binding.tryAgainButton.setOnClickListener { startAuthentication() }
    }

    private fun showToast(message: Int) {
        if (ViewUtils.isActive(this)) {
            Toast.makeText(this, getText(message), Toast.LENGTH_LONG).show()
        }
    }

    private fun navigateToMain() {
        // Finishing this screen keeps it out of the back stack, so back from MainActivity does not
        // return to the unlock prompt.
        finish()
        startActivity(MainActivity.INTENT_FACTORY.createIntent(this))
    }

    companion object {
        const val TAG = "FingerprintActivity"
    }
}
