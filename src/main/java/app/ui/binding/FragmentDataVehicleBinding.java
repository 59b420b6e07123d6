/*
 * Holds typed references to the fragment_data_vehicle layout: a ScrollView containing Material
 * text fields, two autocomplete fields, a RecyclerView, an included placeholder layout, and a
 * CardView continue button with its text and Lottie animation. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up nineteen child views by ID in declaration order
 * and wraps the placeholder view in PlaceholderImageBinding. It returns an instance only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the fragment_data_vehicle layout; bind finds every one or throws, so no field is null.
 */
public final class FragmentDataVehicleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each TextInputLayout field is looked up separately from its edit text; bind does not check
   * that the edit text sits inside it.
   */
  @NonNull
  public final TextInputLayout txtLayoutModel;

  @NonNull
  public final TextInputEditText etModel;

  @NonNull
  public final TextInputLayout txtLayoutYear;

  @NonNull
  public final TextInputEditText etYear;

  @NonNull
  public final TextInputLayout txtLayoutLicensePlate;

  @NonNull
  public final TextInputEditText etLicensePlate;

  @NonNull
  public final TextInputLayout txtLayoutRnv;

  @NonNull
  public final TextInputEditText etRnv;

  @NonNull
  public final TextInputLayout txtLayoutAlv;

  /**
   * Read from the ID et_chassis and stored next to txtLayoutAlv; the two are paired only by their
   * order in this class.
   */
  @NonNull
  public final TextInputEditText etChassis;

  @NonNull
  public final TextInputLayout txtLayoutColors;

  @NonNull
  public final MaterialAutoCompleteTextView acColor;

  @NonNull
  public final TextInputLayout txtLayoutService;

  @NonNull
  public final MaterialAutoCompleteTextView acService;

  @NonNull
  public final RecyclerView rvSelectedServices;

  /**
   * Exposed as its own binding, so the views under it are reached through this field rather than
   * directly.
   */
  @NonNull
  public final PlaceholderImageBinding layoutPlaceholder;

  /**
   * The continue control is a CardView. Its label and loading animation are separate fields, found
   * by ID anywhere under the root.
   */
  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final LottieAnimationView btnContinueLoadingAnimation;

  /**
   * Private, so instances exist only after bind has found all nineteen views.
   */
  private FragmentDataVehicleBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout txtLayoutModel, @NonNull TextInputEditText etModel,
      @NonNull TextInputLayout txtLayoutYear, @NonNull TextInputEditText etYear,
      @NonNull TextInputLayout txtLayoutLicensePlate, @NonNull TextInputEditText etLicensePlate,
      @NonNull TextInputLayout txtLayoutRnv, @NonNull TextInputEditText etRnv,
      @NonNull TextInputLayout txtLayoutAlv, @NonNull TextInputEditText etChassis,
      @NonNull TextInputLayout txtLayoutColors, @NonNull MaterialAutoCompleteTextView acColor,
      @NonNull TextInputLayout txtLayoutService, @NonNull MaterialAutoCompleteTextView acService,
      @NonNull RecyclerView rvSelectedServices, @NonNull PlaceholderImageBinding layoutPlaceholder,
      @NonNull CardView btnContinue, @NonNull TextView btnContinueText,
      @NonNull LottieAnimationView btnContinueLoadingAnimation) {
    this.rootView = rootView;
    this.txtLayoutModel = txtLayoutModel;
    this.etModel = etModel;
    this.txtLayoutYear = txtLayoutYear;
    this.etYear = etYear;
    this.txtLayoutLicensePlate = txtLayoutLicensePlate;
    this.etLicensePlate = etLicensePlate;
    this.txtLayoutRnv = txtLayoutRnv;
    this.etRnv = etRnv;
    this.txtLayoutAlv = txtLayoutAlv;
    this.etChassis = etChassis;
    this.txtLayoutColors = txtLayoutColors;
    this.acColor = acColor;
    this.txtLayoutService = txtLayoutService;
    this.acService = acService;
    this.rvSelectedServices = rvSelectedServices;
    this.layoutPlaceholder = layoutPlaceholder;
    this.btnContinue = btnContinue;
    this.btnContinueText = btnContinueText;
    this.btnContinueLoadingAnimation = btnContinueLoadingAnimation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root that bind received; every field view lies beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentDataVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the fragment_data_vehicle root, which bind
    // requires; inflate with attach true would return the parent.
    View root = inflater.inflate(R.layout.fragment_data_vehicle, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataVehicleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A lookup that returns null breaks out of this labeled block and skips the return; id then
    // names the view that was not found.
    missingId: {
      id = R.id.txt_layout_model;
      TextInputLayout txtLayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutModel == null) {
        break missingId;
      }

      id = R.id.et_model;
      TextInputEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.txt_layout_year;
      TextInputLayout txtLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutYear == null) {
        break missingId;
      }

      id = R.id.et_year;
      TextInputEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.txt_layout_license_plate;
      TextInputLayout txtLayoutLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutLicensePlate == null) {
        break missingId;
      }

      id = R.id.et_license_plate;
      TextInputEditText etLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (etLicensePlate == null) {
        break missingId;
      }

      id = R.id.txt_layout_rnv;
      TextInputLayout txtLayoutRnv = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutRnv == null) {
        break missingId;
      }

      id = R.id.et_rnv;
      TextInputEditText etRnv = ViewBindings.findChildViewById(rootView, id);
      if (etRnv == null) {
        break missingId;
      }

      id = R.id.txt_layout_alv;
      TextInputLayout txtLayoutAlv = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutAlv == null) {
        break missingId;
      }

      id = R.id.et_chassis;
      TextInputEditText etChassis = ViewBindings.findChildViewById(rootView, id);
      if (etChassis == null) {
        break missingId;
      }

      id = R.id.txt_layout_colors;
      TextInputLayout txtLayoutColors = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutColors == null) {
        break missingId;
      }

      id = R.id.ac_color;
      // The generic lookup casts to the assigned type, so a view with this ID but of another class
      // fails here with ClassCastException rather than the missing-view message.
      MaterialAutoCompleteTextView acColor = ViewBindings.findChildViewById(rootView, id);
      if (acColor == null) {
        break missingId;
      }

      id = R.id.txt_layout_service;
      TextInputLayout txtLayoutService = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutService == null) {
        break missingId;
      }

      id = R.id.ac_service;
      MaterialAutoCompleteTextView acService = ViewBindings.findChildViewById(rootView, id);
      if (acService == null) {
        break missingId;
      }

      id = R.id.rv_selected_services;
      RecyclerView rvSelectedServices = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedServices == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      // Fetched as a plain View and then wrapped, so the views beneath it are typed through
      // PlaceholderImageBinding.
      View layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }
      // This runs before btn_continue is looked up, so PlaceholderImageBinding.bind is called even
      // when a later lookup fails.
      PlaceholderImageBinding binding_layoutPlaceholder = PlaceholderImageBinding.bind(layoutPlaceholder);

      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // This ID and the next are in camelCase, unlike the other IDs here, and they must match the
      // layout's IDs exactly.
      id = R.id.btnContinueText;
      TextView btnContinueText = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueText == null) {
        break missingId;
      }

      id = R.id.btnContinueLoadingAnimation;
      LottieAnimationView btnContinueLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLoadingAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a view that is not a ScrollView, even when
      // all nineteen children are found.
      return new FragmentDataVehicleBinding((ScrollView) rootView, txtLayoutModel, etModel,
          txtLayoutYear, etYear, txtLayoutLicensePlate, etLicensePlate, txtLayoutRnv, etRnv,
          txtLayoutAlv, etChassis, txtLayoutColors, acColor, txtLayoutService, acService,
          rvSelectedServices, binding_layoutPlaceholder, btnContinue, btnContinueText,
          btnContinueLoadingAnimation);
    }
    // For example, when et_year is missing, the model lookups pass, id holds R.id.et_year, and the
    // message ends in id/et_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
