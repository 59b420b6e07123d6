/*
 * Maps the inflated today_fragment tree, rooted at a ScrollView, onto thirteen final fields of
 * child views. Both inflate overloads inflate that resource and pass the root to bind. bind
 * fetches the children one by one in declaration order and builds the instance only once all
 * thirteen are non-null; otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the today_fragment layout; bind finds every one or throws, so no field is null.
 */
public final class TodayFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ScrollView because bind casts the view it is passed to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView todayDateText;

  @NonNull
  public final TextView todayMoneyTotalText;

  @NonNull
  public final LinearLayout ridesStatsContainer;

  @NonNull
  public final TextView ridesOnlineLabel;

  @NonNull
  public final TextView ridesAcceptedCount;

  @NonNull
  public final TextView ridesArrivedCount;

  @NonNull
  public final TextView ridesCanceledCount;

  @NonNull
  public final TextView ridesFinishedCount;

  @NonNull
  public final LinearLayout ridesTaximeterContainer;

  @NonNull
  public final TextView ridesTaximeterLabel;

  @NonNull
  public final TextView ridesTaximeterCount;

  @NonNull
  public final TextView todayRidesListEmptyText;

  @NonNull
  public final RecyclerView todayFragmentRidesList;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private TodayFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView todayDateText,
      @NonNull TextView todayMoneyTotalText, @NonNull LinearLayout ridesStatsContainer,
      @NonNull TextView ridesOnlineLabel, @NonNull TextView ridesAcceptedCount,
      @NonNull TextView ridesArrivedCount, @NonNull TextView ridesCanceledCount,
      @NonNull TextView ridesFinishedCount, @NonNull LinearLayout ridesTaximeterContainer,
      @NonNull TextView ridesTaximeterLabel, @NonNull TextView ridesTaximeterCount,
      @NonNull TextView todayRidesListEmptyText, @NonNull RecyclerView todayFragmentRidesList) {
    this.rootView = rootView;
    this.todayDateText = todayDateText;
    this.todayMoneyTotalText = todayMoneyTotalText;
    this.ridesStatsContainer = ridesStatsContainer;
    this.ridesOnlineLabel = ridesOnlineLabel;
    this.ridesAcceptedCount = ridesAcceptedCount;
    this.ridesArrivedCount = ridesArrivedCount;
    this.ridesCanceledCount = ridesCanceledCount;
    this.ridesFinishedCount = ridesFinishedCount;
    this.ridesTaximeterContainer = ridesTaximeterContainer;
    this.ridesTaximeterLabel = ridesTaximeterLabel;
    this.ridesTaximeterCount = ridesTaximeterCount;
    this.todayRidesListEmptyText = todayRidesListEmptyText;
    this.todayFragmentRidesList = todayFragmentRidesList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached; the caller
    // places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root instead of parent; when
    // asked, attaching is done by hand just below.
    View root = inflater.inflate(R.layout.today_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it tried, which
    // skips the return.
    missingId: {
      id = R.id.today_date_text;
      // The generic result is cast to TextView at this assignment, so another view class under
      // this id throws ClassCastException before the null check.
      TextView todayDateText = ViewBindings.findChildViewById(rootView, id);
      if (todayDateText == null) {
        break missingId;
      }

      id = R.id.today_money_total_text;
      TextView todayMoneyTotalText = ViewBindings.findChildViewById(rootView, id);
      if (todayMoneyTotalText == null) {
        break missingId;
      }

      // Containers are looked up like any other child. The count and label views are searched for
      // from rootView, not inside these containers.
      id = R.id.rides_stats_container;
      LinearLayout ridesStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridesStatsContainer == null) {
        break missingId;
      }

      id = R.id.rides_online_label;
      TextView ridesOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (ridesOnlineLabel == null) {
        break missingId;
      }

      id = R.id.rides_accepted_count;
      TextView ridesAcceptedCount = ViewBindings.findChildViewById(rootView, id);
      if (ridesAcceptedCount == null) {
        break missingId;
      }

      id = R.id.rides_arrived_count;
      TextView ridesArrivedCount = ViewBindings.findChildViewById(rootView, id);
      if (ridesArrivedCount == null) {
        break missingId;
      }

      id = R.id.rides_canceled_count;
      TextView ridesCanceledCount = ViewBindings.findChildViewById(rootView, id);
      if (ridesCanceledCount == null) {
        break missingId;
      }

      id = R.id.rides_finished_count;
      TextView ridesFinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (ridesFinishedCount == null) {
        break missingId;
      }

      id = R.id.rides_taximeter_container;
      LinearLayout ridesTaximeterContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridesTaximeterContainer == null) {
        break missingId;
      }

      id = R.id.rides_taximeter_label;
      TextView ridesTaximeterLabel = ViewBindings.findChildViewById(rootView, id);
      if (ridesTaximeterLabel == null) {
        break missingId;
      }

      id = R.id.rides_taximeter_count;
      TextView ridesTaximeterCount = ViewBindings.findChildViewById(rootView, id);
      if (ridesTaximeterCount == null) {
        break missingId;
      }

      // The empty-text view and the list are separate required children; both must exist in the
      // layout for bind to succeed.
      id = R.id.today_rides_list_empty_text;
      TextView todayRidesListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (todayRidesListEmptyText == null) {
        break missingId;
      }

      // bind only finds the list; it sets no adapter or layout manager on it.
      id = R.id.today_fragment_rides_list;
      RecyclerView todayFragmentRidesList = ViewBindings.findChildViewById(rootView, id);
      if (todayFragmentRidesList == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ScrollView fails with ClassCastException
      // even when every child was found.
      return new TodayFragmentBinding((ScrollView) rootView, todayDateText, todayMoneyTotalText,
          ridesStatsContainer, ridesOnlineLabel, ridesAcceptedCount, ridesArrivedCount,
          ridesCanceledCount, ridesFinishedCount, ridesTaximeterContainer, ridesTaximeterLabel,
          ridesTaximeterCount, todayRidesListEmptyText, todayFragmentRidesList);
    }
    // For example, if rides_taximeter_count is absent, id equals R.id.rides_taximeter_count here,
    // and the message ends with its resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller holding a binding can rely on all thirteen
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
