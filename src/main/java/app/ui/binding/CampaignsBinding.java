/*
 * Wraps the view tree of the campaigns_layout resource in one object that holds direct references
 * to its seven required child views and its ConstraintLayout root. Both inflate methods lead into
 * bind, and bind can also take a tree inflated elsewhere. bind looks up each id in a fixed order
 * and builds the object through the private constructor. Either every lookup succeeds or bind
 * throws, so a returned binding has no null field, and the final fields keep the same views for
 * the binding's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class CampaignsBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat alertContainer;

    @NonNull
    public final ViewFlipper campaignsFlipper;

    @NonNull
    public final RecyclerView campaignsRecyclerView;

    /**
     * Filled from the view with id container_loading, so the field name and the layout id differ;
     * search the layout for container_loading when changing it.
     */
    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final TextView loadErrorsAlert;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView noDriversAlert;

    /**
     * Private, so bind is the only way to obtain an instance; the arguments arrive in the same
     * order in which bind finds the views.
     */
    private CampaignsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat alertContainer,
            @NonNull ViewFlipper campaignsFlipper, @NonNull RecyclerView campaignsRecyclerView,
            @NonNull RelativeLayout containerLoading, @NonNull TextView loadErrorsAlert,
            @NonNull LottieAnimationView lottieAnimation, @NonNull TextView noDriversAlert) {
        this.rootView = rootView;
        this.alertContainer = alertContainer;
        this.campaignsFlipper = campaignsFlipper;
        this.campaignsRecyclerView = campaignsRecyclerView;
        this.loadingContainer = containerLoading;
        this.loadErrorsAlert = loadErrorsAlert;
        this.lottieAnimation = lottieAnimation;
        this.noDriversAlert = noDriversAlert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root can take layout parameters from it,
     * and attachment is done by hand afterwards; when attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static CampaignsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.campaigns_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All seven lookups must succeed before anything is built. For example, if both
     * campaigns_flipper and no_drivers_alert are absent, the exception names campaigns_flipper,
     * because that id is checked first.
     */
    @NonNull
    public static CampaignsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.alert_container;
            LinearLayoutCompat alertContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertContainer == null) {
                break missingId;
            }

            id = R.id.campaigns_flipper;
            ViewFlipper campaignsFlipper = ViewBindings.findChildViewById(rootView, id);
            if (campaignsFlipper == null) {
                break missingId;
            }

            id = R.id.campaigns_recycler_view;
            RecyclerView campaignsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (campaignsRecyclerView == null) {
                break missingId;
            }

            id = R.id.container_loading;
            RelativeLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
            if (containerLoading == null) {
                break missingId;
            }

            id = R.id.load_errors_alert;
            TextView loadErrorsAlert = ViewBindings.findChildViewById(rootView, id);
            if (loadErrorsAlert == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.no_drivers_alert;
            TextView noDriversAlert = ViewBindings.findChildViewById(rootView, id);
            if (noDriversAlert == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
            // reached only after every lookup has succeeded.
            return new CampaignsBinding((ConstraintLayout) rootView, alertContainer, campaignsFlipper,
                    campaignsRecyclerView, containerLoading, loadErrorsAlert, lottieAnimation,
                    noDriversAlert);
        }
        // getResourceName gives the full package:id/name form, so the message identifies exactly
        // which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
