/*
 * Robolectric tests of the formatting, mask, validation and date rules in `CurrencyFormatter`,
 * `InputFormatter`, `MaskTextWatcher`, `Validator` and `DateFormatter`. Every test runs under the
 * pt-BR locale and the São Paulo time zone, which `brazil` sets before each test; `restore` puts
 * the JVM's defaults back after each one.
 */
package com.quaderio.utils

import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The rules the forms, fares and screens rest on: money, distance, masks, documents, dates. */
@RunWith(RobolectricTestRunner::class)
class FormRulesTest {

    /**
     * These are read when JUnit creates the test instance, which happens before `brazil` runs, so
     * they hold the defaults that `restore` must put back.
     */
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun brazil() {
        Locale.setDefault(Locale("pt", "BR"))
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
    }

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun moneyAndDistance() {
        // Under pt-BR, the dot groups thousands and the comma marks decimals.
        assertEquals("R$ 1.234,50", CurrencyFormatter.format(1234.5, "R$"))
        // 3250 m is 3.25 km, and "3,3" rather than "3,2" shows that the half rounds up.
        assertEquals("3,3", formatDistance(3250.0))
        // The price per km divides by the distance as shown; one too short to show divides by nothing.
        assertEquals(12.3, CurrencyFormatter.factorFor(12340.0), 0.0)
        assertEquals(0.0, CurrencyFormatter.factorFor(40.0), 0.0)
    }

    @Test
    fun masksAndUnmask() {
        assertEquals("(11)91234-5678", InputFormatter.mask("11912345678", "(##)#####-####"))
        // Masking stops where the input runs out: "119" fills only "(11)9".
        assertEquals("(11)9", InputFormatter.applyMask("119", "(##)#####-####"))
        assertEquals("12345678X", InputFormatter.unmask("12.345.678-X"))
        assertEquals("11912345678", InputFormatter.digitsOnly("+(11) 91234-5678"))
        assertEquals(12.5, InputFormatter.tryToGetNumber("Destino - R$ 12,50")!!, 0.0)
        assertNull(InputFormatter.tryToGetNumber("sem preço"))

        val phones = MaskTextWatcher(listOf("(##)#####-####", "(##)####-####"))
        // The watcher picks its mask by the number of digits. Ten digits take the shorter mask,
        // and eleven take the longer one. With twelve digits, the extra digit is dropped.
        assertEquals("(11)3456-7890", typed(phones, "1134567890"))
        assertEquals("(11)93456-7890", typed(phones, "11934567890"))
        assertEquals("(11)93456-7890", typed(phones, "119345678901"))
        val account = EditText(RuntimeEnvironment.getApplication())
        account.addTextChangedListener(InputFormatter.createWatcher(account))
        // The account watcher puts the last digit after a dash: "12345" becomes "1234-5".
        account.setText("12345")
        assertEquals("1234-5", account.text.toString())
    }

    private fun typed(watcher: TextWatcher, text: String) =
        SpannableStringBuilder(text).also { watcher.afterTextChanged(it) }.toString()

    @Test
    fun documentsPhonesAndEmails() {
        assertTrue(Validator.isCpf("529.982.247-25"))
        assertFalse(Validator.isCpf("529.982.247-24"))
        // Eleven ones pass the check-digit arithmetic, so they are refused for their repeated
        // digits.
        assertFalse(Validator.isCpf("111.111.111-11"))
        assertTrue(Validator.isCnpj("11.222.333/0001-81"))
        assertFalse(Validator.isCnpj("11.222.333/0001-80"))
        // Outside Brazil a taxpayer number only has to fill the country's mask.
        assertTrue(Validator.isInvalidCpf("529.982.247-24", "pt-BR", "###.###.###-##"))
        assertFalse(Validator.isInvalidTaxpayer("20-12345678-9", "es-AR", "##-########-#"))
        // A middle part of seven digits does not fill the eight-digit slot of the Argentine mask.
        assertTrue(Validator.isInvalidTaxpayer("20-1234567-9", "es-AR", "##-########-#"))

        assertTrue(Validator.isValidPhone("BR", "(11) 91234-5678"))
        assertFalse(Validator.isPhone("(11) 1234"))
        assertFalse(Validator.isNotEmail("driver@example.com"))
        assertTrue(Validator.isNotEmail("driver.example.com"))
    }

    @Test
    fun datePatterns() {
        val blockEnd = 1_700_000_000_000L
        // In São Paulo this instant is 19:13, three hours behind the 22:13 of the UTC `iso` string
        // below.
        assertEquals("14/11/2023 19:13", DateFormatter.format(blockEnd, "dd/MM/yyyy HH:mm"))
        // 125 000 ms is 2 min 5 s. Read as `mm:ss` it survives the zone, because the zone's offset
        // is whole hours.
        assertEquals("02:05", DateFormatter.format(125_000L, "mm:ss"))
        val now = System.currentTimeMillis()
        // One minute either side of now: a past time counts as passed and a future time does not.
        assertTrue(DateFormatter.isDatePassed(DateFormatter.formatDate(now - 60_000, "dd/MM/yyyy HH:mm:ss")))
        assertFalse(DateFormatter.isDatePassed(DateFormatter.formatDate(now + 60_000, "dd/MM/yyyy HH:mm:ss")))
        val json = DateFormatter.dateToJson(Date(blockEnd))
        // A Parse date object: a `__type` of "Date" with the instant in UTC.
        assertEquals("Date", json.getString("__type"))
        assertEquals("2023-11-14T22:13:20.000Z", json.getString("iso"))
    }
}
