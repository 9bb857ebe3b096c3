/*
 * Defines the two sides of the charging-type screen. The View shows the four charge dialogs,
 * starts charges, follows connector preparation and lists discounts. The Presenter, which
 * ChargingPresenter implements, sends the matching start requests, asks for connector status and
 * fetches discounts, then calls back into the View with loaders, results and errors.
 */
package com.melmetra.evolutionapp.views.charging;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

public interface ChargingContract {
    interface View extends BaseView {
        void showChargeDurationDialog();

        void showChargeUpToDialog();

        void showChargeUntilDialog();

        void showChargeMaxDialog();

        void startChargingDuration(AlertDialog dialog, int hours, int minutes);

        /**
         * The ampm value follows the presenter's rule: 0 means AM and any other value means PM.
         */
        void startChargingUntil(AlertDialog dialog, int hours, int minutes, int ampm);

        void startChargingUpTo(AlertDialog dialog, EditText etAmount, String discountApplied);

        void chargeToMax(AlertDialog dialog);

        void prepareConnectorForCharging();

        void onConnectorPrepareStarted();

        void showConnectorPreparingDialog();

        /**
         * ChargingPresenter passes the milliseconds between sending the status request and
         * receiving its reply, and only when the connector is Available.
         */
        void connectorRefreshUpdate(long timeElapsed);

        void onChargeTypeSelected();

        void onConnectorPrepareFailed();

        void chargingStartSuccess();

        void resetChargingType();

        void loadDiscounts(List<Discount> mDiscountsList);
    }

    interface Presenter {
        void startChargeDuration(int hours, int minutes);

        /**
         * Hours and minutes are 12-hour clock values. They are zero-padded and parsed with the
         * "hh:mm" pattern, together with an AM or PM marker taken from ampm.
         */
        void startChargeUntil(int hours, int minutes, int ampm);

        void startChargeUpTo(String amount);

        void startChargeToMax();

        void getConnectorStatus(String chargerName, String connectorNumber);

        void chargingStartSuccess();

        void updateCardAndVehicle(Vehicle vehicle, CreditCardCards creditCard);

        void updateNonceData(String nonce, String deviceData);

        void getDiscountsData();
    }
}
