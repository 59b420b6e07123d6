/*
 * Wraps the profile layout, a ScrollView root with twenty-five required child views: four Buttons,
 * an ImageView, two LinearLayouts, a ProgressBar and seventeen TextViews. Both inflate overloads
 * build the tree and hand its root to bind, and bind can also be called on a view that already
 * exists. bind looks the ids up one by one in field order and stops at the first absent one,
 * throwing a NullPointerException with that id's resource name, so a binding exists only when
 * every view was found. All fields are final and set by the private constructor, which only bind
 * calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the profile layout; bind finds every one or throws, so no field is null.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * One of four plain Button fields, together with moreProfileButton, imageFacebookLogo and
   * imageInstagramLogo, so Button methods apply without casting.
   */
  @NonNull
  public final Button backProfileButton;

  @NonNull
  public final Button moreProfileButton;

  /**
   * The only ImageView here; an image has to be set on it by the caller, since the binding only
   * holds the reference.
   */
  @NonNull
  public final ImageView driverProfileImage;

  @NonNull
  public final TextView driverNameValue;

  @NonNull
  public final LinearLayout driverRatingContainer;

  @NonNull
  public final TextView driverRatingValue;

  @NonNull
  public final TextView driverFinishedRidesValue;

  @NonNull
  public final TextView driverIdValue;

  @NonNull
  public final TextView driverEmailValue;

  @NonNull
  public final TextView driverPhoneValue;

  @NonNull
  public final TextView driverGenderValue;

  @NonNull
  public final TextView driverDescriptionValue;

  @NonNull
  public final TextView driverPermissionNumberValue;

  @NonNull
  public final TextView driverVehicleModelValue;

  @NonNull
  public final TextView driverVehicleYearValue;

  @NonNull
  public final TextView driverVehicleColorValue;

  @NonNull
  public final TextView driverVehicleServiceValue;

  @NonNull
  public final TextView driverLicensePlateValue;

  @NonNull
  public final LinearLayout socialNetworksContainer;

  /**
   * Typed as Button although its name says image and logo. The view found under this id must be a
   * Button or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button imageFacebookLogo;

  @NonNull
  public final Button imageInstagramLogo;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView termsOfPrivacy;

  @NonNull
  public final TextView appVersionText;

  /**
   * The last view bind looks up, so it is reported as missing only when all twenty-four views
   * before it were found.
   */
  @NonNull
  public final ProgressBar logOutProgressBar;

  /**
   * Seventeen TextView parameters, many of them in a row, are passed positionally. Swapping two in
   * the call from bind compiles and shows values in the wrong views, so keep this order, the field
   * order and the call's argument order in step.
   */
  private ProfileBinding(@NonNull ScrollView rootView, @NonNull Button backProfileButton,
      @NonNull Button moreProfileButton, @NonNull ImageView driverProfileImage,
      @NonNull TextView driverNameValue, @NonNull LinearLayout driverRatingContainer,
      @NonNull TextView driverRatingValue, @NonNull TextView driverFinishedRidesValue,
      @NonNull TextView driverIdValue, @NonNull TextView driverEmailValue,
      @NonNull TextView driverPhoneValue, @NonNull TextView driverGenderValue,
      @NonNull TextView driverDescriptionValue, @NonNull TextView driverPermissionNumberValue,
      @NonNull TextView driverVehicleModelValue, @NonNull TextView driverVehicleYearValue,
      @NonNull TextView driverVehicleColorValue, @NonNull TextView driverVehicleServiceValue,
      @NonNull TextView driverLicensePlateValue, @NonNull LinearLayout socialNetworksContainer,
      @NonNull Button imageFacebookLogo, @NonNull Button imageInstagramLogo,
      @NonNull TextView termsOfUse, @NonNull TextView termsOfPrivacy,
      @NonNull TextView appVersionText, @NonNull ProgressBar logOutProgressBar) {
    this.rootView = rootView;
    this.backProfileButton = backProfileButton;
    this.moreProfileButton = moreProfileButton;
    this.driverProfileImage = driverProfileImage;
    this.driverNameValue = driverNameValue;
    this.driverRatingContainer = driverRatingContainer;
    this.driverRatingValue = driverRatingValue;
    this.driverFinishedRidesValue = driverFinishedRidesValue;
    this.driverIdValue = driverIdValue;
    this.driverEmailValue = driverEmailValue;
    this.driverPhoneValue = driverPhoneValue;
    this.driverGenderValue = driverGenderValue;
    this.driverDescriptionValue = driverDescriptionValue;
    this.driverPermissionNumberValue = driverPermissionNumberValue;
    this.driverVehicleModelValue = driverVehicleModelValue;
    this.driverVehicleYearValue = driverVehicleYearValue;
    this.driverVehicleColorValue = driverVehicleColorValue;
    this.driverVehicleServiceValue = driverVehicleServiceValue;
    this.driverLicensePlateValue = driverLicensePlateValue;
    this.socialNetworksContainer = socialNetworksContainer;
    this.imageFacebookLogo = imageFacebookLogo;
    this.imageInstagramLogo = imageInstagramLogo;
    this.termsOfUse = termsOfUse;
    this.termsOfPrivacy = termsOfPrivacy;
    this.appVersionText = appVersionText;
    this.logOutProgressBar = logOutProgressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and its layout_
    // attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asks to attach, because inflate with true returns
    // parent, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id starts unassigned. Each break follows an assignment to it, so Java treats id as assigned
    // after the block, and getResourceName below always receives the id that was just tried.
    missingId: {
      id = R.id.back_profile_button;
      // The generic lookup casts on assignment, so a view with this id that is not a Button throws
      // ClassCastException instead of the missing-view error.
      Button backProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (backProfileButton == null) {
        break missingId;
      }

      id = R.id.more_profile_button;
      Button moreProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (moreProfileButton == null) {
        break missingId;
      }

      id = R.id.driver_profile_image;
      ImageView driverProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileImage == null) {
        break missingId;
      }

      id = R.id.driver_name_value;
      TextView driverNameValue = ViewBindings.findChildViewById(rootView, id);
      if (driverNameValue == null) {
        break missingId;
      }

      id = R.id.driver_rating_container;
      // driver_rating_container and driver_rating_value are each looked up from rootView. The
      // rating TextView therefore need not sit inside this container for bind to succeed.
      LinearLayout driverRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingContainer == null) {
        break missingId;
      }

      id = R.id.driver_rating_value;
      TextView driverRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingValue == null) {
        break missingId;
      }

      id = R.id.driver_finished_rides_value;
      TextView driverFinishedRidesValue = ViewBindings.findChildViewById(rootView, id);
      if (driverFinishedRidesValue == null) {
        break missingId;
      }

      id = R.id.driver_id_value;
      TextView driverIdValue = ViewBindings.findChildViewById(rootView, id);
      if (driverIdValue == null) {
        break missingId;
      }

      id = R.id.driver_email_value;
      TextView driverEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (driverEmailValue == null) {
        break missingId;
      }

      id = R.id.driver_phone_value;
      TextView driverPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneValue == null) {
        break missingId;
      }

      id = R.id.driver_gender_value;
      TextView driverGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (driverGenderValue == null) {
        break missingId;
      }

      id = R.id.driver_description_value;
      TextView driverDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (driverDescriptionValue == null) {
        break missingId;
      }

      id = R.id.driver_permission_number_value;
      TextView driverPermissionNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (driverPermissionNumberValue == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_model_value;
      TextView driverVehicleModelValue = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleModelValue == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_year_value;
      TextView driverVehicleYearValue = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleYearValue == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_color_value;
      TextView driverVehicleColorValue = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleColorValue == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_service_value;
      TextView driverVehicleServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleServiceValue == null) {
        break missingId;
      }

      id = R.id.driver_license_plate_value;
      TextView driverLicensePlateValue = ViewBindings.findChildViewById(rootView, id);
      if (driverLicensePlateValue == null) {
        break missingId;
      }

      id = R.id.social_networks_container;
      // The same holds for social_networks_container: the two buttons looked up after it are found
      // from rootView, not from this LinearLayout.
      LinearLayout socialNetworksContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksContainer == null) {
        break missingId;
      }

      id = R.id.image_facebook_logo;
      Button imageFacebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageFacebookLogo == null) {
        break missingId;
      }

      id = R.id.image_instagram_logo;
      Button imageInstagramLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageInstagramLogo == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.terms_of_privacy;
      TextView termsOfPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsOfPrivacy == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.log_out_progress_bar;
      // Example: if only log_out_progress_bar were missing, all twenty-four earlier lookups pass,
      // and id holds R.id.log_out_progress_bar when the break reaches the throw.
      ProgressBar logOutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (logOutProgressBar == null) {
        break missingId;
      }

      // The ScrollView cast is done last, so a missing child is always reported before a wrong
      // root type; a root of another type throws ClassCastException here.
      return new ProfileBinding((ScrollView) rootView, backProfileButton, moreProfileButton,
          driverProfileImage, driverNameValue, driverRatingContainer, driverRatingValue,
          driverFinishedRidesValue, driverIdValue, driverEmailValue, driverPhoneValue,
          driverGenderValue, driverDescriptionValue, driverPermissionNumberValue,
          driverVehicleModelValue, driverVehicleYearValue, driverVehicleColorValue,
          driverVehicleServiceValue, driverLicensePlateValue, socialNetworksContainer,
          imageFacebookLogo, imageInstagramLogo, termsOfUse, termsOfPrivacy, appVersionText,
          logOutProgressBar);
    }
    // getResourceName renders the id as a package:type/entry string. The NullPointerException it
    // feeds also propagates out of both inflate overloads, which return bind directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
