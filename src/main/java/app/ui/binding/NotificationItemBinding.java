/*
 * Binds one notification_item card, whose root is a CardView, exposing three TextViews and an
 * AppCompatImageView found by id. The inflate methods produce the tree and feed it to bind. bind
 * checks the four ids in a fixed order and throws NullPointerException naming the first absent
 * one; otherwise it casts the root and builds the binding.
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

public final class NotificationItemBinding implements ViewBinding {

    /**
     * The CardView passed to bind. getRoot returns it, and the four public fields are views found
     * beneath it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView notificationCreatedAt;

    @NonNull
    public final TextView notificationPreview;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final AppCompatImageView wasReadIcon;

    private NotificationItemBinding(@NonNull final CardView rootView, @NonNull final TextView notificationCreatedAt, @NonNull final TextView notificationPreview, @NonNull final TextView notificationTitle, @NonNull final AppCompatImageView wasReadIcon) {
        this.rootView = rootView;
        this.notificationCreatedAt = notificationCreatedAt;
        this.notificationPreview = notificationPreview;
        this.notificationTitle = notificationTitle;
        this.wasReadIcon = wasReadIcon;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull final View view) {
        // Set to each id just before its search, so the final throw names where the chain stopped.
        // If only was_read_icon is missing, id is R.id.was_read_icon.
        int id;
        id = R.id.notification_created_at;
        final TextView notificationCreatedAt = ViewBindings.findChildViewById(view, R.id.notification_created_at);
        if (notificationCreatedAt != null) {
            id = R.id.notification_preview;
            final TextView notificationPreview = ViewBindings.findChildViewById(view, R.id.notification_preview);
            if (notificationPreview != null) {
                id = R.id.notification_title;
                final TextView notificationTitle = ViewBindings.findChildViewById(view, R.id.notification_title);
                if (notificationTitle != null) {
                    id = R.id.was_read_icon;
                    final AppCompatImageView wasReadIcon = ViewBindings.findChildViewById(view, R.id.was_read_icon);
                    if (wasReadIcon != null) {
                        return new NotificationItemBinding((CardView)view, notificationCreatedAt, notificationPreview, notificationTitle, wasReadIcon);
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName renders the saved id as its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to parent before bind runs, so a missing child still leaves it attached.
     * With attachToParent true, parent must be non-null or addView throws.
     */
    @NonNull
    public static NotificationItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
