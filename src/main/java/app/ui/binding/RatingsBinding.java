/*
 * Holds typed references to the ratings layout's children: a loading group and overlay view, a
 * progress bar, an empty-result text and the recycler view. Construction always goes through bind,
 * reached directly or from either inflate overload, which checks all five ids in order and throws
 * a NullPointerException naming the first one absent. Fields are final, so one instance stays tied
 * to the view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView noRatingFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView ratingsRecyclerView;

  private RatingsBinding(@NonNull ConstraintLayout rootView, @NonNull Group loadingGroup,
      @NonNull View loadingView, @NonNull TextView noRatingFound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView ratingsRecyclerView) {
    this.rootLayout = rootView;
    this.loadingGroup = loadingGroup;
    this.loadingView = loadingView;
    this.noRatingFound = noRatingFound;
    this.progressBar = progressBar;
    this.ratingsRecyclerView = ratingsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attaching is asked for, it is done by hand afterwards so
    // the root handed to bind is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The first null lookup stops the chain, so with loadingGroup present but loadingView missing,
    // the message names loadingView and later ids are never checked.
    missingId: {
      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noRatingFound;
      TextView noRatingFound = ViewBindings.findChildViewById(rootView, id);
      if (noRatingFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingsRecyclerView;
      RecyclerView ratingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecyclerView == null) {
        break missingId;
      }

      return new RatingsBinding((ConstraintLayout) rootView, loadingGroup, loadingView,
          noRatingFound, progressBar, ratingsRecyclerView);
    }
    // Reached only through a break; id then holds the resource that was not found, turned into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
