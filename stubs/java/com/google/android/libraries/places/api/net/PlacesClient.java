// Stand-in for the Google Places SDK (needs Google's servers and a newer androidx.core): the client (nothing in the app calls a member of it yet).
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
