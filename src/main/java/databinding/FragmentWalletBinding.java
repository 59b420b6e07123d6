/*
 * Inflates the fragment_wallet layout and holds typed references to its sixteen named child views
 * plus the RelativeLayout root. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by resource id and stops at the first one absent; when all are present
 * it passes them to the private constructor in one call. Every reference is final, so callers read
 * the public fields directly and never look views up again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the fragment_wallet layout; bind finds every one or throws, so no field is null.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout walletContainer;

  @NonNull
  public final FrameLayout frameWalletApp;

  @NonNull
  public final LinearLayout walletContent;

  @NonNull
  public final TextView currentBalanceLabel;

  @NonNull
  public final TextView currentBalanceValue;

  @NonNull
  public final Button buttonBalanceStatus;

  @NonNull
  public final Button openWithdrawDialogButton;

  @NonNull
  public final LinearLayout bankAccountSqueezedContainer;

  @NonNull
  public final TextView bankAccountText;

  @NonNull
  public final Button openBankRegister;

  @NonNull
  public final ViewFlipper viewFlipperContainer;

  @NonNull
  public final ProgressBar walletLoading;

  @NonNull
  public final FrameLayout refreshContainer;

  @NonNull
  public final RecyclerView walletLogsRecyclerView;

  @NonNull
  public final TextView noLogElements;

  @NonNull
  public final Button retryLoadButton;

  /**
   * Only bind calls this, after every lookup has succeeded, with arguments in the order the
   * lookups ran. Adding a view means adding a field, a parameter here and a lookup in bind
   * together.
   */
  private FragmentWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout walletContainer, @NonNull FrameLayout frameWalletApp,
      @NonNull LinearLayout walletContent, @NonNull TextView currentBalanceLabel,
      @NonNull TextView currentBalanceValue, @NonNull Button buttonBalanceStatus,
      @NonNull Button openWithdrawDialogButton,
      @NonNull LinearLayout bankAccountSqueezedContainer, @NonNull TextView bankAccountText,
      @NonNull Button openBankRegister, @NonNull ViewFlipper viewFlipperContainer,
      @NonNull ProgressBar walletLoading, @NonNull FrameLayout refreshContainer,
      @NonNull RecyclerView walletLogsRecyclerView, @NonNull TextView noLogElements,
      @NonNull Button retryLoadButton) {
    this.rootView = rootView;
    this.walletContainer = walletContainer;
    this.frameWalletApp = frameWalletApp;
    this.walletContent = walletContent;
    this.currentBalanceLabel = currentBalanceLabel;
    this.currentBalanceValue = currentBalanceValue;
    this.buttonBalanceStatus = buttonBalanceStatus;
    this.openWithdrawDialogButton = openWithdrawDialogButton;
    this.bankAccountSqueezedContainer = bankAccountSqueezedContainer;
    this.bankAccountText = bankAccountText;
    this.openBankRegister = openBankRegister;
    this.viewFlipperContainer = viewFlipperContainer;
    this.walletLoading = walletLoading;
    this.refreshContainer = refreshContainer;
    this.walletLogsRecyclerView = walletLogsRecyclerView;
    this.noLogElements = noLogElements;
    this.retryLoadButton = retryLoadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the layout's root, so its layout_
    // attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies LayoutParams for
    // the root. Attaching by hand below keeps root the layout's own top view; inflate would return
    // the parent itself when attaching, and bind could not use that.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException before anything is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // findChildViewById searches only below rootView, so none of these ids can match the root
    // itself. A successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.wallet_container;
      // The generic lookup is cast to the declared type at this assignment. A view that has this
      // id but is not a LinearLayout therefore throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.frame_wallet_app;
      FrameLayout frameWalletApp = ViewBindings.findChildViewById(rootView, id);
      if (frameWalletApp == null) {
        break missingId;
      }

      id = R.id.wallet_content;
      LinearLayout walletContent = ViewBindings.findChildViewById(rootView, id);
      if (walletContent == null) {
        break missingId;
      }

      id = R.id.current_balance_label;
      TextView currentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.current_balance_value;
      TextView currentBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceValue == null) {
        break missingId;
      }

      id = R.id.button_balance_status;
      Button buttonBalanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonBalanceStatus == null) {
        break missingId;
      }

      id = R.id.open_withdraw_dialog_button;
      Button openWithdrawDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (openWithdrawDialogButton == null) {
        break missingId;
      }

      id = R.id.bank_account_squeezed_container;
      LinearLayout bankAccountSqueezedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSqueezedContainer == null) {
        break missingId;
      }

      id = R.id.bank_account_text;
      TextView bankAccountText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountText == null) {
        break missingId;
      }

      id = R.id.open_bank_register;
      Button openBankRegister = ViewBindings.findChildViewById(rootView, id);
      if (openBankRegister == null) {
        break missingId;
      }

      id = R.id.view_flipper_container;
      ViewFlipper viewFlipperContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperContainer == null) {
        break missingId;
      }

      id = R.id.wallet_loading;
      ProgressBar walletLoading = ViewBindings.findChildViewById(rootView, id);
      if (walletLoading == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      FrameLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.wallet_logs_recycler_view;
      // The view under wallet_logs_recycler_view must be the androidx RecyclerView, or the
      // assignment's cast fails.
      RecyclerView walletLogsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletLogsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_log_elements;
      TextView noLogElements = ViewBindings.findChildViewById(rootView, id);
      if (noLogElements == null) {
        break missingId;
      }

      id = R.id.retry_load_button;
      Button retryLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadButton == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children are found. A layout whose top element is
      // not a RelativeLayout fails here with ClassCastException.
      return new FragmentWalletBinding((RelativeLayout) rootView, walletContainer, frameWalletApp,
          walletContent, currentBalanceLabel, currentBalanceValue, buttonBalanceStatus,
          openWithdrawDialogButton, bankAccountSqueezedContainer,
          bankAccountText, openBankRegister, viewFlipperContainer, walletLoading, refreshContainer,
          walletLogsRecyclerView, noLogElements, retryLoadButton);
    }
    // Reached only through a break, when id still holds the last id tried. getResourceName turns
    // it into package:type/entry form, so a missing wallet_loading gives a message ending in
    // id/wallet_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
