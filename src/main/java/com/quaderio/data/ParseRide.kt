/*
 * Wraps a ride row from Parse and exposes its fields as typed properties. Each getter reads the
 * wrapped ParseObject, and each setter writes to it, so nothing reaches the server until save()
 * runs. Statuses and payment methods are mapped between server row ids and sealed classes or
 * enums. A failed save is turned into a SaveResult by its error code. The companion loads rides
 * from the server, either by id or as the driver's rides in progress, and also from the local pin
 * store. It runs the blocking Parse calls on the IO dispatcher. previousStatus lives only in
 * memory on the wrapper, never on the row.
 */
package com.quaderio.data

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.parse.ParseACL
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Wraps a Corrida row (a ride requested in the app) or a CorridaOffline row (a taximeter ride).
 * The loaders return null on any failure instead of throwing, so callers only need a null check.
 */
class ParseRide private constructor(val ride: ParseObject) {

    /**
     * A StatusCorrida row. Two statuses are equal when their objectIds are; local statuses are
     * steps of the app only and are never saved to the ride.
     */
    sealed class Status(val objectId: String, val isLocal: Boolean = false) {
        /**
         * Each subclass stands for one fixed StatusCorrida objectId and holds no other state. A
         * new instance can be created wherever one is needed, because equality goes by that id
         * alone.
         */
        class NewRequest : Status("Xq3mB7rT1a")
        class Accepted : Status("Lk8vN2pQ4s")
        class ConfirmWaitingClient : Status("Hc5wE9yU6d")
        class WaitingClient : Status("Rf1tG4hJ8k")
        /**
         * LocalStarted and ConfirmPriceLocal are the only statuses built with isLocal set to true.
         */
        class LocalStarted : Status("Pz7xC3vB5n", true)
        class Started : Status("Mw2qA6sD9f")
        class Delivered : Status("Tb4nK8mL1g")
        class ConfirmPriceLocal : Status("Yd6rF1jH3q", true)
        class Completed : Status("zlksRkYJqc")
        class CanceledByClient : Status("9WEF794j3u")
        class CanceledByDriver : Status("Ua9pS5dW2e")
        class RequestCancelled : Status("Gj3kZ7xV4r")
        class NotAccepted : Status("Ne8hQ2cT6y")
        /**
         * Unknown keeps any id that matches none of the listed statuses, so a row whose status is
         * not known here still loads. Two Unknowns with the same id compare equal.
         */
        class Unknown(objectId: String) : Status(objectId)

        /**
         * Builds a pointer without fetching the row, which is enough for put on the ride and for
         * the whereContainedIn filter in inProgressQuery.
         */
        fun getParseObject(): ParseObject = ParseObject.createWithoutData("StatusCorrida", objectId)

        /** The status as the ride detail names it. */
        val descriptionId: Int
            get() = when (this) {
                is NewRequest -> R.string.ride_status_new
                is Completed -> R.string.completed
                is CanceledByClient, is CanceledByDriver, is RequestCancelled, is NotAccepted -> R.string.canceled
                else -> R.string.ride_status_in_progress
            }

        /**
         * Every read of ParseRide.status builds a new instance, so comparing by objectId is what
         * lets status == Status.Completed() hold.
         */
        override fun equals(other: Any?): Boolean = other is Status && other.objectId == objectId
        override fun hashCode(): Int = objectId.hashCode()
        /**
         * Prints only the subclass name, so ParseRide.toString shows e.g. status=Started, and an
         * Unknown prints as Unknown without its id.
         */
        override fun toString(): String = javaClass.simpleName

        companion object {
            /**
             * Builds the thirteen known statuses on every call and returns the first whose id
             * matches. A null id gives Unknown(""), and an id not in the list gives Unknown with
             * that id.
             */
            fun from(id: String?): Status = listOf(
                NewRequest(), Accepted(), ConfirmWaitingClient(), WaitingClient(), LocalStarted(), Started(),
                Delivered(), ConfirmPriceLocal(), Completed(), CanceledByClient(), CanceledByDriver(),
                RequestCancelled(), NotAccepted()
            ).firstOrNull { it.objectId == id } ?: Unknown(id ?: "")
        }
    }

