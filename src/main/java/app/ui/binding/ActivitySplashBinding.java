/*
 * Gives the splash screen's code direct, typed access to its loading indicator, connection-error
 * animation and message, and two buttons. inflate turns R.layout.activity_splash into views and
 * calls bind, which looks up each child id, stops at the first one absent and otherwise wraps the
 * ConstraintLayout root together with all five children. Instances are built only by bind and do
 * not change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the activity_splash layout; bind finds every one or throws, so no field is null.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields below are views found beneath it, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView connectionErrorAnimation;

  @NonNull
  public final TextView connectionErrorMessage;

  @NonNull
  public final Button loadingErrorButton;

  @NonNull
  public final Button updateButton;

  /**
   * Stores the views bind found, in the same order bind looked them up.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading,
      @NonNull LottieAnimationView connectionErrorAnimation,
      @NonNull TextView connectionErrorMessage, @NonNull Button loadingErrorButton,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.loading = loading;
    this.connectionErrorAnimation = connectionErrorAnimation;
    this.connectionErrorMessage = connectionErrorMessage;
    this.loadingErrorButton = loadingErrorButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from parent without
    // adding the view, which the next lines do only on request.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: every lookup inside can break out to the throw that follows it.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.connection_error_animation;
      LottieAnimationView connectionErrorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorAnimation == null) {
        break missingId;
      }

      id = R.id.connection_error_message;
      TextView connectionErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorMessage == null) {
        break missingId;
      }

      id = R.id.loading_error_button;
      Button loadingErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; another root type throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, loading,
          connectionErrorAnimation, connectionErrorMessage, loadingErrorButton, updateButton);
    }
    // For a missing update_button the message ends with id/update_button, since getResourceName
    // returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
