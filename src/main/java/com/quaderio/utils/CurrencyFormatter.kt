package com.quaderio.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Money and distance as the screens show them: the country's currency symbol before the amount
 * with two decimals, and kilometres with one decimal, both in the device's number format.
 */
object CurrencyFormatter {

    fun format(value: Double, currency: String): String {
        val number = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        return "$currency ${number.format(value)}"
    }

    fun formatCurrency(value: Double, currency: String) = format(value, currency)
    fun formatPrice(value: Double, currency: String) = format(value, currency)

    /** Distances come in metres (rides, routes) and are shown in kilometres. */
    fun formatDistance(metres: Double): String = String.format(Locale.getDefault(), "%.1f", metres / 1000)

    /** The distance in kilometres as shown (one decimal), so a price per km matches the figures on screen. */
    fun factorFor(metres: Double): Double = BigDecimal.valueOf(metres / 1000).setScale(1, RoundingMode.HALF_UP).toDouble()
}
