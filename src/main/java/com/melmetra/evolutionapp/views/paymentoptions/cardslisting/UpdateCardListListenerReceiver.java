/*
 * Forwards each "update_card" broadcast to a listener, passing the boolean extra
 * delete_card_primary as isPrimaryDelete; a broadcast without that extra is read as false.
 */
package com.melmetra.evolutionapp.views.paymentoptions.cardslisting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateCardListListenerReceiver extends BroadcastReceiver {

    public static final String CARD_LIST_UPDATE = "CARD_LIST_UPDATE";
    private final UpdateCardListListener mListener;

    public UpdateCardListListenerReceiver(UpdateCardListListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, so the listener is not called.
        if (intent != null) {
            mListener.onCardUpdateListener(intent.getBooleanExtra("delete_card_primary", false));
        }
    }


    @FunctionalInterface
    public interface UpdateCardListListener {
        void onCardUpdateListener(boolean isPrimaryDelete);
    }
}
