/*
 * Asks the user for a year, sends it to BalanceReportPresenter, and gets the result back through
 * the BalanceMessageView callbacks showReport or showReportFailed. The progress bar appears on
 * submit and is hidden again on every way out: a throttled click, an empty year, a failure, or a
 * success. On success, the report url and the typed year go to PDFActivity under the "url" and
 * "year" extras.
 */
package com.quaderio.ui.balance

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.R
import com.quaderio.utils.makeGone
import com.quaderio.utils.makeVisible
import app.ui.binding.ConsultYearsBinding

/**
 * ReportBalanceActivity
 *
 * ReportBalanceActivity asks what year the user wants to get the report
 *
 */
class ReportBalanceActivity : AppCompatActivity(), BalanceMessageView {

    /** Binding Object */
    private lateinit var binding: ConsultYearsBinding

    /** presenter */
    private var presenter = BalanceReportPresenter(this)

    /**
     * time of the last click
     */
    private var lastClickTime = 0L

    /** Initialize the view */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsultYearsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setupYearSpinner()
        setupSubmitButton()
    }

    /**
     * Hides the progress bar and shows a generic error toast.
     */
    override fun showReportFailed() {
        binding.progressBar.makeGone()
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.insert_year)
        }
    }


    /**
     * The up arrow acts like the back button and closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Sets up the year input with the available years
     */
    private fun setupYearSpinner() {
        // The input's suggestions come from the fixed years string array.
        val balanceYears = resources.getStringArray(R.array.years)
        val adapterConfirm = ArrayAdapter(this, android.R.layout.simple_list_item_1, balanceYears)
        binding.yearsInput.setAdapter(adapterConfirm)
    }

    /**
     * Sets up the submit button
     */
    private fun setupSubmitButton() {
        binding.consultButton.setOnClickListener { onSubmitClicked(binding, this, it) }

    }

    /**
     * onSubmitClicked sets up the behaviour of the submit button and it sends an error if somethings wrong with the inputs
     */
    private fun onSubmitClicked(binding: ConsultYearsBinding, activity: ReportBalanceActivity, view: View) {
        binding.progressBar.makeVisible()

        // elapsedRealtime counts from boot and ignores wall-clock changes. For example, a click at
        // 5000 ms followed by one at 5600 ms gives a gap of 600, which is under 1000, so the
        // second click is refused. A click at 6100 ms passes.
        val timeNow = SystemClock.elapsedRealtime()
        if (timeNow - activity.lastClickTime < 1000) {
            Toast.makeText(activity.applicationContext, "Espere alguns segundos para clicar novamente!", Toast.LENGTH_SHORT)
                .show()
            binding.progressBar.makeGone()
            return
        }
        // Only accepted clicks reset the timer. This happens before the empty check, so an empty
        // submit also starts a one-second window.
        activity.lastClickTime = SystemClock.elapsedRealtime()

        val year = binding.yearsInput.text
        // An empty year shows an error on the input layout. Otherwise the text is read as a
        // decimal integer, and text that is not one makes parseInt throw.
        if (year.isEmpty()) {
            binding.yearsLayout.error = activity.getString(R.string.year_required)
            binding.progressBar.makeGone()

        } else {
            presenter.search(
                Integer.parseInt(
                    binding.yearsInput.text.toString()
                )
            )
        }
    }

    override fun showReport(url: String) {
        val intent = Intent(this, PDFActivity::class.java)
        intent.putExtra("url", url)
        // The year is read from the input when the result arrives, not when the button was
        // pressed.
        intent.putExtra("year", binding.yearsInput.text.toString())
        binding.progressBar.makeGone()
        startActivity(intent)

    }

}
