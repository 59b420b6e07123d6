/*
 * Returns the currency from the current session's country configuration, read anew on each call.
 */
package com.quaderio.ui.rideinprogress

import com.quaderio.core.SessionManager

internal object CurrencyLookup: () -> String {
    override fun invoke(): String {
        return SessionManager.getInstance().countryConfig.currency
    }
}
