/*
 * Wraps one app_item row: an icon, a name and an inner LinearLayout, beneath a LinearLayout root.
 * inflate creates the row from R.layout.app_item, and bind resolves the three children in order or
 * throws naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the app_item layout; bind finds every one or throws, so no field is null.
 */
public final class AppItemBinding implements ViewBinding {
  /**
   * Distinct from appItemLayout: this is the view handed to bind, while appItemLayout is found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appItemLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private AppItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appItemLayout,
      @NonNull ImageView appIcon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appItemLayout = appItemLayout;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row LayoutParams from that parent while
    // leaving the adding to whoever owns it.
    View root = inflater.inflate(R.layout.app_item, parent, false);
    if (attachToParent) {
      // Skipped unless attachToParent is true; when taken, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is updated before each lookup so the throw below reports the one that failed.
    missingId: {
      id = R.id.app_item_layout;
      LinearLayout appItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemLayout == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppItemBinding((LinearLayout) rootView, appItemLayout, appIcon, appName);
    }
    // A missing app_name, for example, gives a message ending in id/app_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
