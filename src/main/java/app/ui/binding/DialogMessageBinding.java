/*
 * Binds a message dialog whose root is a CardView holding a title, a description, a Lottie
 * animation and a negative-action image. The inflate overloads inflate the layout and route its
 * root through bind. bind checks each child id in turn and builds the binding, or throws with the
 * resource name of the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatImageView negativeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind. The two TextView parameters, description and title, are positional, so
   * swapping them would put the title text in descriptionText without any compile error.
   */
  private DialogMessageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView btnNegative,
      @NonNull TextView description, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView title) {
    this.root = rootView;
    this.negativeButton = btnNegative;
    this.descriptionText = description;
    this.animation = lottieAnimation;
    this.titleText = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the CardView root and not the parent,
    // which is used only for layout parameters.
    View root = inflater.inflate(2131492976, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    missingId: {
      id = R.id.negative_button;
      AppCompatImageView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView. Otherwise a
      // ClassCastException is thrown after all lookups pass.
      return new DialogMessageBinding((CardView) rootView, btnNegative, description,
          lottieAnimation, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
