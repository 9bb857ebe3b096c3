/*
 * Carries the fee texts of a charger's rate profile decoded from JSON: Gson fills each private
 * field through the key in its @SerializedName, and callers read them through getters, since no
 * setters exist.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Fee texts of a charger's active rate profile (ChargingStationsChargers.activeProfile).
 */
@ApiModel(description = "")
public class ActiveProfile implements Serializable {

  /**
   * Each field starts as null and keeps that value when its key is absent from the JSON, so every
   * getter may return null.
   */
  @SerializedName("chargingFeeDescription")
  private String chargingFeeDescription = null;

  @SerializedName("chargingFeeMinMax")
  private String chargingFeeMinMax = null;

  @SerializedName("chargingFeeSummary")
  private String chargingFeeSummary = null;

  @SerializedName("parkingFeeDescription")
  private String parkingFeeDescription = null;

  @ApiModelProperty(value = "")
  public String getChargingFeeDescription() {
    return chargingFeeDescription;
  }

  @ApiModelProperty(value = "")
  public String getChargingFeeMinMax() {
    return chargingFeeMinMax;
  }

  @ApiModelProperty(value = "")
  public String getChargingFeeSummary() {
    return chargingFeeSummary;
  }

  @ApiModelProperty(value = "")
  public String getParkingFeeDescription() {
    return parkingFeeDescription;
  }
}
