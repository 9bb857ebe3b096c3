/*
 * Turns a broadcast into a call on its listener, reading whether the reload should be silent and
 * whether the deleted vehicle was primary.
 */
package com.melmetra.evolutionapp.views.garage.mygarage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateGarageListListenerReceiver extends BroadcastReceiver {

    private final UpdateGarageListListener mListener;
    public static final String GARAGE_LIST_UPDATE_FROM_DETAIL = "GARAGE_LIST_UPDATE";

    public UpdateGarageListListenerReceiver(UpdateGarageListListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras read as false, so an intent without them reports neither a silent reload
        // nor a primary delete.
        if (intent != null)
            mListener.onGarageUpdateListener(intent.getBooleanExtra(GARAGE_LIST_UPDATE_FROM_DETAIL, false), intent.getBooleanExtra("delete_vehicle_primary", false));
    }

    @FunctionalInterface
    public interface UpdateGarageListListener {
        void onGarageUpdateListener(boolean isSilent, boolean isPrimaryDelete);
    }
}
