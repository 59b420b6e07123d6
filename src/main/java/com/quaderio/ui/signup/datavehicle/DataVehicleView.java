/*
 * View contract for the vehicle step of sign-up, adding calls for service selection, input
 * visibility and errors to SignUpView.
 */
package com.quaderio.ui.signup.datavehicle;

import androidx.annotation.NonNull;

import com.quaderio.data.Service;
import com.quaderio.ui.signup.SignUpView;

import java.util.List;

public interface DataVehicleView extends SignUpView {
    void showGenericError();
    /** The services that can be picked. */
    void setModelOptions(@NonNull List<Service> list);
    void hideGovLicenceInput();
    void showInputs(boolean shouldShowGovLicence);
    void hideInputs();
    void showSelectedService(@NonNull Service service);
    void removeService(int position);
}
