/*
 * Lets the driver edit a text description. On create, DescriptionPresenter loads any stored text
 * into the input through showDescription, and Continue passes the input text to
 * saveDriverDescription. While saving, a loading animation stands in for the button text. The
 * presenter ends the save with showInputError or showMessage, and both restore the button. The
 * keyboard is hidden on pause and destroy.
 */
package com.quaderio.ui.driverdescription

import android.os.Bundle
import android.util.Log
import app.ui.binding.ActivityDriverDescriptionBinding
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.hide
import com.quaderio.utils.hideKeyboard
import com.quaderio.utils.show

class DriverDescriptionActivity : BaseActivity(), DriverDescriptionView {
    companion object {
        private const val TAG = "DriverDescription"
    }

    private lateinit var presenter: DescriptionPresenter
    private lateinit var binding: ActivityDriverDescriptionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created after the binding so that showDescription can already write into the input.
        presenter = DescriptionPresenter(this)
        presenter.loadDescription()

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        setupContinueButton()
    }

    private fun setupContinueButton() {
        // While saving, the loading animation replaces the button text. showInputError and
        // showMessage swap them back.
        binding.btnContinue.setOnClickListener {
            hide(binding.btnContinueText)
            show(binding.btnSaveDescriptionAnimation)
            presenter.saveDriverDescription(
                binding.descriptionInput.text.toString()
            )
        }
    }

    override fun onDestroy() {
        // Hiding the keyboard here and in onPause keeps it from staying up once the screen is
        // gone.
        hideKeyboard(this)
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboard(this)
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up runs the same handling as the Back key.
        onBackPressed()
        return true
    }

    override fun showDescription(driverDescription: String?) {
        Log.d(TAG, "setDriverDescription: message=${driverDescription}")
        // Null leaves the input as the layout sets it, rather than overwriting it with empty text.
        if (driverDescription == null) {
            return
        }

        binding.descriptionInput.setText(driverDescription)
    }

    override fun showInputError(message: Int) {
        // The message is a string resource id shown as the field's error, and the spinner gives
        // way to the button text so the driver can retry.
        binding.descriptionLayout.error = getString(message)
        hide(binding.btnSaveDescriptionAnimation)
        show(binding.btnContinueText)
    }

    override fun showMessage(message: Int) {
        showToast(message)
        // A message through this path clears any earlier field error.
        binding.descriptionLayout.error = null
        hide(binding.btnSaveDescriptionAnimation)
        show(binding.btnContinueText)
    }
}
