/*
 * Holds typed references to the credits_fragment layout: buttons, balance and empty-state texts,
 * and a usage-log area made of a FrameLayout, a RecyclerView, an empty-list text and a Lottie
 * loading animation. Inflating creates the layout from resources and hands its root to bind, which
 * looks up all eight children by ID in declaration order. The result is either an instance with
 * every field set or a NullPointerException naming the first ID that was not found. Nothing here
 * sets the visibility or content of these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the credits_fragment layout; bind finds every one or throws, so no field is null.
 */
public final class CreditsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView creditsBalance;

  @NonNull
  public final TextView noCreditsText;

  @NonNull
  public final FrameLayout creditsUsageLogContent;

  @NonNull
  public final RecyclerView creditsUsageLogRecycler;

  @NonNull
  public final TextView noCreditsUsageLogList;

  @NonNull
  public final LottieAnimationView creditsUsageLogLoading;

  @NonNull
  public final Button rechargeCreditsButton;

  /**
   * Private and called only from bind once each of the eight lookups has succeeded, which is what
   * makes the NonNull annotations hold.
   */
  private CreditsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull TextView creditsBalance, @NonNull TextView noCreditsText,
      @NonNull FrameLayout creditsUsageLogContent, @NonNull RecyclerView creditsUsageLogRecycler,
      @NonNull TextView noCreditsUsageLogList, @NonNull LottieAnimationView creditsUsageLogLoading,
      @NonNull Button rechargeCreditsButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.creditsBalance = creditsBalance;
    this.noCreditsText = noCreditsText;
    this.creditsUsageLogContent = creditsUsageLogContent;
    this.creditsUsageLogRecycler = creditsUsageLogRecycler;
    this.noCreditsUsageLogList = noCreditsUsageLogList;
    this.creditsUsageLogLoading = creditsUsageLogLoading;
    this.rechargeCreditsButton = rechargeCreditsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is created without container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, since inflate with attach true returns the
    // parent rather than the credits_fragment root that bind must receive.
    View root = inflater.inflate(R.layout.credits_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // leaving id set to the ID that was being searched for.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.credits_balance;
      TextView creditsBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditsBalance == null) {
        break missingId;
      }

      id = R.id.no_credits_text;
      TextView noCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (noCreditsText == null) {
        break missingId;
      }

      id = R.id.credits_usage_log_content;
      FrameLayout creditsUsageLogContent = ViewBindings.findChildViewById(rootView, id);
      if (creditsUsageLogContent == null) {
        break missingId;
      }

      id = R.id.credits_usage_log_recycler;
      RecyclerView creditsUsageLogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditsUsageLogRecycler == null) {
        break missingId;
      }

      id = R.id.no_credits_usage_log_list;
      TextView noCreditsUsageLogList = ViewBindings.findChildViewById(rootView, id);
      if (noCreditsUsageLogList == null) {
        break missingId;
      }

      id = R.id.credits_usage_log_loading;
      // The generic lookup is cast to the type of the assignment, so a view with this ID but of
      // another class fails here with ClassCastException rather than the missing-view message.
      LottieAnimationView creditsUsageLogLoading = ViewBindings.findChildViewById(rootView, id);
      if (creditsUsageLogLoading == null) {
        break missingId;
      }

      id = R.id.recharge_credits_button;
      Button rechargeCreditsButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCreditsButton == null) {
        break missingId;
      }

      return new CreditsFragmentBinding((LinearLayout) rootView, backButton, creditsBalance,
          noCreditsText, creditsUsageLogContent, creditsUsageLogRecycler, noCreditsUsageLogList,
          creditsUsageLogLoading, rechargeCreditsButton);
    }
    // For example, if no view has the ID recharge_credits_button, id still holds that ID here and
    // the message ends in id/recharge_credits_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
