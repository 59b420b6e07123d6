package com.quaderio.data

import com.quaderio.R
import java.util.Date

/**
 * One entry of the driver's wallet statement.
 */
class WalletLog {
    var value: Double = 0.0
    var stripeId: String = ""
    var type: Type = Type.DEBIT
    var date: Date = Date()

    /** What moved the money, with the icon and label its row shows. */
    enum class Type(private val icon: Int, private val description: Int) {
        DRIVER_CREDIT(R.drawable.ic_arrow_down, R.string.label_credits),
        TRANSFERENCE(R.drawable.ic_autorenew, R.string.label_transfer),
        DEBIT(R.drawable.ic_arrow_up, R.string.label_debits);

        fun getIcon(): Int = icon
        fun getDescription(): Int = description
    }
}
