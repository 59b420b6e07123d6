/*
 * Binds a layout rooted at a RelativeLayout that holds a ProgressBar, a RelativeLayout container
 * and a WebView. inflate creates the tree and passes it to bind. bind resolves the three children
 * by ID in order and only then creates the binding, so the public fields hold non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final WebView webReset;

  /**
   * Arguments arrive under names different from the fields (LoadingBarPassword becomes loadingBar,
   * containerLoadingPasswordRecovery becomes loadingContainer); the parameter order matches the
   * call in bind.
   */
  private PasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar LoadingBarPassword,
      @NonNull RelativeLayout containerLoadingPasswordRecovery, @NonNull WebView webReset) {
    this.rootView = rootView;
    this.loadingBar = LoadingBarPassword;
    this.loadingContainer = containerLoadingPasswordRecovery;
    this.webReset = webReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, which the code after the
    // block turns into a resource name.
    missingId: {
      id = 2131296264;
      ProgressBar LoadingBarPassword = ViewBindings.findChildViewById(rootView, id);
      if (LoadingBarPassword == null) {
        break missingId;
      }

      id = 2131296612;
      RelativeLayout containerLoadingPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingPasswordRecovery == null) {
        break missingId;
      }

      id = 2131297686;
      WebView webReset = ViewBindings.findChildViewById(rootView, id);
      if (webReset == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; binding any other root type throws ClassCastException
      // here.
      return new PasswordResetBinding((RelativeLayout) rootView, LoadingBarPassword,
          containerLoadingPasswordRecovery, webReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
