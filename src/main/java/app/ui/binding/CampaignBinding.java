/*
 * Binds a RelativeLayout-rooted hierarchy to twelve typed child views, among them a ViewFlipper, a
 * RecyclerView, a Lottie animation and five text views. inflate builds the hierarchy from a fixed
 * layout resource and hands it to bind. bind checks the children in field order and throws on the
 * first one it cannot find. The constructor is private, so every instance comes through bind with
 * all twelve fields set.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class CampaignBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat alertContainer;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ViewFlipper campaignsGoalsFlipper;

  @NonNull
  public final RecyclerView campaignsGoalsRecycler;

  @NonNull
  public final CardView containerDetails;

  @NonNull
  public final RelativeLayout containerLoading;

  @NonNull
  public final TextView dateCampaign;

  @NonNull
  public final TextView descriptionCampaign;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView rewardCampaign;

  @NonNull
  public final TextView titleCampaign;

  private CampaignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat alertContainer, @NonNull AppCompatImageButton backButton,
      @NonNull ViewFlipper campaignsGoalsFlipper,
      @NonNull RecyclerView campaignsGoalsRecyclerView, @NonNull CardView containerDetails,
      @NonNull RelativeLayout containerLoading, @NonNull TextView dateCampaign,
      @NonNull TextView descriptionCampaign, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView noDataText, @NonNull TextView rewardCampaign,
      @NonNull TextView titleCampaign) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.backButton = backButton;
    this.campaignsGoalsFlipper = campaignsGoalsFlipper;
    // The parameter is named campaignsGoalsRecyclerView but is stored in the field
    // campaignsGoalsRecycler, so renaming one does not change the other.
    this.campaignsGoalsRecycler = campaignsGoalsRecyclerView;
    this.containerDetails = containerDetails;
    this.containerLoading = containerLoading;
    this.dateCampaign = dateCampaign;
    this.descriptionCampaign = descriptionCampaign;
    this.lottieAnimation = lottieAnimation;
    this.noDataText = noDataText;
    this.rewardCampaign = rewardCampaign;
    this.titleCampaign = titleCampaign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than to the inflater. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing one is reported by name.
    int id;
    // The lookups run in a fixed order, so when several children are missing, only the first in
    // this order is reported. For example, if both the back button and the title are absent, the
    // break happens at the back button and id is never reassigned to the title's id, so the
    // message names the back button.
    missingId: {
      id = 2131296371;
      LinearLayoutCompat alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      id = 2131296388;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296503;
      ViewFlipper campaignsGoalsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (campaignsGoalsFlipper == null) {
        break missingId;
      }

      id = 2131296504;
      RecyclerView campaignsGoalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (campaignsGoalsRecycler == null) {
        break missingId;
      }

      id = 2131296606;
      CardView containerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDetails == null) {
        break missingId;
      }

      id = 2131296609;
      RelativeLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = 2131296648;
      TextView dateCampaign = ViewBindings.findChildViewById(rootView, id);
      if (dateCampaign == null) {
        break missingId;
      }

      id = 2131296662;
      TextView descriptionCampaign = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCampaign == null) {
        break missingId;
      }

      id = 2131296912;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = 2131296980;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = 2131297182;
      TextView rewardCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rewardCampaign == null) {
        break missingId;
      }

      id = 2131297495;
      TextView titleCampaign = ViewBindings.findChildViewById(rootView, id);
      if (titleCampaign == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast requires the root to
      // be a RelativeLayout.
      return new CampaignBinding((RelativeLayout) rootView, alertContainer, backButton,
          campaignsGoalsFlipper, campaignsGoalsRecycler, containerDetails, containerLoading,
          dateCampaign, descriptionCampaign, lottieAnimation, noDataText, rewardCampaign,
          titleCampaign);
    }
    // getResourceName turns the stored numeric id into its package:type/name form, so the message
    // names the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
