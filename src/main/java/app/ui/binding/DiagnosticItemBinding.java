/*
 * Holds typed references to the diagnostic_item layout's name text, progress bar and status image
 * under a LinearLayout root. inflate creates the layout and passes its root to bind, which finds
 * the three children by ID and returns an instance only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the diagnostic_item layout; bind finds every one or throws, so no field is null.
 */
public final class DiagnosticItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView statusImage;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private DiagnosticItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull ProgressBar progress, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.progress = progress;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosticItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached but with the parent's layout params. Attaching through inflate itself
    // would return the parent instead of the item root handed to bind.
    View root = inflater.inflate(R.layout.diagnostic_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosticItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A lookup that finds nothing breaks out of this block. Execution then skips the return and
    // reaches the throw, with id naming the absent view.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new DiagnosticItemBinding((LinearLayout) rootView, itemName, progress, statusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