    /**
     * Outcome of a save. The server refuses a save with a code: 660 no credits (accepting a ride),
     * 661 not enough credits (starting the taximeter), 662 the balance limit, 663 the ride was
     * canceled.
     */
    enum class SaveResult {
        SUCCESS, ERROR, ERROR_DRIVER_NO_CREDITS, ERROR_DRIVER_NOT_ENOUGH_CREDITS, ERROR_PERCENT_OUT_BOUNDS,
        ERROR_REQUIRE_RECEIVER_SIGNATURE, ERROR_RIDE_CANCELED;

        companion object {
            /**
             * Only the codes 660 to 663 are mapped; any other code gives ERROR. Example: code 663
             * gives ERROR_RIDE_CANCELED.
             */
            fun from(e: ParseException): SaveResult = when (e.code) {
                660 -> ERROR_DRIVER_NO_CREDITS
                661 -> ERROR_DRIVER_NOT_ENOUGH_CREDITS
                662 -> ERROR_PERCENT_OUT_BOUNDS
                663 -> ERROR_RIDE_CANCELED
                else -> ERROR
            }
        }
    }

    /** Who the driver is heading to on a delivery: the sender or the receiver. */
    enum class DeliveryState { UNKNOWN, SENDING, RECEIVING }

    /** How the passenger of a taximeter ride pays: a MetodosPagamento row. */
    sealed class RidePaymentMethod(private val method: PaymentMethod.Method) {
        /**
         * Each subclass points at the MetodosPagamento row of the matching PaymentMethod.Method,
         * so the row id is kept only in that enum.
         */
        class Money : RidePaymentMethod(PaymentMethod.Method.MONEY)
        class CreditMachine : RidePaymentMethod(PaymentMethod.Method.CREDIT_CARD)
        class DebitMachine : RidePaymentMethod(PaymentMethod.Method.DEBIT_CARD)
        class PIX : RidePaymentMethod(PaymentMethod.Method.PIX)

        /**
         * The pointer is built from method.id without fetching, ready to be put into the ride's
         * metodoPagamento field.
         */
        fun getParseObject(): ParseObject = ParseObject.createWithoutData("MetodosPagamento", method.id)
    }

    /** Empty until the ride is first saved. */
    val id: String get() = ride.objectId ?: ""
    /**
     * A taximeter ride is recognised only by its Parse class. A wrapper around a Corrida row gives
     * false.
     */
    val isTaximeter: Boolean get() = ride.className == "CorridaOffline"

    /**
     * Read fresh from the status pointer on every access, and a row without one reads as
     * Unknown(""). The setter only changes the local object, so a new status reaches the server
     * with the next save().
     */
    var status: Status
        get() = Status.from(ride.getParseObject("status")?.objectId)
        set(value) = ride.put("status", value.getParseObject())

    /** The status before the last step of the flow; a failed save goes back to it. */
    var previousStatus: Status
        get() = lastStatus ?: status
        set(value) {
            lastStatus = value
        }
    /**
     * Held only on this wrapper; a wrapper made by get, getLocal or any other loader starts with
     * it null.
     */
    private var lastStatus: Status? = null

    /**
     * True for the seven statuses from acceptance up to price confirmation, the two local ones
     * included. NewRequest, Completed, the four cancel statuses and Unknown give false.
     */
    val isInProgress: Boolean
        get() = status.let {
            it is Status.Accepted || it is Status.ConfirmWaitingClient || it is Status.WaitingClient ||
                it is Status.LocalStarted || it is Status.Started || it is Status.Delivered || it is Status.ConfirmPriceLocal
        }

