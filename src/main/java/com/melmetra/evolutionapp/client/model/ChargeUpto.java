/*
 * Request body asking to charge a vehicle up to an amount, optionally with a discount; it has
 * setters only and is serialized by Gson under the keys shown.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Body of a charge-up-to-an-amount request.
 */
@ApiModel(description = "")
public class ChargeUpto implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("vehicleId")
  private String vehicleId = null;

  /**
   * The amount travels as text, so the caller decides its formatting, e.g. "10.00" or "10", and
   * nothing here checks it is numeric.
   */
  @SerializedName("amount")
  private String amount = null;

  @SerializedName("discounts")
  private Discount discounts = null;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setDiscounts(Discount discounts) {
    this.discounts = discounts;
  }
}
