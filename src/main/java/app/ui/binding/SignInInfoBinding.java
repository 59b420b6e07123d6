/*
 * Binds the sign_in_info layout, a RelativeLayout root holding a back button, an image, a linear
 * container, two text views and a progress bar. Callers inflate or bind and then read the public
 * final fields. bind resolves the six children in a fixed order and throws a NullPointerException
 * naming the first missing id, so a returned instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton btnBackSignIn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView moreInfos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtmsg;

  private SignInInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackSignIn,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView moreInfos, @NonNull ProgressBar progressBar, @NonNull TextView txtmsg) {
    this.rootLayout = rootView;
    this.btnBackSignIn = btnBackSignIn;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.moreInfos = moreInfos;
    this.progressBar = progressBar;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignInInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is the root itself, which
    // bind expects.
    View root = inflater.inflate(R.layout.sign_in_info, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_back_sign_in;
      ImageButton btnBackSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSignIn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The layout id is linear while the field is linearLayout; a layout edit must keep this id
      // for the lookup to succeed.
      id = R.id.linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.moreInfos;
      TextView moreInfos = ViewBindings.findChildViewById(rootView, id);
      if (moreInfos == null) {
        break missingId;
      }

      // The progress bar is looked up under R.id.progress, so the error message names progress if
      // it is missing.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new SignInInfoBinding((RelativeLayout) rootView, btnBackSignIn, imageView, linearLayout,
          moreInfos, progressBar, txtmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
