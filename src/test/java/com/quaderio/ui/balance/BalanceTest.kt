/*
 * Checks the balance screen's pager tabs (ride history, today's summary and, when allowed, a third
 * wallet tab) and its yearly report against rides seeded in the backend. Each test signs in and
 * loads the driver, opens the screen from the main menu, and waits with TestBackend.until for
 * adapters and fragment views before reading them. Tests that add Corrida rows delete them in
 * finally blocks, keeping the seeded totals that the other tests assert unchanged. The report test
 * follows the started intents into the PDF viewer and downloads the PDF to read its totals.
 */
package com.quaderio.ui.balance

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.parse.ParseObject
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.ui.Screens
import com.quaderio.core.DriverStore
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide.Status
import com.quaderio.data.PaymentMethod
import com.quaderio.ui.ridedetail.RideDetailFragment
import com.quaderio.ui.ridehistory.RideHistoryFragment
import com.quaderio.ui.todaysummary.TodaySummaryFragment
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The balance screen against the backend stand-in's seeded rides of the first driver: today
 * rideDone01 (24.50, cash) and the taximeter ride taxiDone01 (12.40), two and three days ago
 * rideDone02 (31.20, paid in the app) and rideDone03 (15.80), a year ago rideDone04 (40.00).
 */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    @Before
    fun signIn() {
        TestBackend.signIn()
        // Loads the driver before any screen opens. Both the menu and the wallet-tab check depend
        // on it.
        TestBackend.run { DriverStore.load() }
    }

    /**
     * The pager's adapter is set asynchronously, so no tab is read until it exists.
     */
    private fun openBalance(): BalanceActivity = Screens.fromMenu<BalanceActivity>(R.id.menu_balance).also { activity ->
        TestBackend.until { activity.findViewById<ViewPager>(R.id.pager_balance).adapter != null }
    }

    /**
     * Setting currentItem makes the ViewPager create that page's fragment. The wait ends when some
     * fragment of type T has a view, and the reified T lets the type check run at runtime.
     */
    private inline fun <reified T : Fragment> BalanceActivity.tab(index: Int): View {
        findViewById<ViewPager>(R.id.pager_balance).currentItem = index
        TestBackend.until { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * rows creates and binds a holder for every adapter position, not just the ones on screen.
     * Rows without a total view, such as the one that asks for the next page, are dropped by
     * mapNotNull.
     */
    private fun RecyclerView.rowTotals(): List<String> {
        TestBackend.until { adapter != null }
        return Screens.rows(this).mapNotNull { it.findViewById<TextView>(R.id.total)?.text?.toString() }
    }

    @Test
    fun theHistoryListsAMonthsRidesWithTheirTotalAndTheWeekChart_andARideOpensItsDetail() {
        val activity = openBalance()
        assertEquals("the wallet tab is there", 3, activity.findViewById<ViewPager>(R.id.pager_balance).adapter!!.count)
        val history = activity.tab<RideHistoryFragment>(0)
        TestBackend.until { history.text(R.id.week_total).isNotEmpty() }
        // Reads the chart's data field by reflection to get the bar values themselves.
        val data = BarChart::class.java.getDeclaredField("data").apply { isAccessible = true }.get(history.findViewById(R.id.chart)) as BarData
        // the seven days before today, oldest first
        assertEquals(listOf(0f, 0f, 0f, 0f, 15.8f, 31.2f, 0f), data.dataSets[0].entries.map { it.y })
        // The week total is the sum of the bars: 15.80 + 31.20 = 47.00.
        assertEquals("R$ 47.00", history.text(R.id.week_total))
        // the bars' amounts, the weekday labels and the legend read on the chart's ground
        val chart = history.findViewById<BarChart>(R.id.chart)
        // Any of the three colours whose contrast ratio against the chart's background is below
        // 4.5 is kept by the filter and fails the assertion.
        val ground = (chart.background as ColorDrawable).color
        assertEquals(emptyList<Int>(), listOf(data.dataSets[0].valueTextColor, chart.xAxis.textColor, chart.legend.textColor)
            .filter { ColorUtils.calculateContrast(it, ground) < 4.5 })

        val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DATE, -2) }
        val years = history.findViewById<Spinner>(R.id.year_spinner)
        // Looks up the spinner position of two days ago's year; first throws if the spinner does
        // not list that year, for example early in January.
        years.setSelection((0 until years.count).first { years.getItemAtPosition(it) == twoDaysAgo.get(Calendar.YEAR).toString() })
        history.findViewById<Spinner>(R.id.month_spinner).setSelection(twoDaysAgo.get(Calendar.MONTH))
        history.findViewById<Spinner>(R.id.payment_method_spinner).setSelection(3) // paid in the app
        history.findViewById<View>(R.id.search_rides_button).performClick()
        val list = history.findViewById<RecyclerView>(R.id.list_rides)
        TestBackend.until { list.visibility == View.VISIBLE }
        // Of the seeded rides, only rideDone02 falls in that month and was paid in the app.
        assertEquals(listOf("R$ 31.20"), list.rowTotals())
        assertEquals(activity.getString(R.string.ride_history_rides_month_total, "R$ 31.20"), history.text(R.id.month_total))

        // getChildAt(0) is the first laid-out row. The detail loads asynchronously, so the wait
        // ends only once the client name is bound.
        list.getChildAt(0).performClick()
        TestBackend.until { activity.supportFragmentManager.fragments.any { it is RideDetailFragment && it.view?.findViewById<TextView>(R.id.ride_client_name_value)?.text?.isNotEmpty() == true } }
        val detail = activity.findViewById<View>(R.id.balanceFrame)
        assertEquals("rideDone02", detail.text(R.id.ride_id_value))
        assertEquals("R$ 31.20", detail.text(R.id.ride_total_value))
        assertEquals("Av. Paulista, 1000 - Bela Vista", detail.text(R.id.ride_origin_value))
        assertEquals("Rua Augusta, 500 - Consolação", detail.text(R.id.ride_destination_value))
        assertEquals("Ana Passageira", detail.text(R.id.ride_client_name_value))
        assertEquals(activity.getString(R.string.completed), detail.text(R.id.ride_status_value))
        assertEquals(activity.getString(R.string.pagar_no_aplicativo), detail.text(R.id.ride_payment_method_value))
    }

    @Test
    fun theHistoryComesInPagesOfFifteen() {
        val driver = TestBackend.run { DriverStore.loadInstanceAsync() }
        // A pointer to the card method by id, so the rides below match the history's card filter.
        val card = ParseObject.createWithoutData("MetodosPagamento", PaymentMethod.Method.CREDIT_CARD.id)
        // Sixteen card rides, one more than a page of fifteen, so a second page is needed.
        val rides = (1..16).map {
            ParseObject("Corrida").apply { put("taxista", driver); put("status", Status.CanceledByDriver().getParseObject()); put("metodoPagamento", card) }
        }
        TestBackend.run { ParseObject.saveAll(rides) }
        try {
            val history = openBalance().tab<RideHistoryFragment>(0)
            TestBackend.until { history.text(R.id.week_total).isNotEmpty() }
            history.findViewById<Spinner>(R.id.payment_method_spinner).setSelection(2) // card
            history.findViewById<View>(R.id.search_rides_button).performClick()
            val list = history.findViewById<RecyclerView>(R.id.list_rides)
            // 16 items = a first page of 15 rides plus the row that asks for the next.
            TestBackend.until { list.adapter?.itemCount == 16 } // a page and the row that asks for the next
            // Bringing the last row into view makes the list ask for the next page.
            list.scrollToPosition(15)
            // After the second page arrives there are still 16 items, but now each one has a
            // total: 16 rides and no paging row.
            TestBackend.until { list.adapter?.itemCount == 16 && list.rowTotals().size == 16 }
        } finally {
            TestBackend.run { ParseObject.deleteAll(rides) }
        }
    }

    @Test
    fun theWalletTabWaitsForTheDriversChangesToBeSaved() {
        // Changes the driver's description without saving it. With that change pending, the screen
        // leaves out the wallet tab, so two tabs show instead of three.
        TestBackend.run { DriverStore.ensureInstanceAsync().setDescription("changed on the device") }
        try {
            assertEquals(2, openBalance().findViewById<ViewPager>(R.id.pager_balance).adapter!!.count)
        } finally {
            // revert drops the unsaved change, so the wallet tab is back for the other tests.
            DriverStore.loadInstance().revert()
        }
    }

    @Test
    fun todaysSummaryListsTodaysRidesAndCountsWhatHappenedToday() {
        // Each call opens a new balance screen, so before and after are read from separate
        // screens, the second one after the changes below.
        fun summary(): View = openBalance().tab<TodaySummaryFragment>(1).also { view ->
            TestBackend.until { view.text(R.id.today_money_total_text).isNotEmpty() }
        }
        fun View.count(id: Int) = text(id).toInt()
        val before = summary()
        val totals = before.findViewById<RecyclerView>(R.id.today_fragment_rides_list).rowTotals()
        // Today's two seeded rides are listed, and rideDone02, from two days ago, is not.
        assertTrue(totals.toString(), totals.containsAll(listOf("R$ 24.50", "R$ 12.40")) && "R$ 31.20" !in totals)

        // a ride finished and one canceled today, a request shown and one the driver failed to take
        val driver = TestBackend.run { DriverStore.loadInstanceAsync() }
        // One completed ride of 7.25 and one canceled ride with no total, both dated today by
        // their save.
        val rides = listOf(Status.Completed() to 7.25, Status.CanceledByDriver() to 0.0).map { (status, total) ->
            ParseObject("Corrida").apply { put("taxista", driver); put("status", status.getParseObject()); put("total", total) }
        }
        TestBackend.run { rides.forEach { it.save() } }
        try {
            // ARRIVED_SHOWED raises the arrived count. TRIED_TO_ACCEPT does not raise the accepted
            // count, as the assertions below check.
            DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.ARRIVED_SHOWED, "shown")
            DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.TRIED_TO_ACCEPT, "shown")
            val after = summary()
            assertEquals(before.count(R.id.rides_finished_count) + 1, after.count(R.id.rides_finished_count))
            assertEquals(before.count(R.id.rides_canceled_count) + 1, after.count(R.id.rides_canceled_count))
            assertEquals(before.count(R.id.rides_arrived_count) + 1, after.count(R.id.rides_arrived_count))
            assertEquals(before.count(R.id.rides_accepted_count), after.count(R.id.rides_accepted_count))
            // Drops the currency prefix and the thousands commas before parsing: "R$ 1,234.50"
            // reads as 1234.5.
            val money = { v: View -> v.text(R.id.today_money_total_text).removePrefix("R$ ").replace(",", "").toDouble() }
            // The canceled ride adds nothing, so the day's money grows by the completed ride's
            // 7.25 alone.
            assertEquals(money(before) + 7.25, money(after), 0.001)
        } finally {
            TestBackend.run { ParseObject.deleteAll(rides) }
        }
    }

    @Test
    fun aYearsReportIsAPdfOfThatYearsEarnings_andARefusedYearLeavesTheScreenAsItIs() {
        val balance = openBalance()
        shadowOf(balance).clickMenuItem(R.id.action_report_balance)
        val report = Robolectric.buildActivity(ReportBalanceActivity::class.java, shadowOf(balance).nextStartedActivity).setup().get()
        val field = report.findViewById<TextView>(R.id.txtInputYears)
        // Masking with TYPE_MASK_CLASS compares only the class bits, so flags such as signed or
        // decimal don't affect the check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.inputType and InputType.TYPE_MASK_CLASS)
        field.text = "1998"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        report.findViewById<View>(R.id.btnConsult).performClick()
        // With 1998 refused, the progress bar goes away and no activity is started.
        TestBackend.until { report.findViewById<View>(R.id.progressBar).visibility == View.GONE } // refused: the spinner stops
        assertEquals(null, shadowOf(report).peekNextStartedActivity())
        // Last year holds only rideDone04, the 40.00 ride seeded a year ago.
        val lastYear = (Calendar.getInstance().get(Calendar.YEAR) - 1).toString()
        field.text = lastYear
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap a second
        report.findViewById<View>(R.id.btnConsult).performClick()
        TestBackend.until { shadowOf(report).peekNextStartedActivity() != null }
        val intent = shadowOf(report).nextStartedActivity
        val url = intent.getStringExtra("url")!!
        assertEquals(lastYear, intent.getStringExtra("year"))

        val viewer = Robolectric.buildActivity(PDFActivity::class.java, intent).setup().get()
        // The viewer loads a page whose query ends with the PDF's address URL-encoded, rather than
        // loading the PDF directly.
        val loaded = shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        @Suppress("DEPRECATION")
        assertTrue(loaded, loaded.endsWith("url=" + URLEncoder.encode(url)))
        // ISO_8859_1 maps each byte to one char, so the PDF's binary content can be searched as
        // text.
        val pdf = String(URL(url).readBytes(), Charsets.ISO_8859_1)
        // The PDF has to start with its header and hold the year's total line and a one-month
        // line, each showing one ride of 40.00.
        assertTrue(pdf, pdf.startsWith("%PDF") && "(Total: 1 rides, 40.00)" in pdf && "(06/$lastYear: 1 rides, 40.00)" in pdf)
    }
}