    /**
     * Assigning null removes taxista from the row through putOrRemove rather than storing a null.
     */
    var driver: ParseObject?
        get() = ride.getParseObject("taxista")
        set(value) = putOrRemove("taxista", value)
    val client: ParseObject? get() = ride.getParseObject("cliente")
    val clientName: String? get() = client?.getString("nome")
    val clientImage: String? get() = client?.getParseFile("foto")?.url
    val clientRating: Double get() = ride.getDouble("clientRating")
    val clientRideCount: Int get() = ride.getInt("clientRideCount")
    var chat: ParseObject?
        get() = ride.getParseObject("chat")
        set(value) = putOrRemove("chat", value)
    /**
     * The safe cast gives null instead of throwing when the stored object is not a Service, and so
     * does a missing servico.
     */
    var service: Service?
        get() = ride.getParseObject("servico") as? Service
        set(value) = putOrRemove("servico", value)
    /**
     * With no service the ride counts as CLASSIC, so isDelivery is false for a ride without
     * servico.
     */
    val serviceType: Service.ServiceType get() = service?.serviceType ?: Service.ServiceType.CLASSIC
    val serviceName: String? get() = service?.name
    val isDelivery: Boolean get() = serviceType == Service.ServiceType.DELIVERY
    var cityObject: ParseObject?
        get() = ride.getParseObject("cidade")
        set(value) = putOrRemove("cidade", value)
    var paymentMethod: ParseObject?
        get() = ride.getParseObject("metodoPagamento")
        set(value) = putOrRemove("metodoPagamento", value)
    /**
     * A missing or unknown metodoPagamento falls back to MONEY through getPaymentMethod, so
     * paymentMethodText then shows the money label.
     */
    val paymentMethodObj: PaymentMethod.Method get() = PaymentMethod.getPaymentMethod(paymentMethod?.objectId ?: "")
    val paymentMethodText: Int get() = paymentMethodObj.description
    var paymentValue: Double
        get() = ride.getDouble("total")
        set(value) = ride.put("total", value)

    /**
     * A row without an origin reads as a GeoPoint at 0,0 rather than null.
     */
    var addressOriginPoint: ParseGeoPoint
        get() = ride.getParseGeoPoint("origemGeoPoint") ?: ParseGeoPoint()
        set(value) = ride.put("origemGeoPoint", value)
    var addressOriginText: String
        get() = ride.getString("origem") ?: ""
        set(value) = ride.put("origem", value)
    var addressDestinationText: String
        get() = ride.getString("destino") ?: ""
        set(value) = ride.put("destino", value)
    // A class holds one GeoPoint field (the origin), so the other points are [latitude, longitude].
    var fieldDestinationPoint: ParseGeoPoint?
        get() = point("destino_coordenadas")?.let { ParseGeoPoint(it.latitude, it.longitude) }
        set(value) = putOrRemove("destino_coordenadas", value?.let { listOf(it.latitude, it.longitude) })
    /**
     * Converts through fieldDestinationPoint, so both properties share the same
     * destino_coordenadas list, and assigning null removes it.
     */
    var destinationPoint: LatLng?
        get() = fieldDestinationPoint?.let { LatLng(it.latitude, it.longitude) }
        set(value) {
            fieldDestinationPoint = value?.let { ParseGeoPoint(it.latitude, it.longitude) }
        }
    /**
     * Stored as a two-number list in the same way as the destination. A list shorter than two
     * reads as null through point().
     */
    var estimatedDestiny: LatLng?
        get() = point("destinoEstimado")
        set(value) = putOrRemove("destinoEstimado", value?.let { listOf(it.latitude, it.longitude) })
    /**
     * Parses the paradas JSON array with Gson again on every read and gives null when the field is
     * absent. WaypointListType keeps the List<Waypoint> element type that erasure would otherwise
     * lose.
     */
    val waypoints: List<Waypoint>?
        get() = ride.getJSONArray("paradas")?.let { Gson().fromJson(it.toString(), WaypointListType().type) }
    /**
     * The setter is private, so writes go through setEndPoint, which always stores exactly
     * latitude and then longitude.
     */
    var endPoint: List<Double>?
        get() = point("fim_coordenadas")?.let { listOf(it.latitude, it.longitude) }
        private set(value) = putOrRemove("fim_coordenadas", value)
    var endPointAddressText: String?
        get() = ride.getString("endPointAddress")
        set(value) = putOrRemove("endPointAddress", value)
    fun setEndPoint(latitude: Double, longitude: Double) {
        endPoint = listOf(latitude, longitude)
    }
    fun setRideDistance(distance: Double) = ride.put("distancia", distance)
    fun setCity(city: String?) = putOrRemove("city", city)
    fun setState(state: String?) = putOrRemove("estado", state)

