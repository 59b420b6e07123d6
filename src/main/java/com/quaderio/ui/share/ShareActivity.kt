/*
 * Shows the driver's id, lets the user copy it to the clipboard, and offers a dialog for sharing
 * it as text through the system chooser. SharePresenter fills in the id asynchronously and calls
 * back through ShareView. showShareLink puts the id on screen, and onShareComplete, which is
 * reached when loading fails, hides both buttons. Copying and sharing both read the id from
 * driverIdText at click time, so they use whatever that view holds at that moment.
 */
package com.quaderio.ui.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ShareBinding
import com.quaderio.R
import com.quaderio.utils.ViewUtils

class ShareActivity : AppCompatActivity(), ShareView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews runs, because the presenter callbacks and
        // every click handler reach the views through it.
        binding = ShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    /**
     * The toolbar's up arrow, enabled in initViews, behaves as a back press; returning true marks
     * the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private lateinit var binding: ShareBinding
    /**
     * Built during construction with this activity as its ShareView; it only calls back once
     * loadDriverId is started from initViews, after binding exists.
     */
    private val presenter = SharePresenter(view = this)

    private fun copyDriverId() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever driverIdText holds right now, under the clip label "IdDriver", and
        // confirms with a short toast.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("IdDriver", binding.driverIdText.text))
        Toast.makeText(this, getString(R.string.congrat_copy_completed), Toast.LENGTH_SHORT).show()
    }

    private fun initViews() {
        presenter.loadDriverId()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.btShare.setOnClickListener(this::onShareClick)
        binding.copyButton.setOnClickListener(this::onCopyClick)
    }

    private fun onShareClick(view: View) {
        showShareDialog()
    }

    private fun onCopyClick(view: View) {
        copyDriverId()
    }

    /**
     * Positive shares the id with the derived rider app id, negative shares it with this app's own
     * id, and neutral does nothing; pressing any button closes the dialog.
     */
    private fun showShareDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_share))
            .setPositiveButton(R.string.title_share_alert_driver_id_and_ride_up_app, ::sendShareIntent)
            .setNegativeButton(R.string.title_share_alert_only_driver_id, ::shareDriverIdOnly)
            .setNeutralButton(R.string.cancel, ::onDialogCancel)
            .show()
    }

    private fun sendShareIntent(dialog: DialogInterface, choice: Int) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND

        // Derive the rider app's id from this driver app's id
        val riderAppId =
            if ("com.example.driver.car71".contains("example.driver")) {
                "com.example.driver.car71".replace("example.driver", "example.client")
            } else {
                "com.example.driver.car71".replace("motorista", "passageiro")
            }

        // app_share_link is formatted with the displayed driver id as its first argument and the
        // app id as its second; with the literal above, the rider id comes out as
        // "com.example.client.car71".
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_share_link, binding.driverIdText.text, riderAppId)
        )

        sendIntent.type = "text/plain"
        // A null title gives the chooser no custom heading; the text/plain type decides which apps
        // are offered as targets.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun shareDriverIdOnly(dialog: DialogInterface, choice: Int) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Uses the same message format as sendShareIntent, but points at the driver app's own id
        // instead of the derived rider id.
        val driverAppId = "com.example.driver.car71"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_share_link, binding.driverIdText.text, driverAppId)
        )
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun onDialogCancel(dialog: DialogInterface, choice: Int) {
        // nothing to do
    }

    /**
     * SharePresenter calls this when loading the id throws; it shows a toast and then hides the
     * copy and share buttons.
     */
    override fun onShareComplete() {
        Toast.makeText(this, getString(R.string.congrat_share_completed), Toast.LENGTH_LONG).show()
        ViewUtils.hideView(binding.copyButton)
        ViewUtils.hideView(binding.btShare)
    }

    override fun showShareLink(driverId: String) {
        binding.driverIdText.text = driverId
    }
}
