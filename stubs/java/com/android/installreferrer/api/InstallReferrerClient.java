// Stand-in for the Play Install Referrer library (needs the Play Store): answers with the referrer the store would hand on, set by setInstallReferrer.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    /** What the store hands on for an install that no referral link started. */
    private static volatile String storeReferrer = "utm_source=google-play&utm_medium=organic";
    private boolean ready;

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {}
    }

    public static final class Builder {
        private Builder() {}

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private InstallReferrerClient() {}

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The referrer of the store link this install came from (the Play Store's part, done by hand here). */
    public static void setInstallReferrer(String referrer) {
        storeReferrer = referrer;
    }

    /** The listener hears on the main thread, as from a bound service. */
    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        });
    }

    public ReferrerDetails getInstallReferrer() {
        if (!ready) throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        return new ReferrerDetails(storeReferrer);
    }

    public void endConnection() {
        ready = false;
    }
}
