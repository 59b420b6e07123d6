package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

// Swaps in the given instance while block runs and restores the previous one afterwards.
fun withAnalytics(analytics: FirebaseAnalytics, block: () -> Unit) {
    // Locking on c() serialises callers, so one caller's restore cannot be undone by another's
    // swap.
    synchronized(com.google.firebase.analytics.a_2.c()) {
        val previous = com.google.firebase.analytics.a_2.a()
        com.google.firebase.analytics.a_2.e(analytics)
        try {
            block()
        } finally {
            com.google.firebase.analytics.a_2.e(previous)
        }
    }
}
