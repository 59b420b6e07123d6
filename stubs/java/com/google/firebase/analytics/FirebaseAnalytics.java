// Stand-in for Firebase Analytics (needs Google's servers): events go to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        synchronized (a_2.c()) {
            if (a_2.a() == null) a_2.e(new FirebaseAnalytics());
            return a_2.a();
        }
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
