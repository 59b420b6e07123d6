package com.quaderio.ui

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens of the views issue as first inflated under the app theme: no state view shows, every typed field has a hint. */
@RunWith(RobolectricTestRunner::class)
class LayoutStatesTest {
    private val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    private fun View.name() = resources.getResourceEntryName(id)

    @Test
    fun stateViewsStartHidden() {
        val states = mapOf(
            R.layout.ride_detail to listOf(R.id.btn_cancel_ride, R.id.btn_return_to_ride, R.id.cancel_ride_loading),
            R.layout.ride_history to listOf(R.id.couldnt_load_chart_text, R.id.no_data_list_rides),
            R.layout.today_fragment to listOf(R.id.today_rides_list_empty_text),
            R.layout.consult_years to listOf(R.id.progressBar),
            R.layout.fragment_wallet to listOf(R.id.button_balance_status, R.id.open_withdraw_dialog_button, R.id.retry_load_button),
        )
        val shown = states.flatMap { (layout, ids) ->
            val root = inflate(layout)
            ids.map { root.findViewById<View>(it) }.filter { view ->
                generateSequence(view) { if (it === root) null else it.parent as View }.all { it.visibility == View.VISIBLE }
            }.map { it.name() }
        }
        assertEquals(emptyList<String>(), shown)
        assertNull(inflate(R.layout.fragment_wallet).findViewById(R.id.recharge_credits_button))
    }

    @Test
    fun everyTypedFieldNamesWhatItTakes() {
        val forms = listOf(
            R.layout.fragment_sign_in, R.layout.activity_sign_up, R.layout.sign_up, R.layout.fragment_data_vehicle,
            R.layout.bank_account, R.layout.row_payment_method, R.layout.dialog_withdraw_request, R.layout.signature,
            R.layout.dialog_start_ride, R.layout.dialog_add_value_to_stop, R.layout.activity_driver_description,
            R.layout.consult_years,
        )
        val unnamed = forms.flatMap { fields(inflate(it)) }.filter { field ->
            val label = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint
            field.hint.isNullOrBlank() && label.isNullOrBlank()
        }.map { it.name() }
        assertEquals(emptyList<String>(), unnamed)
    }

    @Test
    fun fieldsInALabelledBoxLeaveTheLabelItsRoom() {
        val boxed = listOf(R.layout.activity_sign_up, R.layout.fragment_data_vehicle, R.layout.bank_account, R.layout.consult_years)
            .flatMap { fields(inflate(it)) }.filter { it.parent.parent is TextInputLayout }
        // as a text field in its box is laid out
        val room = boxed.first { it !is AutoCompleteTextView }.paddingTop
        assertEquals(emptyList<String>(), boxed.filter { it.paddingTop < room }.map { it.name() })
    }

    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
