/*
 * Shows the ride-cancel screen, where the cancel button and a web justification page both lead to
 * the presenter's cancelRide, and the presenter reports back through the view methods here.
 * showJustificationPage loads that page into a WebView, shows and hides a loading overlay as pages
 * start and finish, and exposes a bridge so page script can trigger cancellation. On success the
 * host activity is notified through CancelListener, if it implements that interface.
 */
package com.quaderio.ui.rideCancel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quaderio.R
import com.quaderio.MobAppsApplication
import com.quaderio.data.ParseRide
import com.quaderio.utils.ViewUtils
import databinding.FragmentRideCancelBinding
import com.quaderio.services.ForegroundService

class RideCancelFragment : Fragment(),
    RideCancelView {

    private val presenter: RideCancelPresenter = RideCancelPresenter(this)
    private var listener: CancelListener? = null
    private var binding: FragmentRideCancelBinding? = null

    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val b: FragmentRideCancelBinding
        get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement CancelListener, so
        // onCancelSuccess then only hides the loading overlay.
        if (context is CancelListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRideCancelBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewReady()
        b.cancelButton.setOnClickListener { onCancelClick(it) }
    }
    
    private fun onCancelClick(view: View) {
        presenter.cancelRide()
    }
    
    /**
     * Builds the page URL from the server root, with the ride id, a fixed driver type, a package
     * name and the session token as query parameters, then enables JavaScript so the page script
     * and the bridge can run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun showJustificationPage(sessionToken: String, rideId: String) {
        // Strip the "/parse" path from the server URL to get the web root
        val serverUrl = MobAppsApplication.serverUrl
                .replace(if (MobAppsApplication.serverUrl.contains("/parse/")) "/parse/" else "/parse", "")
        // A trailing "/parse/" (or a bare "/parse") is removed whole, so the page path sits
        // directly under the server root and no double slash appears.
        b.webView.loadUrl(
            "$serverUrl/public/web/justification-cancel.html?" +
                    "&rideId=${rideId}" +
                    "&type=driver" +
                    "&appPackage=com.example.rideapp" +
                    "&sessionToken=${sessionToken}"
        )

        b.webView.settings.javaScriptEnabled = true
        b.webView.webViewClient = object : WebViewClient() {
            // Each page start shows the overlay and each finish hides it, so navigation inside the
            // WebView blocks the screen only while a page loads.
            override fun onPageFinished(view: WebView, url: String) {
                hideLoading()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showLoading()
                super.onPageStarted(view, url, favicon)
            }
        }

        // Page script reaches the bridge as the global object Android, so calling Android.finish()
        // cancels the ride.
        b.webView.addJavascriptInterface(WebAppBridge(presenter), "Android");
    }

    override fun broadcastCanceledByDriver(rideId: String) {
        // Skipped when the fragment has no context; otherwise in-process receivers of
        // ACTION_STATUS_RIDE get the ride id and the CanceledByDriver status id.
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(ForegroundService.ACTION_STATUS_RIDE).apply {
                putExtra("rideId", rideId)
                putExtra("status", ParseRide.Status.CanceledByDriver().objectId)
            })
        }
    }

    override fun onCancelSuccess() {
        hideLoading()
        listener?.onRideCancelled()
    }

    override fun showMessageResource(messageCode: Int) {
        context?.let {
            Toast.makeText(it, messageCode, Toast.LENGTH_LONG).show()
        }
    }

    override fun hideLoading() {
        ViewUtils.hide(b.progressLayout)
        // Clearing the flag lets the window take touches again after showLoading blocked them.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showLoading() {
        ViewUtils.show(b.progressLayout)
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the overlay is up.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showCanceledToast() {
        // The toast is shown only while the fragment has a view.
        if (view != null) {
            Toast.makeText(context, getString(R.string.ride_cancelled), Toast.LENGTH_SHORT).show()
        }
    }

    class WebAppBridge(private val presenter: RideCancelPresenter) {
        /**
         * Called from page script, it runs the same cancellation as the cancel button.
         */
        @JavascriptInterface
        fun finish() {
            Log.d(TAG, "WebAppInterface finish")
            presenter.cancelRide()
        }
    }

    interface CancelListener {
        fun onRideCancelled()
    }

    companion object {
        private const val TAG = "RideCancelFragment"
        @JvmStatic
        fun newInstance(): RideCancelFragment {
            return RideCancelFragment()
        }
    }
}
