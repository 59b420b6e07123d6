/*
 * Shows the driver's summary of today. Once the view exists, the presenter is asked to load the
 * summary, and it answers through showTodaySummary or showLoadError. showTodaySummary fills the
 * binding with the ride list and counts, and wires the stats container to a dialog that lists the
 * counts in more detail. A ride tapped in the list is passed to the host activity when that
 * activity implements RideSelectionListener. The view callbacks read requireBinding, so they must
 * come after onCreateView.
 */
package com.quaderio.ui.todaysummary

import app.ui.binding.TodayFragmentBinding

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.ui.adapters.FragmentTabAdapter
import com.quaderio.ui.adapters.GpsAppAdapter
import com.quaderio.ui.adapters.RideListAdapter
import com.quaderio.ui.adapters.SummaryItem
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.ViewUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TodaySummaryFragment
    : Fragment(), FragmentTabAdapter.TabItem, TodaySummaryView, RideListAdapter.RideClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): TodaySummaryFragment {
            return TodaySummaryFragment()
        }
    }

    // Set only when the host context implements RideSelectionListener; otherwise ride taps do
    // nothing. onDetach clears it again.
    private var listener: RideSelectionListener? = null
    // Holds the stats dialog last created, so that the close button and onDestroy can dismiss it.
    private var activeDialog: Dialog? = null
    private val presenter = TodaySummaryPresenter(this)
    private var binding: TodayFragmentBinding? = null
    // Fails with a null pointer exception if read before onCreateView has set binding.
    private val requireBinding: TodayFragmentBinding
        get() = binding!!
    // The session is fetched on first read, which is showTodaySummary needing the currency.
    private val userSessionLazy by lazy { SessionManager.getInstance() }
    private val requireUserSession: SessionManager
        get() = userSessionLazy

    interface RideSelectionListener {
        fun openRide(ride: ParseRide, isFromCompleteList: Boolean)
    }

    // The tab title, given as a string resource id.
    override val title get() = R.string.today_title

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RideSelectionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodayFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts only once the view exists, so the presenter's callbacks can reach
        // requireBinding.
        presenter.loadSummary()
    }

    override fun showTodaySummary(
        todayRidesList: ArrayList<ParseRide>,
        moneyTotal: Double,
        finishedOnlineRidesCount: Int,
        canceledCount: Int,
        recusedCount: Int,
        expiredCount: Int,
        totalArrivedShowed: Int,
        acceptedCount: Int,
        acceptFailCount: Int,
        totalTaximeterRides: Int
    ) {
        // Formats the current time, not the rides' times, as weekday, day, short month and
        // two-digit year in the device locale.
        val currentDate = SimpleDateFormat("EEE',' dd MMM yy", Locale.getDefault()).format(Date().time)
        requireBinding.todayDateText.text = currentDate
        // An empty list hides the recycler and shows the empty text. A non-empty list gets a new
        // adapter on each call, with this fragment as its click listener.
        if (todayRidesList.isEmpty()) {
            val list = requireBinding.todayFragmentRidesList
            ViewUtils.hide(list)
            val empty = requireBinding.todayRidesListEmptyText
            ViewUtils.show(empty)
        }
        else {
            val list = requireBinding.todayFragmentRidesList
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = RideListAdapter(todayRidesList, this, true)
            list.adapter?.notifyDataSetChanged()
        }
        // Formatted with the currency from the session's country config.
        requireBinding.todayMoneyTotalText.text = CurrencyFormatter.format(moneyTotal, requireUserSession.countryConfig.currency)
        requireBinding.ridesArrivedCount.text = totalArrivedShowed.toString()
        requireBinding.ridesCanceledCount.text = canceledCount.toString()
        requireBinding.ridesFinishedCount.text = finishedOnlineRidesCount.toString()
        requireBinding.ridesAcceptedCount.text = acceptedCount.toString()
        // The lambda captures this call's counts, so the dialog shows the values from the latest
        // showTodaySummary.
        requireBinding.ridesStatsContainer.setOnClickListener { view ->
            this@TodaySummaryFragment.onStatsDialogClick(
                finishedOnlineRidesCount,
                canceledCount,
                recusedCount,
                expiredCount,
                totalArrivedShowed,
                acceptedCount,
                acceptFailCount,
                view
            )
        }
        // The taximeter count and its labels are made visible only when there is at least one
        // taximeter ride; with zero this call leaves them as they were.
        if (totalTaximeterRides > 0) {
            requireBinding.ridesTaximeterCount.text = totalTaximeterRides.toString()
            val onlineTotal = requireBinding.ridesOnlineLabel
            ViewUtils.makeVisible(onlineTotal)
            val taximeterTotal = requireBinding.ridesTaximeterLabel
            ViewUtils.makeVisible(taximeterTotal)
            val racesLayout = requireBinding.ridesTaximeterContainer
            ViewUtils.makeVisible(racesLayout)
        }
    }

    private fun showStatsDialog(
        finishedOnlineRidesCount: Int,
        canceledCount: Int,
        recusedCount: Int,
        expiredCount: Int,
        totalArrivedShowed: Int,
        acceptedCount: Int,
        acceptFailCount: Int
    ) {
        // Inflated without a parent, since the dialog supplies the window.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_recycler_view, null)

        val builder = AlertDialog.Builder(context)
            .setView(view).apply {

                val closeButton = view.findViewById<AppCompatImageView>(R.id.iv_done_button)
                closeButton.setOnClickListener { dismissStatsDialog(it) }
                val recyclerView = view.findViewById<RecyclerView>(R.id.layout_recyclerview)

                // Seven rows in this order, each with a title, a description and its count; the
                // taximeter total is not among them.
                val gpsApps = listOf(
                    SummaryItem(R.string.rides_arrived, R.string.rides_arrived_description, totalArrivedShowed),

                    SummaryItem(R.string.rides_recused, R.string.rides_recused_description, recusedCount),

                    SummaryItem(R.string.rides_expired, R.string.rides_expired_description, expiredCount),

                    SummaryItem(R.string.rides_accept_fail, R.string.rides_accept_fail_description, acceptFailCount),

                    SummaryItem(R.string.rides_accepted, R.string.rides_accepted_description, acceptedCount),

                    SummaryItem(R.string.rides_canceled, R.string.rides_canceled_description, canceledCount),

                    SummaryItem(R.string.rides_finished, R.string.rides_finished_description, finishedOnlineRidesCount)
                )
                recyclerView.adapter = GpsAppAdapter(gpsApps)
            }

        // Every click builds a new dialog and overwrites activeDialog.
        activeDialog = builder.create()

        activeDialog?.show()
    }

    // Bound to the dialog's close button; the clicked view is not used.
    private fun dismissStatsDialog(view: View) {
        activeDialog?.dismiss()
    }

    private fun onStatsDialogClick(
        finishedOnlineRidesCount: Int,
        canceledCount: Int,
        recusedCount: Int,
        expiredCount: Int,
        totalArrivedShowed: Int,
        acceptedCount: Int,
        acceptFailCount: Int,
        v: View
    ) {
        showStatsDialog(
            finishedOnlineRidesCount, canceledCount, recusedCount, expiredCount,
            totalArrivedShowed, acceptedCount, acceptFailCount
        )
    }

    override fun onRideClick(ride: ParseRide) {
        notifyRideSelected(ride)
    }

    // With no context, because the fragment is detached, the toast is skipped.
    override fun showLoadError() {
        context?.apply {
            Toast.makeText(this, getString(R.string.error_load_summary), Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that the dialog's window does not outlive the
        // fragment.
        activeDialog?.dismiss()
        super.onDestroy()
    }

    private fun notifyRideSelected(ride: ParseRide) {
        // Always passes true for isFromCompleteList.
        listener?.openRide(ride, true)
    }
}
