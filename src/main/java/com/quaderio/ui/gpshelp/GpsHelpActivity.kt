/*
 * Shows the GPS help screen with an up arrow and a tutorial sentence whose linked part opens in a
 * browser. setupTutorialText runs once from onCreate. It hands a styled string and a plain
 * highlight string to LinkSpanHelper.linkify, with a listener that fires a view intent for the
 * clicked URL, and then puts a plain introduction in front of the result.
 */
package com.quaderio.ui.gpshelp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.R
import com.quaderio.utils.LinkSpanHelper
import app.ui.binding.GpsHelpBinding

class GpsHelpActivity : AppCompatActivity() {

    private lateinit var binding: GpsHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GpsHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupTutorialText()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupTutorialText() {
        // These two casts fix the form of each resource: this one needs styling markup in the
        // string, the next needs plain text, or a ClassCastException is thrown.
        val tutorialTitle = getText(R.string.gps_help_watch_tutorial) as SpannedString
        val tutorialTitleLinkify = getText(R.string.tutorialTitleHighlighter) as String

        val tutorialLinkedText: SpannableString = LinkSpanHelper.linkify(
            "tutorial", tutorialTitle, this, tutorialTitleLinkify, object : LinkSpanHelper.LinkClickListener {
                override fun onLinkClick(url: String) {
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = Uri.parse(url)
                    startActivity(browserIntent)
                }
            })

        with(binding.tutorialText) {
            // TextUtils.concat keeps the spans of the linked part while joining it to the plain
            // introduction and its trailing space.
            text = TextUtils.concat("${getString(R.string.gps_help_tutorial)} ", tutorialLinkedText)
            // Without this movement method the link spans render but taps on them do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
