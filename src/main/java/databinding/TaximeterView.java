/*
 * Binds the activity_permission layout: a LinearLayout root with two image views, three text views
 * and two buttons, gathered into one immutable object. Both inflate overloads build the tree from
 * R.layout.activity_permission and pass it to bind. bind checks the seven ids in field order and
 * constructs the object once all are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the activity_permission layout; bind finds every one or throws, so no field is null.
 */
public final class TaximeterView implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondaryIconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final Button infoButton;

  /**
   * Called only from bind, with arguments in the order the lookups ran. A new view needs a field,
   * a parameter and a lookup added together.
   */
  private TaximeterView(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView secondaryIconImage, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView detailText, @NonNull Button requestButton,
      @NonNull Button infoButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.secondaryIconImage = secondaryIconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.requestButton = requestButton;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaximeterView inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaximeterView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's root
    // and bind can cast it. The attach itself happens on the next lines.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaximeterView bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Only descendants of rootView are searched, so an icon_image id placed on the root itself
      // counts as missing.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.secondary_icon_image;
      ImageView secondaryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.request_button;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The root is cast only after seven successful lookups; a top element other than
      // LinearLayout throws ClassCastException here.
      return new TaximeterView((LinearLayout) rootView, iconImage, secondaryIconImage, titleText,
          messageText, detailText, requestButton, infoButton);
    }
    // With secondary_icon_image absent, the break leaves id equal to R.id.secondary_icon_image,
    // and the message ends in id/secondary_icon_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
