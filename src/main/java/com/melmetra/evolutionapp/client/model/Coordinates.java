/*
 * Station position and status filled by Gson, with getters only; unlike ChargeHistoryLocation,
 * latitude and longitude are numeric Doubles here.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Position and status of a station (getChargingStationsCoordinate).
 */
@ApiModel(description = "")
public class Coordinates implements Serializable {

  /**
   * Boxed, so an absent key yields null, and unboxing that null throws NullPointerException.
   */
  @SerializedName("latitude")
  private Double latitude = null;

  @SerializedName("longitude")
  private Double longitude = null;

  /**
   * Free text rather than an enum, so its values are not checked here.
   */
  @SerializedName("status")
  private String status = null;

  @ApiModelProperty(value = "")
  public Double getLatitude() {
    return latitude;
  }

  @ApiModelProperty(value = "")
  public Double getLongitude() {
    return longitude;
  }

  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }
}
