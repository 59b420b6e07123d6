/*
 * Inflates the pdf layout, whose LinearLayout root holds a WebView and two buttons, and binds
 * those three views by id. bind returns the binding only when all three exist; otherwise it
 * throws, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the pdf layout; bind finds every one or throws, so no field is null.
 */
public final class PdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button downloadButton;

  private PdfBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull Button shareButton, @NonNull Button downloadButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.shareButton = shareButton;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself; the optional attach
    // follows by hand.
    View root = inflater.inflate(R.layout.pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.web_view;
      // A view with id web_view that is not a WebView throws ClassCastException at this
      // assignment.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws after the three lookups have
      // succeeded.
      return new PdfBinding((LinearLayout) rootView, webView, shareButton, downloadButton);
    }
    // If only download_button is missing, id equals R.id.download_button here and the message ends
    // in id/download_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
