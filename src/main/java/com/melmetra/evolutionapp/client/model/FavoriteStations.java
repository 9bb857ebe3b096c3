package com.melmetra.evolutionapp.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Favourite stations. Only JsonUtil names it; favourites arrive as ChargingStations.
 */
@ApiModel(description = "")
public class FavoriteStations implements Serializable {
}
