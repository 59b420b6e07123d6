/*
 * Binds the seven required children of the search layout to typed fields. Both inflate methods end
 * in bind, which finds each child by id under the given root and builds the binding through the
 * private constructor, or else throws naming the first id it could not find. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the activity_simple_search layout; bind finds every one or throws, so no field is null.
 */
public final class ActivitySimpleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final TextView emptyResults;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView poweredByGoogle;

  /**
   * Private: bind is the only caller, and it passes only views it has found, which is why the
   * fields can be marked non-null.
   */
  private ActivitySimpleSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull Button searchButton, @NonNull TextView searchText,
      @NonNull ProgressBar searchLoading, @NonNull TextView emptyResults,
      @NonNull RecyclerView searchList, @NonNull TextView poweredByGoogle) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.searchLoading = searchLoading;
    this.emptyResults = emptyResults;
    this.searchList = searchList;
    this.poweredByGoogle = poweredByGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_search, parent, false);
    // Added by hand after inflating, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order of the fields, so when several children are missing only the first
    // is named: with search_button and search_list both absent, the message names search_button.
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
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

      id = R.id.empty_results;
      TextView emptyResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyResults == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.powered_by_google;
      TextView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySimpleSearchBinding((LinearLayout) rootView, searchInput, searchButton,
          searchText, searchLoading, emptyResults, searchList, poweredByGoogle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message tells which
    // view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
