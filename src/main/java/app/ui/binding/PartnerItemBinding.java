/*
 * Wraps the partner_item layout, a FrameLayout root with two ImageViews and two TextViews, into
 * one object with a field per view. inflate creates the view tree and passes its root to bind;
 * bind can also be given an existing view. bind checks the four ids in the order the fields are
 * declared. It then either builds the binding or throws a NullPointerException with the resource
 * name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the partner_item layout; bind finds every one or throws, so no field is null.
 */
public final class PartnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView partnerBackground;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView partnerAddress;

  /**
   * Two ImageView and two TextView parameters sit side by side, so swapping either pair in the
   * call from bind compiles and binds the wrong views.
   */
  private PartnerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView partnerBackground,
      @NonNull ImageView partnerLogo, @NonNull TextView partnerName,
      @NonNull TextView partnerAddress) {
    this.rootView = rootView;
    this.partnerBackground = partnerBackground;
    this.partnerLogo = partnerLogo;
    this.partnerName = partnerName;
    this.partnerAddress = partnerAddress;
  }

  /**
   * The covariant return lets callers get the FrameLayout without casting from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns this layout's root rather than parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.partner_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.partner_background;
      ImageView partnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (partnerBackground == null) {
        break missingId;
      }

      id = R.id.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.partner_name;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.partner_address;
      // A partner_address view whose class is not TextView throws ClassCastException on this
      // assignment.
      TextView partnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddress == null) {
        break missingId;
      }

      // The FrameLayout cast is made only once all four children are found; any other root type
      // throws ClassCastException here.
      return new PartnerItemBinding((FrameLayout) rootView, partnerBackground, partnerLogo,
          partnerName, partnerAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
