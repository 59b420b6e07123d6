/*
 * Turns the inflated taximeter layout into one object whose final fields hold sixteen named child
 * views plus the root. Both inflate overloads inflate the layout resource and pass the result to
 * bind. bind looks up each child by id in field order and calls the private constructor only once
 * every lookup returned a view. A missing child ends bind with a NullPointerException that names
 * the resource of that id, so a caller gets either a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Views of the taximeter layout; bind finds every one or throws, so no field is null.
 */
public final class TaximeterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backTaximeterButton;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button btOpenNavigation;

  @NonNull
  public final FloatingActionButton btnQrCode;

  @NonNull
  public final FloatingActionButton btnAddStop;

  @NonNull
  public final TextView destinyBoxAddress;

  @NonNull
  public final TextView destinyBoxPrice;

  @NonNull
  public final CardView searchDestinyButton;

  @NonNull
  public final ProgressBar searchDestinyLoading;

  @NonNull
  public final LinearLayout waypointContainer;

  @NonNull
  public final LottieAnimationView waypointLoading;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final CardView taximeterBt;

  @NonNull
  public final TextView taximeterBtText;

  @NonNull
  public final LottieAnimationView taximeterBtLoading;

  @NonNull
  public final SlideToActView btnRideAction;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private TaximeterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backTaximeterButton, @NonNull Button callButton,
      @NonNull Button btOpenNavigation, @NonNull FloatingActionButton btnQrCode,
      @NonNull FloatingActionButton btnAddStop, @NonNull TextView destinyBoxAddress,
      @NonNull TextView destinyBoxPrice, @NonNull CardView searchDestinyButton,
      @NonNull ProgressBar searchDestinyLoading, @NonNull LinearLayout waypointContainer,
      @NonNull LottieAnimationView waypointLoading, @NonNull Button stopButton,
      @NonNull CardView taximeterBt, @NonNull TextView taximeterBtText,
      @NonNull LottieAnimationView taximeterBtLoading, @NonNull SlideToActView btnRideAction) {
    this.rootView = rootView;
    this.backTaximeterButton = backTaximeterButton;
    this.callButton = callButton;
    this.btOpenNavigation = btOpenNavigation;
    this.btnQrCode = btnQrCode;
    this.btnAddStop = btnAddStop;
    this.destinyBoxAddress = destinyBoxAddress;
    this.destinyBoxPrice = destinyBoxPrice;
    this.searchDestinyButton = searchDestinyButton;
    this.searchDestinyLoading = searchDestinyLoading;
    this.waypointContainer = waypointContainer;
    this.waypointLoading = waypointLoading;
    this.stopButton = stopButton;
    this.taximeterBt = taximeterBt;
    this.taximeterBtText = taximeterBtText;
    this.taximeterBtLoading = taximeterBtLoading;
    this.btnRideAction = btnRideAction;
  }

  /**
   * Hands back the stored root instead of searching again, so it is the same view that was
   * inflated or passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaximeterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the layout's own root; with true it would return parent, which bind could not use.
    View root = inflater.inflate(R.layout.taximeter, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the view bound below, even when the caller
      // asked for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaximeterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id it tried,
    // skipping the return at the end.
    missingId: {
      // id is reassigned before each lookup so the error path reports the current one; for
      // example, if call_button is absent, id equals R.id.call_button when the break runs.
      id = R.id.back_taximeter_button;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another class under this id throws ClassCastException before the null check.
      Button backTaximeterButton = ViewBindings.findChildViewById(rootView, id);
      if (backTaximeterButton == null) {
        break missingId;
      }

      id = R.id.call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.bt_open_navigation;
      Button btOpenNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btOpenNavigation == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      FloatingActionButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btn_add_stop;
      FloatingActionButton btnAddStop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStop == null) {
        break missingId;
      }

      id = R.id.destiny_box_address;
      TextView destinyBoxAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinyBoxAddress == null) {
        break missingId;
      }

      id = R.id.destinyBoxPrice;
      TextView destinyBoxPrice = ViewBindings.findChildViewById(rootView, id);
      if (destinyBoxPrice == null) {
        break missingId;
      }

      id = R.id.searchDestinyButton;
      CardView searchDestinyButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinyButton == null) {
        break missingId;
      }

      id = R.id.searchDestinyLoading;
      ProgressBar searchDestinyLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinyLoading == null) {
        break missingId;
      }

      id = R.id.waypointContainer;
      LinearLayout waypointContainer = ViewBindings.findChildViewById(rootView, id);
      if (waypointContainer == null) {
        break missingId;
      }

      id = R.id.waypointLoading;
      LottieAnimationView waypointLoading = ViewBindings.findChildViewById(rootView, id);
      if (waypointLoading == null) {
        break missingId;
      }

      id = R.id.stop_button;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.taximeter_bt;
      CardView taximeterBt = ViewBindings.findChildViewById(rootView, id);
      if (taximeterBt == null) {
        break missingId;
      }

      id = R.id.taximeter_bt_text;
      TextView taximeterBtText = ViewBindings.findChildViewById(rootView, id);
      if (taximeterBtText == null) {
        break missingId;
      }

      id = R.id.taximeter_bt_loading;
      LottieAnimationView taximeterBtLoading = ViewBindings.findChildViewById(rootView, id);
      if (taximeterBtLoading == null) {
        break missingId;
      }

      id = R.id.btn_ride_action;
      SlideToActView btnRideAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRideAction == null) {
        break missingId;
      }

      // The root is cast here, so a root view that is not a RelativeLayout throws
      // ClassCastException even when all sixteen children were found.
      return new TaximeterBinding((RelativeLayout) rootView, backTaximeterButton, callButton,
          btOpenNavigation, btnQrCode, btnAddStop, destinyBoxAddress, destinyBoxPrice,
          searchDestinyButton, searchDestinyLoading, waypointContainer, waypointLoading, stopButton,
          taximeterBt, taximeterBtText, taximeterBtLoading, btnRideAction);
    }
    // Reached only through a break, so id is the first one missing; getResourceName gives it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so code holding a binding can rely on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
