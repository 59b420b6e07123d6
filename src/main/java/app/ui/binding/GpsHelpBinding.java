/*
 * Wraps the gps_help layout, a ScrollView holding one required TextView. Both inflate overloads
 * funnel into bind, which either finds that TextView and builds the binding or throws a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the gps_help layout; bind finds every one or throws, so no field is null.
 */
public final class GpsHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tutorialText;

  private GpsHelpBinding(@NonNull ScrollView rootView, @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.tutorialText = tutorialText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent, and the root's
    // layout_ attributes get no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View the inflated root; true would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.gps_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // With a single lookup, id is always this value whenever the throw below is reached.
      id = R.id.tutorial_text;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here.
      return new GpsHelpBinding((ScrollView) rootView, tutorialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
