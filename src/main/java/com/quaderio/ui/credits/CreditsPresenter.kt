/*
 * Loads a driver's credit balance and credit usage log through DriverStore in coroutines, then
 * hands the results to the view on the UI thread. loadData starts both loads. The balance is
 * fetched again on every call. The log is kept in a field after its first successful fetch, so
 * later calls show it at once. setSiteAddress separately prepares the address for the recharge
 * button.
 */
package com.quaderio.ui.credits

import com.quaderio.core.DriverStore
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch
import app.ui.BasePresenter

class CreditsPresenter(private val view: CreditsView) : BasePresenter() {

    /**
     * Stays null until a log fetch succeeds; once it is set, loadUsageLog reuses it instead of
     * fetching again.
     */
    private var creditsUsageLogList: List<DriverStore.CreditLog>? = null

    /**
     * The two loads run in separate coroutines and can finish in either order, so the view must
     * accept the balance and log calls independently.
     */
    fun loadData() {
        fetchCredits()
        loadUsageLog()
    }

    private fun fetchCredits() {
        launch {
            try {
                val driverStore = DriverStore.ensureInstanceAsync()
                driverStore.loadCurrent()
                ViewUtils.runOnUiThread {
                    view.showBalance(driverStore.getCredits())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnUiThread {
                    view.showEmpty()
                }
            }
        }
    }

    private fun loadUsageLog() {
        // The cached path calls the view directly on the caller's thread rather than through
        // runOnUiThread.
        creditsUsageLogList?.let {
            view.showCredits(it)
        } ?: run {
            launch {
                try {
                    val driverStore = DriverStore.ensureInstanceAsync()
                    creditsUsageLogList = driverStore.getCreditLogs()
                    ViewUtils.runOnUiThread {
                        view.showCredits(creditsUsageLogList!!)
                    }
                } catch (e: Exception) {
                    // A failed log fetch shows that there is no credit use, and the list stays null so the next
                    // call retries.
                    ViewUtils.runOnUiThread {
                        view.showNoCreditLogs()
                    }
                }
            }
        }
    }

    fun setSiteAddress(siteAddress: String) {
        // An empty string leads to the same showRechargeButton(null) call as having no address.
        siteAddress.takeIf { it.isNotEmpty() }?.let {
            val formattedAddress = if (!it.startsWith("http://") && !it.startsWith("https://")) "http://$it" else it
            view.showRechargeButton(formattedAddress)
        } ?: run {
            view.showRechargeButton(null)
        }
    }
}
