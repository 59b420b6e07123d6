package com.quaderio.ui.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quaderio.core.SessionManager
import com.quaderio.data.Service
import com.quaderio.utils.ServicesDialogFragment
import com.quaderio.utils.ViewUtils
import databinding.HomeBinding
import kotlin.jvm.internal.Ref

class HomeFragment {

    private lateinit var presenter: HomePresenter

    private val sessionManager: SessionManager by lazy { SessionManager.get() }

    private var adDialog: Dialog? = null
    private var currentDialog: Dialog? = null
    private var selectedServiceId: String? = null

    private class ImageTarget(private val view: ImageView, private val fragment: HomeFragment) :
        CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
            // The ad dialog is shown only once its image has loaded, so it never appears with an
            // empty image. If adDialog is null, nothing is shown.
            fragment.adDialog?.show()
        }
    }

    private class CampaignBroadcast(private val campaignIds: ArrayList<String>) : (Context) -> Unit {
        override fun invoke(it: Context) {
            val intent = Intent("com.quaderio.CampaignCompleted")
            // A copy is sent, so later changes to campaignIds don't alter the broadcast's extra.
            intent.putExtra("campaignIds", ArrayList(campaignIds))
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    private class ShowCreditsWarning(private val binding: HomeBinding) : () -> Unit {
        override fun invoke() {
            ViewUtils.show(binding.creditsWarning)
            ViewUtils.show(binding.creditsWarningText)
        }
    }

    private class HideCreditsWarning(private val binding: HomeBinding) : () -> Unit {
        override fun invoke() {
            ViewUtils.hide(binding.creditsWarningText)
            ViewUtils.hide(binding.creditsWarning)
        }
    }

    private class DismissDialog(private val fragment: HomeFragment) : (Context) -> Unit {
        override fun invoke(it: Context) {
            fragment.currentDialog?.dismiss()
        }
    }

    private class ServiceSelected(
        private val services: List<Service>,
        private val fragment: HomeFragment,
        private val dialog: Ref.ObjectRef<ServicesDialogFragment?>
    ) : (Int) -> Unit {
        override fun invoke(listId: Int) {
            // listId is an index into services. An out-of-range index throws.
            val id = services[listId].objectId
            // The heat map is reloaded only when the choice changes. Picking the current service
            // just closes the dialog.
            if (id != fragment.selectedServiceId) {
                fragment.selectedServiceId = id
                fragment.presenter.loadHeatMap(false, fragment.selectedServiceId)
            }
            dialog.element?.dismiss()
        }
    }
}
