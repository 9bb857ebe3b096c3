/*
 * Request body with nine notification toggles: three delivery channels (push, text, email), five
 * charging events and a broadcast topic registration flag. Every field is set through a setter
 * only, and Gson serializes each under the key shown.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Body of a notification settings update.
 */
@ApiModel(description = "")
public class NotificationUpdate implements Serializable {

  /**
   * Boxed so each flag can be left null instead of true or false; whether a null is sent or
   * omitted depends on the Gson settings used to write the body.
   */
  @SerializedName("push")
  private Boolean push = null;

  @SerializedName("text")
  private Boolean text = null;

  @SerializedName("email")
  private Boolean email = null;

  @SerializedName("chargerAvailable")
  private Boolean chargerAvailable = null;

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

  public void setPush(Boolean push) {
    this.push = push;
  }

  public void setText(Boolean text) {
    this.text = text;
  }

  public void setEmail(Boolean email) {
    this.email = email;
  }

  public void setChargerAvailable(Boolean chargerAvailable) {
    this.chargerAvailable = chargerAvailable;
  }

  public void setChargingStarted(Boolean chargingStarted) {
    this.chargingStarted = chargingStarted;
  }

  public void setChargingComplete(Boolean chargingComplete) {
    this.chargingComplete = chargingComplete;
  }

  public void setChargingPaused(Boolean chargingPaused) {
    this.chargingPaused = chargingPaused;
  }

  public void setChargingSummary(Boolean chargingSummary) {
    this.chargingSummary = chargingSummary;
  }

  /**
   * Sets the broadcastingTopicRegistration key, which is separate from the channel and event flags
   * above; the method name must be spelled as written here.
   */
  public void setbroadcastingTopicRegistration(Boolean broadcastingTopicRegistration) {
    this.broadcastingTopicRegistration = broadcastingTopicRegistration;
  }
}
