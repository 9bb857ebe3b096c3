/*
 * Request body asking to charge a vehicle until a set end time, optionally with a discount; the
 * app fills it through setters and Gson writes it out. Only discounts can be read back.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Body of a charge-until request; endHour is a UTC text "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
@ApiModel(description = "")
public class ChargeUntil implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("vehicleId")
  private String vehicleId = null;

  /**
   * The text ends in a literal Z, so whatever formats it must be set to the UTC time zone rather
   * than the device zone, or the hour sent will be shifted.
   */
  @SerializedName("endHour")
  private String endHour = null;

  @SerializedName("discounts")
  private Discount discounts = null;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setEndHour(String endHour) {
    this.endHour = endHour;
  }

  @ApiModelProperty(value = "")
  public Discount getDiscounts() {
    return discounts;
  }
  public void setDiscounts(Discount discounts) {
    this.discounts = discounts;
  }
}
