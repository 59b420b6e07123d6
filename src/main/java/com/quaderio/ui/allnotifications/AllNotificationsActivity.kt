/*
 * Hosts the notifications screen in one of two modes chosen by the launching intent. With the
 * "alert" extra it builds an AllNotificationsPresenter with itself as view, and the presenter
 * reloads stored notifications and calls onNotificationSelected with the first one. Without it, a
 * ViewPager with tabs is set up, and its fragments report taps through the same
 * onNotificationSelected. A selection puts a NotificationFragment into the frame and hides the
 * list, and Up restores the list in tab mode.
 */
package com.quaderio.ui.allnotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.notifications.NotificationFragment
import app.ui.binding.ViewPagerTabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.ui.adapters.NotificationsPagerAdapter
import com.quaderio.ui.splash.SplashActivity
import com.quaderio.utils.ViewUtils

class AllNotificationsActivity :
   AppCompatActivity(),
   NotificationClickListener,
   AllNotificationsFragment.OnNotificationSelectedListener {

   private var binding: ViewPagerTabsBinding? = null

   private var presenter: AllNotificationsPresenter<NotificationClickListener>? = null

   private var tabsAdapter: NotificationsPagerAdapter? = null

   /**
    * Maps the adapter's fragment title, which holds a ListType key, to its localized tab label;
    * any other value leaves the tab text null.
    */
   private fun getTabTitle(position: Int): String? {
      val title = tabsAdapter?.getFragmentTitle(position)

      return when (title) {

         AllNotificationsFragment.ListType.NewsList.key -> getString(AllNotificationsFragment.ListType.NewsList.titleRes)

         AllNotificationsFragment.ListType.NotificationsList.key -> {
            getString(AllNotificationsFragment.ListType.NotificationsList.titleRes)
         }

         else -> null
      }
   }

   private fun setupTabs() {

      tabsAdapter = NotificationsPagerAdapter(this)

      with(binding!!) {
         viewPager.adapter = tabsAdapter
         // The mediator asks getTabTitle for each page position, so tab labels follow the
         // adapter's page order.
         TabLayoutMediator(tabs, viewPager) { tab, position ->
            tab.text = getTabTitle(position)
         }.attach()
      }
   }

   // #region --- Activity callbacks ---

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = ViewPagerTabsBinding.inflate(layoutInflater)
      val view = binding!!.root
      setContentView(view)

      supportActionBar?.let {
         it.setDisplayHomeAsUpEnabled(true)
         it.setDisplayShowHomeEnabled(true)
      }

      // Only the alert path creates a presenter and only the other path creates tabsAdapter, so
      // one of them stays null for the life of the activity.
      if (intent.hasExtra("alert")) {

         presenter = AllNotificationsPresenter(this, SessionManager.getInstance(), AppRoomDatabase.get(this))
         presenter!!.loadNewNotification()
      } else {
         setupTabs()
      }
   }

   // #endregion

   // #region --- NavigateUp ---

   override fun onSupportNavigateUp(): Boolean {
      with(binding!!) {
         // In alert mode tabsAdapter is null, so Up always leaves through onBackPressed instead of
         // revealing the list.
         if (frame.isVisible && tabsAdapter != null) {
            ViewUtils.show(list)
            ViewUtils.hide(frame)
         } else {
            onBackPressed()
         }
      }

      return true
   }

   @Deprecated("Deprecated in Java")
   override fun onBackPressed() {
      // When opened from a notification with nothing below it, restart the app from the splash screen
      if (isTaskRoot) {
         startActivity(Intent(this, SplashActivity::class.java))
         finish()
      } else {
         super.onBackPressed()
      }
   }
   // #endregion

   // #region --- Notification selection callback ---

   override fun onNotificationSelected(notification: Notification) {

      val details = NotificationFragment.newInstance(notification)

      supportFragmentManager
         .beginTransaction()
         .replace(R.id.frame, details, NotificationFragment::class.java.simpleName)
         .commit()

      ViewUtils.show(binding!!.frame)
      ViewUtils.hide(binding!!.list)
   }

   // #endregion

   companion object {
      /**
       * The "alert" key is added even when message is null, which is enough for hasExtra to choose
       * the alert path; the message text is not read in this activity.
       */
      fun createIntent(context: Context?, message: String?) = Intent(context, AllNotificationsActivity::class.java).apply {
         putExtra("alert", message)
      }

      fun newIntent(context: Context?, message: String?) = createIntent(context, message)
   }
}
