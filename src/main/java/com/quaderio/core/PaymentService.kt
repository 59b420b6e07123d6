/*
 * Wraps Parse Cloud functions for bank lists, driver statements, splitter balances and
 * withdrawals, each run on the IO dispatcher, so callers must be coroutines. fetchBanks stores its
 * first result in bankList for the life of the process, while the other calls reach the server
 * every time. getDriverStatement passes the raw response map to parseTransactions, which builds
 * one WalletLog per transaction. Responses are read as loosely typed maps, and some missing keys
 * fall back to empty strings, zero or the current date.
 */
package com.quaderio.core

import android.util.Log
import com.quaderio.data.Bank
import com.quaderio.data.WalletLog
import com.parse.ParseCloud
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PaymentService {
    private val TAG = "PaymentService"
    const val GATEWAY_STRIPE = "stripe"
    const val GATEWAY_IUGU = "iugu"

    /**
     * Set only by fetchBanks; volatile so a list written on one IO thread is seen by calls on
     * other threads.
     */
    @Volatile
    private lateinit var bankList: ArrayList<Bank>

    /**
     * Returns an empty list when there is no transactions key; entries that are not maps are
     * skipped.
     */
    private fun parseTransactions(result: HashMap<String, *>): ArrayList<WalletLog> {
        return ArrayList<WalletLog>().also { logs ->
            if (result.containsKey("transactions")) {
                // A value that is not a list, including null, makes this cast throw.
                for (rawtrans in result["transactions"] as ArrayList<*>) {
                    if (rawtrans is HashMap<*, *>) {
                        WalletLog().also { walletLog ->
                            (rawtrans["amount"]?.toString()?.toDouble() ?: 0.0).also { amount ->
                                walletLog.value = amount
                            }
                            // The id and type are set only when their keys exist; otherwise
                            // WalletLog keeps whatever its constructor gave.
                            if (rawtrans.containsKey("id")) {
                                (rawtrans["id"]?.toString() ?: "").also { id ->
                                    walletLog.stripeId = id
                                }
                            }
                            if (rawtrans.containsKey("type")) {
                                // For example, type "debit" with referenceType "Transfer" gives
                                // TRANSFERENCE, while type "credit" gives DRIVER_CREDIT whatever
                                // the referenceType.
                                walletLog.type = if (rawtrans["type"] == "credit") {
                                    WalletLog.Type.DRIVER_CREDIT
                                } else {
                                    if (rawtrans.containsKey("referenceType")
                                        && rawtrans["referenceType"] == "Transfer"
                                    ) {
                                        WalletLog.Type.TRANSFERENCE
                                    } else {
                                        WalletLog.Type.DEBIT
                                    }
                                }
                            }
                            (try {
                                // A missing entryDate becomes the text "null", which fails to
                                // parse, so the log gets the current time, as does any malformed
                                // date; text after a valid yyyy-MM-dd prefix is ignored.
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    .parse(rawtrans["entryDate"].toString()) ?: Date()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Date()
                            }).also {
                                walletLog.date = it
                            }
                            logs.add(walletLog)
                        }
                    }
                }
            }
        }
    }

    suspend fun fetchBanks(): ArrayList<Bank> = withContext(Dispatchers.IO) {
        Log.d(TAG, "getBanks:")
        if (::bankList.isInitialized) return@withContext bankList
        val result = ParseCloud.callFunction<HashMap<String, *>>(
            "getBanks",
            mapOf(
                "" to ""
            )
        )
        val list = ArrayList<Bank>()
        // With iugu the banks list sits directly under banks; any other gateway nests it as
        // banks.banks. A wrong shape or a missing gateway key leaves the list empty.
        if (result.containsKey("gateway")) {
            val banks = if (result["gateway"] == "iugu") {
                if (result.containsKey("banks") && result["banks"] is ArrayList<*>)
                    result["banks"] as ArrayList<HashMap<String, *>>
                else emptyList()
            } else {
                if (result.containsKey("banks") && result["banks"] is HashMap<*, *> &&
                    (result["banks"] as HashMap<*, *>).let {
                        it.containsKey("banks") && it["banks"] is ArrayList<*>
                    }
                )
                    (result["banks"] as HashMap<*, *>)["banks"] as ArrayList<HashMap<String, *>>
                else emptyList()
            }
            Log.d(TAG, "getBanks: banks:$banks")

            for (b in banks) {
                var banckName = if (b.containsKey("bankName")) b["bankName"].toString() else ""
                // When both keys exist, name wins: bankName "A" with name "B" gives "B"; with
                // neither key the name is empty.
                if (b.containsKey("name")) {
                    b["name"].toString().also {
                        banckName = it
                    }
                }
                val bankNumber = if (b.containsKey("number")) b["number"].toString() else ""
                list.add(Bank(banckName, bankNumber))
            }
        }
        // An empty result is cached too, so later calls return it without asking the server again.
        bankList = list
        Log.d(TAG, "getBanks: bankList:$bankList")
        return@withContext bankList
    }

    suspend fun getDriverStatement(
        driverId: String,
        index: Int,
        startingAfter: String,
    ): ArrayList<WalletLog> = withContext(Dispatchers.IO) {
        Log.d(TAG, "getDriverStatement: driverId:$driverId index:$index startingAfter:$startingAfter")
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["index"] = index.toString()
        // A blank cursor is left out of the request rather than sent empty.
        if (startingAfter.isNotBlank()) {
            params["startingAfter"] = startingAfter
        }
        val result = ParseCloud.callFunction<HashMap<String, *>>("getDriverStatement", params)
        Log.d(TAG, "getDriverStatement: result:$result")
        // A null response throws a NullPointerException here.
        val ret: ArrayList<WalletLog> = parseTransactions(result!!)
        Log.d(TAG, "getDriverStatement: $ret")
        return@withContext ret
    }

    suspend fun getPayInAppBalance(driverId: String): HashMap<String, Any> = withContext(Dispatchers.IO) {
        Log.d(TAG, "getPayInAppBalance:")
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        val result = ParseCloud.callFunction<HashMap<String, Any>>("getSplittersBalance", params)
        Log.d(TAG, "getPayInAppBalance: result:$result")
        return@withContext result
    }

    suspend fun requestSplitterWithdraw(
        amount: Double,
        driverId: String,
    ): HashMap<String, Any> = withContext(Dispatchers.IO) {
        // The amount goes as its Double text, so 10.0 is sent as "10.0".
        return@withContext ParseCloud.callFunction<HashMap<String, Any>>(
            "requestSplitterWithdraw", mapOf(
                "amount" to amount.toString(),
                "driverId" to driverId,
            )
        )
    }
}
