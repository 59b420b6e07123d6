package com.quaderio.ui.balance

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.utils.executeAction
import kotlinx.coroutines.launch
import com.quaderio.core.PaymentService

/**
 * Presenter class that interacts with the BalanceView interface to manage balance-related UI operations.
 *
 * @constructor Creates an instance of BalancePresenter with the specified BalanceView.
 * @param view The BalanceView interface that will be used to update the UI.
 */
class BalancePresenter(private val view: BalanceView) : BasePresenter() {

    companion object {
        private const val TAG = "BalancePresenter"
    }

    /**
     * Initializes the presenter.
     */
    fun init() {
        Log.d(TAG, "init:")
        verifyPayInAppAvailability()
    }

    /**
     * Checks if the "Pay In App" feature is available.
     *
     * @return True if the feature is available, false otherwise.
     */
    private suspend fun isPayInAppAvailable(): Boolean {
        // Retrieve the current app configuration.
        val config = AppConfigManager.getConfigOrLoad()

        // Load the pay configuration.
        AppConfigManager.loadPayConfig()

        // Check if there are pending updates for the driver.
        if (DriverStore.ensureInstanceAsync().hasPendingUpdatesAsync()) {
            // Pending driver updates make pay-in-app unavailable before any other check, including
            // the two fixed collection systems below.
            return false
        }

        // Special cases where "Pay In App" is always available.
        if (DriverStore.ensureInstanceAsync().collectionSystem.objectId == "iLtPHjT9Rt") return true
        // These two collection-system ids force availability regardless of the config flags.
        if (DriverStore.ensureInstanceAsync().collectionSystem.objectId == "JAtgHaT10t") return true

        // Check if the "Pay In App" feature is enabled in the configuration.
        if (config.isPayInAppEnabled) {
            // Check if the player for the "Pay In App" feature is "stripe" and if the wallet is enabled.
            if (config.payinAppPlayer == PaymentService.GATEWAY_STRIPE) {
                // With the stripe player, availability also requires the wallet flag. Any other
                // player needs only pay-in-app enabled.
                return config.isWalletEnabled
            }
            return true
        }
        return false
    }

    /**
     * Verifies the availability of the "Pay In App" feature and updates the view accordingly.
     */
    private fun verifyPayInAppAvailability() {
        Log.d(TAG, "verifyPayInAppAvailability:")
        launch {
            // Check if the "Pay In App" feature is available.
            val payInAppAvailable = isPayInAppAvailable()

            // Both outcomes reach showTabs, which ends the view's loading state and decides
            // whether the wallet tab exists.
            executeAction {
                // Update the view to reflect the availability of the "Pay In App" feature.
                view.showTabs(payInAppAvailable)
            }
        }
    }
}
