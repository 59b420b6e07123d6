package com.quaderio.ui.wallet

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.ui.Screens
import com.quaderio.ui.paymentmethod.PaymentMethodActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The money screens against the backend stand-in: the first driver's prepaid credits and accepted
 * payment methods with the PIX key.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    /** Signs the driver in and loads its row, as the app does at sign-in. */
    private fun signIn(phone: String = "11987654321") {
        TestBackend.signIn(phone)
        TestBackend.run { DriverStore.load() }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.rows(): List<View> {
        TestBackend.until { adapter != null && adapter!!.itemCount > 0 }
        val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until rows.itemCount).map { rows.createViewHolder(this, rows.getItemViewType(it)).also { h -> rows.bindViewHolder(h, it) }.itemView }
    }

    private fun driverRow(id: String) = TestBackend.run { ParseQuery.getQuery<ParseObject>("Taxista").get(id) }

    @Test
    fun creditsAndTheirLogShowFromTheMainMenu_anEntryOpensItsRide_andRechargeOpensThePurchaseAddress() {
        signIn()
        val main = Screens.main()
        while (shadowOf(main).nextStartedActivity != null) { /* the permission onboarding it may open first */ }
        shadowOf(main).clickMenuItem(R.id.menu_credits)
        val credits = main.findViewById<View>(R.id.main_container)
        val balance = driverRow("drvSeed001").getDouble("creditos")
        TestBackend.until { credits.findViewById<TextView>(R.id.credits_balance)?.text?.isNotEmpty() == true }
        assertEquals(String.format("R$ %.2f", balance), credits.text(R.id.credits_balance))

        val rows = credits.findViewById<RecyclerView>(R.id.credits_usage_log_recycler).rows()
        val seeded = rows.first { it.text(R.id.event_id).contains("rideDone01") }
        assertEquals(main.getString(R.string.initial_credit, "R$ 26.50"), seeded.text(R.id.initial_credit))
        assertEquals(main.getString(R.string.new_balance_text, "R$ 25.00"), seeded.text(R.id.balance_text))
        assertTrue(rows.any { it.text(R.id.event_id).contains("taxiDone01") })

        credits.findViewById<View>(R.id.recharge_credits_button).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(main.getString(R.string.creditsPurchaseAddress), page.dataString)

        seeded.performClick()
        TestBackend.until { credits.findViewById<TextView>(R.id.ride_client_name_value)?.text?.isNotEmpty() == true }
        assertEquals("rideDone01", credits.text(R.id.ride_id_value))
        assertEquals("R$ 24.50", credits.text(R.id.ride_total_value))
        assertEquals("Ana Passageira", credits.text(R.id.ride_client_name_value))
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun paymentMethodsAndAValidPixKeyAreSavedOnTheDriver_andAnInvalidKeyIsRefused() {
        signIn()
        // Parse keeps one object per row: its values now, not the object, are what to put back
        val seeded = driverRow("drvSeed001").let { it.getString("pixKey")!! to it.getJSONObject("paymentMethods")!!.toString() }
        try {
            val screen = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
            val options = screen.findViewById<RecyclerView>(R.id.payment_method_options)
            // the driver's methods arrive after the city's: all five on
            TestBackend.until { options.childCount == 5 && (0 until 5).all { options.getChildAt(it).findViewById<CompoundButton>(R.id.payment_checkbox).isChecked } }
            // the city's five methods, in its order: cash, credit machine, debit machine, in the app, PIX
            options.getChildAt(2).findViewById<View>(R.id.payment_checkbox).performClick()
            screen.findViewById<View>(R.id.payment_method_option_save_bt).performClick()
            TestBackend.until { !driverRow("drvSeed001").getJSONObject("paymentMethods")!!.has("debitMachine") }
            assertEquals(listOf("creditMachine", "money", "payInApp", "pix"), driverRow("drvSeed001").getJSONObject("paymentMethods")!!.keys().asSequence().sorted().toList())

            options.getChildAt(4).findViewById<View>(R.id.pix_edit_button).performClick()
            screen.findViewById<View>(R.id.pix_btn_proceed).performClick()
            TestBackend.until { screen.findViewById<TextView>(R.id.pix_cpf_input).text.isNotEmpty() } // the key stored: a CPF
            screen.findViewById<View>(R.id.radio_cpf).performClick()
            screen.findViewById<TextView>(R.id.pix_cpf_input).text = "111.111.111-12"
            screen.findViewById<View>(R.id.pix_btn_save).performClick()
            assertEquals(screen.getString(R.string.cpf_error), ShadowToast.getTextOfLatestToast())

            screen.findViewById<View>(R.id.radio_email).performClick()
            screen.findViewById<TextView>(R.id.pix_email_input).text = "carlos@example.com"
            screen.findViewById<View>(R.id.pix_btn_save).performClick()
            TestBackend.until { driverRow("drvSeed001").getString("pixKey") == "carlos@example.com" }
        } finally {
            TestBackend.run {
                ParseObject.createWithoutData("Taxista", "drvSeed001").apply {
                    put("pixKey", seeded.first)
                    put("paymentMethods", JSONObject(seeded.second))
                }.save()
            }
        }
    }
}
