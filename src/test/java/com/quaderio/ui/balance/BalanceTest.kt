package com.quaderio.ui.balance

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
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
 * The earnings report against the backend stand-in's seeded rides of the first driver: a year ago
 * rideDone04 (40.00).
 */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.run { DriverStore.load() }
    }

    @Test
    fun aYearsReportIsAPdfOfThatYearsEarnings() {
        val report = Robolectric.buildActivity(ReportBalanceActivity::class.java).setup().get()
        val lastYear = (Calendar.getInstance().get(Calendar.YEAR) - 1).toString()
        report.findViewById<TextView>(R.id.txtInputYears).text = lastYear
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap a second
        report.findViewById<View>(R.id.btnConsult).performClick()
        TestBackend.until { shadowOf(report).peekNextStartedActivity() != null }
        val intent = shadowOf(report).nextStartedActivity
        val url = intent.getStringExtra("url")!!
        assertEquals(lastYear, intent.getStringExtra("year"))

        val viewer = Robolectric.buildActivity(PDFActivity::class.java, intent).setup().get()
        val loaded = shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        @Suppress("DEPRECATION")
        assertTrue(loaded, loaded.endsWith("url=" + URLEncoder.encode(url)))
        val pdf = String(URL(url).readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "(Total: 1 rides, 40.00)" in pdf && "(06/$lastYear: 1 rides, 40.00)" in pdf)
    }
}
