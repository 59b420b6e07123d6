package com.quaderio.data

import java.util.Date

/**
 * One entry of the driver's wallet statement.
 */
class WalletLog {
    var value: Double = 0.0
    var stripeId: String = ""
    var type: Type = Type.DEBIT
    var date: Date = Date()

    enum class Type { DRIVER_CREDIT, TRANSFERENCE, DEBIT }
}
