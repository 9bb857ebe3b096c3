/*
 * Holds six nullable flags, one per notification event, each read and written by Gson under the
 * key in its @SerializedName. Every flag has a getter and a setter, so the object can be edited in
 * place and sent back inside the preferences. Serializable lets it travel inside a User passed in
 * a Bundle.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Which charging events the user is notified of.
 */
@ApiModel(description = "")
public class UserPreferencesNotification implements Serializable {

  /**
   * Each flag is a Boolean wrapper that starts null; null means the server gave no value and
   * differs from false, and auto-unboxing a null flag throws NullPointerException.
   */
  @SerializedName("chargingAvailable")
  private Boolean chargingAvailable = null;

  @SerializedName("chargingStarted")
  private Boolean chargingStarted = null;

  @SerializedName("chargingComplete")
  private Boolean chargingComplete = null;

  @SerializedName("chargingPaused")
  private Boolean chargingPaused = null;

  @SerializedName("chargingSummary")
  private Boolean chargingSummary = null;

  @SerializedName("broadcastingTopicRegistration")
  private Boolean broadcastingTopicRegistration = null;

  @ApiModelProperty(value = "")
  public Boolean getChargingAvailable() {
    return chargingAvailable;
  }
  /**
   * Setters store the value as given, including null, which puts the flag back to unknown.
   */
  public void setChargingAvailable(Boolean chargingAvailable) {
    this.chargingAvailable = chargingAvailable;
  }

  @ApiModelProperty(value = "")
  public Boolean getChargingStarted() {
    return chargingStarted;
  }
  public void setChargingStarted(Boolean chargingStarted) {
    this.chargingStarted = chargingStarted;
  }

  @ApiModelProperty(value = "")
  public Boolean getChargingComplete() {
    return chargingComplete;
  }
  public void setChargingComplete(Boolean chargingComplete) {
    this.chargingComplete = chargingComplete;
  }

  @ApiModelProperty(value = "")
  public Boolean getChargingPaused() {
    return chargingPaused;
  }
  public void setChargingPaused(Boolean chargingPaused) {
    this.chargingPaused = chargingPaused;
  }

  @ApiModelProperty(value = "")
  public Boolean getChargingSummary() {
    return chargingSummary;
  }
  public void setChargingSummary(Boolean chargingSummary) {
    this.chargingSummary = chargingSummary;
  }

  @ApiModelProperty(value = "")
  public Boolean getBroadcastingTopicRegistration() {
    return broadcastingTopicRegistration;
  }
  public void setBroadcastingTopicRegistration(Boolean broadcastingTopicRegistration) {
    this.broadcastingTopicRegistration = broadcastingTopicRegistration;
  }
}
