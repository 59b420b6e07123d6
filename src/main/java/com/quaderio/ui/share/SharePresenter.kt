/*
 * Loads the driver id in a coroutine by awaiting DriverStore.ensureInstanceAsync, then passes
 * driverId to view.showShareLink. If any exception is thrown, it is printed and
 * view.onShareComplete is called instead; both callbacks run on the main thread.
 */
package com.quaderio.ui.share

import app.ui.BasePresenter
import com.quaderio.core.DriverStore
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch

class SharePresenter(private val view: ShareView) : BasePresenter() {

    fun loadDriverId() {
        launch {
            try {
                val driverStore = DriverStore.ensureInstanceAsync()
                ViewUtils.runOnMainThread { this@SharePresenter.view.showShareLink(driverStore.driverId) }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ViewUtils.runOnMainThread { this@SharePresenter.view.onShareComplete() }
            }
        }
    }
}
