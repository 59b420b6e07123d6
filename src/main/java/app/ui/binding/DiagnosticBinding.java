/*
 * Binds a diagnostic screen rooted in a ConstraintLayout: progress texts, a RecyclerView, two
 * Lottie animation views and the containers around a status message. inflate inflates the layout
 * detached and passes its root to bind. bind may also be called directly on an existing view. bind
 * finds each child by id and returns a fully populated binding, or throws NullPointerException
 * carrying the resource name of the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DiagnosticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView progressInfoText;

  @NonNull
  public final AppCompatTextView progressPercentageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat informationContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationProgress;

  /**
   * Looked up under the status_lottie_animation id, lottie_animation_status, and stored under a
   * shorter name. Code that searches by id will not find this field name.
   */
  @NonNull
  public final LottieAnimationView statusAnimation;

  /**
   * The view found under status_layout. Its parameter is called relativeLayout in the constructor.
   */
  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final LinearLayoutCompat statusContainer;

  @NonNull
  public final AppCompatTextView statusMessageText;

  /**
   * Private so instances come only from bind, where every argument has been null-checked. Three
   * parameters are AppCompatTextView, two are LottieAnimationView and two are LinearLayoutCompat.
   * Keeping the argument order in bind identical to this list is what keeps each view in the right
   * field.
   */
  private DiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView diagnosticProgressInfo,
      @NonNull AppCompatTextView diagnosticProgressPercentage,
      @NonNull RecyclerView diagnosticRecyclerView,
      @NonNull LinearLayoutCompat informationContainer,
      @NonNull LottieAnimationView lottieAnimationProgress,
      @NonNull LottieAnimationView lottieAnimationStatus, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayoutCompat statusContainer, @NonNull AppCompatTextView statusMessage) {
    this.root = rootView;
    this.progressInfoText = diagnosticProgressInfo;
    this.progressPercentageText = diagnosticProgressPercentage;
    this.recyclerView = diagnosticRecyclerView;
    this.informationContainer = informationContainer;
    this.lottieAnimationProgress = lottieAnimationProgress;
    this.statusAnimation = lottieAnimationStatus;
    this.statusLayout = relativeLayout;
    this.statusContainer = statusContainer;
    this.statusMessageText = statusMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached even when attaching is requested, so the call returns the inflated
    // root and not the parent.
    View root = inflater.inflate(2131492898, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosticBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order. The first null breaks out of the labeled block, leaving id at
    // the failing lookup so the message after it names the right view.
    missingId: {
      id = R.id.diagnostic_progress_info;
      AppCompatTextView diagnosticProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticProgressInfo == null) {
        break missingId;
      }

      id = R.id.diagnostic_progress_percentage;
      AppCompatTextView diagnosticProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticProgressPercentage == null) {
        break missingId;
      }

      id = R.id.diagnostic_recycler_view;
      RecyclerView diagnosticRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticRecyclerView == null) {
        break missingId;
      }

      id = R.id.information_container;
      LinearLayoutCompat informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.lottie_animation_progress;
      LottieAnimationView lottieAnimationProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationProgress == null) {
        break missingId;
      }

      id = R.id.lottie_animation_status;
      LottieAnimationView lottieAnimationStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationStatus == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayoutCompat statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_message_text;
      AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's top element is not a
      // ConstraintLayout, this throws ClassCastException even though every child was found.
      return new DiagnosticBinding((ConstraintLayout) rootView, diagnosticProgressInfo,
          diagnosticProgressPercentage, diagnosticRecyclerView, informationContainer,
          lottieAnimationProgress, lottieAnimationStatus, relativeLayout, statusContainer,
          statusMessage);
    }
    // For example, a layout lacking the percentage text produces a message ending in
    // id/diagnostic_progress_percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
