package com.quaderio

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device the app's screens run on under Robolectric: its network, the main looper, what a screen shows. */
object TestDevice {
    /** The default network, with internet or without. */
    fun network(connected: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The app is signed, as an installed one is (the server keys the integration config by the signature). */
    fun signed() {
        val app = RuntimeEnvironment.getApplication()
        val signing = Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("0102030405"))) }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
    }

    /** Runs the main looper (the app's background work posts its results to it) until [value] gives one. */
    fun <T : Any> waitFor(seconds: Int = 30, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came in $seconds s" }
            Thread.sleep(10)
        }
    }

    /** The intent by which the app opened a screen of class [screen] (the screens it opened before are passed over). */
    fun opened(activity: Activity, screen: Class<out Activity>): Intent = waitFor {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    /** The texts of the shown views under [root], in order, as they show (a password as dots). */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull((root.transformationMethod?.getTransformation(root.text, root) ?: root.text)?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
