/*
 * Holds typed references to the root and five child views of the driver-description layout, so
 * callers skip repeated findViewById calls. inflate builds the tree from
 * R.layout.activity_driver_description, optionally attaches it to a parent, and hands the root to
 * bind. bind looks up each child id, casts the root to ConstraintLayout and stores every reference
 * in one object whose fields never change. getRoot then returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the activity_driver_description layout; bind finds every one or throws, so no field is null.
 */
public final class ActivityDriverDescriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final LottieAnimationView btnSaveDescriptionAnimation;

  /**
   * Private so that every instance comes from bind, which has checked each argument before calling
   * it.
   */
  private ActivityDriverDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextInputEditText descriptionInput,
      @NonNull CardView btnContinue, @NonNull TextView btnContinueText,
      @NonNull LottieAnimationView btnSaveDescriptionAnimation) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionInput = descriptionInput;
    this.btnContinue = btnContinue;
    this.btnContinueText = btnContinueText;
    this.btnSaveDescriptionAnimation = btnSaveDescriptionAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout attributes on the layout's root
    // element have no parent to turn them into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_driver_description, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly; the
    // view is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break missingId skips the return and lands on the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.description_layout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueText;
      TextView btnContinueText = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueText == null) {
        break missingId;
      }

      id = R.id.btn_save_description_animation;
      LottieAnimationView btnSaveDescriptionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDescriptionAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // for example a view inflated from another layout.
      return new ActivityDriverDescriptionBinding((ConstraintLayout) rootView, descriptionLayout,
          descriptionInput, btnContinue, btnContinueText, btnSaveDescriptionAnimation);
    }
    // getResourceName gives the full name in the form package:id/entry; if description_input were
    // missing, the message would end in id/description_input.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try blocks; a missing view
    // fails at binding time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