    /**
     * Read with toString, so a number stored on the server comes back as its text, e.g. 12.5 gives
     * "12.5", and a missing value gives "".
     */
    var rideEstimatedPrice: String
        get() = ride.get("estimatedPrice")?.toString() ?: ""
        set(value) = ride.put("estimatedPrice", value)
    val estimatedPrice: String get() = rideEstimatedPrice
    val rideDistanceEstimated: Double get() = ride.getDouble("distancia")
    val estimatedArrivalTime: Long get() = ride.getLong("duracao")
    /**
     * getNumber lets a missing value read as null, where getDouble would give 0. Assigning null
     * removes the field.
     */
    var estimatedPriceOffline: Double?
        get() = ride.getNumber("estimatedPriceOffline")?.toDouble()
        set(value) = putOrRemove("estimatedPriceOffline", value)
    var estimatedDistanceOffline: Double?
        get() = ride.getNumber("estimatedDistanceOffline")?.toDouble()
        set(value) = putOrRemove("estimatedDistanceOffline", value)
    var estimatedTimeOffline: Double?
        get() = ride.getNumber("estimatedTimeOffline")?.toDouble()
        set(value) = putOrRemove("estimatedTimeOffline", value)
    val originalPrice: Double get() = ride.getDouble("originalPrice")
    val dynamicPrice: Double? get() = ride.getNumber("dynamicPrice")?.toDouble()
    val totalAddedInAccelerateSearch: Double get() = ride.getDouble("totalAddedInAccelerateSearch")
    val cashback: Double get() = ride.getDouble("cashback")
    val promotionalCode: String? get() = ride.getString("promotionalCode")
    var distanceAccepted: Double
        get() = ride.getDouble("distanceAccepted")
        set(value) = ride.put("distanceAccepted", value)
    var boardindDistance: Double
        get() = ride.getDouble("boardingDistance")
        set(value) = ride.put("boardingDistance", value)

    /**
     * Round-trips through Gson: the Order is written as a JSONObject and read back by parsing that
     * object's text.
     */
    var orderDetails: Order?
        get() = ride.getJSONObject("orderDetails")?.let { Gson().fromJson(it.toString(), Order::class.java) }
        set(value) = putOrRemove("orderDetails", value?.let { JSONObject(Gson().toJson(it)) })
    /**
     * A missing clientInfo reads as a new empty JSONObject that is not attached to the row, so
     * changes to it are lost unless it is assigned back.
     */
    var clientInfo: JSONObject
        get() = ride.getJSONObject("clientInfo") ?: JSONObject()
        set(value) = ride.put("clientInfo", value)
    var nsu: String
        get() = ride.getString("nsu") ?: ""
        set(value) = ride.put("nsu", value)
    var acl: ParseACL?
        get() = ride.acl
        set(value) {
            ride.acl = value
        }
    var secondRide: Boolean
        get() = ride.getBoolean("secondRide")
        set(value) = ride.put("secondRide", value)

    /** The other rides of a multiple ride, requested together with this one. */
    val relatedRides: List<ParseRide>
        get() = ride.getList<ParseObject>("relatedRides")?.map { ParseRide(it) } ?: emptyList()
    /**
     * relatedRides builds new wrappers on every read. The related rows carry their fields only
     * when the query included relatedRides, as the DETAILS list does.
     */
    val isMultipleRide: Boolean get() = relatedRides.isNotEmpty()

