/*
 * Declares the contract between the charging-session screen and its presenter. The view side shows
 * and hides the stop, disconnect, paused and aborted dialogs, while the presenter side offers a
 * single stopCharge request.
 */
package com.melmetra.evolutionapp.views.charging.chargingsession;

import androidx.appcompat.app.AlertDialog;

import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.views.BaseView;

interface ChargingSessionContract {

    interface View extends BaseView {

        void showStopChargeDialog();

        void stopCharge(AlertDialog waitingDialog);

        void sessionStopSuccess();

        void showWaitingDisconnectDialog();

        void hideWaitingDisconnectDialog();

        void showDisconnectDialog(boolean isStopped);

        void hideDisconnectDialog();

        void showSessionPausedDialog(ChargeStatus chargeStatus);

        void hideSessionPauseDialog();

        void showSessionAbortedDialog(ChargeStatus chargeStatus);
    }

    interface Presenter {

        void stopCharge();
    }
}
