/*
 * Wraps the gps_app_item layout, a LinearLayout root with three TextViews, either by inflating it
 * or by binding a view that already exists. bind looks the three ids up in order and returns the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the gps_app_item layout; bind finds every one or throws, so no field is null.
 */
public final class GpsAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final TextView appValue;

  @NonNull
  public final TextView appInfo;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind; a swap
   * would compile and bind the wrong views.
   */
  private GpsAppItemBinding(@NonNull LinearLayout rootView, @NonNull TextView appLabel,
      @NonNull TextView appValue, @NonNull TextView appInfo) {
    this.rootView = rootView;
    this.appLabel = appLabel;
    this.appValue = appValue;
    this.appInfo = appInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because inflating with true would return the parent, not
    // this layout's root, so the root is added by hand below.
    View root = inflater.inflate(R.layout.gps_app_item, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsAppItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.app_label;
      TextView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.app_value;
      TextView appValue = ViewBindings.findChildViewById(rootView, id);
      if (appValue == null) {
        break missingId;
      }

      id = R.id.app_info;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is handed a root of another
      // type, even when all three children are found.
      return new GpsAppItemBinding((LinearLayout) rootView, appLabel, appValue, appInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
