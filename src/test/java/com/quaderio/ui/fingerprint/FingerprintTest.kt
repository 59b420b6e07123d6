/*
 * Drives the fingerprint unlock under Robolectric. With a network, a signed device and a backend
 * session, turning the session's fingerprint setting on makes the splash open FingerprintActivity,
 * whose biometric prompt is first failed and then passed. A failed attempt must show the
 * device-password toast, and a successful one must open MainActivity. The setting is shared
 * session state, so the test turns it off again at the end.
 */
package com.quaderio.ui.fingerprint

import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestDevice
import com.quaderio.core.SessionManager
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

/** The device unlock the splash opens when the driver turned it on. */
@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    @Test
    fun aFailedUnlockIsToldAndASucceededOneOpensTheMainScreen() {
        TestDevice.network(true)
        TestDevice.signed()
        TestBackend.signIn()
        SessionManager.getInstance().isFingerprintEnable = true
        val unlockIntent = TestDevice.opened(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), FingerprintActivity::class.java)
        val unlock = Robolectric.buildActivity(FingerprintActivity::class.java, unlockIntent).setup().get()
        // The prompt appears asynchronously, and the shadow's fail and succeed calls below need a
        // current prompt to act on.
        TestDevice.waitFor { ShadowBiometricPrompt.getCurrentPrompt() }

        ShadowBiometricPrompt.failCurrentSessionOnce()
        TestDevice.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(unlock.getString(R.string.fingerprint_requires_device_password), ShadowToast.getTextOfLatestToast())

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        TestDevice.opened(unlock, MainActivity::class.java)
        SessionManager.getInstance().isFingerprintEnable = false
    }
}
