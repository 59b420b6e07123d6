/*
 * Loads the report-incident message from the app configuration in a coroutine and hands it to the
 * view on the main thread.
 */
package com.quaderio.ui.reportincident

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.core.AppConfigManager
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch

class ReportIncidentPresenter(private val view: ReportIncidentView) : BasePresenter() {

    companion object {
        const val TAG = "ReportIncidentPresenter"
    }


    fun insertMessage() {
        Log.d(TAG, "insertMessage:")
        launch {
            try{
                val message = AppConfigManager.getConfigOrLoad().reportIncidentMessage
                // A blank message is skipped, so the view's text stays as it was.
                if(message.isNotBlank()) {
                    ViewUtils.runOnMain {
                        view.showReportMessage(message)
                    }
                }
            }catch (ex: Exception) {
                Log.e(TAG, "insertMessage: failed to load config", ex)
            }
        }
    }

}
