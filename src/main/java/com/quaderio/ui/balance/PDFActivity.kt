/*
 * Shows a report PDF inside a WebView through an online document viewer and lets the user share
 * its address or download the file. The address and year arrive as the "url" and "year" intent
 * extras, and onCreate stores them before loadPdfViewer and setupListeners run, because the viewer
 * and both button actions read the url field. The year only names the downloaded file and its
 * notification.
 */
package com.quaderio.ui.balance

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.R
import databinding.PdfBinding
import java.net.URLEncoder

/**
 * Shows a PDF report and lets the user share or download it
 */
class PDFActivity : AppCompatActivity() {

    /** Binding Object */
    private lateinit var binding: PdfBinding

    /** downloaded year */
    private var year: String = ""

    /** url of the pdf */
    private var url: String = ""

    /** Initialize the view */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives null, and toString() on that null gives the text "null", so url
        // and year are never null.
        url = intent.getStringExtra("url").toString()
        year = intent.getStringExtra("year").toString()

        loadPdfViewer()
        setupListeners()

    }

    private fun downloadPdf() {
        val direct =
            applicationContext.getSystemService(DownloadManager::class.java)

        // The same formatted title, made from the year and the report name, is used for the
        // notification and for the file name in the public Downloads folder. The request is
        // allowed only on Wi-Fi.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(getString(R.string.pdf_report_title, year, getString(R.string.report_name)))
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                getString(R.string.pdf_report_title, year, getString(R.string.report_name))
            )

        // enqueue hands the request to the system and returns at once, so the toast only says the
        // download has started.
        direct.enqueue(request)

        Toast.makeText(this, getString(R.string.downloading_year), Toast.LENGTH_LONG).show()
    }

    /**
     * setup listeners
     */
    private fun setupListeners() {
        binding.shareButton.setOnClickListener { view -> shareLink(this, view) }

        binding.downloadButton.setOnClickListener { view -> onDownloadClicked(this, view) }
    }

    private fun shareLink(activity: PDFActivity, view: View) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Only the url text is shared, as plain text, through the system chooser.
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.password)))
    }

    private fun onDownloadClicked(activity: PDFActivity, view: View) {
        downloadPdf()
    }

    private fun loadPdfViewer() {
        // Remote WebView debugging is turned on only when the app's FLAG_DEBUGGABLE bit is set.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Encoding keeps the report address's own ?, & and = characters inside the viewer's url
        // parameter so they do not split the outer query.
        @Suppress("DEPRECATION")
        val pdf = URLEncoder.encode(url)

        binding.webView.apply {
            // A plain WebViewClient keeps page loads inside this WebView instead of passing them
            // to a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl("https://docs.google.com/gview?embedded=true&url=$pdf")
        }
    }
}
