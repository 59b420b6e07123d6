/*
 * Maps the payment methods known to the app to their MetodosPagamento row ids, string keys, labels
 * and icons. It also offers blocking queries for the enabled method rows and for a city's payment
 * list. Lookups by id or by key fall back to MONEY when nothing matches.
 */
package com.quaderio.data

import com.quaderio.R
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import org.json.JSONArray

/**
 * Plain holder with id, key and enable all defaulting to empty values.
 */
class PaymentMethod {
    var id : String? = null
    var key : String? = null
    var enable: Boolean = false


    companion object{

        /**
         * Blocking query, so it must run off the main thread. Only status is fetched, so each row
         * carries just its objectId and status, and only rows with status true are returned.
         */
        @Throws(ParseException::class)
        fun getAllPaymentsEnable(): List<ParseObject>? {
            val query = ParseQuery.getQuery<ParseObject>("MetodosPagamento")
            query.selectKeys(listOf("status"))
            query.whereEqualTo("status", true)
            return query.find()
        }

        /**
         * Blocking. get throws when no Cidade row has this id; a city without paymentMethods
         * returns null.
         */
        @Throws(ParseException::class)
        fun getPaymentsByCity(cityId: String): JSONArray? {
            val query = ParseQuery.getQuery<ParseObject>("Cidade")
            query.selectKeys(listOf("paymentMethods"))
            val obj = query.get(cityId)
            return obj?.getJSONArray("paymentMethods")
        }

        /**
         * Unknown ids, the empty string included, fall back to MONEY. This is why a ride without
         * metodoPagamento shows as money.
         */
        fun getPaymentMethod(id: String): Method {
            return Method.entries.firstOrNull { it.id == id } ?: Method.MONEY
        }
        /**
         * Matches on key, e.g. "pix" gives PIX, while an unmatched key such as "card" gives MONEY.
         */
        fun getPaymentMethodByKey(key: String): Method {
            return Method.entries.firstOrNull { it.key == key } ?: Method.MONEY
        }
    }

    /**
     * id is the objectId of the MetodosPagamento row, and key is the method's string name.
     * RidePaymentMethod builds its pointer from id.
     */
    enum class Method(val id: String, val key: String, val description: Int, val icon: Int) {
        MONEY("KKmNHsKvow","money",R.string.dinheiro,R.drawable.ic_money),
        CREDIT_CARD("Au76Z7CsIT","creditMachine",R.string.cartao_credito,R.drawable.ic_credit_card),
        DEBIT_CARD("QPwr0Un2Qr","debitMachine",R.string.cartao_debito,R.drawable.ic_credit_card),
        VOUCHER("qJ6dyVVMcC","voucher",R.string.vouchers,R.drawable.ic_discount),
        PAYMENT_ON_APP("VD5cfPDBvE","payInApp",R.string.pagar_no_aplicativo,R.drawable.ic_phone_android_black_24dp),
        PIX("f42a780b3c","pix",R.string.pix,R.drawable.ic_pix)
    }
}
