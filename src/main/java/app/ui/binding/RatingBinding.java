/*
 * Binds the rating layout, giving typed access to an image view, two text views and a rating bar
 * under a ConstraintLayout root. Both inflate methods inflate the layout and pass the tree to
 * bind. bind resolves the four ids in a fixed order and calls the private constructor. The first
 * id it cannot find ends binding with a NullPointerException naming it, so a returned binding
 * never holds null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView passengerImageView;

    @NonNull
    public final TextView ratingDescription;

    @NonNull
    public final TextView ratingTitle;

    @NonNull
    public final RatingBar starsRatingBar;

    private RatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView passengerImageView,
            @NonNull TextView ratingDescription, @NonNull TextView ratingTitle,
            @NonNull RatingBar starsRatingBar) {
        this.rootView = rootView;
        this.passengerImageView = passengerImageView;
        this.ratingDescription = ratingDescription;
        this.ratingTitle = ratingTitle;
        this.starsRatingBar = starsRatingBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout parameters to the inflater; attaching happens afterwards with
     * addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run passenger_image_view, rating_description, rating_title, stars_rating_bar. For
     * example, with rating_title and stars_rating_bar both absent, the exception names
     * rating_title.
     */
    @NonNull
    public static RatingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.passenger_image_view;
            ImageView passengerImageView = ViewBindings.findChildViewById(rootView, id);
            if (passengerImageView == null) {
                break missingId;
            }

            id = R.id.rating_description;
            TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
            if (ratingDescription == null) {
                break missingId;
            }

            id = R.id.rating_title;
            TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }

            id = R.id.stars_rating_bar;
            RatingBar starsRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (starsRatingBar == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout; any other type fails this cast with
            // ClassCastException.
            return new RatingBinding((ConstraintLayout) rootView, passengerImageView,
                    ratingDescription, ratingTitle, starsRatingBar);
        }
        // getResourceName yields package:id/name, so the message shows which id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
