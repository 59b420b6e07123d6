/*
 * Holds typed references to a CheckBox and a TextView from the service_item layout under a
 * LinearLayout root. inflate builds the views and calls bind, which finds both children by ID and
 * throws if either is missing; only bind constructs an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the service_item layout; bind finds every one or throws, so no field is null.
 */
public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox serviceCheck;

  @NonNull
  public final TextView serviceName;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox serviceCheck,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.serviceCheck = serviceCheck;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; the root is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups give three outcomes. If both views are found, a binding is returned. If
   * service_check is missing, bind stops at once with id set to it. If only service_name is
   * missing, bind fails after the check box was found.
   */
  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.service_check;
      CheckBox serviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheck == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, serviceCheck, serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
