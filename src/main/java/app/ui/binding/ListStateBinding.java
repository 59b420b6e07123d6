/*
 * Wraps a list layout rooted at a RelativeLayout, exposing a TextView, a RecyclerView, a
 * RelativeLayout container and a ViewFlipper. The inflate overloads produce the tree and delegate
 * to bind. bind finds the four children by ID and builds the binding only when every one exists;
 * otherwise it throws, naming the absent view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyAlert;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor parameters list and loading are stored as recyclerList and loadingContainer;
   * only bind supplies them.
   */
  private ListStateBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyAlert,
      @NonNull RecyclerView list, @NonNull RelativeLayout loading,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.emptyAlert = emptyAlert;
    this.recyclerList = list;
    this.loadingContainer = loading;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach disabled, so when attachToParent is true the view is added to parent
    // through the explicit addView below.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = 2131296721;
      TextView emptyAlert = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlert == null) {
        break missingId;
      }

      id = 2131296883;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131296895;
      // The lookup is typed as RelativeLayout, so a view of another class at this ID throws
      // ClassCastException instead of reaching the missing-view error.
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = 2131297664;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root itself is cast, not
      // searched for.
      return new ListStateBinding((RelativeLayout) rootView, emptyAlert, recyclerList,
          loadingContainer, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
