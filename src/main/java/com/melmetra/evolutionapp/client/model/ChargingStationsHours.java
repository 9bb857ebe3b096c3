package com.melmetra.evolutionapp.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Opening hours of a station. Only JsonUtil names it; hours are read from Amenities.
 */
@ApiModel(description = "")
public class ChargingStationsHours implements Serializable {
}
