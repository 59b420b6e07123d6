/*
 * Shows the driver's booked rides in a pull-to-refresh list fetched through BookedRidesPresenter,
 * which calls back into this activity as its view. Each fetch result first goes through
 * keepReminders, which brings the Room table of scheduled rides and their reminders in line with
 * the list. After that the adapter is replaced. The adapter's two callbacks start or remove a ride
 * through the presenter, and a started ride reopens the main screen and closes this one.
 */
package com.quaderio.ui.schedule

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ScheduleRidesBinding
import com.quaderio.R
import com.quaderio.core.RideReminderScheduler
import com.quaderio.data.ScheduledRide
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.ScheduledRideEntity
import com.quaderio.data.db.models.toModel
import com.quaderio.ui.adapters.ScheduledRidesAdapter
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.schedule.bookedrides.BookedRidesPresenter
import com.quaderio.ui.schedule.bookedrides.BookedRidesView
import com.quaderio.utils.ViewUtils

/**
 * The driver's booked rides: each can be started or given up. The rides listed are kept on the
 * device with their reminders; a ride no longer listed loses both.
 */
class ScheduleActivity : AppCompatActivity(), ScheduleView, BookedRidesView, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ScheduleRidesBinding
    /**
     * Presenter callbacks use binding, which exists only once onCreate has run; the first fetch is
     * started there.
     */
    private val presenter = BookedRidesPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScheduleRidesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.listContainer.setOnRefreshListener(this)
        refreshSchedule()
    }

    override fun refreshSchedule() {
        showRefreshing()
        // The refresh spinner is turned off only through this onComplete callback.
        presenter.fetchBookedRides(onComplete = { hideRefreshing() })
    }

    override fun onRefresh() = refreshSchedule()

    override fun showBookedRides(rides: List<ScheduledRide>) {
        keepReminders(rides)
        binding.rvScheduleRides.adapter = ScheduledRidesAdapter(rides,
            { ride -> ride?.let { presenter.startRide(it.id) } },
            { ride -> ride?.let { showLoading(); presenter.removeRide(it.id) { hideLoading() } } })
        if (rides.isEmpty()) showEmptyState() else ViewUtils.hide(binding.noRequestsText)
    }

    /**
     * Example: with stored ids {a, b} and listed rides {b, c}, row a is deleted and its reminders
     * are cancelled. Row b is left as it is, and c is inserted with its reminders scheduled if it
     * has a date.
     */
    private fun keepReminders(rides: List<ScheduledRide>) {
        val dao = AppRoomDatabase.get(this).scheduledRidesDao()
        val scheduler = RideReminderScheduler(this)
        // The rows are read once, so both passes compare against the table as it was before this
        // call.
        val stored = dao.getAll()
        stored.filter { row -> rides.none { it.id == row.id } }.forEach { row ->
            dao.delete(row)
            scheduler.cancelReminders(row.toModel().reminders)
        }
        // A ride without a date is neither stored nor reminded. A ride already stored keeps its
        // earlier reminders even if its date has changed.
        rides.filter { ride -> ride.date != null && stored.none { it.id == ride.id } }.forEach { ride ->
            dao.insert(ScheduledRideEntity(ride.id, ride.date!!.time))
            scheduler.scheduleReminders(ride.dateString, ride.timeString, ride.reminders)
        }
    }

    override fun showEmptyState() = ViewUtils.show(binding.noRequestsText)

    override fun showRefreshing() {
        binding.listContainer.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.listContainer.isRefreshing = false
    }

    override fun showLoading() = ViewUtils.show(binding.progressBarLoading)

    override fun hideLoading() = ViewUtils.hide(binding.progressBarLoading)

    override fun showRideTime(rideTime: Long) {
        Toast.makeText(this, getString(R.string.schedule_ride_time, rideTime.toInt()), Toast.LENGTH_LONG).show()
    }

    /** The started ride is the ride in progress now, which the main screen runs. */
    override fun onRideStarted(rideId: String, serviceType: Service.ServiceType) {
        startActivity(MainActivity.createIntent(this))
        finish()
    }
}
