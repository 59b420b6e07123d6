package com.quaderio.services.realTime

import org.json.JSONObject

/**
 * A connection to the real-time relay: a named session, the channels it listens on, and events
 * sent under the routing key they carry.
 */
interface RealTimeClient {
    suspend fun createSession(params: HashMap<String, String>): RealTimeClient

    suspend fun checkConnection(): Boolean

    suspend fun subscribe(channel: String)

    fun hasChannel(channel: String): Boolean

    fun joinChannel(channel: String): Boolean

    fun publishEvent(event: JSONObject)

    fun disconnect()

    fun removeChannel(channel: String): Boolean
}
