package com.quaderio.data

/**
 * The driver's phone country: dialling code ("+55") and ISO code ("BR"). Stored as JSON.
 */
data class LocaleInfo(val phoneCode: String? = null, val isoCode: String? = null)
