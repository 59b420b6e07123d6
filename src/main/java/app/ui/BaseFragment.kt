/*
 * Base fragment that offers a toast helper guarded by the fragment's context state.
 */
package app.ui

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.quaderio.utils.ViewUtils

open class BaseFragment : Fragment() {

    fun showToast(@StringRes message: Int) {
        if (context != null) {
            val context = context
            // The toast is shown only while the fragment has a context and ViewUtils accepts it.
            if (context != null && ViewUtils.isUsable(context)) {
                Toast.makeText(getContext(), getText(message), Toast.LENGTH_LONG).show()
            }
        }
    }
}
