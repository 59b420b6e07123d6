/*
 * Holds typed references to a TextView and two Buttons from the share layout under a LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind finds each child by ID in
 * order and throws on the first one that is absent. The private constructor is reached only
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the share layout; bind finds every one or throws, so no field is null.
 */
public final class ShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverIdText;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button btShare;

  private ShareBinding(@NonNull LinearLayout rootView, @NonNull TextView driverIdText,
      @NonNull Button copyButton, @NonNull Button btShare) {
    this.rootView = rootView;
    this.driverIdText = driverIdText;
    this.copyButton = copyButton;
    this.btShare = btShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the root is attached separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two Buttons are looked up after driver_id_text, so a layout lacking both copy_button and
   * bt_share reports only copy_button.
   */
  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.driver_id_text;
      TextView driverIdText = ViewBindings.findChildViewById(rootView, id);
      if (driverIdText == null) {
        break missingId;
      }

      id = R.id.copy_button;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups pass; any other root type
      // throws ClassCastException here.
      return new ShareBinding((LinearLayout) rootView, driverIdText, copyButton, btShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
