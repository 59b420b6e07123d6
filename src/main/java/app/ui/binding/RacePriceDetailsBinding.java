/*
 * Binds the race_price_details layout, a ScrollView root holding nine TextViews and two
 * LinearLayouts found by id. viewScroll is a further field that holds the root itself. inflate
 * produces the tree and hands it to bind, which searches the eleven ids in a fixed order. The
 * first missing id ends bind with a NullPointerException carrying its resource name. When all
 * eleven are found, bind casts the root once and passes everything to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RacePriceDetailsBinding implements ViewBinding {

    /**
     * The ScrollView given to bind; the same object is also stored in viewScroll.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under R.id.app_fee, while appFeeContainer comes from its own id. The text and its
     * container are separate lookups, and either one missing stops bind.
     */
    @NonNull
    public final TextView appFee;

    @NonNull
    public final LinearLayout appFeeContainer;

    @NonNull
    public final TextView discountRace;

    @NonNull
    public final TextView methodPayment;

    @NonNull
    public final TextView priceMinutes;

    @NonNull
    public final TextView priceRace;

    @NonNull
    public final TextView taxPerStop;

    @NonNull
    public final TextView taxRace;

    @NonNull
    public final TextView totalDetail;

    @NonNull
    public final TextView totalRace;

    @NonNull
    public final LinearLayout viewAutomaticPrice;

    /**
     * Not searched for by id: it is the root, so any change to viewScroll acts on the whole bound
     * tree returned by getRoot.
     */
    @NonNull
    public final ScrollView viewScroll;

    /**
     * Private and called only from bind. Nine of the arguments are TextViews, so their order must
     * match the field order exactly; a swap would still compile.
     */
    private RacePriceDetailsBinding(@NonNull final ScrollView rootView, @NonNull final TextView appFee, @NonNull final LinearLayout appFeeContainer, @NonNull final TextView discountRace, @NonNull final TextView methodPayment, @NonNull final TextView priceMinutes, @NonNull final TextView priceRace, @NonNull final TextView taxPerStop, @NonNull final TextView taxRace, @NonNull final TextView totalDetail, @NonNull final TextView totalRace, @NonNull final LinearLayout viewAutomaticPrice, @NonNull final ScrollView viewScroll) {
        this.rootView = rootView;
        this.appFee = appFee;
        this.appFeeContainer = appFeeContainer;
        this.discountRace = discountRace;
        this.methodPayment = methodPayment;
        this.priceMinutes = priceMinutes;
        this.priceRace = priceRace;
        this.taxPerStop = taxPerStop;
        this.taxRace = taxRace;
        this.totalDetail = totalDetail;
        this.totalRace = totalRace;
        this.viewAutomaticPrice = viewAutomaticPrice;
        this.viewScroll = viewScroll;
    }

    @Override
    @NonNull
    public final ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RacePriceDetailsBinding bind(@NonNull final View view) {
        // Carries the id being searched into the final throw. If the first nine lookups succeed
        // and total_race is absent, the message names total_race.
        int id;
        id = R.id.app_fee;
        // findChildViewById yields null for an absent id. The typed assignment throws
        // ClassCastException if the view found is not a TextView.
        final TextView appFee = ViewBindings.findChildViewById(view, R.id.app_fee);
        if (appFee != null) {
            id = R.id.app_fee_container;
            final LinearLayout appFeeContainer = ViewBindings.findChildViewById(view, R.id.app_fee_container);
            if (appFeeContainer != null) {
                id = R.id.discount_race;
                final TextView discountRace = ViewBindings.findChildViewById(view, R.id.discount_race);
                if (discountRace != null) {
                    id = R.id.method_payment;
                    final TextView methodPayment = ViewBindings.findChildViewById(view, R.id.method_payment);
                    if (methodPayment != null) {
                        id = R.id.price_minutes;
                        final TextView priceMinutes = ViewBindings.findChildViewById(view, R.id.price_minutes);
                        if (priceMinutes != null) {
                            id = R.id.price_race;
                            final TextView priceRace = ViewBindings.findChildViewById(view, R.id.price_race);
                            if (priceRace != null) {
                                id = R.id.tax_per_stop;
                                final TextView taxPerStop = ViewBindings.findChildViewById(view, R.id.tax_per_stop);
                                if (taxPerStop != null) {
                                    id = R.id.tax_race;
                                    final TextView taxRace = ViewBindings.findChildViewById(view, R.id.tax_race);
                                    if (taxRace != null) {
                                        id = R.id.total_detail;
                                        final TextView totalDetail = ViewBindings.findChildViewById(view, R.id.total_detail);
                                        if (totalDetail != null) {
                                            id = R.id.total_race;
                                            final TextView totalRace = ViewBindings.findChildViewById(view, R.id.total_race);
                                            if (totalRace != null) {
                                                id = R.id.view_automatic_price;
                                                final LinearLayout viewAutomaticPrice = ViewBindings.findChildViewById(view, R.id.view_automatic_price);
                                                if (viewAutomaticPrice != null) {
                                                    // The root argument and viewScroll both come from
                                                    // the same cast of view, made only after all eleven
                                                    // children are found.
                                                    final ScrollView viewScroll = (ScrollView)view;
                                                    return new RacePriceDetailsBinding((ScrollView)view, appFee, appFeeContainer, discountRace, methodPayment, priceMinutes, priceRace, taxPerStop, taxRace, totalDetail, totalRace, viewAutomaticPrice, viewScroll);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here. getResourceName turns the saved id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RacePriceDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so bind checks the layout root, then adds it to parent only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static RacePriceDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.race_price_details, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
