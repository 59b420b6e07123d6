package com.quaderio.utils

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.quaderio.R

/**
 * The four one-digit fields of the pin code dialog: a typed digit moves on to the next field, and
 * the listener hears when all four hold one.
 */
class PinCodeView(view: View) {

    private val inputs: List<EditText> = listOf(
        R.id.pin_code_dialog_text_input1, R.id.pin_code_dialog_text_input2,
        R.id.pin_code_dialog_text_input3, R.id.pin_code_dialog_text_input4
    ).map { view.findViewById(it) }

    private var onPinComplete: () -> Unit = {}

    init {
        inputs.forEachIndexed { index, input ->
            input.doAfterTextChanged { text ->
                if (text?.length == 1) {
                    inputs.getOrNull(index + 1)?.requestFocus()
                    if (inputs.all { it.length() == 1 }) onPinComplete()
                }
            }
        }
    }

    fun pinCode() = inputs.joinToString("") { it.text.toString() }

    fun setOnPinCompleteListener(listener: () -> Unit) {
        onPinComplete = listener
    }
}
