/*
 * Relays any broadcast it receives to one listener callback without reading the intent's contents,
 * and ignores a null intent. The profile fragment registers it for "update_user" so that it can
 * refetch the user.
 */
package com.melmetra.evolutionapp.views.account.userprofile.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateUserInfoListenerReceiver extends BroadcastReceiver {
    private final UpdateUserInfoListener mListener;

    public UpdateUserInfoListenerReceiver(UpdateUserInfoListener updateUserInfoListener) {
        this.mListener = updateUserInfoListener;
    }

    @FunctionalInterface
    public interface UpdateUserInfoListener {
        void onUserUpdateListener();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            mListener.onUserUpdateListener();
        }
    }
}
