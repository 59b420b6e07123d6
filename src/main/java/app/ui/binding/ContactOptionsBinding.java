/*
 * Binds a contact-options screen rooted in a ConstraintLayout, holding two button containers with
 * their icons, arrow icons and labels, plus an illustration image. The inflate overloads inflate
 * the layout and hand its root to bind. bind can also be called on a view inflated elsewhere. It
 * resolves each child by id and returns a binding whose fields are all non-null, or throws, naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable after construction. They hold nothing but references into the view tree
 * they were bound from.
 */
public final class ContactOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout containerEmailBtn;

  @NonNull
  public final ConstraintLayout containerWhatsappBtn;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView emailArrowIcon;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final ImageView whatsappArrowIcon;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView whatsappLabel;

  /**
   * Only bind calls this, after every lookup has succeeded. Five parameters are ImageView and two
   * are TextView, so their positional order must match the field assignments below, or icons end
   * up in the wrong fields without any compile error.
   */
  private ContactOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerEmailBtn, @NonNull ConstraintLayout containerWhatsappBtn,
      @NonNull ImageView ivEmail, @NonNull ImageView ivEmailArrowRight,
      @NonNull ImageView ivIllustration, @NonNull ImageView ivWhatsapp,
      @NonNull ImageView ivWhatsappArrowRight, @NonNull TextView tvEmail,
      @NonNull TextView tvWhatsapp) {
    this.root = rootView;
    this.containerEmailBtn = containerEmailBtn;
    this.containerWhatsappBtn = containerWhatsappBtn;
    this.emailIcon = ivEmail;
    this.emailArrowIcon = ivEmailArrowRight;
    this.illustrationImage = ivIllustration;
    this.whatsappIcon = ivWhatsapp;
    this.whatsappArrowIcon = ivWhatsappArrowRight;
    this.emailLabel = tvEmail;
    this.whatsappLabel = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and gives the root no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so the inflater returns it rather than the parent, and
    // the parent is used only for layout parameters.
    View root = inflater.inflate(2131492897, parent, false);
    // Attaching by hand here means a true attachToParent with a null parent throws when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactOptionsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The lookup order fixes which id is reported when several are missing. The first failure
    // breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.email_button_container;
      ConstraintLayout containerEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerEmailBtn == null) {
        break missingId;
      }

      id = R.id.whatsapp_button_container;
      ConstraintLayout containerWhatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerWhatsappBtn == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.email_arrow_icon;
      ImageView ivEmailArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailArrowRight == null) {
        break missingId;
      }

      id = R.id.illustration_image;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_arrow_icon;
      ImageView ivWhatsappArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappArrowRight == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.whatsapp_label;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // raises ClassCastException here.
      return new ContactOptionsBinding((ConstraintLayout) rootView, containerEmailBtn,
          containerWhatsappBtn, ivEmail, ivEmailArrowRight, ivIllustration, ivWhatsapp,
          ivWhatsappArrowRight, tvEmail, tvWhatsapp);
    }
    // Converts the leftover id to its full resource name, for example one ending in
    // id/whatsapp_label, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
