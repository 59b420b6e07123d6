/*
 * Holds typed references to the views of the campaign_goal_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up seven child IDs in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The constructor is private, so bind
 * is the only way to get an instance, and each final field is set once from a view that was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the campaign_goal_item layout; bind finds every one or throws, so no field is null.
 */
public final class CampaignItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final RelativeLayout rlProgressIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final LinearLayout subGoalsContainer;

  /**
   * bind assigns the looked-up view to a RecyclerView local, so a view of another class under
   * sub_goals_list throws ClassCastException there rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView subGoalsList;

  private CampaignItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvGoal, @NonNull RelativeLayout rlProgressIndicator,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPercentage,
      @NonNull LinearLayout subGoalsContainer, @NonNull RecyclerView subGoalsList) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvGoal = tvGoal;
    this.rlProgressIndicator = rlProgressIndicator;
    this.progressBar = progressBar;
    this.tvPercentage = tvPercentage;
    this.subGoalsContainer = subGoalsContainer;
    this.subGoalsList = subGoalsList;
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
    // attachToRoot is false so this call returns the inflated root, which bind needs, while the
    // parent still supplies layout params for the root's layout_ attributes. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.campaign_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and leaves id holding the ID that failed. For example, with
    // tv_title and tv_goal found and rl_progress_indicator absent, id is
    // R.id.rl_progress_indicator at the throw.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.rl_progress_indicator;
      RelativeLayout rlProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.sub_goals_container;
      LinearLayout subGoalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subGoalsContainer == null) {
        break missingId;
      }

      id = R.id.sub_goals_list;
      RecyclerView subGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (subGoalsList == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new CampaignItemBinding((LinearLayout) rootView, tvTitle, tvGoal, rlProgressIndicator,
          progressBar, tvPercentage, subGoalsContainer, subGoalsList);
    }
    // getResourceName turns the numeric ID into package:type/entry text, so a missing tv_goal
    // gives a message ending in id/tv_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
