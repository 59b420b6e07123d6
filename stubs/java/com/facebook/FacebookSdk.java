// Stand-in for the Facebook SDK core (its start-up talks to Facebook's servers): keeps the settings SplashActivity makes.
package com.facebook;

import android.content.Context;

/**
 * Only stores the application context in sdkInitialize, where the real SDK also loads its settings
 * and starts initialising.
 */
public final class FacebookSdk {
    private static String applicationId;
    private static Context applicationContext;
    private static boolean autoInitEnabled;
    private static boolean autoLogAppEventsEnabled;
    private static boolean advertiserIdCollectionEnabled;
    private static boolean fullyInitialized;

    private FacebookSdk() {}

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void fullyInitialize() {
        fullyInitialized = true;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIdCollectionEnabled = enabled;
    }
}
