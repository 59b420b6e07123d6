/*
 * Holds typed references to the seven child views of the ride_preference layout under a
 * LinearLayout root: TextViews, a CheckBox, a CardView and a LottieAnimationView. inflate creates
 * the tree from the layout, may attach it, and then calls bind. bind finds each child by ID and
 * passes them to the private constructor. A layout missing any of these IDs, or with a root of
 * another type, makes bind throw rather than return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the ride_preference layout; bind finds every one or throws, so no field is null.
 */
public final class RidePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRidePreferenceAddress;

  @NonNull
  public final TextView txtRidePreferenceTime;

  @NonNull
  public final TextView txtRidePreferenceCounter;

  @NonNull
  public final CheckBox checkRidePreferenceActive;

  @NonNull
  public final CardView btnSaveRidePreference;

  @NonNull
  public final TextView btnSaveRidePreferenceText;

  @NonNull
  public final LottieAnimationView btnSaveRidePreferenceLoadingAnimation;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded.
   */
  private RidePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtRidePreferenceAddress, @NonNull TextView txtRidePreferenceTime,
      @NonNull TextView txtRidePreferenceCounter, @NonNull CheckBox checkRidePreferenceActive,
      @NonNull CardView btnSaveRidePreference, @NonNull TextView btnSaveRidePreferenceText,
      @NonNull LottieAnimationView btnSaveRidePreferenceLoadingAnimation) {
    this.rootView = rootView;
    this.txtRidePreferenceAddress = txtRidePreferenceAddress;
    this.txtRidePreferenceTime = txtRidePreferenceTime;
    this.txtRidePreferenceCounter = txtRidePreferenceCounter;
    this.checkRidePreferenceActive = checkRidePreferenceActive;
    this.btnSaveRidePreference = btnSaveRidePreference;
    this.btnSaveRidePreferenceText = btnSaveRidePreferenceText;
    this.btnSaveRidePreferenceLoadingAnimation = btnSaveRidePreferenceLoadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static RidePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // that match parent. Whether the root is actually attached is decided by the attachToParent
    // flag.
    View root = inflater.inflate(R.layout.ride_preference, parent, false);
    // When attachToParent is true, parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a ride_preference view that is already inflated; rootView is cast to
   * LinearLayout only after all seven lookups succeed.
   */
  @NonNull
  public static RidePreferenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.txt_ride_preference_address;
      TextView txtRidePreferenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtRidePreferenceAddress == null) {
        break missingId;
      }

      id = R.id.txt_ride_preference_time;
      TextView txtRidePreferenceTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRidePreferenceTime == null) {
        break missingId;
      }

      id = R.id.txt_ride_preference_counter;
      TextView txtRidePreferenceCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtRidePreferenceCounter == null) {
        break missingId;
      }

      // The generic lookup result is cast to the variable's type at this assignment. A view with
      // this ID that is not a CheckBox therefore throws ClassCastException here, before the null
      // check.
      id = R.id.check_ride_preference_active;
      CheckBox checkRidePreferenceActive = ViewBindings.findChildViewById(rootView, id);
      if (checkRidePreferenceActive == null) {
        break missingId;
      }

      id = R.id.btn_save_ride_preference;
      CardView btnSaveRidePreference = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRidePreference == null) {
        break missingId;
      }

      id = R.id.btn_save_ride_preference_text;
      TextView btnSaveRidePreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRidePreferenceText == null) {
        break missingId;
      }

      id = R.id.btn_save_ride_preference_loading_animation;
      LottieAnimationView btnSaveRidePreferenceLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRidePreferenceLoadingAnimation == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new RidePreferenceBinding((LinearLayout) rootView, txtRidePreferenceAddress,
          txtRidePreferenceTime, txtRidePreferenceCounter, checkRidePreferenceActive,
          btnSaveRidePreference, btnSaveRidePreferenceText, btnSaveRidePreferenceLoadingAnimation);
    }
    // id still holds the last ID tried, which is the missing one. For example, a layout without
    // check_ride_preference_active fails after the three text lookups, and getResourceName gives
    // that ID's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
