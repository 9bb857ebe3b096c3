/*
 * Turns a broadcast carrying a station id and a favorite flag into a call on the callback passed
 * to the constructor: favorite when the flag is true, unFavorite otherwise. Broadcasts with no
 * action, or with a missing or empty id, are dropped before the callback is reached.
 */
package com.melmetra.evolutionapp.views.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FavoriteBroadCastReceiver extends BroadcastReceiver {

    public static final String PARAM_STATION_ID = "station_id";
    public static final String PARAM_FAVORITE = "favorite";
    private final FavoriteBroadCastInterface favoriteBroadCastInterface;

    public interface FavoriteBroadCastInterface {
        void unFavorite(String locationId);

        void favorite(String locationId);
    }

    FavoriteBroadCastReceiver(FavoriteBroadCastInterface favoriteBroadCastInterface) {
        this.favoriteBroadCastInterface = favoriteBroadCastInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        String locationId = intent.getStringExtra(PARAM_STATION_ID);
        // A missing flag reads as false, so a broadcast with only an id unfavorites that station.
        boolean favorite = intent.getBooleanExtra(PARAM_FAVORITE, false);
        if (locationId == null || locationId.isEmpty()) {
            return;
        }
        if (favorite) {
            favoriteBroadCastInterface.favorite(locationId);
        } else {
            favoriteBroadCastInterface.unFavorite(locationId);
        }
    }
}
