/*
 * Record of one vehicle's make, model and battery capacity together with its list of past charge
 * transactions; all four values have getters only, so Gson is their only writer.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Charge history of one vehicle.
 */
@ApiModel(description = "")
public class ChargeHistory implements Serializable {

  @SerializedName("make")
  private String make = null;

  @SerializedName("model")
  private String model = null;

  /**
   * Text, not a number, so any arithmetic on the capacity needs parsing first.
   */
  @SerializedName("batteryCapacity")
  private String batteryCapacity = null;

  /**
   * Null rather than empty when the response has no transactions key, so callers should check
   * before iterating.
   */
  @SerializedName("transactions")
  private List<ChargeHistoryTransactions> transactions = null;

  @ApiModelProperty(value = "")
  public String getMake() {
    return make;
  }

  @ApiModelProperty(value = "")
  public String getModel() {
    return model;
  }

  @ApiModelProperty(value = "")
  public String getBatteryCapacity() {
    return batteryCapacity;
  }

  @ApiModelProperty(value = "")
  public List<ChargeHistoryTransactions> getTransactions() {
    return transactions;
  }
}
