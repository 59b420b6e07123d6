package com.quaderio.ui.main

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Placeholder for the main screen, which is written on branch mainscreen and replaces this file:
 * only the intents that the start-up and sign-in screens open.
 */
class MainActivity : AppCompatActivity() {
    class IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    companion object {
        val INTENT_FACTORY = IntentFactory()
        fun newIntent(context: Context): Intent = INTENT_FACTORY.createIntent(context)
    }
}
