/*
 * Splash screen that runs SplashPresenter with the Room database and init token on every resume.
 * It reacts to results through SplashView: loading, connection error, loading error, update
 * required, an exit dialog, or navigation to login, main or fingerprint. Each navigation finishes
 * this activity before starting the next, so the splash leaves the back stack. The presenter is
 * registered with ActivityLifecycleRegistry in onCreate and unregistered in onDestroy.
 */
package com.quaderio.ui.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.facebook.FacebookSdk
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.fingerprint.FingerprintActivity
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.DatabaseHelper
import com.quaderio.utils.ViewUtils
import app.ui.binding.ActivitySplashBinding

class SplashActivity : Activity(), SplashView {

    /**
     * Set in onCreate; every view method below needs onCreate to have run first.
     */
    private lateinit var binding: ActivitySplashBinding

    private val presenter = SplashPresenter(this)

    /**
     * Kept so showExitDialog can tell whether a dialog is already on screen.
     */
    private var exitDialog: AlertDialog? = null

    private fun setupListeners() {
        binding.loadingErrorButton.setOnClickListener { onRetryClick(it) }
        binding.updateButton.setOnClickListener { onUpdateClick(it) }
    }

    /**
     * Shows the spinner, hides the error button and message, then repeats the same init call that
     * onResume makes.
     */
    private fun onRetryClick(view: View) {
        // showLoading
        ViewUtils.show(binding.loading)
        ViewUtils.hide(binding.loadingErrorButton)
        ViewUtils.hide(binding.connectionErrorMessage)
        // init
        presenter.init(AppRoomDatabase.get(this), DatabaseHelper.getInitToken(this))
    }

    private fun onUpdateClick(view: View) {
        // showLoading
        ViewUtils.show(binding.loading)
        ViewUtils.hide(binding.updateButton)
        ViewUtils.hide(binding.loadingErrorButton)
        ViewUtils.hide(binding.connectionErrorMessage)
        // The market: URI needs a store app to handle it. If startActivity throws, the https store
        // page is opened instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.driver")))
        } catch (exc: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.driver")))
        }
    }

    /**
     * Confirming the dialog has the same effect as navigateToLogin.
     */
    private fun onExitConfirmed(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /** SplashView implementation */

    override fun showLoading() {
        ViewUtils.show(binding.loading)
        ViewUtils.hide(binding.loadingErrorButton)
        ViewUtils.hide(binding.connectionErrorAnimation)
        ViewUtils.hide(binding.connectionErrorMessage)
    }

    override fun initFacebook(apiKey: String) {
        Log.d(TAG, "initFacebook")

        // The started flag makes later calls return early, so the SDK and tracker are set up once
        // per application process run.
        ViewUtils.runWithContext(this) {
            if (MobAppsApplication.isStarted()) {
                return@runWithContext
            }

            // Facebook init
            MobAppsApplication.setStarted(true)
            // The application id is set before sdkInitialize so initialisation uses this key.
            FacebookSdk.setApplicationId(apiKey)
            FacebookSdk.sdkInitialize(applicationContext)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)

            // Start analytics tracker
            AnalyticsTracker.initialize(applicationContext)
        }
    }

    override fun navigateToLogin() {
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun navigateToMain() {
        finish()
        startActivity(MainActivity.INTENT_FACTORY.createIntent(this))
    }

    override fun navigateToFingerprint() {
        finish()
        startActivity(Intent(this, FingerprintActivity::class.java))
    }

    override fun showExitDialog() {
        // Builds a dialog only while the activity is not finishing and no dialog is showing; a
        // dismissed dialog is replaced. The dialog cannot be cancelled, so OK is the only way out.
        if (!isFinishing && (exitDialog == null || exitDialog?.isShowing == false)) {
            exitDialog = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.exit_dialog_title))
                    .setMessage(getString(R.string.exit_dialog_mesage))
                    .setPositiveButton(getString(R.string.ok_button)) { dialog, which ->
                        onExitConfirmed(dialog, which)
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Unlike showLoadingError, this does not reveal the retry button; it only plays the error
     * animation and sets the message.
     */
    override fun showConnectionError() {
        ViewUtils.hide(binding.loading)
        ViewUtils.show(binding.connectionErrorAnimation)
        binding.connectionErrorMessage.text = getString(R.string.verification_error_message_connection)
        ViewUtils.show(binding.connectionErrorMessage)
        binding.connectionErrorAnimation.playAnimation()
    }

    /**
     * Reveals the update button, whose click opens the store listing.
     */
    override fun showUpdateRequired() {
        ViewUtils.hide(binding.loading)
        ViewUtils.show(binding.updateButton)
        binding.connectionErrorMessage.text = getString(R.string.verification_error_should_update)
        ViewUtils.show(binding.connectionErrorMessage)
    }

    override fun showLoadingError() {
        ViewUtils.hide(binding.loading)
        ViewUtils.show(binding.loadingErrorButton)
        binding.connectionErrorMessage.text = getString(R.string.verification_error_message_loading)
        ViewUtils.show(binding.connectionErrorMessage)
    }

    /** Activity implementation */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set view binding
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Register lifecycle hooks
        ActivityLifecycleRegistry.register(presenter)

        // Setup view listeners
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        ActivityLifecycleRegistry.unregister(presenter)
    }

    /**
     * Init runs on every resume, so returning from the store or another app repeats the startup
     * check.
     */
    override fun onResume() {
        super.onResume()

        // Init presenter
        presenter.init(AppRoomDatabase.get(this), DatabaseHelper.getInitToken(this))
    }

    companion object {
        const val TAG = "SplashActivity"
    }
}
