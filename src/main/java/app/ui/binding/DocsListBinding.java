/*
 * Binds a LinearLayout-rooted hierarchy holding a ListView and a message TextView. Its layout
 * field is the root itself rather than a child, so layout and getRoot return the same object. bind
 * checks the two children in order and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView docsList;

  @NonNull
  public final TextView messageText;

  private DocsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ListView listDocsRequired, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.layout = linearLayout;
    this.docsList = listDocsRequired;
    this.messageText = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131492970, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsListBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = 2131296886;
      ListView listDocsRequired = ViewBindings.findChildViewById(rootView, id);
      if (listDocsRequired == null) {
        break missingId;
      }

      id = 2131297630;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both fields receive the same
      // object.
      return new DocsListBinding((LinearLayout) rootView, linearLayout, listDocsRequired,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
