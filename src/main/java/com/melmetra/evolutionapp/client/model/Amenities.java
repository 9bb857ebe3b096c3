/*
 * Groups a station's amenity names, per-day opening hours, phone and web site decoded from JSON,
 * with AmenitiesBusinessHours entries nested in the businessHours list; getters give read access.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Amenities, phone, web site and opening hours of a station (amenitiesStationInfo).
 */
@ApiModel(description = "")
public class Amenities implements Serializable {

  /**
   * Both lists stay null, not empty, when their key is missing, so callers must check for null
   * before iterating.
   */
  @SerializedName("amenities")
  private List<String> amenities = null;

  @SerializedName("businessHours")
  private List<AmenitiesBusinessHours> businessHours = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("webSite")
  private String webSite = null;

  @ApiModelProperty(value = "")
  public List<String> getAmenities() {
    return amenities;
  }

  @ApiModelProperty(value = "")
  public List<AmenitiesBusinessHours> getBusinessHours() {
    return businessHours;
  }

  @ApiModelProperty(value = "")
  public String getPhone() {
    return phone;
  }

  @ApiModelProperty(value = "")
  public String getWebSite() {
    return webSite;
  }
}
