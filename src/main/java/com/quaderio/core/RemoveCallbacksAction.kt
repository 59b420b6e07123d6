package com.quaderio.core

internal object RemoveCallbacksAction : () -> Unit {
    /**
     * Cancels pending refreshRunnable posts. Does nothing when handler is null.
     */
    override operator fun invoke() {
        handler?.removeCallbacks(refreshRunnable)
    }
}
