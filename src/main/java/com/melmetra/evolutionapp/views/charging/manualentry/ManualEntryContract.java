/*
 * Declares the manual-entry contract: the presenter checks a typed charger and connector number
 * and reports back through view callbacks for empty fields, invalid details, or valid details with
 * a display name.
 */
package com.melmetra.evolutionapp.views.charging.manualentry;

import com.melmetra.evolutionapp.views.BaseView;

public interface ManualEntryContract {

    interface View extends BaseView {

        void onEmptyField();

        void onEmptyChargerNumber();

        void onEmptyConnectorNumber();

        void onInValidInfo();

        void onValidInfo(String displayName);
    }

    @FunctionalInterface
    interface Presenter{

        void processData(String chargerNumber, String connectorNumner, String portDisplayName);

    }
}
