/*
 * Gives typed access to the fragment_ride_cancel layout: a LinearLayout root containing a WebView,
 * a FrameLayout and a Button. bind checks the three child IDs in order. It throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the fragment_ride_cancel layout; bind finds every one or throws, so no field is null.
 */
public final class FragmentRideCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; nothing here loads content into or configures the WebView.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final Button cancelButton;

  private FragmentRideCancelBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull FrameLayout progressLayout, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressLayout = progressLayout;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ride_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCancelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The order only affects the error message. With web_view present and progress_layout absent,
    // id is R.id.progress_layout when control reaches the throw.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentRideCancelBinding((LinearLayout) rootView, webView, progressLayout,
          cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
