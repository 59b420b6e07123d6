package app.ui

import com.quaderio.core.ActivityLifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Base of the screens' presenters. Their launch { } blocks run on Dispatchers.IO (Parse calls
 * block) and post view calls back to the main thread; registered with ActivityLifecycleRegistry,
 * a presenter hears of each change of the network connection.
 */
open class BasePresenter : CoroutineScope, ActivityLifecycleRegistry.AppEventListener {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {}
}
