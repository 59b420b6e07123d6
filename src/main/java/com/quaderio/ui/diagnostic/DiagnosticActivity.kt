/*
 * Shows a list of diagnostic checks and their progress, driven by DiagnosticModels, which this
 * activity creates with itself as the view and tells to load in onCreate. The model hands over the
 * full list through showDiagnostics and then reports each check through updateDiagnostic. Only
 * SUCCESS and FAIL count toward the percentage and refresh the row. showDetails replaces the
 * progress area with a final status panel. Back and Up both go to handleBackPressed, while
 * navigateBack and showExitConfirmation are the callbacks that actually leave the screen.
 */
package com.quaderio.ui.diagnostic

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DiagnosticBinding
import com.quaderio.R
import com.quaderio.ui.adapters.DiagnosticAdapter
import com.quaderio.ui.diagnostic.DiagnosticModels.DiagnosticItem
import com.quaderio.ui.diagnostic.DiagnosticModels.DiagnosticStatus
import com.quaderio.utils.DialogBuilder
import com.quaderio.utils.hide
import com.quaderio.utils.runWithContext
import com.quaderio.utils.show
import java.text.DecimalFormat

class DiagnosticActivity : AppCompatActivity(), DiagnosticView,
    DiagnosticAdapter.OnDiagnosticClickListener {

    companion object {
        private const val TAG = "DiagnosticActivity"
    }

    private lateinit var binding: DiagnosticBinding
    /**
     * Built with this activity as its view, but its work starts only in onCreate, once the binding
     * exists.
     */
    private val presenter = DiagnosticModels(this)
    private var detailDialog: AlertDialog? = null
    private var exitDialog: AlertDialog? = null
    /**
     * Set from the list size in showDiagnostics and used as the denominator in updatePercentage.
     */
    private var totalCount = 0

    /**
     * Counts checks that ended in SUCCESS or FAIL, and goes back to zero whenever a new list is
     * shown.
     */
    private var completedCount = 0

    /**
     * Back is not handled here; the presenter gets the press instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        presenter.handleBackPressed()
    }

    /**
     * Up follows the same path as Back, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        presenter.handleBackPressed()
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiagnosticBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter.loadDiagnostics()
    }

    override fun onDestroy() {
        // Dismissing the open dialogs keeps them from outliving the activity's window.
        detailDialog?.dismiss()
        exitDialog?.dismiss()
        super.onDestroy()
    }

    override fun showDiagnostics(diagnostics: MutableList<DiagnosticItem>) {
        Log.d(TAG, "showAllDiagnostics: size:${diagnostics.size}")
        // Resets the label for a fresh list; the pattern multiplies by 100 and keeps up to two
        // decimals.
        binding.progressPercentageText.text = DecimalFormat("##.##%").format(0L)
        totalCount = diagnostics.size

        completedCount = 0

        // The adapter gets its own copy of the list, so later changes reach it only through
        // updateItem.
        val adapter = DiagnosticAdapter(diagnostics.toMutableList(), this)
        binding.recyclerView.adapter = adapter
    }

    private fun updatePercentage() {
        // Example: one of three checks done gives 0.333..., which the "#%" pattern shows as 33%.
        val progress = completedCount.toFloat() / totalCount.toFloat()
        val df = DecimalFormat("#%")
        val percentage = df.format(progress)
        binding.progressPercentageText.text = percentage
    }

    override fun updateDiagnostic(diagnostic: DiagnosticItem) {
        Log.d(TAG, "updateDiagnosticStatus: update:${diagnostic.type.name}")
        // A finished check counts as done whether it passed or failed.
        when (diagnostic.status) {
            DiagnosticStatus.SUCCESS -> {
                completedCount++
                updatePercentage()
                // The nullable cast skips the row update if no adapter has been set yet.
                val adapter = binding.recyclerView.adapter as DiagnosticAdapter?
                adapter?.updateItem(diagnostic)
            }

            DiagnosticStatus.LOADING -> {
                // LOADING only names the check now running; the count and the row stay unchanged.
                binding.progressInfoText.text =
                    getString(R.string.verifying, getString(diagnostic.type.titleRes))
            }

            DiagnosticStatus.FAIL -> {
                completedCount++
                updatePercentage()

                val adapter = binding.recyclerView.adapter as DiagnosticAdapter?
                adapter?.updateItem(diagnostic)
            }
        }
    }

    /**
     * Opens an OK-only dialog with the tapped check's title and message.
     */
    override fun onDiagnosticClick(item: DiagnosticItem) {
        runWithContext(this) {
            // Only one detail dialog at a time
            if (detailDialog?.isShowing == true) {
                return@runWithContext
            }

            // The reference is kept so the OK button and onDestroy can dismiss this dialog.
            detailDialog = DialogBuilder(this, layoutInflater).setup().apply {
                setLayout(R.layout.dialog_default)
                setTitle(item.type.titleRes)
                setMessage(item.type.messageRes)
                setButtonText(android.R.string.ok)
                setButtonClickListener {
                    detailDialog?.dismiss()
                }
            }.build()

            detailDialog?.show()
        }
    }

    /**
     * Any status other than SUCCESS switches to the warning animation and message; on SUCCESS the
     * panel keeps what its layout defines.
     */
    override fun showDetails(status: DiagnosticStatus) {
        hide(binding.informationContainer)
        hide(binding.lottieAnimationProgress)

        if (status != DiagnosticStatus.SUCCESS) {
            binding.statusAnimation.setAnimation(R.raw.warning)
            binding.statusMessageText.text = getString(R.string.diagnostic_some_failed)
        }

        show(binding.statusContainer)
    }

    override fun navigateBack() {
        // Calls the superclass directly, so the press does not loop back through the override to
        // the presenter.
        super.onBackPressed()
    }

    override fun showExitConfirmation() {
        runWithContext(this) {
            // Only one exit confirmation dialog at a time
            if (exitDialog?.isShowing == true) {
                return@runWithContext
            }

            AlertDialog.Builder(it).apply {
                // Not cancelable, so only the two buttons close it.
                setCancelable(false)
                setTitle(getString(R.string.exit_diagnostic_title))
                setMessage(getString(R.string.exit_diagnostic_msg))
                setPositiveButton(R.string.exit_diagnostic_btn_confirm) { _, _ ->
                    exitDialog?.dismiss()
                    // Leaves the screen by skipping the overridden onBackPressed, just as
                    // navigateBack does.
                    super.onBackPressed()
                }
                setNegativeButton(R.string.exit_diagnostic_btn_cancel) { _, _ ->
                    exitDialog?.dismiss()
                }
                exitDialog = create()
                exitDialog?.show()
            }
        }
    }
}
