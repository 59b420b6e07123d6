package com.quaderio.ui.rideinprogress

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.utils.CurrencyFormatter

internal class PriceTextWatcher(
    private val view: TextView,
    private val layout: TextInputLayout,
    private val fragment: RideInProgressFragment
): TextWatcher {
    override fun onTextChanged(
        str: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        Log.d("RideInProgressFragment", str.toString())
        // Null and blank input both clear the text and hide the error; any other text is
        // reformatted as currency.
        if (str == null) {
            view.setText("")
            layout.setErrorEnabled(false)
        } else {
            if (str.isBlank()) {
                view.setText("")
                layout.setErrorEnabled(false)
            } else {
                // The text must parse as a double, such as "12.5", before it is formatted with
                // fragment.currency.
                view.setText(CurrencyFormatter.format(str.toString().toDouble(), fragment.currency))
            }
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
