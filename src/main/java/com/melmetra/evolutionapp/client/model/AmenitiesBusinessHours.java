/*
 * Holds one business-hours entry, a day label with start and end times, all kept as strings from
 * JSON.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Opening hours of one week day; start and end are "HH:mm" texts.
 */
@ApiModel(description = "")
public class AmenitiesBusinessHours implements Serializable {

  @SerializedName("day")
  private String day = null;

  /**
   * Times are neither parsed nor checked here, so a malformed time or a start after end passes
   * through unchanged.
   */
  @SerializedName("start")
  private String start = null;

  @SerializedName("end")
  private String end = null;

  @ApiModelProperty(value = "")
  public String getDay() {
    return day;
  }

  @ApiModelProperty(value = "")
  public String getStart() {
    return start;
  }

  @ApiModelProperty(value = "")
  public String getEnd() {
    return end;
  }
}
