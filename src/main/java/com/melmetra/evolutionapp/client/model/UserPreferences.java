/*
 * Holds the user's charging, payment and notification preferences as Gson reads them. The two
 * enums repeat those in UserUpdate but are separate types, so copying a value across means
 * matching by name(). Only the three channel flags and the notification list have setters; the
 * charging type and payment method are read-only here.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Charging, payment and notification preferences of the user.
 */
@ApiModel(description = "")
public class UserPreferences implements Serializable {

  /**
   * Gets or Sets chargingTypePreference
   */
  public enum ChargingTypePreferenceEnum {
    Max,
    Duration,
    UpTo,
    Until
  }

  /**
   * Gets or Sets defaultPaymentMethod
   */
  public enum DefaultPaymentMethodEnum {
    CreditCard,
    GooglePay
  }

  @SerializedName("chargingTypePreference")
  private ChargingTypePreferenceEnum chargingTypePreference = null;

  @SerializedName("defaultPaymentMethod")
  private DefaultPaymentMethodEnum defaultPaymentMethod = null;

  /**
   * Boolean wrappers keep three states: true, false, or null when the server sends no value, and
   * unboxing a null into boolean throws NullPointerException.
   */
  @SerializedName("push")
  private Boolean push = null;

  @SerializedName("text")
  private Boolean text = null;

  @SerializedName("email")
  private Boolean email = null;

  @SerializedName("notification")
  private List<UserPreferencesNotification> notification = null;

  @ApiModelProperty(value = "")
  public ChargingTypePreferenceEnum getChargingTypePreference() {
    return chargingTypePreference;
  }

  @ApiModelProperty(value = "")
  public DefaultPaymentMethodEnum getDefaultPaymentMethod() {
    return defaultPaymentMethod;
  }

  @ApiModelProperty(value = "")
  public Boolean getPush() {
    return push;
  }
  public void setPush(Boolean push) {
    this.push = push;
  }

  @ApiModelProperty(value = "")
  public Boolean getText() {
    return text;
  }
  public void setText(Boolean text) {
    this.text = text;
  }

  @ApiModelProperty(value = "")
  public Boolean getEmail() {
    return email;
  }
  public void setEmail(Boolean email) {
    this.email = email;
  }

  @ApiModelProperty(value = "")
  public List<UserPreferencesNotification> getNotification() {
    return notification;
  }
  public void setNotification(List<UserPreferencesNotification> notification) {
    this.notification = notification;
  }
}
