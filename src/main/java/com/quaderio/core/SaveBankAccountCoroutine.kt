/*
 * Blocking call to the saveBankAccount cloud function, returning its Boolean.
 */
package com.quaderio.core

import com.parse.ParseCloud

class SaveBankAccountCoroutine(private val params: HashMap<String, Any>) {
    operator fun invoke(): Boolean = ParseCloud.callFunction("saveBankAccount", params)
}
