/*
 * Reloads the app config in a coroutine, then pushes the contact phone and a message to the view,
 * using a resource string when the config has no message.
 */
package com.quaderio.ui.signup.finishsteps

import android.util.Log
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.ui.signup.SignUpPresenter
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch

class FinishStepsPresenter(private val view: FinishStepsView) : SignUpPresenter(view) {

    fun initPresenter() {
        Log.d(TAG, "initPresenter:")
        launch {
            // Requested with force = true on every initPresenter call.
            val config = AppConfigManager.getConfigOrLoad(force = true)
            val errorMessage = config.mensagemRegistroCondutor
            ViewUtils.runAction {
                // The phone line is only set for a non-blank value; otherwise the layout's text
                // stays.
                if (!config.telefoneContato.isNullOrBlank()) {
                    view.showContactPhone(config.telefoneContato ?: "")
                }

                // Null, empty or whitespace-only text, such as "  ", falls back to the resource
                // message.
                if (errorMessage.isNullOrBlank()) {
                    view.showError(R.string.signup_finish_steps_info_message)
                } else {
                    view.showErrorMessage(config.mensagemRegistroCondutor ?: "")
                }
            }

        }
    }

    companion object {
        private const val TAG = "FinishStepsPresenter"
    }
}
