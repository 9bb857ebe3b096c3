/*
 * Describes one vehicle inside a user update. Gson writes it with the same keys as Vehicle
 * (vehicleId, make, model, year, plugType, primary), so a vehicle read from the server can be
 * copied into it field by field. vehicleId and primary can only be set; the descriptive fields can
 * also be read back.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A vehicle to add or edit in a user update; an empty vehicleId adds one.
 */
@ApiModel(description = "")
public class UserUpdateGarage implements Serializable {

  @SerializedName("vehicleId")
  private String vehicleId = null;

  @SerializedName("make")
  private String make = null;

  @SerializedName("model")
  private String model = null;

  /**
   * Year is a String, so Gson writes it as a quoted JSON string, not a number, and no format check
   * happens here.
   */
  @SerializedName("year")
  private String year = null;

  @SerializedName("plugType")
  private String plugType = null;

  @SerializedName("primary")
  private Boolean primary = null;

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  @ApiModelProperty(value = "")
  public String getMake() {
    return make;
  }
  public void setMake(String make) {
    this.make = make;
  }

  @ApiModelProperty(value = "")
  public String getModel() {
    return model;
  }
  public void setModel(String model) {
    this.model = model;
  }

  @ApiModelProperty(value = "")
  public String getYear() {
    return year;
  }
  public void setYear(String year) {
    this.year = year;
  }

  @ApiModelProperty(value = "")
  public String getPlugType() {
    return plugType;
  }
  public void setPlugType(String plugType) {
    this.plugType = plugType;
  }

  public void setPrimary(Boolean primary) {
    this.primary = primary;
  }
}
