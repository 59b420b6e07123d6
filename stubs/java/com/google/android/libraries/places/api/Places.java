// Stand-in for the Google Places SDK (needs Google's servers and a newer androidx.core): makes the client, which answers from
// Android's Geocoder on the device; a prediction's id carries the position the Geocoder gave.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static final int MAX_RESULTS = 5;

    private Places() {}

    public static PlacesClient createClient(Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                try {
                    List<AutocompletePrediction> predictions = new ArrayList<>();
                    // Blocks on the device Geocoder and returns a finished task; the real client
                    // asks Google's servers asynchronously.
                    List<Address> found = geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS);
                    for (Address a : found == null ? new ArrayList<Address>() : found) {
                        String primary = a.getThoroughfare() != null ? a.getThoroughfare() : a.getFeatureName();
                        String secondary = a.getLocality() != null ? a.getLocality() : "";
                        String full = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : primary;
                        // The id is the text lat,lng, not an opaque Places id; fetchPlace parses
                        // it back.
                        predictions.add(new AutocompletePrediction(a.getLatitude() + "," + a.getLongitude(), primary, secondary, full));
                    }
                    return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                try {
                    // A malformed id fails the task with a parse or index exception, not
                    // ApiException.
                    String[] position = request.getPlaceId().split(",");
                    LatLng latLng = new LatLng(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
                    return Tasks.forResult(new FetchPlaceResponse(new Place(latLng)));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }
        };
    }
}
