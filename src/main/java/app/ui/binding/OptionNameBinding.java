/*
 * Binds a ConstraintLayout-rooted layout with a single TextView. The inflate overloads route
 * through bind, which looks up that one child and throws naming its id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionName;

  private OptionNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.optionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the branch below, and only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(2131493077, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionNameBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed: the id is checked once and the error is
    // raised in place.
    int id = 2131297543;
    TextView optionName = ViewBindings.findChildViewById(rootView, id);
    if (optionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new OptionNameBinding((ConstraintLayout) rootView, optionName);
  }
}
