/*
 * Shows the server's password-reset page in a WebView and reacts to it. Page loads toggle the
 * loading views, and a failed page load shows a connection message. The page's sent() call through
 * the JavaScript bridge shows a confirmation and closes the screen.
 */
package com.quaderio.ui.account.forgotpassword

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.PasswordResetBinding
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.ViewUtils

/**
 * Password reset on the server's web page, for when the SMS integration is off: the page asks for
 * the account's e-mail and has the server send the reset link, then calls window.Android.sent().
 */
class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    private lateinit var binding: PasswordResetBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The web root is the server URL without its "/parse" path
        val webRoot = MobAppsApplication.serverUrl
            .replace(if (MobAppsApplication.serverUrl.contains("/parse/")) "/parse/" else "/parse", "")
        binding.webReset.settings.javaScriptEnabled = true
        // Bridge methods are called on a WebView background thread, hence runOnUiThread before
        // touching views or finishing. The name "Android" is what the page reaches as
        // window.Android.
        binding.webReset.addJavascriptInterface(object {
            @JavascriptInterface
            fun sent() = runOnUiThread { showSuccess() }
        }, "Android")
        binding.webReset.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = showLoading()
            override fun onPageFinished(view: WebView, url: String) = hideLoading()
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failed subresources such as images are ignored. Only a failure of the page
                // itself hides the loading views and shows the toast.
                if (request.isForMainFrame) showErrorRes(R.string.connection_error_message)
            }
        }
        // For a server URL ending in "/parse/", the path and its trailing slash are both removed.
        // So "host/parse/" loads "host/public/web/password-reset.html" with no double slash.
        binding.webReset.loadUrl("$webRoot/public/web/password-reset.html")
    }

    override fun showLoading() {
        ViewUtils.show(binding.loadingContainer)
        ViewUtils.show(binding.loadingBar)
    }

    override fun hideLoading() {
        ViewUtils.hide(binding.loadingContainer)
        ViewUtils.hide(binding.loadingBar)
    }

    override fun showSuccess() {
        showToast(R.string.password_reset_sent)
        navigateBack()
    }

    override fun navigateBack() = finish()

    override fun showErrorRes(messageRes: Int) {
        hideLoading()
        showToast(messageRes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow closes the screen just as back does.
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
