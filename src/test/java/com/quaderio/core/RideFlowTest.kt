/*
 * Runs RideManager's accept, status-advance and skip logic against the backend with the seeded
 * driver signed in. Each test runs inside TestBackend.run, so Parse calls happen off the main
 * thread. Before each test, signIn logs in and clearRides empties the current request, the current
 * ride and the queue, so earlier tests leave nothing behind. The skip test sets RideManager state
 * step by step, so its assertions hold only in the order written.
 */
package com.quaderio.core

import com.quaderio.TestBackend
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.ParseRide.SaveResult
import com.quaderio.data.ParseRide.Status
import com.quaderio.core.driverlog.DriverLogRepository
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ride request job against the backend stand-in: accepting a request, its status flow, the
 * save results the server gives, the credit check, and the rules that skip a new request.
 */
@RunWith(RobolectricTestRunner::class)
class RideFlowTest {
    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.clearRides()
    }

    /**
     * Sets only status, service, origin and price, plus taxista when a driver is given. The
     * objectId comes from the blocking save, so this must be called inside TestBackend.run.
     */
    private fun newRequest(status: Status = Status.NewRequest(), driver: ParseObject? = null): String =
        ParseObject("Corrida").apply {
            put("status", status.getParseObject())
            put("servico", ParseObject.createWithoutData("Servicos", "srvCarro01"))
            put("origem", "Av. Paulista, 1000")
            put("estimatedPrice", "20.0")
            driver?.let { put("taxista", it) }
            save()
        }.objectId

    /**
     * Wraps an unsaved pointer for the id, so ids such as r1 to r7 need not exist on the server.
     * The status is set without a save call, and the !! fails the test if ParseRide.get returns
     * null.
     */
    private fun ride(id: String, status: Status) = ParseRide.get(ParseObject.createWithoutData("Corrida", id))!!.also { it.status = status }

    @Test
    fun anAcceptedRequestGoesThroughEveryStatusToCompleted() = TestBackend.run {
        RideManager.setCurrentRequest(ParseRide.get("rideReq001"))
        assertEquals(SaveResult.SUCCESS, RideManager.acceptPendingRide())
        // After accepting, the request is the taximeter ride. Its status is recorded after each of
        // five advances, giving six statuses from Accepted to Completed.
        val statuses = mutableListOf(RideManager.getTaximeterRide()!!.status)
        repeat(5) {
            assertEquals(SaveResult.SUCCESS, RideManager.setFlowNextStatus())
            statuses.add(RideManager.getTaximeterRide()!!.status)
        }
        assertEquals(listOf(Status.Accepted(), Status.ConfirmWaitingClient(), Status.WaitingClient(), Status.Started(),
            Status.ConfirmPriceLocal(), Status.Completed()), statuses)
        // Reads the row back from the server, showing that Completed was saved there and not only
        // set locally.
        val saved = ParseQuery.getQuery<ParseObject>("Corrida").get("rideReq001")
        assertEquals(Status.Completed().objectId, saved.getParseObject("status")!!.objectId)
    }

    @Test
    fun acceptingTellsACanceledOrTakenRideAndADriverWithoutCreditsApart() = TestBackend.run {
        // A request the client has already canceled is refused with its own result and leaves no
        // last ride.
        RideManager.setCurrentRequest(ParseRide.get(newRequest(Status.CanceledByClient())))
        assertEquals(SaveResult.ERROR_RIDE_CANCELED, RideManager.acceptPendingRide())
        assertNull(RideManager.lastRide)

        val otherDriver = ParseObject.createWithoutData("Taxista", "drvSeed002")
        RideManager.setCurrentRequest(ParseRide.get(newRequest(driver = otherDriver)))
        // A request that already names another driver gives the plain ERROR result.
        assertEquals(SaveResult.ERROR, RideManager.acceptPendingRide())

        val driver = DriverStore.ensureInstanceAsync()
        val credits = driver.credits
        // Credits are zeroed on the driver instance and restored in finally, so later tests keep a
        // driver who can accept rides.
        driver.setCredits(0.0)
        try {
            RideManager.setCurrentRequest(ParseRide.get(newRequest()))
            assertEquals(SaveResult.ERROR_DRIVER_NO_CREDITS, RideManager.acceptPendingRide())
            assertNull(RideManager.lastRide)
        } finally {
            driver.setCredits(credits)
        }
    }

    @Test
    fun aNewRequestIsSkippedForTheFirstRuleItBreaks() = TestBackend.run {
        // Returns only the reason from shouldSkipRide. By default the request is near, not forced,
        // and priced at 20.
        suspend fun skip(id: String, force: Boolean = false, near: Boolean = true, price: Double = 20.0) =
            RideManager.shouldSkipRide(id, force, near, price).reason
        val store = DriverStore.ensureInstanceAsync()
        store.status = DriverStore.DriverStatus.StatusOffline()
        // The driver's status is checked first: while the driver is offline even a near request is
        // refused, and distance matters only once the driver is available.
        assertEquals(DriverLog.Status.STATUS_DRIVER_INVALID, skip("r1"))
        store.status = DriverStore.DriverStatus.StatusAvailable()
        assertEquals(DriverLog.Status.ARRIVED_DISTANT, skip("r1", near = false))
        assertEquals(DriverLog.Status.NONE, skip("r1"))

        // Logging a rejection of r1 at price 20 makes the same id at the same price skipped, while
        // the same id at 25 passes.
        DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.REJECTED, "r1", price = 20.0)
        assertEquals(DriverLog.Status.RIDE_WAS_REJECTED, skip("r1"))
        assertEquals(DriverLog.Status.NONE, skip("r1", price = 25.0))

        // While a request is pending, the same id counts as an equal request and any other id as
        // one already in progress.
        RideManager.setCurrentRequest(ride("r2", Status.NewRequest()))
        assertEquals(DriverLog.Status.REQUEST_IS_EQUALS, skip("r2"))
        assertEquals(DriverLog.Status.REQUEST_IN_PROGRESS, skip("r3"))
        RideManager.setCurrentRequest(null)

        // While the current ride is in WaitingClient, a new request is refused as an invalid
        // second ride unless forced. Once the ride has Started the request passes, until the queue
        // holds rides.
        RideManager.setCurrentRide(ride("r4", Status.WaitingClient()))
        assertEquals(DriverLog.Status.RIDE_EQUALS_CURRENT, skip("r4"))
        assertEquals(DriverLog.Status.NONE, skip("r5", force = true))
        assertEquals(DriverLog.Status.SECOND_RIDE_INVALID, skip("r5"))
        RideManager.setCurrentRide(ride("r4", Status.Started()))
        assertEquals(DriverLog.Status.NONE, skip("r5"))
        TestBackend.setNextRides(arrayListOf(ride("r6", Status.Accepted()), ride("r7", Status.Accepted())))
        assertEquals(DriverLog.Status.HAS_SECOND_RIDE, skip("r5"))

        // A taximeter ride in progress refuses r5 with its own reason.
        RideManager.setCurrentRide(ParseRide.createTaximeterRide())
        assertEquals(DriverLog.Status.TAXIMETER_IN_PROGRESS, skip("r5"))
    }
}
