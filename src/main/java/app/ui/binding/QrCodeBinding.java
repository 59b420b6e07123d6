/*
 * Wraps a layout rooted at a ConstraintLayout holding an AppCompatImageView and two TextViews. The
 * inflate overloads create the view tree and pass it to bind. bind finds the three children by ID
 * in order and constructs the binding only when all are present; otherwise it throws with the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final TextView qrCodeInfo;

  @NonNull
  public final TextView qrCodeText;

  private QrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView qrCodeImage,
      @NonNull TextView qrCodeInfo, @NonNull TextView qrCodeText) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeText = qrCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below; with attachToParent true, parent must be non-null
    // for that call.
    View root = inflater.inflate(2131493115, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Each break leaves id at the failing lookup's ID, which is what the error message reports.
    missingId: {
      id = 2131297144;
      // Typed as AppCompatImageView, so a view of another class at this ID throws
      // ClassCastException rather than the missing-view error.
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = 2131297145;
      TextView qrCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInfo == null) {
        break missingId;
      }

      id = 2131297146;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      // The root is cast, so binding a view that is not a ConstraintLayout fails here.
      return new QrCodeBinding((ConstraintLayout) rootView, qrCodeImage, qrCodeInfo, qrCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
