/*
 * Drives the driver's information screens under Robolectric against the test backend. Each test
 * opens a screen through the main screen's menu or a notification intent, waits with waitFor until
 * asynchronous loads show, then checks visible texts, started intents or stored state. The @Before
 * step signs in, loads DriverStore and the app config through TestBackend, and goes online, so
 * every test starts from the same signed-in state. List rows are bound by hand with
 * createViewHolder and bindViewHolder, so an item can be clicked without laying out the list.
 */
package com.quaderio.ui

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppNotifications
import com.quaderio.core.DriverStore
import com.quaderio.ui.Screens.online
import com.quaderio.ui.Screens.fromMenu
import com.quaderio.ui.Screens.main
import com.quaderio.ui.Screens.texts
import com.quaderio.ui.Screens.waitFor
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.campaigns.CampaignsActivity
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.contact.ContactUsActivity
import com.quaderio.ui.diagnostic.DiagnosticActivity
import com.quaderio.ui.gpshelp.GpsHelpActivity
import com.quaderio.ui.reportincident.ReportIncidentActivity
import com.quaderio.ui.share.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/**
 * The driver's information screens against the backend stand-in, with the seeded driver signed
 * in and the app config loaded as the splash screen leaves them, each from the main screen's menu:
 * inbox and news, campaigns, share, contact, GPS help, report incident, diagnostic.
 */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {
    @Before
    fun signIn() {
        TestBackend.signIn()
        // Both loads run through TestBackend.run before online(), so the screens opened below
        // start with the driver and config already loaded.
        TestBackend.run { DriverStore.load(); AppConfigManager.getConfigOrLoad() }
        online()
    }

    /**
     * The cast throws if the last shown dialog is not an AppCompat AlertDialog, which fails the
     * calling test.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aPushedMessageIsInTheInboxAndReadOnceOpenedAndTheServersNewsInTheNewsTab() {
        val app = RuntimeEnvironment.getApplication()
        // Inserted straight into the Room table as an unread row; the assertion below expects it
        // to be the inbox tab's only entry.
        AppRoomDatabase.get(app).notificationDao().insert(Notification(title = "Documentos", message = "Seus documentos foram aprovados.", createdAt = 1L))
        val inbox = fromMenu<AllNotificationsActivity>(R.id.menu_notifications)
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so f0 is the
        // inbox tab and f1 the news tab; the lookup yields null until that page exists.
        fun list(page: Int) = inbox.supportFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.recyclerList)
        waitFor { list(0)?.adapter != null }
        assertEquals(listOf("Seus documentos foram aprovados."), texts(list(0)!!, R.id.notification_preview))

        // Clicking the bound row 0 opens the message; the detail text and the row's wasRead
        // becoming 1 confirm both the display and the stored read state.
        list(0)!!.adapter!!.createViewHolder(list(0)!!, 0).also { list(0)!!.adapter!!.bindViewHolder(it, 0) }.itemView.performClick()
        waitFor { inbox.findViewById<TextView>(R.id.message)?.text?.toString() == "Seus documentos foram aprovados." }
        assertEquals(1, AppRoomDatabase.get(app).notificationDao().getAllNotifications().single().wasRead)

        // Navigating up leaves the open message before the pager switches to page 1.
        inbox.onSupportNavigateUp()
        inbox.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Waiting on the item count rather than on the adapter avoids reading the news list
        // mid-load.
        waitFor { (list(1)?.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("Nova área de atendimento", "Taxímetro com parada", "Bem-vindo"), texts(list(1)!!, R.id.notification_title))
    }

    @Test
    fun campaignsListTheCitysCampaignsAndOpenTheirGoals() {
        val activity = fromMenu<CampaignsActivity>(R.id.menu_campaigns)
        val list = activity.findViewById<RecyclerView>(R.id.campaigns_recycler_view)
        waitFor { list.adapter != null }
        assertEquals(listOf("Meta de corridas do mês"), texts(list, R.id.name_text_view))

        // The toolbar action widens the list from the first campaign to all of them, so the count
        // rises to 2.
        shadowOf(activity).clickMenuItem(R.id.actionAllCampaigns)
        waitFor { list.adapter!!.itemCount == 2 }
        assertTrue(texts(list, R.id.name_text_view).contains("Semana sem taxa"))

        list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, 0) }.itemView.performClick()
        // The click only records an intent on the shadow; the details screen is built from that
        // intent to check what it loads.
        val details = Robolectric.buildActivity(CampaignDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val goals = details.findViewById<RecyclerView>(R.id.campaigns_goals_recycler)
        waitFor { goals.adapter != null }
        assertEquals("Meta de corridas do mês", details.findViewById<TextView>(R.id.title_campaign).text)
        // The single goal's text is parsed as an Int, so non-numeric text fails here as well as a
        // value below 3.
        assertTrue(texts(goals, R.id.tv_goal).single().toInt() >= 3)
    }

    @Test
    fun theCampaignCompletedPushOpensTheCampaignById() {
        val app = RuntimeEnvironment.getApplication()
        AppNotifications.showCampaignNotification(app, listOf("campSeed02"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The notification's PendingIntent is not sent; its saved intent is read from the shadow
        // and builds the details screen directly, which checks the campaign id it carries.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val details = Robolectric.buildActivity(CampaignDetailsActivity::class.java, intent).setup().get()
        waitFor { details.findViewById<TextView>(R.id.title_campaign).text == "Semana sem taxa" }
        // campSeed02 has no goals, so its reward line shows the no-goals string.
        assertEquals(details.getString(R.string.reward_campaign_no_goals), details.findViewById<TextView>(R.id.reward_campaign).text)
    }

    @Test
    fun withTheMainScreenShownTheCampaignPushOpensTheCampaignOrTheList() {
        val main = main()
        val started = shadowOf(main)
        while (started.nextStartedActivity != null) { /* the permission onboarding it may open first */ }
        AppNotifications.showCampaignNotification(main, listOf("campSeed02"))
        // Idling the main looper runs the work the notification posted before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val details = started.nextStartedActivity
        assertEquals(CampaignDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("campSeed02", details.getStringExtra("CAMPAIGN_KEY_ID"))
        // With two campaign ids the same notification leads to the campaigns list instead of one
        // campaign's details.
        AppNotifications.showCampaignNotification(main, listOf("campSeed01", "campSeed02"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CampaignsActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun shareCopiesAndSharesTheDriverId() {
        val activity = fromMenu<ShareActivity>(R.id.menu_share)
        waitFor { activity.findViewById<TextView>(R.id.driver_id_text).text == "drvSeed001" }
        activity.findViewById<View>(R.id.copy_button).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The copy button puts the driver id into the system clipboard as the first clip item.
        assertEquals("drvSeed001", clipboard.primaryClip!!.getItemAt(0).text)

        activity.findViewById<View>(R.id.bt_share).performClick()
        // Sharing asks for confirmation first; after the positive button, the started chooser
        // wraps the ACTION_SEND intent in EXTRA_INTENT.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is app_share_link formatted with the driver id and an application
        // package name.
        assertEquals(activity.getString(R.string.app_share_link, "drvSeed001", "com.example.client.car71"), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun contactGpsHelpAndReportIncidentShowTheConfiguredTextsAndFireTheirIntents() {
        val main = main()
        // All three screens open from one main screen instance passed to fromMenu, not a new main
        // screen each.
        val contact = fromMenu<ContactUsActivity>(R.id.menu_contact_us, main)
        contact.findViewById<View>(R.id.email_button_container).performClick()
        val email = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The email intent uses ACTION_SENDTO with the configured support address as its only
        // recipient.
        assertEquals(listOf("suporte@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        contact.findViewById<View>(R.id.whatsapp_button_container).performClick()
        // The second contact button opens a web link built from the configured phone number.
        assertEquals("https://api.whatsapp.com/send?phone=1130000000", shadowOf(contact).nextStartedActivity.dataString)

        val help = fromMenu<GpsHelpActivity>(R.id.menu_gps_help, main)
        val tutorial = help.findViewById<TextView>(R.id.tutorial_text)
        assertTrue(tutorial.text.startsWith(help.getString(R.string.gps_help_tutorial)))
        (tutorial.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(tutorial) }
        assertEquals(help.getString(R.string.tutorialTitleHighlighter), shadowOf(help).nextStartedActivity.dataString)

        val report = fromMenu<ReportIncidentActivity>(R.id.menu_report_incident, main)
        // The incident text comes from the loaded config, so the test waits until it is no longer
        // empty.
        waitFor { report.findViewById<TextView>(R.id.message_text).text.isNotEmpty() }
        assertEquals("Em caso de incidente, ligue 190 e avise o suporte pelo contato do app.", report.findViewById<TextView>(R.id.message_text).text)
    }

    @Test
    fun diagnosticRunsItsChecksToAResult() {
        // Granting fine location and overlay drawing lets every check pass, so the result reads
        // 100% and all passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = fromMenu<DiagnosticActivity>(R.id.menu_diagnostic)
        val result = activity.findViewById<View>(R.id.status_container)
        waitFor { result.visibility == View.VISIBLE }
        assertEquals("100%", activity.findViewById<TextView>(R.id.diagnostic_progress_percentage).text)
        assertEquals(activity.getString(R.string.diagnostic_all_passed), activity.findViewById<TextView>(R.id.status_message_text).text)
        // Back on the finished diagnostic closes the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedCheckFailsTheResultAndShowsItsHelp() {
        // Overlay drawing is refused and location is not granted, so the result reports a failed
        // check.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = fromMenu<DiagnosticActivity>(R.id.menu_diagnostic)
        waitFor { activity.findViewById<View>(R.id.status_container).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.diagnostic_some_failed), activity.findViewById<TextView>(R.id.status_message_text).text)
        val list = activity.findViewById<RecyclerView>(R.id.diagnostic_recycler_view)
        // A holder made for view type 0 is bound to position 1, the location permission row;
        // clicking it opens that check's help dialog.
        val row = list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, 1) }.itemView
        row.performClick()
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        assertEquals(activity.getString(R.string.diagnostic_location_permission_help), help.findViewById<TextView>(R.id.description_text).text)
    }
}
