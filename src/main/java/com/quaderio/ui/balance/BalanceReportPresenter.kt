/*
 * Requests a driver's yearly earnings report from a Parse cloud function and passes either the
 * report link or a failure to the view. search launches a coroutine that waits for the DriverStore
 * and builds the driverId and year parameters. It then hands a ReportFetchAction to
 * ViewUtils.runAction. When that action is invoked, it calls the cloud function in the background,
 * and the callback reports the outcome through the presenter's view.
 */
package com.quaderio.ui.balance

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.core.DriverStore
import com.quaderio.utils.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException
import kotlinx.coroutines.launch

class BalanceReportPresenter(private val view: BalanceMessageView) : BasePresenter() {

    companion object {
        private const val TAG = "ReportBalancePresenter"
    }

    fun search(year: Int) {
        Log.d(TAG, "searchReport")
        launch {
            // The store has to be ready first because the driverId parameter is read from it.
            val store = DriverStore.ensureInstanceAsync()
            val params = HashMap<String, Any>().apply {
                put("driverId", store.getDriverId())
                put("year", year)
            }
            ViewUtils.runAction(ReportFetchAction(params, this@BalanceReportPresenter))
        }
    }

    private class ReportFetchAction(
        private val params: HashMap<String, Any>,
        private val presenter: BalanceReportPresenter
    ) : () -> Unit {

        override fun invoke() {
            requestEarnings()
        }

        private fun requestEarnings() {
            val function = FunctionCallback { result: HashMap<String, Any?>?, e: ParseException? ->
                onFunctionResult(presenter, result, e)
            }
            // The call returns at once, so the outcome reaches the view only through the callback.
            ParseCloud.callFunctionInBackground("getDriverEarningReports", params, function)
        }

        private fun onFunctionResult(
            presenter: BalanceReportPresenter,
            result: HashMap<String, Any?>?,
            e: ParseException?
        ) {
            // On an error (which comes without a result) or a result without a "link" key, the
            // view is told that the report failed.
            if (e == null && result?.containsKey("link") == true) {
                val url = result["link"].toString()
                presenter.view.showReport(url)
            } else {
                presenter.view.showReportFailed()
            }
        }
    }
}
