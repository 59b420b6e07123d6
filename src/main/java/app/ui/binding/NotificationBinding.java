/*
 * Wraps the notification layout: a ScrollView root holding a title TextView, an ImageView and a
 * message TextView. Inflating goes through bind, which checks the three ids in order and stops at
 * the first one it cannot find, throwing a NullPointerException with that id's resource name.
 * Otherwise it returns a binding whose fields are final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the notification layout; bind finds every one or throws, so no field is null.
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView message;

  /**
   * notificationTitle and message are both TextView, so their positions in this signature must
   * match the call in bind; a swap compiles and binds the wrong views.
   */
  private NotificationBinding(@NonNull ScrollView rootView, @NonNull TextView notificationTitle,
      @NonNull ImageView notificationImage, @NonNull TextView message) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
    this.notificationImage = notificationImage;
    this.message = message;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root, which bind needs; attaching happens
    // below.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.notification_title;
      // Checked first, so if both this view and message were absent, only notification_title would
      // appear in the exception.
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_image;
      // The assignment casts the found view to ImageView. A view with this id but another class
      // throws ClassCastException here, not the missing-view exception.
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NotificationBinding((ScrollView) rootView, notificationTitle, notificationImage,
          message);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
