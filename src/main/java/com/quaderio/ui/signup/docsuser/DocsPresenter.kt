package com.quaderio.ui.signup.docsuser

import android.util.Log
import com.parse.ParseFile
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.quaderio.ui.signup.SignUpPresenter
import com.quaderio.utils.FieldNameMapper
import com.quaderio.utils.runOnMain
import kotlinx.coroutines.launch

/**
 * The document photos of the sign-up, one after the other: those the driver's city asks for, else
 * the app's list (the selfie, FOTO, first). Each is saved as a file in the driver's field of that
 * document; once none is missing, the sign-up goes on to its last step.
 */
class DocsPresenter(private val view: DocsView, private val config: AppConfig) : SignUpPresenter(view) {

    /** The list is the same for every vehicle. */
    fun setup(isClient: Boolean?, isBike: Boolean) {
        Log.d(TAG, "setup: isClient:$isClient isBike:$isBike")
        referrerRestored = isClient ?: false
    }

    fun loadDocuments() {
        val city = City.getCity()
        val required = if (city != null && city.documents.isNotEmpty()) city.documents else config.allDocumentsRequired
        val missing = DriverStore.getMissingDocs(ArrayList(required))
        Log.d(TAG, "loadDocuments: required:$required missing:$missing")
        if (missing.isEmpty()) {
            view.onDocumentsDone()
        } else {
            view.showPermissionAlert()
            view.showDocument(missing.first())
        }
    }

    fun uploadDocument(document: String, image: ByteArray) {
        launch {
            val field = FieldNameMapper.toFieldName(document)
            val saved = try {
                val file = ParseFile("$field.jpg", image)
                file.save()
                DriverStore.updateFields(hashMapOf(field to file))
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            runOnMain { if (saved) loadDocuments() else view.showUploadError(R.string.connection_error_message) }
        }
    }

    companion object {
        private const val TAG = "DocsPresenter"
    }
}
