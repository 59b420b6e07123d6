/*
 * Accepts only the SMS Retriever's result broadcast. It passes the message text to the listener
 * only when the status reports success; timeouts and other statuses are dropped.
 */
package com.quaderio.ui.account.forgotpasswordsms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/** Hands the text of the SMS that the SMS Retriever caught to the recovery screen. */
class SmsBroadcastReceiver(private val listener: SmsReceiverListener) : BroadcastReceiver() {

    interface SmsReceiverListener {
        fun onSmsCodeReceived(message: String?)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        @Suppress("DEPRECATION")
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            listener.onSmsCodeReceived(intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        }
    }
}