    /** Set while the request is on screen. */
    var isOnView: Boolean = false
    /**
     * An unsaved ride has no createdAt, so it falls back to the current time.
     */
    val graphTime: Date get() = ride.createdAt ?: Date()

    /**
     * Takes the first two entries as latitude and longitude; a missing list or one with fewer than
     * two entries gives null.
     */
    private fun point(key: String): LatLng? =
        ride.getList<Number>(key)?.takeIf { it.size >= 2 }?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }

    /**
     * Null removes the key, so the next save clears the field instead of storing a null value.
     */
    private fun putOrRemove(key: String, value: Any?) {
        if (value == null) ride.remove(key) else ride.put(key, value)
    }

    /**
     * Blocks on the IO dispatcher. Only ParseException is caught and mapped, so any other
     * exception reaches the caller.
     */
    suspend fun save(): SaveResult = withContext(Dispatchers.IO) {
        try {
            ride.save()
            SaveResult.SUCCESS
        } catch (e: ParseException) {
            Log.d(TAG, "save: ${e.code} ${e.message}")
            SaveResult.from(e)
        }
    }

    /** Takes the request for the driver. */
    suspend fun accept(driver: ParseObject): SaveResult {
        // Driver and status are set on the local object before saving. If the save fails they stay
        // set here, and the caller gets the mapped code, e.g. 660 gives ERROR_DRIVER_NO_CREDITS.
        this.driver = driver
        status = Status.Accepted()
        return save()
    }

    /**
     * Refreshes the wrapped object in place and returns this same wrapper, or null on any
     * exception.
     */
    suspend fun fetch(): ParseRide? = withContext(Dispatchers.IO) {
        try {
            ride.fetch<ParseObject>()
            this@ParseRide
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Not wrapped in try, so a failed delete throws to the caller.
     */
    suspend fun deleteRide() = withContext(Dispatchers.IO) { ride.delete() }

    /** Keeps a copy on the device under key; one key may hold several rides. */
    fun saveLocal(key: String) = ride.pin(key)

    /**
     * Unpins only under the given key; copies pinned under other keys stay.
     */
    fun removeLocal(key: String) = ride.unpin(key)

    override fun toString(): String = "ParseRide(id=${ride.objectId}, status=$status)"

    private class WaypointListType : TypeToken<List<Waypoint>>()

    companion object {
        private const val TAG = "ParseRide"
        /**
         * These pointers are included in full by get(rideId), and by getAllRidesInProgress when
         * withDetails is true.
         */
        private val DETAILS = listOf("servico", "cliente", "relatedRides")

        /**
         * Wraps the object as given, without fetching, so the properties see only the fields it
         * already holds.
         */
        fun get(obj: ParseObject): ParseRide? = ParseRide(obj)

        /**
         * Queries only the Corrida class, so a taximeter ride id is not found here. A blank id
         * returns null without querying.
         */
        suspend fun get(rideId: String): ParseRide? = withContext(Dispatchers.IO) {
            if (rideId.isBlank()) return@withContext null
            try {
                ParseRide(ParseQuery.getQuery<ParseObject>("Corrida").apply { DETAILS.forEach { include(it) } }.get(rideId))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** The ride kept on the device under key, an app ride or a taximeter ride. */
        suspend fun getLocal(key: String): ParseRide? = getAllLocal(key).firstOrNull()

        /**
         * Each class is queried on its own, so a failure in one yields no rides for it without
         * dropping the other. Corrida rows come first, so getLocal prefers an app ride over a
         * taximeter ride.
         */
        suspend fun getAllLocal(key: String): List<ParseRide> = withContext(Dispatchers.IO) {
            listOf("Corrida", "CorridaOffline").flatMap { className ->
                try {
                    ParseQuery.getQuery<ParseObject>(className).fromPin(key).find().map { ParseRide(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
            }
        }

        /**
         * Matches rows whose taxista is the driver from DriverStore.loadInstanceAsync and whose
         * status is one of five server statuses. The two local statuses are not in the list. The
         * newest update comes first.
         */
        private suspend fun inProgressQuery(): ParseQuery<ParseObject> = ParseQuery.getQuery<ParseObject>("Corrida")
            .whereEqualTo("taxista", DriverStore.loadInstanceAsync())
            .whereContainedIn("status", listOf(Status.Accepted(), Status.ConfirmWaitingClient(), Status.WaitingClient(),
                Status.Started(), Status.Delivered()).map { it.getParseObject() })
            .orderByDescending("updatedAt")

        /** The id of the driver's ride in progress that changed last. */
        suspend fun getLastRideInProgress(): String? = withContext(Dispatchers.IO) {
            try {
                // first throws when no row matches, and the catch turns that into null, the same
                // as any other failure.
                inProgressQuery().first.objectId
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Gives an empty list when no ride matches, and null only when the query fails.
         */
        suspend fun getAllRidesInProgress(withDetails: Boolean): List<ParseRide>? = withContext(Dispatchers.IO) {
            try {
                inProgressQuery().apply { if (withDetails) DETAILS.forEach { include(it) } }.find().map { ParseRide(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** A new, unsaved taximeter ride. */
        fun createTaximeterRide(): ParseRide? = ParseRide(ParseObject("CorridaOffline"))


        /**
         * Takes the first CorridaOffline row in Started status, without any driver filter in this
         * query. Fields outside keys are not fetched, so reads of them, such as nsu, see them as
         * missing.
         */
        suspend fun getLastTaximeterRideInProgress(): ParseRide? = withContext(Dispatchers.IO) {
            val tag = "ParseRide"
            Log.d(tag,"getLastTaximeterRideInProgress:")
            try {
                val keys = listOf("servico.nome",
                    "status",
                    "servico.tipo",
                    "origemGeoPoint",
                    "destino",
                    "cidade",
                    "estimatedPrice",
                    "distancia",
                    "origem",
                    "total",
                    "taxista",
                    "city",
                    "duracao",
                    "destino_coordenadas",
                    // what the taximeter reads of the ride it shows and finishes again
                    "metodoPagamento", "destinoEstimado", "estimatedPriceOffline"
                )

                val query = ParseQuery.getQuery<ParseObject>("CorridaOffline")
                query.include("servico")
                // Limits the fetched fields to the keys listed above, with the dotted servico keys
                // reaching into the included service.
                query.selectKeys(keys)
                query.whereEqualTo("status",
                    ParseRide.Status.Started().getParseObject())

                val obj = query.first
                get(obj)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        /**
         * Loads a taximeter ride by id with the same field list as getLastTaximeterRideInProgress.
         * A blank id returns null without a query.
         */
        suspend fun getTaximeter(rideId: String): ParseRide? = withContext(Dispatchers.IO) {
            val tag = "ParseRide"
            Log.d(tag, "get: rideId=$rideId")
            if (rideId.isNotBlank()) try {
                val keys = listOf("servico.nome",
                    "status",
                    "servico.tipo",
                    "origemGeoPoint",
                    "destino",
                    "cidade",
                    "estimatedPrice",
                    "distancia",
                    "origem",
                    "total",
                    "taxista",
                    "city",
                    "duracao",
                    "destino_coordenadas",
                    "metodoPagamento", "destinoEstimado", "estimatedPriceOffline"
                )
                val query = ParseQuery.getQuery<ParseObject>("CorridaOffline")
                query.include("servico")
                query.selectKeys(keys)

                // get throws when no row has this id, so in practice a null result comes from the
                // catch.
                val obj = query.get(rideId)
                obj?.let {
                    ParseRide(it)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            else {
                null
            }
        }
    }
}
