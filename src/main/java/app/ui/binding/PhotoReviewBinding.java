/*
 * Binds a ScrollView-rooted hierarchy holding a photo, accept and refuse image views, a progress
 * bar and two RelativeLayout containers. inflate creates the hierarchy, optionally attaches it,
 * and returns bind's result. bind checks the six children in order and throws on the first missing
 * id. Several fields are named differently from their constructor parameters: accept becomes
 * acceptButton, loadingSaveInProgress becomes loadingSave and refuse becomes refuseButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final RelativeLayout loadingSave;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView refuseButton;

  private PhotoReviewBinding(@NonNull ScrollView rootView, @NonNull ImageView accept,
      @NonNull RelativeLayout buttons, @NonNull RelativeLayout loadingSaveInProgress,
      @NonNull ImageView photo, @NonNull ProgressBar progress, @NonNull ImageView refuse) {
    this.rootView = rootView;
    this.acceptButton = accept;
    this.buttons = buttons;
    this.loadingSave = loadingSaveInProgress;
    this.photo = photo;
    this.progress = progress;
    this.refuseButton = refuse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent; the branch below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131492972, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoReviewBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing one is reported by name.
    int id;
    // id is overwritten just before each lookup, so on a failure it holds the id of that lookup.
    // For instance, if only the progress bar is missing, accept through photo are found and the
    // message names the progress bar's id.
    missingId: {
      id = 2131296274;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = 2131296492;
      RelativeLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = 2131296900;
      RelativeLayout loadingSaveInProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingSaveInProgress == null) {
        break missingId;
      }

      id = 2131297069;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131297121;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131297170;
      ImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException after all six lookups
      // have passed.
      return new PhotoReviewBinding((ScrollView) rootView, accept, buttons, loadingSaveInProgress,
          photo, progress, refuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
