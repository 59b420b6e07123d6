package com.quaderio.utils

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** The calling codes the device's phone number most likely has, the likeliest first. */
class PhoneNumberSource(private val activity: Activity) {

    /** From the SIM's country, then the network's, then the device locale's, then Brazil's. */
    fun getCountryCodes(): List<String> {
        val telephony = activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val regions = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country, "BR")
        return regions.filterNot { it.isNullOrBlank() }
            .map { PhoneNumberUtil.getInstance().getCountryCodeForRegion(it!!.uppercase(Locale.ROOT)) }
            .filter { it != 0 }
            .map { it.toString() }
            .distinct()
    }
}
