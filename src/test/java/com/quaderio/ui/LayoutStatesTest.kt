/*
 * Inflates layouts, detached from any parent, with the inflater of a themed AppCompatActivity and
 * checks the fresh views. State views must start hidden, every EditText must have a hint of its
 * own or from an enclosing TextInputLayout, and boxed fields must keep the top padding of a plain
 * boxed text field. Buttons must carry a readable word, sliders must share one colour pair with
 * enough contrast, and a pull on the wallet statement must leave no refresh running. Offending
 * views are collected as resource entry names and compared against an empty list, so one run
 * reports all of them at once.
 */
package com.quaderio.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.ncorti.slidetoact.SlideToActView
import com.quaderio.R
import com.quaderio.ui.customviews.WordFloatingActionButton
import com.quaderio.ui.customviews.WordImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens of the views issue as first inflated under the app theme: no state view shows, every typed field has a hint. */
@RunWith(RobolectricTestRunner::class)
class LayoutStatesTest {
    /**
     * Inflating through this activity's inflater resolves the layouts' theme attributes under the
     * app theme.
     */
    private val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    /**
     * With a null root and no attach, the root tag's layout params are dropped and nothing is
     * measured or laid out.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    /**
     * Throws Resources.NotFoundException for a view without an id.
     */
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
        // A view counts as shown only if it and every ancestor up to the inflated root are
        // VISIBLE, so one GONE or INVISIBLE container on the way hides it; the walk stops at the
        // root by identity.
        val shown = states.flatMap { (layout, ids) ->
            val root = inflate(layout)
            ids.map { root.findViewById<View>(it) }.filter { view ->
                generateSequence(view) { if (it === root) null else it.parent as View }.all { it.visibility == View.VISIBLE }
            }.map { it.name() }
        }
        assertEquals(emptyList<String>(), shown)
        // The wallet layout must not contain recharge_credits_button at all.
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
        // The hint search walks all ancestors to the nearest TextInputLayout, not just the direct
        // parent; a field fails only when both hints are null or blank.
        val unnamed = forms.flatMap { fields(inflate(it)) }.filter { field ->
            val label = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint
            field.hint.isNullOrBlank() && label.isNullOrBlank()
        }.map { it.name() }
        assertEquals(emptyList<String>(), unnamed)
    }

    @Test
    fun fieldsInALabelledBoxLeaveTheLabelItsRoom() {
        // Only fields whose grandparent is a TextInputLayout count, the depth at which the box
        // holds its edit text inside an inner frame.
        val boxed = listOf(R.layout.activity_sign_up, R.layout.fragment_data_vehicle, R.layout.bank_account, R.layout.consult_years)
            .flatMap { fields(inflate(it)) }.filter { it.parent.parent is TextInputLayout }
        // as a text field in its box is laid out
        val room = boxed.first { it !is AutoCompleteTextView }.paddingTop
        // Any boxed field with less top padding than the reference is reported; more padding
        // passes.
        assertEquals(emptyList<String>(), boxed.filter { it.paddingTop < room }.map { it.name() })
    }

    @Test
    fun everyButtonShowsTheWordOfItsTapAndEverySlidersWordReads() {
        val buttons = mapOf(
            R.layout.accept_ride to listOf(R.id.close_button), R.layout.activity_report_incident to listOf(R.id.back_button),
            R.layout.activity_sign_up to listOf(R.id.imageButtonBack), R.layout.activity_simple_search to listOf(R.id.search_button),
            R.layout.bank_account to listOf(R.id.back_button, R.id.help_button), R.layout.campaign to listOf(R.id.back_button),
            R.layout.chat to listOf(R.id.back_button, R.id.send_button), R.layout.credits_fragment to listOf(R.id.back_button),
            R.layout.dialog_aa_validate to listOf(R.id.discard, R.id.accept), R.layout.fragment_data_vehicle to listOf(R.id.btnBack),
            R.layout.fragment_docs to listOf(R.id.btn_gallery, R.id.btn_take, R.id.btn_switch_camera, R.id.btn_close),
            R.layout.fragment_ride_in_progress to listOf(R.id.btnCall, R.id.btnOpenSecondRideChat),
            R.layout.ride_in_progress to listOf(R.id.btnAddWaypoint, R.id.btnCall, R.id.btnMyLocation, R.id.btnOpenChat, R.id.btnOpenSecondRideChat),
            R.layout.item_ride_scheduled to listOf(R.id.ivStart, R.id.ivRemove),
            R.layout.item_scheduled_ride to listOf(R.id.scheduledRideItemAccept, R.id.scheduledRideItemReject),
            R.layout.payment_option to listOf(R.id.pix_copy_button, R.id.pix_edit_button),
            R.layout.profile to listOf(R.id.back_profile_button, R.id.more_profile_button, R.id.image_facebook_logo, R.id.image_instagram_logo),
            R.layout.home to listOf(R.id.button), R.layout.ride_detail to listOf(R.id.back_ride_detail_button),
            R.layout.sign_in_info to listOf(R.id.btn_back_sign_in), R.layout.top_bar to listOf(R.id.backPress),
            R.layout.taximeter to listOf(R.id.back_taximeter_button, R.id.call_button, R.id.bt_open_navigation, R.id.btn_qr_code, R.id.btn_add_stop),
        )
        // Failures are named layout/id, since ids such as back_button repeat across layouts.
        val wordless = buttons.flatMap { (layout, ids) ->
            val root = inflate(layout)
            ids.map { root.findViewById<View>(it) }.filter { word(it).isNullOrBlank() }.map { "${resources.getResourceEntryName(layout)}/${it.name()}" }
        }
        assertEquals(emptyList<String>(), wordless)
        // the go-online toggle and the chat's record button each have their own word; the taximeter's cancel, add a stop and dial 190
        fun word(layout: Int, id: Int) = word(inflate(layout).findViewById(id)).toString()
        // Expected strings and lookups pair up by their position in the two lists.
        assertEquals(listOf(R.string.button_online, R.string.button_record, R.string.button_cancel_ride, R.string.button_add_stop, R.string.button_emergency).map(resources::getString),
            listOf(word(R.layout.home, R.id.button), word(R.layout.chat, R.id.button), word(R.layout.taximeter, R.id.btn_add_stop),
                word(R.layout.taximeter, R.id.stop_button), word(R.layout.taximeter, R.id.call_button)))

        // every slider's word (colour) on its ground, the same on each, reads
        val sliders = mapOf(R.layout.ride_request to R.id.btn_swipe_accept_ride, R.layout.ride_in_progress to R.id.btnRideInProgressNextAction,
            R.layout.fragment_ride_in_progress to R.id.btnRideInProgressNextAction, R.layout.taximeter to R.id.btn_ride_action)
            .map { (layout, id) -> inflate(layout).findViewById<SlideToActView>(id).let { it.textColor to it.outerColor } }.toSet()
        // The set holds one entry only when all four sliders use the same text and outer colour
        // pair.
        assertEquals(1, sliders.size)
        // 4.5 is the WCAG minimum contrast ratio for normal text; calculateContrast throws if the
        // background colour is not opaque.
        assertTrue(sliders.all { (word, ground) -> ColorUtils.calculateContrast(word, ground) >= 4.5 })

        // a pull on the wallet's statement starts nothing that stays
        val wallet = inflate(R.layout.fragment_wallet).apply {
            // Measuring and laying out the detached view at 1080 by 2400 gives it positions to aim
            // touch events at.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        val statement = wallet.findViewById<View>(R.id.refresh_container)
        // Events start 100 px right of and 10 px below the statement's top-left corner in the
        // window.
        val at = IntArray(2).also { statement.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // One gesture: down, moves 200 and 800 px downward, and up at the last point, all with the
        // same event time.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 200, MotionEvent.ACTION_MOVE to 800, MotionEvent.ACTION_UP to 800).forEach { (action, dy) ->
            statement.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + 100f, at[1] + 10f + dy, 0))
        }
        // Only a SwipeRefreshLayout can fail here, by still refreshing after the pull; any other
        // view type passes.
        assertFalse(statement is SwipeRefreshLayout && statement.isRefreshing)
    }

    /**
     * The activity context's resources, used to turn ids into entry names.
     */
    private val resources get() = inflater.context.resources

    /** A button's own text, or the word that a button held as an image one shows. */
    private fun word(button: View) =
        (button as? TextView)?.text ?: button.contentDescription.takeIf { button is WordImageButton || button is WordFloatingActionButton }

    /**
     * Collects EditTexts depth-first in child order; an EditText's own children are not searched,
     * and other non-group views yield nothing.
     */
    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
