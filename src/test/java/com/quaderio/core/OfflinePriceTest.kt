/*
 * Checks OfflinePriceCalculator against a fixed price configuration, then checks that RideManager
 * falls back to it when the cloud price call fails. config builds the JSON: a base of 5, 2 per km,
 * 0.6 per minute, a minimum of 8 and a maximum of 100. price returns the calculator's
 * "valor_final" entry.
 */
package com.quaderio.core

import com.google.android.gms.maps.model.LatLng
import com.quaderio.TestBackend
import com.quaderio.data.ParseRide
import com.parse.ParseException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The taximeter's price when the cloud can't give it: metered from the fare rate of the price
 * configuration, within its minimum and maximum.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePriceTest {
    private fun config(meterOn: Boolean = true) = JSONObject()
        .put("objectId", "prcTest001").put("habilitar_bandeiras", false).put("mototaximetro_ativo", meterOn)
        .put("bandeira1Obj", JSONObject().put("preco_base", 5.0).put("preco_km", 2.0).put("minutos", 0.6)
            .put("minimo", 8.0).put("preco_max", 100.0).put("precoKmLongaCorrida", 1.5)).toString()

    private fun price(metres: Double, millis: Long, estimate: Double? = null, start: LatLng? = null, end: LatLng? = null) =
        OfflinePriceCalculator.calculatePrice(start, end, metres, millis, estimate, config(), 30.0)["valor_final"]

    @Test
    fun theMeteredPriceKeepsToTheRateItsLimitsAndTheEstimate() {
        // 10 km and 20 minutes give 5 + 20 + 12 = 37. 1 km alone gives 7, which is raised to the
        // minimum of 8. 60 km gives 95, which matches 5 + 60 × 1.5 at the long-ride rate. 80 km is
        // cut to the maximum of 100.
        assertEquals(37.0, price(10_000.0, 1_200_000))
        assertEquals(8.0, price(1_000.0, 0))
        assertEquals(95.0, price(60_000.0, 0))
        assertEquals(100.0, price(80_000.0, 0))
        val here = LatLng(-23.55, -46.63)
        // With an estimate of 50 and an end point about 110 m from the start, the estimate is
        // returned. With the end point about 5.5 km away, the metered minimum of 8 is returned.
        assertEquals(50.0, price(1_000.0, 0, 50.0, here, LatLng(-23.551, -46.63)))
        assertEquals(8.0, price(1_000.0, 0, 50.0, here, LatLng(-23.6, -46.63)))
        // With the meter switched off, the calculator throws a ParseException, and the test
        // asserts its code.
        val manual = runCatching { OfflinePriceCalculator.calculatePrice(null, null, 1.0, 0, null, config(false), null) }
        assertEquals(668, (manual.exceptionOrNull() as ParseException).code)
    }

    @Test
    fun afterThreeCloudFailuresTheTaximeterIsPricedWithItsOwnConfiguration() = TestBackend.run {
        TestBackend.signIn()
        TestBackend.clearRides()
        SessionManager.getInstance().configPriceTaximeter = config()
        SessionManager.getInstance().optionsTheme = "default"
        // an unsaved ride: the cloud function can't find it
        RideManager.setCurrentRide(ParseRide.createTaximeterRide())
        var details: RideManager.PaymentDetails? = null
        // Makes up to three attempts: a throw leaves details null so the next attempt runs, and
        // once one returns the rest are skipped.
        repeat(3) { if (details == null) details = runCatching { RideManager.fetchTaximeterPrice() }.getOrNull() }
        // 8.0 is config's minimum. The same price is also written to the current taximeter ride.
        assertEquals(8.0, details!!.finalValue)
        assertEquals(8.0, RideManager.getTaximeterRide()!!.paymentValue, 0.0)
    }
}
