/*
 * Wraps the device's push token in a one-field body; Gson writes it under the lowercase key
 * devicetoken, and a token never set stays null.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Body that registers the device's push token.
 */
@ApiModel(description = "")
public class UpdateNotification implements Serializable {

  @SerializedName("devicetoken")
  private String devicetoken = null;

  public void setDevicetoken(String devicetoken) {
    this.devicetoken = devicetoken;
  }
}
