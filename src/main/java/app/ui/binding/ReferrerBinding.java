/*
 * Binds the referrer layout, whose LinearLayout root holds a text label, a text input field and
 * the input's surrounding layout. bind resolves the three ids in a fixed order and hands them to
 * the private constructor, and both inflate paths end in bind. The first missing view causes a
 * NullPointerException naming its id, so no field of a returned binding is null.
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

public final class ReferrerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id textView5; the field name differs from that id.
     */
    @NonNull
    public final TextView referrerLabel;

    @NonNull
    public final TextInputEditText referrerInput;

    @NonNull
    public final TextInputLayout referrerLayout;

    /**
     * Parameters keep the layout id names textView5, txtInputReferrer and txtLayoutReferrer and
     * are stored under the referrer field names.
     */
    private ReferrerBinding(@NonNull LinearLayout rootView, @NonNull TextView textView5,
            @NonNull TextInputEditText txtInputReferrer,
            @NonNull TextInputLayout txtLayoutReferrer) {
        this.rootView = rootView;
        this.referrerLabel = textView5;
        this.referrerInput = txtInputReferrer;
        this.referrerLayout = txtLayoutReferrer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferrerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent only for layout parameters and attaches with addView afterwards,
     * so a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ReferrerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.referrer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks textView5, then txt_input_referrer, then txt_layout_referrer; if the last two are
     * both absent, txt_input_referrer is the one reported.
     */
    @NonNull
    public static ReferrerBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.txt_input_referrer;
            TextInputEditText txtInputReferrer = ViewBindings.findChildViewById(rootView, id);
            if (txtInputReferrer == null) {
                break missingId;
            }

            id = R.id.txt_layout_referrer;
            TextInputLayout txtLayoutReferrer = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutReferrer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ReferrerBinding((LinearLayout) rootView, textView5, txtInputReferrer,
                    txtLayoutReferrer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
