/*
 * Inflates the home layout and gathers its ten named child views under a RelativeLayout root into
 * one immutable object. The inflate overloads produce the view tree and delegate to bind. bind
 * checks each id in field order and either constructs the binding with every reference or throws,
 * naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;
import com.quaderio.ui.customviews.PulseButtonView;

/**
 * Views of the home layout; bind finds every one or throws, so no field is null.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout creditsWarning;

  @NonNull
  public final TextView creditsWarningText;

  @NonNull
  public final TextView homeStatusText;

  @NonNull
  public final TextView homeMessageText;

  @NonNull
  public final TextView homeGpsTimeText;

  @NonNull
  public final ProgressBar homeLoading;

  /**
   * Typed as the app's own PulseButtonView, so the layout must declare that class, or a subclass,
   * under home_toggle.
   */
  @NonNull
  public final PulseButtonView homeToggle;

  @NonNull
  public final Button homeServicesButton;

  @NonNull
  public final Button homeTaximeterButton;

  @NonNull
  public final Button homeScheduleButton;

  private HomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout creditsWarning,
      @NonNull TextView creditsWarningText,
      @NonNull TextView homeStatusText,
      @NonNull TextView homeMessageText,
      @NonNull TextView homeGpsTimeText,
      @NonNull ProgressBar homeLoading,
      @NonNull PulseButtonView homeToggle,
      @NonNull Button homeServicesButton,
      @NonNull Button homeTaximeterButton,
      @NonNull Button homeScheduleButton) {
    this.rootView = rootView;
    this.creditsWarning = creditsWarning;
    this.creditsWarningText = creditsWarningText;
    this.homeStatusText = homeStatusText;
    this.homeMessageText = homeMessageText;
    this.homeGpsTimeText = homeGpsTimeText;
    this.homeLoading = homeLoading;
    this.homeToggle = homeToggle;
    this.homeServicesButton = homeServicesButton;
    this.homeTaximeterButton = homeTaximeterButton;
    this.homeScheduleButton = homeScheduleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so root is the layout's own top view and not
    // parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.home, parent, false);
    // Requires a non-null parent when true; otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.credits_warning;
      LinearLayout creditsWarning = ViewBindings.findChildViewById(rootView, id);
      if (creditsWarning == null) {
        break missingId;
      }

      id = R.id.credits_warning_text;
      TextView creditsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (creditsWarningText == null) {
        break missingId;
      }

      id = R.id.home_status_text;
      TextView homeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (homeStatusText == null) {
        break missingId;
      }

      id = R.id.home_message_text;
      TextView homeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageText == null) {
        break missingId;
      }

      id = R.id.home_gps_time_text;
      TextView homeGpsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (homeGpsTimeText == null) {
        break missingId;
      }

      id = R.id.home_loading;
      ProgressBar homeLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.home_toggle;
      // The cast to PulseButtonView happens at this assignment. A plain View or Button under this
      // id throws ClassCastException rather than the missing-view exception.
      PulseButtonView homeToggle = ViewBindings.findChildViewById(rootView, id);
      if (homeToggle == null) {
        break missingId;
      }

      id = R.id.home_services_button;
      Button homeServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (homeServicesButton == null) {
        break missingId;
      }

      id = R.id.home_taximeter_button;
      Button homeTaximeterButton = ViewBindings.findChildViewById(rootView, id);
      if (homeTaximeterButton == null) {
        break missingId;
      }

      id = R.id.home_schedule_button;
      Button homeScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScheduleButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout's top element to be
      // a RelativeLayout.
      return new HomeBinding((RelativeLayout) rootView, creditsWarning, creditsWarningText, homeStatusText, homeMessageText, homeGpsTimeText, homeLoading, homeToggle, homeServicesButton, homeTaximeterButton, homeScheduleButton);
    }
    // id still holds the value assigned just before the failing lookup, so a missing home_loading
    // gives a message ending in id/home_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
