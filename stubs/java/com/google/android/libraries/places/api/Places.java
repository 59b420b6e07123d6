// Stand-in for the Google Places SDK (needs Google's servers and a newer androidx.core): makes the client.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {}

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {};
    }
}
