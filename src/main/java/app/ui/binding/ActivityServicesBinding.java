/*
 * Collects typed references to the services screen's views: a title, an empty-state text, two
 * ProgressBars, the RecyclerView of options and a save CardView with its label. inflate creates
 * the tree from R.layout.activity_services and passes the root to bind, which resolves all seven
 * child ids in field order and builds the binding. getRoot exposes the RelativeLayout root. Every
 * public field is final and set once in the private constructor, so a binding keeps referring to
 * the one view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the activity_services layout; bind finds every one or throws, so no field is null.
 */
public final class ActivityServicesBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textServiceTitle;

  @NonNull
  public final TextView txtServicesIsEmpty;

  @NonNull
  public final ProgressBar loadServices;

  @NonNull
  public final RecyclerView serviceOptionsList;

  @NonNull
  public final CardView saveServiceButton;

  @NonNull
  public final TextView saveServiceText;

  @NonNull
  public final ProgressBar serviceOptionsLoading;

  /**
   * Reachable only from bind, which passes views all found under the same root and each confirmed
   * present.
   */
  private ActivityServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textServiceTitle, @NonNull TextView txtServicesIsEmpty,
      @NonNull ProgressBar loadServices, @NonNull RecyclerView serviceOptionsList,
      @NonNull CardView saveServiceButton, @NonNull TextView saveServiceText,
      @NonNull ProgressBar serviceOptionsLoading) {
    this.rootView = rootView;
    this.textServiceTitle = textServiceTitle;
    this.txtServicesIsEmpty = txtServicesIsEmpty;
    this.loadServices = loadServices;
    this.serviceOptionsList = serviceOptionsList;
    this.saveServiceButton = saveServiceButton;
    this.saveServiceText = saveServiceText;
    this.serviceOptionsLoading = serviceOptionsLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself; attaching,
    // when requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block; id at that moment names the view to report.
    missingId: {
      id = R.id.text_service_title;
      TextView textServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textServiceTitle == null) {
        break missingId;
      }

      id = R.id.txt_services_is_empty;
      TextView txtServicesIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesIsEmpty == null) {
        break missingId;
      }

      id = R.id.load_services;
      ProgressBar loadServices = ViewBindings.findChildViewById(rootView, id);
      if (loadServices == null) {
        break missingId;
      }

      id = R.id.service_options_list;
      RecyclerView serviceOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptionsList == null) {
        break missingId;
      }

      id = R.id.save_service_button;
      CardView saveServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (saveServiceButton == null) {
        break missingId;
      }

      id = R.id.save_service_text;
      TextView saveServiceText = ViewBindings.findChildViewById(rootView, id);
      if (saveServiceText == null) {
        break missingId;
      }

      id = R.id.service_options_loading;
      ProgressBar serviceOptionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptionsLoading == null) {
        break missingId;
      }

      // Reaching this return means all seven children were found; casting rootView to
      // RelativeLayout throws ClassCastException when bind is given a root of another type.
      return new ActivityServicesBinding((RelativeLayout) rootView, textServiceTitle,
          txtServicesIsEmpty, loadServices, serviceOptionsList, saveServiceButton, saveServiceText,
          serviceOptionsLoading);
    }
    // Turns the numeric id into its resource name; a missing load_services, for example, yields a
    // name ending in id/load_services.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads propagate it too; the constructor is never
    // reached, so no partly built binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
