package com.quaderio.data

import com.google.gson.Gson
import org.json.JSONObject

/**
 * The driver's payout account, stored as JSON in the driver's bank_accounts. Brazilian gateways
 * use bank, branch and account with their check digits; stripe uses accountNumber and
 * routingNumber. Every field has a default, so Gson keeps the defaults for missing keys.
 */
data class BankAccount(
    val number: String? = null,
    val bankId: String? = null,
    val type: String = "",
    val branch: String? = null,
    val digit: String? = null,
    val branchDigit: String? = null,
    val variation: String? = null,
    val bankName: String? = null,
    var identifierNumber: String? = null,
    val accountNumber: String? = null,
    val routingNumber: String? = null,
) {
    fun toJson(): JSONObject = JSONObject(Gson().toJson(this))

    companion object {
        fun fromJson(json: JSONObject): BankAccount = Gson().fromJson(json.toString(), BankAccount::class.java)
    }
}
