/*
 * Typed access to one campaign_item row: a name, a date-range text and a details button under a
 * LinearLayout root. inflate makes the row from R.layout.campaign_item, optionally adds it to
 * parent, then bind finds the three children and either returns the wrapped row or throws naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the campaign_item layout; bind finds every one or throws, so no field is null.
 */
public final class CampaignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView dateRangeTextView;

  @NonNull
  public final Button detailsButton;

  /**
   * Private; bind is the only caller and passes views it has already looked up successfully.
   */
  private CampaignItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull TextView dateRangeTextView, @NonNull Button detailsButton) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.dateRangeTextView = dateRangeTextView;
    this.detailsButton = detailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with a parent given, it still takes LayoutParams from it.
    View root = inflater.inflate(R.layout.campaign_item, parent, false);
    // With attachToParent true, parent is dereferenced, so a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break below ends the block early; execution resumes at the getResourceName line.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.date_range_text_view;
      TextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextView == null) {
        break missingId;
      }

      id = R.id.details_button;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CampaignItemBinding((LinearLayout) rootView, nameTextView, dateRangeTextView,
          detailsButton);
    }
    // A missing details_button, for example, gives a message ending in id/details_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
