// Stand-in for Firebase Analytics (needs Google's servers): the holder of the current instance, under the minified name app/analytics/Analytics.kt uses.
package com.google.firebase.analytics;

public final class a_2 {
    private static final Object LOCK = new Object();
    private static FirebaseAnalytics instance;

    private a_2() {}

    /** The lock that getInstance takes. */
    public static Object c() {
        return LOCK;
    }

    /** The current instance, or null before the first getInstance. */
    public static FirebaseAnalytics a() {
        return instance;
    }

    public static void e(FirebaseAnalytics analytics) {
        instance = analytics;
    }
}
