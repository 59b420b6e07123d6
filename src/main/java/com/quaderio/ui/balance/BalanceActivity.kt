package com.quaderio.ui.balance

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.data.ParseRide
import com.quaderio.ui.adapters.FragmentTabAdapter
import com.quaderio.ui.ridedetail.RideDetailFragment
import com.quaderio.ui.ridehistory.RideHistoryFragment
import com.quaderio.ui.todaysummary.TodaySummaryFragment
import com.quaderio.ui.wallet.WalletFragment
import com.quaderio.utils.hide
import com.quaderio.utils.show
import app.ui.binding.BalanceBinding

/**
 * BalanceActivity implements the View interface and is responsible for managing the UI related to balances.
 */
class BalanceActivity : AppCompatActivity(), BalanceView, RideHistoryFragment.RideSelectionListener,
    TodaySummaryFragment.RideSelectionListener {

    /**
     * The View Binding instance used to bind the UI components in the balance layout.
     * This property is private and lateinit, meaning it will be initialized later.
     */
    private lateinit var binding: BalanceBinding

    /**
     * The Presenter for managing the logic related to balances in the BalanceActivity.
     */
    private val presenter = BalancePresenter(this)

    /**
     * [FragmentTabAdapter] manages the tab fragments
     */
    private lateinit var fragmentAdapter: FragmentTabAdapter

    /**
     * Sets up the action bar with wanted values
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Open [com.quaderio.ui.ridedetail.RideDetailFragment] fragment
     * @param[ride] the selected ride
     * @param[isFromTodaySummary] if it is opened from a Today Summary Fragment
     */
    override fun openRide(ride: ParseRide, isFromTodaySummary: Boolean) {
        // Instantiate the RideDetailFragment with the selected ride
        val fragment = RideDetailFragment.newInstance(ride, ride.isTaximeter, true, isFromTodaySummary)

        // Begin a fragment transaction for the Activity
        supportFragmentManager.beginTransaction()
            .replace(R.id.balanceFrame, fragment, RideDetailFragment::class.java.simpleName) // Replace current fragment
            .commit()

        // Adjust visibility of UI components
        binding.balanceFrame.show() // Show the balance frame
        // The detail frame and the tab pager take turns on screen, so the pager is hidden while a
        // ride is shown. onBackPressed reverses this.
        binding.pagerBalance.hide() // Hide the pager balance
        supportActionBar?.title = getString(R.string.ride_detail) // Set the action bar title
    }

    /**
     * Hides the ride detail if it is shown, otherwise closes the activity
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A visible balance frame means a ride detail is covering the tabs. Back then restores the
        // pager and title instead of leaving the activity.
        if (binding.balanceFrame.visibility == View.VISIBLE) {
            binding.balanceFrame.hide()
            binding.pagerBalance.show()
            supportActionBar?.title = getString(R.string.balances)
        } else {
            // The exit animation is set right after super finishes the activity, so it applies to
            // this close.
            super.onBackPressed()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.stay, R.anim.slide_out)
        }
    }

    /**
     * Initialize the view
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        presenter.init()
    }

    /**
     * method to create the menu button
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The report menu is inflated only when the config enables the income report. Otherwise
        // action_report_balance never reaches onOptionsItemSelected.
        if (AppConfigManager.getConfigOrLoad().showIncomeReport) {
            val inflater: MenuInflater = menuInflater
            inflater.inflate(R.menu.menu_report_balance, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }


    /** when the menu option is selected */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_report_balance -> {
                val activity = Intent(this, ReportBalanceActivity::class.java)
                startActivity(activity)
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the up navigation like the back button
     * @return always true
     */
    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back, so from a ride detail it returns to the tabs rather than closing
        // the activity.
        onBackPressed()
        return true
    }

    /**
     * @see BalanceView.showTabs
     */
    override fun showTabs(walletEnable: Boolean) {
        // Tab order is history at index 0 and today summary at 1. The wallet is appended at 2 only
        // when enabled.
        val fragments = mutableListOf<FragmentTabAdapter.TabItem>(
            RideHistoryFragment.newInstance(),
            TodaySummaryFragment.newInstance(),
        )

        if (walletEnable) {
            fragments.add(WalletFragment.newInstance())
        }

        // Each call builds a new adapter with new fragment instances.
        fragmentAdapter = FragmentTabAdapter(supportFragmentManager, this, fragments)

        binding.pagerBalance.adapter = fragmentAdapter

        if (walletEnable) {
            // With the wallet enabled, the pager opens on index 1, the today summary tab.
            // Otherwise it stays on the first tab.
            binding.pagerBalance.setCurrentItem(1)
        }

        // The tabs are linked after the adapter is set because TabLayout builds its tabs from the
        // pager's adapter.
        binding.tabBalance.setupWithViewPager(binding.pagerBalance)
        binding.pagerBalance.show()
        // The loading indicator is hidden only here, once the presenter has reported the wallet
        // result.
        binding.balanceLoading.hide()
    }
}
