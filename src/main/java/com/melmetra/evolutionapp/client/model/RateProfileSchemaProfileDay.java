/*
 * Rate period filled by Gson, with getters only: start and stop times as text, a Float rate with
 * its unit text, and a discounted flag.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One rate period; discounted is "true" or "false".
 */
@ApiModel(description = "")
public class RateProfileSchemaProfileDay implements Serializable {

  /**
   * Times are text in whatever form the server sends and are not parsed here.
   */
  @SerializedName("startTime")
  private String startTime = null;

  @SerializedName("stopTime")
  private String stopTime = null;

  @SerializedName("rate")
  private Float rate = null;

  @SerializedName("unit")
  private String unit = null;

  /**
   * A string, not a Boolean, so test it with "true".equals(getDiscounted()), which also handles
   * null; a plain if on the value will not compile.
   */
  @SerializedName("discounted")
  private String discounted = null;

  @ApiModelProperty(value = "")
  public String getStartTime() {
    return startTime;
  }

  @ApiModelProperty(value = "")
  public String getStopTime() {
    return stopTime;
  }

  @ApiModelProperty(value = "")
  public Float getRate() {
    return rate;
  }

  @ApiModelProperty(value = "")
  public String getUnit() {
    return unit;
  }

  @ApiModelProperty(value = "")
  public String getDiscounted() {
    return discounted;
  }
}
