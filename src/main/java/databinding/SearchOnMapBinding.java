/*
 * Inflates the search_on_map layout and binds two text views, a progress bar and a button beneath
 * its RelativeLayout root. bind tries each id in field order and builds the immutable binding only
 * when all four are found. The first missing id ends the search and is reported by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the search_on_map layout; bind finds every one or throws, so no field is null.
 */
public final class SearchOnMapBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. It is always the view inflate created, never the
   * parent passed to inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final Button confirmButton;

  private SearchOnMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText,
      @NonNull TextView searchText, @NonNull ProgressBar searchLoading,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.searchText = searchText;
    this.searchLoading = searchLoading;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_on_map, parent, false);
    // parent may be null only when this is false; when it is true, addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOnMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.address_text;
      // Lookups run address_text, search_text, search_loading, then confirm_button. If both
      // search_text and confirm_button are missing, search_text is the one reported.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_loading;
      ProgressBar searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new SearchOnMapBinding((RelativeLayout) rootView, addressText, searchText,
          searchLoading, confirmButton);
    }
    // getResourceName yields package:type/entry, so the message carries a readable id name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
