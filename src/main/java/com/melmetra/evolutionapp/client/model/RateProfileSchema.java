/*
 * Rate schedule for one day filled by Gson, with getters only: a day label and its list of rate
 * periods.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Rate periods of one day.
 */
@ApiModel(description = "")
public class RateProfileSchema implements Serializable {

  @SerializedName("day")
  private String day = null;

  /**
   * Null when absent; otherwise the periods keep the order of the JSON array.
   */
  @SerializedName("profileDay")
  private List<RateProfileSchemaProfileDay> profileDay = null;

  @ApiModelProperty(value = "")
  public String getDay() {
    return day;
  }

  @ApiModelProperty(value = "")
  public List<RateProfileSchemaProfileDay> getProfileDay() {
    return profileDay;
  }
}
