package com.quaderio.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

object DatabaseHelper {

    /**
     * The SHA-1 of the app's signing certificate, as upper-case hex pairs joined by ':', which the
     * server's integration config is keyed by; null when the package reports no signature.
     */
    @Suppress("DEPRECATION")
    fun getInitToken(context: Context): String? = try {
        val manager = context.packageManager
        val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
        } else {
            manager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        signatures?.firstOrNull()?.let { signature ->
            MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()).joinToString(":") { "%02X".format(it) }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
