/*
 * Binds the price_input layout, whose LinearLayout root holds three TextViews, a Material
 * TextInputLayout and TextInputEditText, and a LinearLayout found as view_automatic_price. inflate
 * creates the tree and calls bind. bind looks up the six ids in order and throws
 * NullPointerException with the name of the first missing one. Otherwise it wraps all six with the
 * root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PriceInputBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView details;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalPrice;

    /**
     * Found under R.id.txt_input_price, separately from txtLayoutPrice, so the edit field and its
     * layout are two distinct lookups. bind does not check that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText txtInputPrice;

    @NonNull
    public final TextInputLayout txtLayoutPrice;

    /**
     * Shares the id name view_automatic_price with a field in RacePriceDetailsBinding. Each
     * binding searches only under the root passed to its own bind.
     */
    @NonNull
    public final LinearLayout viewAutomaticPrice;

    private PriceInputBinding(@NonNull final LinearLayout rootView, @NonNull final TextView details, @NonNull final TextView title, @NonNull final TextView totalPrice, @NonNull final TextInputEditText txtInputPrice, @NonNull final TextInputLayout txtLayoutPrice, @NonNull final LinearLayout viewAutomaticPrice) {
        this.rootView = rootView;
        this.details = details;
        this.title = title;
        this.totalPrice = totalPrice;
        this.txtInputPrice = txtInputPrice;
        this.txtLayoutPrice = txtLayoutPrice;
        this.viewAutomaticPrice = viewAutomaticPrice;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PriceInputBinding bind(@NonNull final View view) {
        // Remembers the id under search so the message names the first failure. If details is
        // found but title is not, id holds R.id.title.
        int id;
        id = R.id.details;
        final TextView details = ViewBindings.findChildViewById(view, R.id.details);
        if (details != null) {
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                id = R.id.total_price;
                final TextView totalPrice = ViewBindings.findChildViewById(view, R.id.total_price);
                if (totalPrice != null) {
                    id = R.id.txt_input_price;
                    final TextInputEditText txtInputPrice = ViewBindings.findChildViewById(view, R.id.txt_input_price);
                    if (txtInputPrice != null) {
                        id = R.id.txt_layout_price;
                        final TextInputLayout txtLayoutPrice = ViewBindings.findChildViewById(view, R.id.txt_layout_price);
                        if (txtLayoutPrice != null) {
                            id = R.id.view_automatic_price;
                            final LinearLayout viewAutomaticPrice = ViewBindings.findChildViewById(view, R.id.view_automatic_price);
                            if (viewAutomaticPrice != null) {
                                // The root is cast to LinearLayout only after all six children
                                // exist.
                                return new PriceInputBinding((LinearLayout)view, details, title, totalPrice, txtInputPrice, txtLayoutPrice, viewAutomaticPrice);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PriceInputBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root bind expects, then
     * attaches it when asked. Parent must be non-null in that case.
     */
    @NonNull
    public static PriceInputBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.price_input, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
