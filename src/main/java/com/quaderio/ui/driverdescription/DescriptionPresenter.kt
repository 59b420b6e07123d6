package com.quaderio.ui.driverdescription

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.utils.onUI
import kotlinx.coroutines.launch

/**
 * The driver's description (Taxista.description), the text passengers see, between MIN_LENGTH and
 * MAX_LENGTH characters.
 */
class DescriptionPresenter(private val view: DriverDescriptionView) : BasePresenter() {

    fun loadDescription() {
        launch {
            try {
                val description = DriverStore.ensureInstanceAsync().getDescriptionText()
                onUI { view.showDescription(description) }
            } catch (e: Exception) {
                Log.d(TAG, "loadDescription: ${e.message}")
            }
        }
    }

    /**
     * showMessage shows its message as a toast and puts the save button back, so the result of
     * the save is reported through it as well.
     */
    fun saveDriverDescription(text: String) {
        val description = text.trim()
        when {
            description.length < MIN_LENGTH -> view.showInputError(R.string.description_min_length)
            description.length > MAX_LENGTH -> view.showMessage(R.string.description_max_length)
            else -> launch {
                try {
                    DriverStore.setDescription(description)
                    DriverStore.save()
                    onUI { view.showMessage(R.string.save_profile_message_success) }
                } catch (e: Exception) {
                    Log.d(TAG, "saveDriverDescription: ${e.message}")
                    onUI { view.showMessage(R.string.save_profile_message_error) }
                }
            }
        }
    }

    companion object {
        private const val TAG = "DescriptionPresenter"
        const val MIN_LENGTH = 20
        const val MAX_LENGTH = 300
    }
}
