/*
 * Wraps the ride_history layout, a ScrollView root with twenty-one required child views: three
 * Spinners, a CheckBox, a CardView, a BarChart, a RecyclerView, two ProgressBars, four
 * LinearLayouts, a Button and seven TextViews. Both inflate overloads create the tree and pass its
 * root to bind, which can also take an existing view. bind tries the ids in field order and
 * returns a binding only when all are found; otherwise it throws a NullPointerException with the
 * resource name of the first absent id. Fields are final and set by the private constructor, which
 * only bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of the ride_history layout; bind finds every one or throws, so no field is null.
 */
public final class RideHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout searchHistoryContent;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final Spinner yearSpinner;

  @NonNull
  public final LinearLayout paymentMethodFilterContainer;

  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final CheckBox offlineRidesCheckBox;

  /**
   * Typed as CardView, not Button, so only View-level methods such as setOnClickListener are
   * available without a cast.
   */
  @NonNull
  public final CardView searchRidesButton;

  @NonNull
  public final TextView searchRidesButtonText;

  @NonNull
  public final ProgressBar searchHistoryLoading;

  @NonNull
  public final LinearLayout chartContent;

  /**
   * A BarChart from the com.github.mikephil.charting package. bind fails with ClassCastException
   * if the view under R.id.chart is of another class.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final ProgressBar chartLoading;

  @NonNull
  public final TextView couldntLoadChartText;

  @NonNull
  public final TextView weekTotal;

  @NonNull
  public final LinearLayout listRidesContent;

  @NonNull
  public final TextView monthTotal;

  @NonNull
  public final TextView rideTotalToMonth;

  @NonNull
  public final Button newSearchButton;

  @NonNull
  public final TextView noDataListRides;

  /**
   * A RecyclerView shows no rows until the caller gives it a LayoutManager and an adapter; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView listRides;

  @NonNull
  public final TextView layoutOfflineRaces;

  /**
   * Seven TextView, four LinearLayout, three Spinner and two ProgressBar parameters are passed
   * positionally, so a swapped pair in the call from bind compiles and binds the wrong views. Keep
   * the signature, the field order and the call order in step.
   */
  private RideHistoryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout searchHistoryContent, @NonNull Spinner monthSpinner,
      @NonNull Spinner yearSpinner, @NonNull LinearLayout paymentMethodFilterContainer,
      @NonNull Spinner paymentMethodSpinner, @NonNull CheckBox offlineRidesCheckBox,
      @NonNull CardView searchRidesButton, @NonNull TextView searchRidesButtonText,
      @NonNull ProgressBar searchHistoryLoading, @NonNull LinearLayout chartContent,
      @NonNull BarChart chart, @NonNull ProgressBar chartLoading,
      @NonNull TextView couldntLoadChartText, @NonNull TextView weekTotal,
      @NonNull LinearLayout listRidesContent, @NonNull TextView monthTotal,
      @NonNull TextView rideTotalToMonth, @NonNull Button newSearchButton,
      @NonNull TextView noDataListRides, @NonNull RecyclerView listRides,
      @NonNull TextView layoutOfflineRaces) {
    this.rootView = rootView;
    this.searchHistoryContent = searchHistoryContent;
    this.monthSpinner = monthSpinner;
    this.yearSpinner = yearSpinner;
    this.paymentMethodFilterContainer = paymentMethodFilterContainer;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.offlineRidesCheckBox = offlineRidesCheckBox;
    this.searchRidesButton = searchRidesButton;
    this.searchRidesButtonText = searchRidesButtonText;
    this.searchHistoryLoading = searchHistoryLoading;
    this.chartContent = chartContent;
    this.chart = chart;
    this.chartLoading = chartLoading;
    this.couldntLoadChartText = couldntLoadChartText;
    this.weekTotal = weekTotal;
    this.listRidesContent = listRidesContent;
    this.monthTotal = monthTotal;
    this.rideTotalToMonth = rideTotalToMonth;
    this.newSearchButton = newSearchButton;
    this.noDataListRides = noDataListRides;
    this.listRides = listRides;
    this.layoutOfflineRaces = layoutOfflineRaces;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout_ attributes get no LayoutParams, and the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told false so it returns this layout's root; with true it would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.ride_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break follows an assignment to id, so id is definitely assigned after the block and
    // names the lookup that failed.
    missingId: {
      id = R.id.search_history_content;
      LinearLayout searchHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContent == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      // Lookups run from rootView, not from searchHistoryContent, so these spinners only need to
      // be somewhere under the root, not inside that container.
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.payment_method_filter_container;
      LinearLayout paymentMethodFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFilterContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_spinner;
      Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.offline_rides_check_box;
      CheckBox offlineRidesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (offlineRidesCheckBox == null) {
        break missingId;
      }

      id = R.id.search_rides_button;
      CardView searchRidesButton = ViewBindings.findChildViewById(rootView, id);
      if (searchRidesButton == null) {
        break missingId;
      }

      id = R.id.search_rides_button_text;
      TextView searchRidesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (searchRidesButtonText == null) {
        break missingId;
      }

      id = R.id.search_history_loading;
      ProgressBar searchHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLoading == null) {
        break missingId;
      }

      id = R.id.chart_content;
      LinearLayout chartContent = ViewBindings.findChildViewById(rootView, id);
      if (chartContent == null) {
        break missingId;
      }

      id = R.id.chart;
      // Assigning the generic result to BarChart casts it, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_loading;
      ProgressBar chartLoading = ViewBindings.findChildViewById(rootView, id);
      if (chartLoading == null) {
        break missingId;
      }

      id = R.id.couldnt_load_chart_text;
      TextView couldntLoadChartText = ViewBindings.findChildViewById(rootView, id);
      if (couldntLoadChartText == null) {
        break missingId;
      }

      id = R.id.week_total;
      TextView weekTotal = ViewBindings.findChildViewById(rootView, id);
      if (weekTotal == null) {
        break missingId;
      }

      id = R.id.list_rides_content;
      LinearLayout listRidesContent = ViewBindings.findChildViewById(rootView, id);
      if (listRidesContent == null) {
        break missingId;
      }

      id = R.id.month_total;
      TextView monthTotal = ViewBindings.findChildViewById(rootView, id);
      if (monthTotal == null) {
        break missingId;
      }

      id = R.id.ride_total_to_month;
      TextView rideTotalToMonth = ViewBindings.findChildViewById(rootView, id);
      if (rideTotalToMonth == null) {
        break missingId;
      }

      id = R.id.new_search_button;
      Button newSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (newSearchButton == null) {
        break missingId;
      }

      id = R.id.no_data_list_rides;
      TextView noDataListRides = ViewBindings.findChildViewById(rootView, id);
      if (noDataListRides == null) {
        break missingId;
      }

      id = R.id.list_rides;
      // Example: if the layout lacked list_rides but had every view before it, the break here
      // leaves id at R.id.list_rides, and layout_offline_races is never checked.
      RecyclerView listRides = ViewBindings.findChildViewById(rootView, id);
      if (listRides == null) {
        break missingId;
      }

      id = R.id.layout_offline_races;
      TextView layoutOfflineRaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineRaces == null) {
        break missingId;
      }

      // The ScrollView cast is made after all twenty-one lookups, so a missing child is reported
      // first; a root of another type throws ClassCastException here.
      return new RideHistoryBinding((ScrollView) rootView, searchHistoryContent, monthSpinner,
          yearSpinner, paymentMethodFilterContainer, paymentMethodSpinner, offlineRidesCheckBox,
          searchRidesButton, searchRidesButtonText, searchHistoryLoading, chartContent, chart,
          chartLoading, couldntLoadChartText, weekTotal, listRidesContent, monthTotal,
          rideTotalToMonth, newSearchButton, noDataListRides, listRides, layoutOfflineRaces);
    }
    // The message ends with the id's resource name in package:type/entry form. The exception also
    // escapes both inflate overloads, which return bind directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
