package com.quaderio.ui.profile

import android.util.Log
import app.ui.BasePresenter
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.SessionManager
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.ParseRide
import com.quaderio.utils.onUI
import kotlinx.coroutines.launch

/**
 * The driver's record for the profile screen (Taxista, its finished rides and the app config's
 * links), the colour and gender prompt, and logout.
 */
class ProfilePresenter(private val view: ProfileView) : BasePresenter() {

    /** From the config's showPerformanceSession, read once start() has loaded the config. */
    private var performanceVisible = false

    fun isPerformanceVisible(): Boolean = performanceVisible

    /** Social and terms links from the config, and the prompt when the colour or gender is missing. */
    fun start() {
        launch {
            try {
                val config = AppConfigManager.getConfigOrLoad()
                performanceVisible = config.showPerformanceSession
                val driver = DriverStore.ensureInstanceAsync()
                val colorMissing = driver.getCarColor().isNullOrBlank()
                val genderMissing = driver.getGender() == DriverStore.NO_GENDER && config.requestGender
                onUI {
                    view.showSocialLinks(config.linkToInstagram, config.linkToFacebook)
                    view.showTermsLinks(config.termsUse?.optString("link"), config.termsPrivacy?.optString("link"))
                    if (colorMissing || genderMissing) view.askMissingColorAndGender(colorMissing, genderMissing)
                }
            } catch (e: Exception) {
                Log.d(TAG, "start: ${e.message}")
                onUI { view.showErrorMessage(R.string.error_unexpected) }
            }
        }
    }

    /** Reads the driver again from the server, so edits made in the screens of the menu show. */
    fun refresh() {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                driver.fetch()
                val finishedRides = ParseQuery.getQuery<ParseObject>("Corrida")
                    .whereEqualTo("taxista", driver.loadInstance())
                    .whereEqualTo("status", ParseObject.createWithoutData("StatusCorrida", ParseRide.Status.Completed().objectId))
                    .count()
                val rating = driver.getEvaluation()?.optDouble("averageDriver", 5.0) ?: 5.0
                val services = Service.getManyById(List(driver.getServices().length()) { driver.getServices().getString(it) })
                onUI {
                    view.showProfileDetails(
                        driver.getDriverId(), driver.getName(), driver.getPhotoUrl(), driver.getEmail(),
                        driver.getCellphone(), driver.getLicenseNumber(), driver.getPlate(),
                        driver.getMotorcycleModel(), driver.getYear().toString(), finishedRides.toString(),
                        rating.toString(), driver.getCarColor() ?: "", services.joinToString(", ") { it.name },
                        driver.getGender()
                    )
                    view.showDescription(driver.getDescriptionText())
                }
            } catch (e: Exception) {
                Log.d(TAG, "refresh: ${e.message}")
                onUI { view.showErrorMessage(R.string.error_unexpected) }
            }
        }
    }

    /** "null" (no colour picked) and -1 (no gender picked) leave that field as it is. */
    fun saveVehicleColorAndGender(color: String, gender: Int) {
        launch {
            try {
                if (color != "null") DriverStore.setCarColor(color)
                if (gender != DriverStore.NO_GENDER) DriverStore.setGender(gender)
                DriverStore.save()
                onUI { view.showErrorMessage(R.string.save_profile_message_success) }
                refresh()
            } catch (e: Exception) {
                Log.d(TAG, "saveVehicleColorAndGender: ${e.message}")
                onUI { view.showErrorMessage(R.string.save_profile_message_error) }
            }
        }
    }

    /** Ends the session on the server, then clears the stored session and the local tables. */
    fun logOut(database: AppRoomDatabase) {
        view.showLoading()
        launch {
            try {
                DriverStore.unpinLocal()
                ParseUser.logOut()
                SessionManager.clearPreferences()
                database.clearAllTables()
                onUI { view.onLoggedOut() }
            } catch (e: Exception) {
                Log.d(TAG, "logOut: ${e.message}")
                onUI { view.showErrorMessage(R.string.error_unexpected) }
            }
        }
    }

    companion object {
        private const val TAG = "ProfilePresenter"
    }
}
