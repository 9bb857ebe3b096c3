/*
 * One model and year entry filled by Gson; the app can also set the model, but the year can only
 * be read.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A model and year of an EV make.
 */
@ApiModel(description = "")
public class EV implements Serializable {

  @SerializedName("model")
  private String model = null;

  /**
   * The year is text, so ordering by it as a string works only while every year has the same
   * number of digits.
   */
  @SerializedName("year")
  private String year = null;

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
}
