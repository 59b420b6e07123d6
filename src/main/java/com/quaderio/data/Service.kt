package com.quaderio.data

import android.content.Context
import com.parse.ParseClassName
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery

/**
 * A Servicos row: a service the app offers (name, type and the vehicle it needs).
 */
@ParseClassName("Servicos")
class Service() : ParseObject() {

    /** A service known only by name and id, as the company lists give it. */
    constructor(name: String, num: String) : this() {
        put(NAME_KEY, name)
        objectId = num
    }

    @get:JvmName("nameValue")
    val name: String get() = getString(NAME_KEY) ?: ""
    fun getName(): String = name

    val id: String get() = objectId
    val vehicle: String? get() = getString("veiculo")
    val isBike: Boolean get() = vehicle == "bike"
    val isNone: Boolean get() = vehicle == "none"
    val serviceType: ServiceType get() = ServiceType.from(get("tipo")?.toString())

    /**
     * The tipo of a service: deliveries carry parcels, every other type carries passengers.
     */
    enum class ServiceType(val type: String) {
        CLASSIC("1"), DELIVERY("3");

        companion object {
            fun from(type: String?): ServiceType = entries.firstOrNull { it.type == type } ?: CLASSIC
        }
    }

    companion object {
        private const val NAME_KEY = "nome"
        const val SERVICE_CAR_SHARED = "carShared"

        @Throws(ParseException::class)
        fun getAllActives(): List<Service> =
            ParseQuery.getQuery(Service::class.java).whereEqualTo("status", true).orderByAscending(NAME_KEY).find()

        @Throws(ParseException::class)
        fun getManyById(ids: List<String>): List<Service> =
            ParseQuery.getQuery(Service::class.java).whereContainedIn("objectId", ids).find()

        /**
         * The services the taximeter offers when no company filter applies: every active one.
         */
        @Throws(ParseException::class)
        fun getDefaultServices(context: Context?): List<Service> = getAllActives()
    }
}
