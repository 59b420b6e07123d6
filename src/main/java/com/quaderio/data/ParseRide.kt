package com.quaderio.data

import android.util.Log
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps a CorridaOffline row. Both loaders return null on any failure instead of throwing, so
 * callers only need a null check.
 */
class ParseRide private constructor(parseObject: ParseObject) {
    companion object{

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
                    "destino_coordenadas"
                )

                // Only the fields in keys are downloaded. Reading any other field of the result
                // needs a fetch first.
                val query = ParseQuery.getQuery<ParseObject>("CorridaOffline")
                // include plus the dotted keys pull in just the name and type of the linked
                // servico object, not the whole object.
                query.include("servico")
                query.selectKeys(keys)
                query.whereEqualTo("status",
                    ParseRide.Status.Started().getParseObject())

                // If no ride is in the started state, first throws, so the catch turns "no ride in
                // progress" into null.
                val obj = query.first
                val ride = get(obj)
                ride
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        suspend fun getTaximeter(rideId: String): ParseRide? = withContext(Dispatchers.IO) {
            val tag = "ParseRide"
            Log.d(tag, "get: rideId=$rideId")
            // A blank id returns null without querying the server.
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
                    "destino_coordenadas"
                )
                val query = ParseQuery.getQuery<ParseObject>("CorridaOffline")
                query.include("servico")
                query.selectKeys(keys)

                // An unknown id throws rather than returning null, and the catch below maps that
                // to null as well.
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
