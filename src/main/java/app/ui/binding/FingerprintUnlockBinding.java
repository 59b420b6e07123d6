/*
 * Gives typed access to a layout under a ConstraintLayout root that holds an ImageView, an
 * AppCompatImageView, two TextViews and a Button. inflate builds the tree, adds it to the parent
 * only when asked, and hands it to bind. bind resolves the five children by ID in a fixed order
 * and constructs the binding only once all of them are present. A missing child ends the binding
 * with an exception that names its resource, so no partly filled instance is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FingerprintUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerprintImage;

  /**
   * bind requires the view behind this ID to be an AppCompatImageView or a subclass; a plain
   * ImageView there fails with ClassCastException at the lookup.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final TextView touchSensorText;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final TextView unlockTitle;

  /**
   * Parameter names differ from the fields they fill (touchTheSensor goes to touchSensorText,
   * tryAgain to tryAgainButton); only bind calls this, after every argument is checked non-null.
   */
  private FingerprintUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerprintImageView, @NonNull AppCompatImageView icon,
      @NonNull TextView touchTheSensor, @NonNull Button tryAgain,
      @NonNull TextView unlockTitle) {
    this.rootView = rootView;
    this.fingerprintImage = fingerprintImageView;
    this.icon = icon;
    this.touchSensorText = touchTheSensor;
    this.tryAgainButton = tryAgain;
    this.unlockTitle = unlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintUnlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = 2131296757;
      ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = 2131296812;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297523;
      TextView touchSensorText = ViewBindings.findChildViewById(rootView, id);
      if (touchSensorText == null) {
        break missingId;
      }

      id = 2131297531;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = 2131297644;
      TextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitle == null) {
        break missingId;
      }

      return new FingerprintUnlockBinding((ConstraintLayout) rootView, fingerprintImage, icon,
          touchSensorText, tryAgainButton, unlockTitle);
    }
    // Reached only through a break; getResourceName converts the last assigned id into a name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
