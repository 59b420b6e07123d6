package com.quaderio.utils

import android.util.Patterns
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.parse.ParseCloud
import com.quaderio.data.Bank
import com.quaderio.data.Service
import java.util.Calendar
import java.util.Date

/** Checks of the forms' fields. The server checks block, so they run off the main thread. */
object Validator {

    private const val DEFAULT_COUNTRY = "BR"
    private const val BRAZIL_LOCALE = "pt-BR"
    private const val ADULT_AGE = 18

    /** A CPF: 11 digits, not all the same, whose two check digits match. */
    fun isCpf(value: String?): Boolean {
        val digits = InputFormatter.digitsOnly(value)
        return digits.length == 11 && digits.toSet().size > 1 &&
            checkDigit(digits.take(9), (10 downTo 2).toList()) == digits[9].digitToInt() &&
            checkDigit(digits.take(10), (11 downTo 2).toList()) == digits[10].digitToInt()
    }

    /** A CNPJ: 14 digits, not all the same, whose two check digits match. */
    fun isCnpj(value: String?): Boolean {
        val digits = InputFormatter.digitsOnly(value)
        val weights = listOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
        return digits.length == 14 && digits.toSet().size > 1 &&
            checkDigit(digits.take(12), weights.drop(1)) == digits[12].digitToInt() &&
            checkDigit(digits.take(13), weights) == digits[13].digitToInt()
    }

    private fun checkDigit(digits: String, weights: List<Int>): Int {
        val rest = digits.mapIndexed { i, c -> c.digitToInt() * weights[i] }.sum() % 11
        return if (rest < 2) 0 else 11 - rest
    }

    fun isValidCpf(value: String?) = isCpf(value)

    /**
     * A taxpayer number of the country: the CPF check in Brazil, elsewhere as many letters and
     * digits as the country's mask has places.
     */
    fun isInvalidTaxpayer(value: String?, locale: String, mask: String): Boolean =
        if (locale.equals(BRAZIL_LOCALE, ignoreCase = true)) !isCpf(value)
        else InputFormatter.unmask(value).length != mask.count { it == '#' }

    fun isInvalidCpf(value: String?, locale: String, mask: String) = isInvalidTaxpayer(value, locale, mask)

    /** A number that can be dialled in the country of [countryCode] (ISO 3166 two letters). */
    fun isValidPhone(countryCode: String, phone: String?): Boolean = try {
        val util = PhoneNumberUtil.getInstance()
        util.isValidNumber(util.parse(phone.orEmpty(), countryCode.uppercase()))
    } catch (e: Exception) {
        false
    }

    fun isValidPhone(phone: String?) = isValidPhone(DEFAULT_COUNTRY, phone)
    fun isPhone(phone: String?) = isValidPhone(DEFAULT_COUNTRY, phone)

    fun isNotEmail(value: String?) = value.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()

    fun isPasswordValid(password: String, confirmation: String) =
        password.isNotBlank() && password.length >= 6 && password == confirmation

    /** Born at least 18 years ago. */
    fun isValidBirthDate(date: Date): Boolean {
        val adultLimit = Calendar.getInstance().apply { add(Calendar.YEAR, -ADULT_AGE) }.time
        return !date.after(adultLimit)
    }

    /** An identity card number: 5 to 14 letters and digits. */
    fun isValidRg(rg: String?) = InputFormatter.unmask(rg).length in 5..14

    fun matchesRegex(value: String, regex: String) = Regex(regex).matches(value)

    /** The bank field holds one of the listed banks as the list shows it, "number - name". */
    fun isValidBank(banks: List<Bank>, text: String) = banks.any { "${it.number} - ${it.name}" == text }

    fun isServiceAvailable(services: List<Service>, name: String) = services.any { it.name == name }

    /** Asks the server whether a document of the kind [doc] with this value is already registered. */
    private fun isRegistered(doc: String?, input: String?): Boolean {
        val result = ParseCloud.callFunction<HashMap<String, Any?>>("validateDoc", mapOf("doc" to doc, "input" to input))
        return result?.get("exists") == true
    }

    /** A malformed e-mail is not a taken one (the server answers exists for it). */
    fun isEmailTaken(email: String) = !isNotEmail(email) && isRegistered("email", email)

    /** [field] names the kind of value, [input] the value (as the sign-up screens send them). */
    fun isFieldInUse(params: Map<String, String?>) = isRegistered(params["field"], params["input"])

    /** A referral code is valid when a driver holds it. */
    fun isValidReferrer(params: Map<String, String?>) = isFieldInUse(params)
}
