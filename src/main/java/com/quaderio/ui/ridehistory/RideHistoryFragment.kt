/*
 * Runs the ride history screen and works with a presenter, RideHistoryChart, that is built with
 * this fragment as its view and answers through the RideHistoryView callbacks. The layout switches
 * between a search panel (searchHistoryContent) and a results panel (listRidesContent). A search
 * sends a month range and filters to the presenter, showRidesWithTotal fills the list, and
 * showRideList goes back to search and resets the list state. Paging uses a trailing null in the
 * ride list as a "more available" marker: scrolling onto it calls loadMoreRides, and showMoreRides
 * replaces it. The binding is set in onCreateView, so any callback that touches views must arrive
 * while the view exists.
 */
package com.quaderio.ui.ridehistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.ui.adapters.FragmentTabAdapter
import com.quaderio.ui.adapters.RideListAdapter
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.ViewUtils
import app.ui.binding.RideHistoryBinding
import java.util.Calendar
import java.util.Date

/** Ride history screen: weekly earnings chart, month/year search filters and the paginated ride list. */

class RideHistoryFragment : Fragment(), FragmentTabAdapter.TabItem, RideHistoryView,
    RideListAdapter.RideClickListener {

	/**
	 * One chart day: a bar whose y adds up that day's fares, plus the bucket's date. Its x starts
	 * as day-of-year, but a fresh entry with an index x is what gets plotted.
	 */
	private data class ChartItem(
		val bar: BarEntry,
		val date: Date
	)

	companion object {
		@JvmStatic
		fun newInstance(): RideHistoryFragment = RideHistoryFragment()
	}

	/**
	 * Built at construction with this fragment as its view, so it lives as long as the fragment
	 * instance.
	 */
	private val presenter = RideHistoryChart(this)

	private var listener: RideSelectionListener? = null
	private var binding: RideHistoryBinding? = null
	private var ridesAdapter: RideListAdapter? = null
	/**
	 * Shared with ridesAdapter after a search; it may end with a null marker that stands for the
	 * next page.
	 */
	private var rides: ArrayList<ParseRide?> = ArrayList()
	private var weekDays: ArrayList<String> = ArrayList()
	/**
	 * Running month total across all loaded pages; showRideList sets it back to 0.
	 */
	private var monthTotal: Double = 0.0
	/**
	 * The currency is read from the session on first use and then reused for this fragment
	 * instance.
	 */
	private val currencyLazy: Lazy<String> =
		lazy { SessionManager.getInstance().countryConfig.currency }


	// Implemented by the host activity to open a selected ride
	interface RideSelectionListener {
		fun openRide(ride: ParseRide, fromSummary: Boolean)
	}

	private fun searchRides() {
		val initialTime = Calendar.getInstance()
		val endTime = Calendar.getInstance()

		val b = requireBinding()
		// The spinner position is used as the 0-based Calendar month. The range runs from the 1st
		// at 00:00 to the 1st of the next month at 00:01. Position 11 gives month 12, which a
		// lenient Calendar rolls into January of the next year. Milliseconds are not reset by
		// set().
		initialTime.set(Integer.parseInt(b.yearSpinner.selectedItem.toString()), b.monthSpinner.selectedItemPosition, 1, 0, 0, 0)
		endTime.set(Integer.parseInt(b.yearSpinner.selectedItem.toString()), b.monthSpinner.selectedItemPosition + 1, 1, 0, 1, 0)

		// The loading indicator replaces the button label until the presenter calls back.
		ViewUtils.show(b.searchHistoryLoading)
		ViewUtils.hide(b.searchRidesButtonText)

		presenter.searchRides(b.offlineRidesCheckBox.isChecked, initialTime.time, endTime.time, b.paymentMethodSpinner.selectedItemPosition)
	}

	/**
	 * Returns to the search panel, hides the results and clears paging state so the next search
	 * starts from zero.
	 */
	private fun showRideList() {
		val b = requireBinding()
		ViewUtils.fadeIn(b.searchHistoryContent)
		ViewUtils.fadeOut(b.listRidesContent)
		ViewUtils.hide(b.noDataListRides)
		ViewUtils.hide(b.searchHistoryLoading)
		ViewUtils.show(b.searchRidesButtonText)
		rides = ArrayList()
		monthTotal = 0.0
	}

	// 7-day bucket for chart; gap days stay at 0
	private fun buildWeekBuckets(): ArrayList<ChartItem> {
		val buckets = ArrayList<ChartItem>()
		val cal = Calendar.getInstance()
		// Buckets run from 7 days ago to yesterday (−7 plus six single-day steps), so today has no
		// bar.
		cal.add(Calendar.DATE, -7)

		buckets.add(ChartItem(BarEntry(cal.get(Calendar.DAY_OF_YEAR).toFloat(), 0f), cal.time))

		for (i in 1 until 7) {
			cal.add(Calendar.DAY_OF_MONTH, 1)
			buckets.add(ChartItem(BarEntry(cal.get(Calendar.DAY_OF_YEAR).toFloat(), 0f), cal.time))
		}

		return buckets
	}

	private fun getCurrency(): String = currencyLazy.value

	private fun requireBinding(): RideHistoryBinding = binding!!

	// Offline rides hide the payment method filter and reset it to the first option
	private fun setPaymentFilterVisible(isOfflineRideChecked: Boolean) {
		val b = requireBinding()
		if (isOfflineRideChecked) {
			// The selection is reset before hiding so the hidden filter no longer limits the
			// search.
			b.paymentMethodSpinner.setSelection(0)
			ViewUtils.fadeOut(b.paymentMethodFilterContainer)
		} else {
			ViewUtils.fadeIn(b.paymentMethodFilterContainer)
		}
	}

	private fun setupListeners() {
		val b = requireBinding()
		b.searchRidesButton.setOnClickListener { searchRides() }
		b.newSearchButton.setOnClickListener { showRideList() }
		b.offlineRidesCheckBox.setOnCheckedChangeListener { _, isChecked -> setPaymentFilterVisible(isChecked) }
	}

	private fun notifyRideSelected(ride: ParseRide) {
		// Null until an activity that implements RideSelectionListener attaches, or after detach;
		// the click is then dropped.
		val host = listener

		host?.openRide(ride, false)
	}

	override fun showRidesWithTotal(
		monthPaymentTotal: Double,
		ridesParseObject: ArrayList<ParseRide?>
	) {
		val b = requireBinding()
		val listRides = b.listRides

		// On an empty result the month total and list are hidden and the no-data text is shown;
		// rides keeps its old value.
		if (ridesParseObject.isEmpty()) {
			ViewUtils.fadeOut(b.monthTotal)
			ViewUtils.fadeOut(b.listRides)
			ViewUtils.show(b.noDataListRides)
		} else {
			rides = ridesParseObject
			// A new adapter is built on every search over the same list object that paging later
			// changes.
			ridesAdapter = RideListAdapter(rides, this)
			listRides.layoutManager = LinearLayoutManager(requireContext())
			listRides.adapter = ridesAdapter
			listRides.adapter!!.notifyDataSetChanged()
			// Listeners from a previous search are removed so they cannot page an old list.
			listRides.clearOnScrollListeners()
			listRides.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)
					val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
					if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == ridesParseObject.size - 1 && ridesParseObject[ridesParseObject.size - 1] == null) {
						ridesParseObject[ridesParseObject.size - 2]?.let { presenter.loadMoreRides(it) }
					}
				}
			})
			// Sets the running total to the first page's amount; showMoreRides adds to it.
			monthTotal = monthPaymentTotal

			b.monthTotal.text = getString(R.string.ride_history_rides_month_total, CurrencyFormatter.format(monthPaymentTotal, getCurrency()))
			b.rideTotalToMonth.text = getString(R.string.ride_history_month_ride_total, ridesParseObject.size.toString())
			ViewUtils.fadeIn(b.rideTotalToMonth)
			ViewUtils.fadeIn(b.monthTotal)

			ViewUtils.fadeIn(listRides)
		}
		// Both the empty and the filled case end on the results panel.
		ViewUtils.fadeOut(b.searchHistoryContent)
		ViewUtils.fadeIn(b.listRidesContent)
	}

	override fun setupPaymentFilter(isPayInAppAvailable: Boolean) {
		ViewUtils.ifAttached(this) {
			val onlyPaymentIsOffline = resources.getStringArray(R.array.payment)
			val items = onlyPaymentIsOffline.toMutableList()

			// Without in-app payment, the last entry of R.array.payment is dropped from the filter
			// options.
			if (!isPayInAppAvailable) items.removeAt(items.size - 1)

			requireBinding().paymentMethodSpinner.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items))
		}
	}

	override fun showSearchFailed() {
		// The presenter may fail after the view is gone; in that case nothing is shown.
		if (view != null) {
			showRideList()
			Toast.makeText(context, getString(R.string.ride_history_loading), Toast.LENGTH_SHORT)
				.show()
		}
	}

	override val title: Int
		get() = R.string.ride_history_title

	override fun onAttach(ac: Context) {
		super.onAttach(ac)
		// The listener is set only when the host implements the interface.
		if (ac is RideSelectionListener) {
			listener = ac
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated with the fragment's own layoutInflater and no parent.
		binding = RideHistoryBinding.inflate(layoutInflater)
		return requireBinding().root
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	override fun onResume() {
		super.onResume()
		// Weekday names are reloaded before loadData so showWeekChart can label bars. They are
		// indexed by DAY_OF_WEEK − 1, so Sunday (1) maps to index 0.
		context?.resources?.getStringArray(R.array.days)?.let { weekDays = ArrayList(it.asList()) }
		presenter.loadData()
	}

	override fun showMoreRides(monthPaymentTotal: Double, ridesParseObject: ArrayList<ParseRide>) {
		// Adds this page's amount to the running month total.
		monthTotal += monthPaymentTotal
		requireBinding().monthTotal.text = getString(R.string.ride_history_rides_month_total, CurrencyFormatter.format(monthTotal, getCurrency()))
		// Counts the loaded rides without the null marker, plus the new page.
		requireBinding().rideTotalToMonth.text = getString(R.string.ride_history_month_ride_total, (rides.count { it != null } + ridesParseObject.size).toString())

		// Removes the null marker. After removal, rides.size equals the marker's old index, which
		// is then reported to the adapter.
		rides.removeAt(rides.size - 1)
		ridesAdapter?.notifyItemRemoved(rides.size)

		rides.addAll(rides.size, ridesParseObject)

		// A list that is an exact multiple of PAGE is treated as having more rides, and the marker
		// comes back. A short final page leaves no marker, so scrolling stops paging.
		if (rides.size % RideHistoryChart.PAGE == 0) rides.add(null)

		ridesAdapter?.notifyDataSetChanged()
	}

	override fun showMonthFilter(years: ArrayList<String>) {
		requireBinding().yearSpinner.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, years))
		// The month spinner starts on the current month (0-based, the same as the search's use of
		// the spinner position).
		requireBinding().monthSpinner.setSelection(Calendar.getInstance().get(Calendar.MONTH))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tied to viewLifecycleOwner, so the callback goes away with the view. From the search
		// panel, back opens MainActivity with CLEAR_TOP; from results it returns to the search
		// panel.
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
			OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (requireBinding().searchHistoryContent.visibility == View.VISIBLE) {
					val intent = Intent(context, MainActivity::class.java)
					intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
					startActivity(intent)
				}
				else showRideList()
			}
		})

		setupListeners()
	}

	override fun showWeekChart(rides: List<RideHistoryChart.RideSummary>) {
		// Maps bar index (0–6) to a weekday name for the axis formatter. A missing index turns
		// into the text "null" through toString.
		val dayLabels: MutableMap<Int, String> = HashMap()
		val ui = requireBinding()

		val barChart: BarChart = ui.chart
		barChart.contentDescription = ""
		barChart.setNoDataText(getString(R.string.ride_history_empty_chart))
		barChart.setNoDataTextColor(ContextCompat.getColor(barChart.context, R.color.white))
		barChart.setBorderColor(ContextCompat.getColor(barChart.context, R.color.white))
		barChart.setGridBackgroundColor(ContextCompat.getColor(barChart.context, R.color.chartGrid))
		barChart.setTouchEnabled(false)

		val xAxis = barChart.xAxis
		xAxis.setTextSize(10f)
		xAxis.setTextColor(ContextCompat.getColor(barChart.context, R.color.white))
		xAxis.setDrawGridLines(false)
		xAxis.setGranularity(1f)
		xAxis.setDrawAxisLine(true)
		xAxis.setDrawLabels(true)
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
		// Seven labels with granularity 1 give one label per bar.
		xAxis.setLabelCount(7)
		xAxis.setValueFormatter(object : ValueFormatter() {
			override fun getAxisLabel(value: Float, axis: AxisBase?): String {
				return dayLabels[value.toInt()].toString()
			}
		})
		barChart.axisLeft.setEnabled(false)
		barChart.axisRight.setEnabled(false)

		val l = barChart.legend
		l.setTextColor(ContextCompat.getColor(barChart.context, R.color.white))
		val description = barChart.description
		description.setEnabled(false)
		barChart.animateY(300)

		// With no rides no data is set, so the chart shows the no-data text and weekTotal keeps
		// its prior visibility.
		if (rides.isNotEmpty()) {
			var ridesSum = 0.0
			val entries = ArrayList<BarEntry>()
			val intervals = buildWeekBuckets()

			(rides).forEach {
				val calendar = Calendar.getInstance()
				calendar.time = it.date
				val rideFare = it.fare

				// A ride is matched to a bucket by day-of-year and year. Rides outside the seven
				// buckets are neither drawn nor added to ridesSum.
				intervals.firstOrNull { interval ->
					val currentDay = Calendar.getInstance()
					val rideDay = Calendar.getInstance()
					currentDay.time = interval.date
					rideDay.time = calendar.time
					currentDay.get(Calendar.DAY_OF_YEAR) == rideDay.get(Calendar.DAY_OF_YEAR) && currentDay.get(Calendar.YEAR) == rideDay.get(Calendar.YEAR)
				}?.let { interval ->
					ridesSum += rideFare
					val updatedValue = rideFare + interval.bar.y
					interval.bar.y = updatedValue.toFloat()
				}
			}

			// Entries are rebuilt with x = index 0–6 instead of day-of-year, so the bars stay side
			// by side even when the week crosses a year end.
			intervals.forEachIndexed { index, interval ->
				val calendar = Calendar.getInstance()
				calendar.time = interval.date
				dayLabels[index] = weekDays[calendar[Calendar.DAY_OF_WEEK] - 1]
				entries.add(BarEntry(index.toFloat(), interval.bar.y))
			}
			val dataSet = BarDataSet(entries, getString(R.string.ride_history_income_in_x_days))
			dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.lightGreyWithOpacity))
			dataSet.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyWithOpacity))
			dataSet.setBarBorderColor(ContextCompat.getColor(requireContext(), R.color.lightGreyWithOpacity))
			dataSet.setValueTextSize(10f)
			dataSet.setBarBorderWidth(0.9f)

			val barData = BarData(listOf(dataSet))
			barData.setValueFormatter(object : ValueFormatter() {
				// Bar value labels are shown as currency amounts.
				override fun getFormattedValue(value: Float): String = CurrencyFormatter.format(value.toDouble(), getCurrency())
			})
			ui.chart.setData(barData)

			ui.weekTotal.text = CurrencyFormatter.format(ridesSum, getCurrency())
			ViewUtils.show(ui.weekTotal)
		}
		// Redraws in both cases, so the no-data text also appears.
		barChart.invalidate()

		ViewUtils.hide(ui.chartLoading)
		ViewUtils.show(ui.chartContent)
	}

	/**
	 * Replaces the chart loader with the error text; chartContent stays as it was.
	 */
	override fun showChartError() {
		ViewUtils.hide(requireBinding().chartLoading)
		ViewUtils.show(requireBinding().couldntLoadChartText)
	}

	override fun showOfflineRidesOption() {
		ViewUtils.show(requireBinding().layoutOfflineRaces)
	}

	override fun onFilterCleared() {
		context?.let {
			ViewUtils.runWithContext(it) { ctx ->
				Toast.makeText(ctx, getString(R.string.ride_history_no_filter), Toast.LENGTH_SHORT)
					.show()
			}
		}
	}

	/**
	 * Row taps are passed to the host with fromSummary set to false.
	 */
	override fun onRideClick(ride: ParseRide) {
		notifyRideSelected(ride)
	}
}
