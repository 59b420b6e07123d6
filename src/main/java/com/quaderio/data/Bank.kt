package com.quaderio.data

/**
 * A bank the driver can pick for the payout account; number is the bank's code ("001", "341"...).
 */
data class Bank(val name: String, val number: String)
