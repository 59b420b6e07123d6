/*
 * Supplies notification data to a view of type T from three sources: a news request over Retrofit,
 * a news list cached in SessionManager, and notifications stored in the Room database. initList
 * sends news to a remote fetch unless today's news is already cached, and everything else to the
 * database. loadNewNotification reloads the database and opens the first entry. Database results
 * are kept in notificationList for the presenter's lifetime.
 */
package com.quaderio.ui.allnotifications

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.core.SessionManager
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.services.RetrofitClient
import com.quaderio.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * view must implement AllNotificationsView for the list calls and NotificationClickListener
 * for loadNewNotification; the casts throw ClassCastException otherwise.
 */
class AllNotificationsPresenter<T>(private val view: T, private val prefs: SessionManager, private var db: AppRoomDatabase) : BasePresenter() {

   /**
    * Computed once at construction in yyyy-MM-dd form and compared with the saved day of the last
    * news fetch that returned a body.
    */
   private var currentDate: String? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

   private var notificationList: List<Notification>? = null

   private fun defineNews() {
      Log.d(TAG, "defineNews: ")

      if (prefs.lastReceivedNews != currentDate) {
         loadRemoteNews()
      } else {
         loadLocalNews()
      }
   }

   private fun ensureNotificationsLoaded() {
      Log.d(TAG, "getNotifications: ")

      // Queries the DAO only on the first call; later calls reuse the same list until
      // loadNewNotification clears it.
      if (notificationList == null) {
         notificationList = db.notificationDao().getAllNotifications()
      }
   }

   private fun loadLocalNews() {
      Log.d(TAG, "loadLocalNews: ")

      launch {
         try {
            val news: List<Notification>? = prefs.listReceivedNews

            if (news == null) {
               // A missing cache is shown as an empty list, which the fragment turns into
               // showEmptyList.
               ViewUtils.onMain { (view as AllNotificationsView).showNotifications(ArrayList()) }
            } else {
               ViewUtils.onMain { (view as AllNotificationsView).showNotifications(news) }
            }
         } catch (ex: Exception) {
            ex.printStackTrace()

            ViewUtils.onMain { (view as AllNotificationsView).showEmptyState() }
         }
      }
   }

   private fun loadNotifications() {
      Log.d(TAG, "loadNotifications: ")

      ensureNotificationsLoaded()

      notificationList!!.let {

         if (it.isEmpty()) {
            (view as AllNotificationsView).showEmptyList()
         } else {
            (view as AllNotificationsView).showNotifications(it)
         }
      }
   }

   private fun loadRemoteNews() {
      Log.d(TAG, "loadRemoteNews: ")

      RetrofitClient.newsApi().fetchNews().enqueue(object : Callback<List<Notification>> {
         override fun onResponse(
            call: Call<List<Notification>>,
            response: Response<List<Notification>>) {

            // Only a non-null body updates the cached date and list; a null body shows an empty
            // list and leaves the cache unchanged, so the next news request tries the network
            // again.
            response.body()?.let {

               prefs.lastReceivedNews = currentDate
               prefs.listReceivedNews = ArrayList(it)

               (view as AllNotificationsView).showNotifications(it)
            } ?: (view as AllNotificationsView).showNotifications(ArrayList())

         }

         override fun onFailure(call: Call<List<Notification>>, error: Throwable) {
            (view as AllNotificationsView).showEmptyState()
         }
      })
   }

   fun initList(type: String) {
      Log.d(TAG, "initList: type: $type")

      // Any key other than the news key, including unknown ones, loads database notifications.
      if (type == AllNotificationsFragment.ListType.NewsList.key) {
         defineNews()
      } else {
         loadNotifications()
      }
   }

   fun loadNewNotification() {
      Log.d(TAG, "loadNewNotification: ")

      // Clearing first forces a fresh DAO read, so rows stored since the last load are included;
      // with no rows nothing is opened.
      notificationList = null
      ensureNotificationsLoaded()

      notificationList?.let {
         if (it.isNotEmpty()) {
            (view as NotificationClickListener).onNotificationSelected(it[0])
         }
      }
   }

   companion object {

      private const val TAG = "AllNotificationsPres.. "
   }
}
