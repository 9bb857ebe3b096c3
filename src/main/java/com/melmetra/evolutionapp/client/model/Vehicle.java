/*
 * Holds one vehicle of the user's garage as Gson reads it from the server, with keys matching
 * UserUpdateGarage so values can be copied across for an edit. Every field is read-only except
 * primary, which app code may change on the local object.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A vehicle of the user's garage; year is four digits.
 */
@ApiModel(description = "")
public class Vehicle implements Serializable {

  @SerializedName("vehicleId")
  private String vehicleId = null;

  @SerializedName("make")
  private String make = null;

  @SerializedName("model")
  private String model = null;

  @SerializedName("year")
  private String year = null;

  @SerializedName("plugType")
  private String plugType = null;

  /**
   * Boolean wrapper: null when the server omits it, and unboxing null to boolean throws
   * NullPointerException.
   */
  @SerializedName("primary")
  private Boolean primary = null;

  @ApiModelProperty(value = "")
  public String getVehicleId() {
    return vehicleId;
  }

  @ApiModelProperty(value = "")
  public String getMake() {
    return make;
  }

  @ApiModelProperty(value = "")
  public String getModel() {
    return model;
  }

  @ApiModelProperty(value = "")
  public String getYear() {
    return year;
  }

  @ApiModelProperty(value = "")
  public String getPlugType() {
    return plugType;
  }

  @ApiModelProperty(value = "")
  public Boolean getPrimary() {
    return primary;
  }
  public void setPrimary(Boolean primary) {
    this.primary = primary;
  }
}
