/*
 * Tests the signature screen through the top-level sign helper, which other tests can also call.
 * sign types a name and a document, waits for the pad to have a width, draws one stroke with four
 * touch events, then presses preview and submit and waits until the activity finishes. The test
 * then checks the returned extras and finds the proof row this run created for the current user.
 */
package com.quaderio.ui.signature

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.github.gcacace.signaturepad.views.SignaturePad
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.ui.Screens
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The receiver of a delivery signs: name, document and the drawn signature; the signature goes to
 * the server (sendProofOfSignatureToBucket) and the signer comes back to the ride screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {

    @Test
    fun theDrawnSignatureReachesTheServerAndTheSignerComesBack() {
        TestBackend.signIn()
        // Only proof rows created after this moment count, so rows from earlier runs are ignored.
        val start = Date()
        val activity = sign(Robolectric.buildActivity(SignatureActivity::class.java).setup().get())
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("Maria Recebedora", result.resultIntent.getStringExtra("fullName"))
        // The typed "123456789" comes back formatted with dots.
        assertEquals("123.456.789", result.resultIntent.getStringExtra("doc"))
        val proof = TestBackend.run {
            ParseQuery.getQuery<ParseObject>("ComprovanteAssinatura").whereEqualTo("user", ParseUser.getCurrentUser())
                .whereGreaterThan("createdAt", start).first
        }
        assertEquals("taxista", proof.getString("role"))
        assertTrue(TestBackend.run { proof.getParseFile("file")!!.data.isNotEmpty() })
    }
}

/** The receiver types name and document, signs on the pad and sends; the screen closes when done. */
fun sign(activity: SignatureActivity): SignatureActivity {
    activity.findViewById<EditText>(R.id.nameEdit).setText("Maria Recebedora")
    activity.findViewById<EditText>(R.id.doc_edit).setText("123456789")
    activity.findViewById<View>(R.id.background_view).performClick()
    val pad = activity.findViewById<SignaturePad>(R.id.signature_pad)
    // The pad has no size until it is laid out, and touches before that draw nothing.
    Screens.waitFor { pad.width > 0 }
    // Event times are t plus x, and positions are (x, x/2): one stroke from (10, 5) to (150, 75),
    // down, two moves, up.
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 150f)
        .forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x.toLong(), action, x, x / 2, 0)) }
    // Preview is pressed before submit.
    activity.findViewById<View>(R.id.preview_button).performClick()
    activity.findViewById<View>(R.id.submit_button).performClick()
    Screens.waitFor { activity.isFinishing }
    return activity
}
