package com.quaderio.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Masks for typed documents, phones and bank numbers. In a mask each '#' takes the next letter or
 * digit of the value and every other character is written as is; unmasking keeps only the letters
 * and digits.
 */
object InputFormatter {

    private val NUMBER = Regex("""\d+(?:[.,]\d+)?""")

    fun unmask(value: String?): String = value.orEmpty().filter { it.isLetterOrDigit() }
    fun removeMask(value: String?) = unmask(value)

    fun digitsOnly(value: String?): String = value.orEmpty().filter { it.isDigit() }
    fun normalize(value: String?) = digitsOnly(value)
    fun normalizePhone(value: String?) = digitsOnly(value)

    /** Writes [value] into [mask]; the result stops where the value runs out. */
    fun mask(value: String?, mask: String): String {
        val chars = unmask(value)
        val out = StringBuilder()
        var next = 0
        for (slot in mask) {
            if (next == chars.length) break
            out.append(if (slot == '#') chars[next++] else slot)
        }
        return out.toString()
    }

    fun applyMask(value: String?, mask: String) = mask(value, mask)

    /** The last number in the text, with a comma or a point as decimal mark; null when none. */
    fun tryToGetNumber(text: String?): Double? =
        NUMBER.findAll(text.orEmpty()).lastOrNull()?.value?.replace(',', '.')?.toDoubleOrNull()

    /** A bank branch or account number: its last character is the check digit, set off by a hyphen. */
    fun createWatcher(input: EditText): TextWatcher = object : MaskedWatcher(input) {
        override fun format(value: String) = if (value.length < 2) value else value.dropLast(1) + "-" + value.last()
    }

    /** Rewrites the field with [format] of its unmasked text after each change, cursor at the end. */
    abstract class MaskedWatcher(private val input: EditText?) : TextWatcher {
        private var editing = false

        abstract fun format(value: String): String

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (editing) return
            val formatted = format(unmask(s.toString()))
            if (formatted == s.toString()) return
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
            input?.run { setSelection(text.length) }
        }
    }
}

/** Masks a field with the shortest of [masks] that holds what was typed (the longest when none does). */
class MaskTextWatcher(private val masks: List<String>) : InputFormatter.MaskedWatcher(null) {
    override fun format(value: String): String {
        val sorted = masks.sortedBy { mask -> mask.count { it == '#' } }
        val mask = sorted.firstOrNull { mask -> mask.count { it == '#' } >= value.length } ?: sorted.last()
        return InputFormatter.mask(value, mask)
    }
}

object TaxpayerUtils {
    fun removeMask(value: String?) = InputFormatter.unmask(value)
}
