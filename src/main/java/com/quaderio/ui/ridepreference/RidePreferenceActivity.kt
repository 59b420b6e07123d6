/*
 * Lets the user edit a ride preference made of an address picked in a search screen, a time of day
 * from a 24-hour picker and an active flag, then save it. The activity is the view side of
 * RidePreferencePresenter. onResume asks the presenter to load, and the presenter answers through
 * showPreference, showRemainingCount and the message methods. The save button hands the chosen
 * Calendar and the checkbox state to presenter.save. The picker, the loaded preference and the
 * save click all share selectedTime, so the last of the first two to run decides what the save
 * click sends.
 */
package com.quaderio.ui.ridepreference

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.RidePreferenceBinding
import com.quaderio.R
import com.quaderio.data.Place
import com.quaderio.data.RidePreference
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.DateFormatter
import com.quaderio.utils.ViewUtils
import java.util.Calendar
import java.util.Date

public class RidePreferenceActivity : AppCompatActivity(), RidePreferenceView {
    /**
     * Kept so a second saved-confirmation dialog is not stacked on the first and so onDestroy can
     * dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Assigned in onCreate, and any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RidePreferenceBinding
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Starts as the current time, so an untouched picker saves the moment the screen was created.
     * The picker callback and showPreference overwrite it.
     */
    private var selectedTime: Calendar = Calendar.getInstance()
    /**
     * Built when the activity object is constructed, before onCreate runs, with this activity as
     * its view.
     */
    private val presenter: RidePreferencePresenter = RidePreferencePresenter(this)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is compared, not the request code 11 used in openPlaceSearch. The
        // chosen place goes to the presenter, and its description goes to the address field.
        if (resultCode == SimpleSearchActivity.RESULT_PLACE && data != null) {
            data.getParcelableExtra<Place>("place")?.let {
                presenter.setPlace(it)
                binding.txtRidePreferenceAddress.text = it.description
            }
        }
    }

    private fun hideSavingProgress() {
        binding.let { binding ->
            ViewUtils.hide(binding.btnSaveRidePreferenceLoadingAnimation)
            ViewUtils.show(binding.btnSaveRidePreferenceText)
        }
    }

    private fun openTimePicker(view: View) {
        // Does nothing once the activity is no longer alive, and the early return below keeps a
        // second picker from opening over one already showing.
        if (ViewUtils.isActivityAlive(this)) {
            this.timePickerDialog?.let {
                if (it.isShowing) return
            }
            // The picker opens at the current clock time, not at selectedTime.
            val calendar: Calendar = Calendar.getInstance()
            this.timePickerDialog = TimePickerDialog(
                view.getContext(),
                TimePickerDialog.OnTimeSetListener { timePicker: TimePicker?, hourOfDay: Int, minute: Int ->
                    this.selectedTime = Calendar.getInstance()
                    this.selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    this.selectedTime.set(Calendar.MINUTE, minute)
                    this.binding.txtRidePreferenceTime.text = getString(R.string.format_ride_preference_at, padTwoDigits(hourOfDay), padTwoDigits(minute))
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            )
            // Touches outside the dialog do not cancel it.
            this.timePickerDialog?.setCanceledOnTouchOutside(false)
            this.timePickerDialog?.show()
        }
    }

    override fun onDestroy() {
        // Dismissing open dialogs before destruction avoids leaking their windows.
        this.timePickerDialog?.dismiss()
        this.alertDialog?.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = RidePreferenceBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        this.presenter.loadPreference()
    }

    private fun padTwoDigits(i: Int): String {
        // Pads single-digit values for the time label, so 7 gives 07 while 15 stays 15.
        return if (i < 10) "0$i" else i.toString() + ""
    }

    override fun openPlaceSearch() {
        startActivityForResult(Intent(this, SimpleSearchActivity::class.java), 11)
    }

    override fun showSavedMessage() {
        if (ViewUtils.isActivityAlive(this)) {
            val alertDialog: AlertDialog? = this.alertDialog
            // A new dialog is built only when none exists yet or the previous one has closed.
            if (alertDialog == null || !alertDialog.isShowing) {
                // It is not cancelable, so the user must choose OK, which reloads the preference,
                // or Cancel, which leaves the screen through onBackPressed.
                this.alertDialog = AlertDialog.Builder(this)
                    .setCancelable(false).setTitle(R.string.title_ride_preference_alert_saved)
                    .setMessage(R.string.message_ride_preference_alert_saved)
                    .setPositiveButton(
                        R.string.ok,
                        DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            this.presenter.loadPreference()
                        }).setNegativeButton(
                    R.string.cancel,
                        DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            this.onBackPressed()
                        }).show()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun showSavingProgress() {
        binding.let { binding ->
            ViewUtils.show(binding.btnSaveRidePreferenceLoadingAnimation)
            ViewUtils.hide(binding.btnSaveRidePreferenceText)
        }
    }

    private fun setupViews() {
        binding.let {
            it.txtRidePreferenceTime.setOnClickListener { view -> openTimePicker(view) }
            it.txtRidePreferenceAddress.setOnClickListener { view -> presenter.openSearch() }
            // The progress animation shown by this click is hidden again in showStatusMessage.
            it.btnSaveRidePreference.setOnClickListener { view ->
                showSavingProgress()
                presenter.save(selectedTime, it.checkRidePreferenceActive.isChecked)
            }
            it.txtRidePreferenceTime.text = getString(
                R.string.format_ride_preference_at,
                padTwoDigits(selectedTime.get(Calendar.HOUR_OF_DAY)),
                padTwoDigits(selectedTime.get(Calendar.MINUTE))
            )
        }
    }

    public override fun showPreference(ridePreference: RidePreference, limitCount: Int) {
        binding.let {
            // The counter shows limitCount minus the used count, so a limit of 5 and a count of 2
            // read as 3.
            it.txtRidePreferenceCounter.text = getString(R.string.format_ride_preference_counter, (limitCount - ridePreference.count).toString())
            it.txtRidePreferenceAddress.text = ridePreference.address
            // The checkbox shows the preference as active only while it has not been used.
            it.checkRidePreferenceActive.isChecked = !ridePreference.used
            // The Date constructor reads endHour as epoch milliseconds, and the value then passes
            // through DateFormatter.convert before it replaces selectedTime.
            val date = Date(ridePreference.endHour)
            selectedTime.setTime(DateFormatter.convert(date))
            it.txtRidePreferenceTime.text = getString(R.string.format_ride_preference_at, padTwoDigits(selectedTime.get(Calendar.HOUR_OF_DAY)), padTwoDigits(selectedTime.get(Calendar.MINUTE)))
        }
    }

    override fun showStatusMessage(message: Int) {
        if (ViewUtils.isActivityAlive(this)) {
            // Ends the saving state started by the save button before the message appears.
            hideSavingProgress()
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun showRemainingCount(count: Int) {
        this.binding.txtRidePreferenceCounter.text = getString(R.string.format_ride_preference_counter, count.toString())
    }

    companion object {
        private const val TAG = "RidePreferenceActivity"
    }
}
