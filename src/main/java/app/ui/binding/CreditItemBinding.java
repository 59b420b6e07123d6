/*
 * Holds typed references to the seven TextViews of the credit_item layout under a LinearLayout
 * root. Either inflate overload creates the layout and passes its root to bind. bind checks each
 * required ID in a fixed order and returns an instance only when all seven are found, so callers
 * can write to every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the credit_item layout; bind finds every one or throws, so no field is null.
 */
public final class CreditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditDate;

  @NonNull
  public final TextView eventId;

  @NonNull
  public final TextView creditValueText;

  @NonNull
  public final TextView creditStatus;

  @NonNull
  public final TextView initialCredit;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView isOffline;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private CreditItemBinding(@NonNull LinearLayout rootView, @NonNull TextView creditDate,
      @NonNull TextView eventId, @NonNull TextView creditValueText, @NonNull TextView creditStatus,
      @NonNull TextView initialCredit, @NonNull TextView balanceText, @NonNull TextView isOffline) {
    this.rootView = rootView;
    this.creditDate = creditDate;
    this.eventId = eventId;
    this.creditValueText = creditValueText;
    this.creditStatus = creditStatus;
    this.initialCredit = initialCredit;
    this.balanceText = balanceText;
    this.isOffline = isOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view that bind received; the field views all sit beneath it.
    return rootView;
  }

  @NonNull
  public static CreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because LayoutInflater.inflate with attach true returns the parent, not
    // credit_item's root, which bind requires. Attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.credit_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any failed lookup breaks out past the
    // return, with id still holding the ID that was not found.
    missingId: {
      id = R.id.credit_date;
      TextView creditDate = ViewBindings.findChildViewById(rootView, id);
      if (creditDate == null) {
        break missingId;
      }

      id = R.id.event_id;
      TextView eventId = ViewBindings.findChildViewById(rootView, id);
      if (eventId == null) {
        break missingId;
      }

      id = R.id.credit_value_text;
      TextView creditValueText = ViewBindings.findChildViewById(rootView, id);
      if (creditValueText == null) {
        break missingId;
      }

      id = R.id.credit_status;
      TextView creditStatus = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus == null) {
        break missingId;
      }

      id = R.id.initial_credit;
      TextView initialCredit = ViewBindings.findChildViewById(rootView, id);
      if (initialCredit == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.is_offline;
      TextView isOffline = ViewBindings.findChildViewById(rootView, id);
      if (isOffline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when all seven children are present.
      return new CreditItemBinding((LinearLayout) rootView, creditDate, eventId, creditValueText,
          creditStatus, initialCredit, balanceText, isOffline);
    }
    // getResourceName gives the package:type/entry form, so a missing is_offline child yields a
    // message ending in id/is_offline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
