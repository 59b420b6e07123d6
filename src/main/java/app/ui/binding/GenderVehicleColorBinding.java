/*
 * Binds the gender_vehicle_color layout, whose root is a ScrollView, exposing two LinearLayout
 * containers and two Spinners found by id. inflate builds the tree and passes it to bind. bind
 * checks the four ids in order and throws NullPointerException naming the first missing one. Only
 * after all four are found is the root cast and the private constructor called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenderVehicleColorBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout gendersContainer;

    @NonNull
    public final Spinner gendersSpinner;

    @NonNull
    public final LinearLayout vehicleColorContainer;

    @NonNull
    public final Spinner vehicleColorSpinner;

    /**
     * Not looked up by id: bind fills it with the root view itself, so viewScroll and getRoot()
     * are the same ScrollView object.
     */
    @NonNull
    public final ScrollView viewScroll;

    private GenderVehicleColorBinding(@NonNull final ScrollView rootView, @NonNull final LinearLayout gendersContainer, @NonNull final Spinner gendersSpinner, @NonNull final LinearLayout vehicleColorContainer, @NonNull final Spinner vehicleColorSpinner, @NonNull final ScrollView viewScroll) {
        this.rootView = rootView;
        this.gendersContainer = gendersContainer;
        this.gendersSpinner = gendersSpinner;
        this.vehicleColorContainer = vehicleColorContainer;
        this.vehicleColorSpinner = vehicleColorSpinner;
        this.viewScroll = viewScroll;
    }

    @Override
    @NonNull
    public final ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GenderVehicleColorBinding bind(@NonNull final View view) {
        // Tracks the id being searched so the exception after the chain names the first missing
        // one. Example: it holds R.id.vehicle_color_container when both gender views were found
        // but that container was not.
        int id;
        id = R.id.genders_container;
        final LinearLayout gendersContainer = ViewBindings.findChildViewById(view, R.id.genders_container);
        if (gendersContainer != null) {
            id = R.id.genders_spinner;
            Spinner gendersSpinner = ViewBindings.findChildViewById(view, R.id.genders_spinner);
            if (gendersSpinner != null) {
                id = R.id.vehicle_color_container;
                LinearLayout vehicleColorContainer = ViewBindings.findChildViewById(view, R.id.vehicle_color_container);
                if (vehicleColorContainer != null) {
                    id = R.id.vehicle_color_spinner;
                    Spinner vehicleColorSpinner = ViewBindings.findChildViewById(view, R.id.vehicle_color_spinner);
                    if (vehicleColorSpinner != null) {
                        // The root doubles as viewScroll and is cast to ScrollView twice, so a
                        // root of another class fails here with ClassCastException after all four
                        // children were found.
                        final ScrollView viewScroll = (ScrollView)view;
                        return new GenderVehicleColorBinding((ScrollView)view, gendersContainer, gendersSpinner, vehicleColorContainer, vehicleColorSpinner, viewScroll);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GenderVehicleColorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so bind receives the layout root, then adds it to parent only on
     * request. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static GenderVehicleColorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.gender_vehicle_color, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
