/*
 * Binds a row layout whose root LinearLayout also serves as the predictedRow field, with two
 * TextViews and an ImageView inside. inflate builds the tree and delegates to bind. bind looks up
 * the three children by ID and reuses the root for the fourth field.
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

public final class PlaceSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icPlace;

  /**
   * Same object as getRoot(); no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final TextView secondary;

  private PlaceSuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView icPlace, @NonNull LinearLayout predictedRow, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.address = address;
    this.icPlace = icPlace;
    this.predictedRow = predictedRow;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceSuggestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = 2131296359;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = 2131296811;
      ImageView icPlace = ViewBindings.findChildViewById(rootView, id);
      if (icPlace == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot fail and leaves id
      // unchanged; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout predictedRow = (LinearLayout) rootView;

      id = 2131297323;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      return new PlaceSuggestionBinding((LinearLayout) rootView, address, icPlace, predictedRow,
          secondary);
    }
    // Only a missing child lookup reaches here; the message carries the resource name of the last
    // id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
