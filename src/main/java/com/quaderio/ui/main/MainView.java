/*
 * Declares the main screen's callbacks for showing a ride request or card, loading and errors,
 * ride acceptance, offline and service states, camera movement and availability. It also provides
 * a bridge that supplies showLoadError's message.
 */
package com.quaderio.ui.main;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.maps.model.LatLng;
import com.quaderio.data.ParseRide;
import com.quaderio.data.Service;

public interface MainView {
   void showRide(@NotNull ParseRide ride);

   void hideRideRequest();

   void showRideCard();

   void setLoading(boolean loading);

   void showLoadError(@NotNull String message);

   void onRideAccepted();

   void hideLoading();

   void showEmptyState();

   void onDriverOffline();

   void showServiceUnavailable();

   void showServiceType(@NotNull Service.ServiceType serviceType);

   void moveCamera(@NotNull LatLng position);

   void setOnlineState(boolean online);

   void setAvailable(boolean available);

   public static final class DefaultImpls {
      // Default-argument bridge for showLoadError(); bit 1 of the mask means the message defaults to ""
      public static void showLoadError(MainView view, String message, int mask, Object handler) {
         // A non-null handler aborts with UnsupportedOperationException before the view is called.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoadError");
         }
         // Mask 1 discards the passed message and uses the default, while mask 0 passes it through
         // unchanged, so "Timeout" stays "Timeout".
         view.showLoadError((mask & 1) != 0 ? "" : message);
      }
   }
}
