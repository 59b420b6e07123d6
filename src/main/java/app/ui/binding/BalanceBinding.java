/*
 * Wraps a view hierarchy whose root is a ConstraintLayout and exposes four of its children as
 * typed fields: a frame, a Lottie loading animation, a ViewPager and a TabLayout. Both inflate
 * overloads end in bind. bind looks each child up by id, stops at the first one it cannot find and
 * throws with that id's resource name. The constructor is private, so every instance comes from
 * bind with all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class BalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout balanceFrame;

  @NonNull
  public final LottieAnimationView balanceLoading;

  @NonNull
  public final ViewPager pagerBalance;

  @NonNull
  public final TabLayout tabBalance;

  private BalanceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout balanceFrame,
      @NonNull LottieAnimationView balanceLoading, @NonNull ViewPager pagerBalance,
      @NonNull TabLayout tabBalance) {
    this.rootView = rootView;
    this.balanceFrame = balanceFrame;
    this.balanceLoading = balanceLoading;
    this.pagerBalance = pagerBalance;
    this.tabBalance = tabBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params and attaching happens just below. Passing attachToParent true therefore needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id of the lookup that failed.
    missingId: {
      id = 2131296396;
      FrameLayout balanceFrame = ViewBindings.findChildViewById(rootView, id);
      if (balanceFrame == null) {
        break missingId;
      }

      id = 2131296397;
      LottieAnimationView balanceLoading = ViewBindings.findChildViewById(rootView, id);
      if (balanceLoading == null) {
        break missingId;
      }

      id = 2131297027;
      ViewPager pagerBalance = ViewBindings.findChildViewById(rootView, id);
      if (pagerBalance == null) {
        break missingId;
      }

      id = 2131297414;
      TabLayout tabBalance = ViewBindings.findChildViewById(rootView, id);
      if (tabBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new BalanceBinding((ConstraintLayout) rootView, balanceFrame, balanceLoading,
          pagerBalance, tabBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
