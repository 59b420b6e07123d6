package com.quaderio.ui.wallet

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.ui.paymentmethod.PaymentMethodActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The money screens against the backend stand-in: accepted payment methods with the PIX key.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    /** Signs the driver in and loads its row, as the app does at sign-in. */
    private fun signIn(phone: String = "11987654321") {
        TestBackend.signIn(phone)
        TestBackend.run { DriverStore.load() }
    }

    private fun driverRow(id: String) = TestBackend.run { ParseQuery.getQuery<ParseObject>("Taxista").get(id) }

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
