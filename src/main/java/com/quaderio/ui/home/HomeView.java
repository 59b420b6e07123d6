/*
 * Declares the home screen's callbacks. They cover loading and offline states, driver info and
 * online status, earnings, ride requests and routes, and map content such as drivers, zones and a
 * heat map. Publicities and banners, sessions, and GPS and local time info are covered too.
 * getContext and getActivity let a caller reach the Android context, and both may return null.
 */
package com.quaderio.ui.home;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.quaderio.data.Publicity;
import com.quaderio.utils.AdsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface HomeView {
   void showEmptyState();

   void showLoadingOverlay();

   void hideLoading();

   void showOffline();

   void showServiceUnavailable();

   void showCategories(@NotNull ArrayList<String> categories);

   void showDriverInfo(@Nullable String name, @Nullable String photo);

   /**
    * Takes the online and available flags, a status text and four positional flags whose meaning
    * rests with the implementation.
    */
   void showOnlineStatus(boolean online, boolean available, @NotNull String status, boolean first, boolean second, boolean third, boolean fourth);

   /**
    * animated can be left out through DefaultImpls, which then passes false.
    */
   void showTodayEarning(float earning, boolean visible, boolean animated);

   void showNotificationCount(int count);

   void showRideRequest(@NotNull AdsHelper.AdBanner banner);

   void showNoRide();

   void showAddress(@Nullable String address);

   /**
    * points is nullable, so implementations must handle a null list whatever the value of visible.
    */
   void drawRoute(boolean visible, @Nullable List<LatLng> points);

   void showRating(int rating);

   void setSearching(boolean searching);

   void setOnline(boolean online);

   void setControlsEnabled(boolean first, boolean second);

   void setButtons(boolean first, boolean second, boolean third);

   /**
    * Takes a CopyOnWriteArrayList, so the list can be iterated while another thread adds to it.
    */
   void showPublicities(@NotNull CopyOnWriteArrayList<Publicity> publicities);

   void showPublicity(@NotNull Publicity publicity);

   void showWarning(@Nullable String message, int type);

   void showBanners(@NotNull List<AdsHelper.EarningItem> items);

   void showRoute(@NotNull String origin, @NotNull String destination);

   void showBadge(int count);

   void showPoints(int points);

   void showTimeRange(long start, long end);

   void onReconnect();

   void onRideCancelled();

   void hideBanner();

   // What HomePresenter tells the screen

   @Nullable
   Context getContext();

   /**
    * Nullable like getContext, so callers must handle a null activity.
    */
   @Nullable
   Activity getActivity();

   void refreshScreen();

   void closeScreen();

   void showBlockedUntil(@NotNull String date, @NotNull String time);

   void showOnline();

   void showError(int messageRes);

   void setLoading(boolean loading);

   void showMessage(int messageRes);

   void showUpdateDialog();

   void showBlockedDialog();

   void showTaximeter();

   void showScheduleSession();

   void updateStatus(boolean available, boolean changed);

   void showDriversOnline(@NotNull List<LatLng> drivers);

   void showZones(@NotNull ArrayList<AdsHelper.AdBanner> zones);

   void showHeatMap(boolean changed, @NotNull List<LatLng> points);

   void showDriverZone(@NotNull AdsHelper.AdBanner zone);

   /**
    * Takes seven positional arguments: enabled and visible flags, a label, then flags for
    * available, credits, filter and route. Swapping two booleans still compiles, so call sites
    * need care.
    */
   void updateButtons(boolean enabled, boolean visible, @NotNull String label, boolean available, boolean showCredits, boolean showFilter, boolean showRoute);

   void showSession(long start, long end, boolean animate);

   void centerMap(float zoom, boolean animate);

   void showDriversOnlineCount(int count);

   void showSessionEnded();

   /**
    * Takes three flags in one call: whether the location is invalid, availability, and whether
    * something changed.
    */
   void showLocationError(boolean invalidLocation, boolean available, boolean changed);

   void startLoading();

   void toggleStatusSuccess();

   /**
    * message is nullable, and the showGpsTimeInfo flag travels with the failure.
    */
   void toggleStatusFailed(@Nullable String message, boolean showGpsTimeInfo);

   void showSyncTimeInfo(boolean visible);

   void updateTimeInfo(long gpsTime, long localTime);

   /**
    * Holds the default-argument bridge; a non-null handler throws UnsupportedOperationException
    * before the view is called.
    */
   public static final class DefaultImpls {
      // Default-argument bridge for showTodayEarning(); bit 4 of the mask means the last flag defaults to false
      public static void showTodayEarning(HomeView view, float earning, boolean visible, boolean animated, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTodayEarning");
         }
         // For example, mask 4 with animated true still calls showTodayEarning(earning, visible,
         // false), while mask 0 passes true through.
         view.showTodayEarning(earning, visible, (mask & 4) != 0 ? false : animated);
      }
   }
}
