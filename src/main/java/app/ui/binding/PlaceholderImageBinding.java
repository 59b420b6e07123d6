/*
 * Wraps the placeholder_image layout, a FrameLayout root with one ImageView, either inflated here
 * or bound from an existing view. bind returns the binding only if the ImageView is found under
 * the root. Otherwise it throws a NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the placeholder_image layout; bind finds every one or throws, so no field is null.
 */
public final class PlaceholderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  private PlaceholderImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlaceholder) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View the inflated root; true would make inflate return parent.
    View root = inflater.inflate(R.layout.placeholder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_placeholder;
      // The generic lookup casts to ImageView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      return new PlaceholderImageBinding((FrameLayout) rootView, ivPlaceholder);
    }
    // Reached only through the break above, so id is always R.id.iv_placeholder here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
