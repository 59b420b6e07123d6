package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the home layout; bind finds every one or throws, so no field is null.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout creditsWarning;

  @NonNull
  public final TextView creditsWarningText;

  private HomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout creditsWarning,
      @NonNull TextView creditsWarningText) {
    this.rootView = rootView;
    this.creditsWarning = creditsWarning;
    this.creditsWarningText = creditsWarningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.credits_warning;
      LinearLayout creditsWarning = ViewBindings.findChildViewById(rootView, id);
      if (creditsWarning == null) {
        break missingId;
      }

      id = R.id.credits_warning_text;
      TextView creditsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (creditsWarningText == null) {
        break missingId;
      }

      return new HomeBinding((RelativeLayout) rootView, creditsWarning, creditsWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
