/*
 * Hosts the incident-report screen: onCreate inflates the layout, creates the presenter and then
 * sets up the views. During setup the presenter is asked to fetch a message, which it later pushes
 * back through showReportMessage. The back button finishes the activity, and the action-bar up
 * arrow goes through back handling.
 */
package com.quaderio.ui.reportincident

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.R
import databinding.ActivityReportIncidentBinding

class ReportIncidentActivity : AppCompatActivity(), ReportIncidentView {
    companion object {
        private const val TAG = "ReportIncidentActivity"
    }

    private lateinit var binding: ActivityReportIncidentBinding
    private lateinit var presenter: ReportIncidentPresenter

    private fun initViews() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        presenter.insertMessage()
        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onReportSent() {
        Toast.makeText(this, getString(R.string.report_sent_message), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportIncidentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViews uses both binding and presenter, so it must run only after both are assigned.
        presenter = ReportIncidentPresenter(this)
        initViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks the up navigation as handled.
        return true
    }

    override fun showReportMessage(message: String) {
        binding.messageText.text = message
    }
}
