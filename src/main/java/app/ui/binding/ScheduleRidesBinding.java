/*
 * Binds a layout rooted at a ConstraintLayout that contains a SwipeRefreshLayout, a
 * ConstraintLayout, a RelativeLayout, a RecyclerView and a TextView. Both inflate overloads build
 * the tree and hand it to bind. bind resolves the five children by ID in a fixed order and creates
 * the binding only when all of them exist. A missing child raises a NullPointerException naming
 * its resource, and a child of the wrong class raises ClassCastException at its lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleRidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listContainer;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RelativeLayout progressBarLoading;

  @NonNull
  public final RecyclerView rvScheduleRides;

  @NonNull
  public final TextView noRequestsText;

  /**
   * textViewNoRequestsAvailable is stored as noRequestsText; bind is the only caller and passes
   * the views in this parameter order.
   */
  private ScheduleRidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout listContainer, @NonNull ConstraintLayout loading,
      @NonNull RelativeLayout progressBarLoading, @NonNull RecyclerView rvScheduleRides,
      @NonNull TextView textViewNoRequestsAvailable) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.loading = loading;
    this.progressBarLoading = progressBarLoading;
    this.rvScheduleRides = rvScheduleRides;
    this.noRequestsText = textViewNoRequestsAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleRidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, which
    // needs a non-null parent.
    View root = inflater.inflate(2131492983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleRidesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = 2131296884;
      SwipeRefreshLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131296895;
      // Looked up as a ConstraintLayout, so the view with this ID must be that class or a
      // subclass.
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = 2131297125;
      RelativeLayout progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = 2131297279;
      RecyclerView rvScheduleRides = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleRides == null) {
        break missingId;
      }

      id = 2131297470;
      TextView noRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (noRequestsText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast, not searched for.
      return new ScheduleRidesBinding((ConstraintLayout) rootView, listContainer, loading,
          progressBarLoading, rvScheduleRides, noRequestsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
