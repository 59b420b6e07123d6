/*
 * Shows one list of notifications, either news or stored notifications, chosen by the ListType in
 * its arguments. Once its view exists it shows a loading overlay, creates a presenter with itself
 * as the AllNotificationsView and asks it to fill the list. Each view callback hides the overlay
 * and switches the ViewFlipper between the list and the empty view. Taps on rows go to the host
 * through OnNotificationSelectedListener.
 */
package com.quaderio.ui.allnotifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.binding.ListStateBinding
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.ui.adapters.NotificationListAdapter
import com.quaderio.utils.ViewUtils

class AllNotificationsFragment :
   Fragment(),
   AllNotificationsView,
   NotificationListAdapter.NotificationClickListener {

   private var adapter: NotificationListAdapter? = null

   private var binding: ListStateBinding? = null

   private var listener: OnNotificationSelectedListener? = null

   private var presenter: AllNotificationsPresenter<AllNotificationsView>? = null

   /**
    * Null when arguments or ARG_TYPE are missing; otherwise the ListType's key string.
    */
   val type: String?
      get() = (arguments?.getSerializable(ARG_TYPE) as ListType?)?.key

   /**
    * Throws NullPointerException if used before onCreateView has set binding.
    */
   private fun getBinding() = binding!!

   private fun hideProgress() {
      ViewUtils.makeHidden(getBinding().loadingContainer)
      activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
   }

   private fun showProgress() {
      ViewUtils.makeVisible(getBinding().loadingContainer)
      // FLAG_NOT_TOUCHABLE blocks touches on the whole host window, so every presenter result must
      // reach hideProgress or the screen stays untouchable.
      activity?.window?.setFlags(
         WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
         WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
   }

   // #region --- Fragment callbacks ---

   override fun onAttach(context: Context) {
      super.onAttach(context)
      // A host that does not implement the interface leaves listener null, and row taps are then
      // dropped.
      if (context is OnNotificationSelectedListener) {
         listener = context
      }
   }

   override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, instance: Bundle?): View {
      binding = ListStateBinding.inflate(inflater, parent, false)
      return getBinding().root
   }

   override fun onDetach() {
      super.onDetach()
      listener = null
   }

   override fun onViewCreated(view: View, instance: Bundle?) {
      super.onViewCreated(view, instance)

      // Without arguments or a ListType nothing loads and no progress is shown, so the flipper
      // stays on its initial view.
      arguments?.let {

         (it.getSerializable(ARG_TYPE) as ListType?)?.let { type ->

            showProgress()

            presenter = AllNotificationsPresenter(this, SessionManager.getInstance(), AppRoomDatabase.get(activity))
            presenter!!.initList(type.key)
         }
      }
   }

   // #endregion

   // #region --- NotificationClickListener ----

   override fun onNotificationClick(notification: Notification) {
      listener?.onNotificationSelected(notification)
   }

   // #endregion

   // #region --- AllNotificationsView callbacks ---

   override fun showEmptyState() {
      hideProgress()

      // Moves the flipper to the next view, which showNotifications treats as the empty one, and
      // fills it with the news empty-state text.
      getBinding().viewFlipper.showNext()

      getBinding().emptyAlert.text = getString(R.string.state_empty_news_list)
   }

   override fun showEmptyList() {
      hideProgress()

      getBinding().viewFlipper.showNext()
   }

   override fun showNotifications(notificationList: List<Notification>) {
      hideProgress()

      getBinding().let {

         // An empty list goes through showEmptyList, which flips without setting the empty-state
         // text.
         if (notificationList.isEmpty()) {
            showEmptyList()
            return
         }

         // A new adapter is built on every call from an array copy of the list, replacing any
         // earlier one.
         adapter = NotificationListAdapter(notificationList.toTypedArray(), this, false)

         it.recyclerList.adapter = adapter

         val viewFlipper = it.viewFlipper

         // If an earlier empty result left the flipper on the empty view, step back so the filled
         // list is visible.
         if (viewFlipper.currentView?.id != R.id.recyclerList) {
            viewFlipper.showPrevious()
         }
      }
   }

   // #endregion

   enum class ListType {
      NewsList {
         override val key: String
            get() = NEWS_LIST_TYPE

         override val titleRes: Int
            get() = R.string.tab_news
      },
      NotificationsList {
         override val key: String
            get() = NOTIFICATIONS_LIST_TYPE

         override val titleRes: Int
            get() = R.string.tab_notifications
      };

      /**
       * Each constant supplies the string stored as a tab title and passed to the presenter, plus
       * the string resource for its tab label; getSerializable reads the constant back because
       * enums are Serializable.
       */
      abstract val key: String

      abstract val titleRes: Int
   }

   interface OnNotificationSelectedListener {
      fun onNotificationSelected(notification: Notification)
   }

   companion object {

      /**
       * Argument key under which the ListType is stored and read back by type and onViewCreated.
       */
      const val ARG_TYPE = "TYPE"

      private const val NEWS_LIST_TYPE = "NewsList"

      private const val NOTIFICATIONS_LIST_TYPE = "NotificationsList"
   }
}
