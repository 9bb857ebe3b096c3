/*
 * Collects the edits for one user update request, written to JSON by Gson under each field's
 * @SerializedName key. Callers set only what they changed, and every field starts null. Apart from
 * the garage list, the fields have setters but no getters.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a partial user update: fields left null are not changed.
 */
@ApiModel(description = "")
public class UserUpdate implements Serializable {

  /**
   * Gets or Sets chargingTypePreference
   */
  public enum ChargingTypePreferenceEnum {
    /**
     * These constants repeat UserPreferences.ChargingTypePreferenceEnum but are a different type;
     * Gson writes the constant name, e.g. UpTo as "UpTo".
     */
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

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("phone")
  private String phone = null;

  /**
   * Uses the same UserAddress type that the server returns, so an address read from a User can be
   * placed here as it is.
   */
  @SerializedName("address")
  private List<UserAddress> address = null;

  @SerializedName("garage")
  private List<UserUpdateGarage> garage = null;

  @SerializedName("chargingTypePreference")
  private ChargingTypePreferenceEnum chargingTypePreference = null;

  @SerializedName("defaultPaymentMethod")
  private DefaultPaymentMethodEnum defaultPaymentMethod = null;

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setAddress(List<UserAddress> address) {
    this.address = address;
  }

  @ApiModelProperty(value = "")
  public List<UserUpdateGarage> getGarage() {
    return garage;
  }
  public void setGarage(List<UserUpdateGarage> garage) {
    this.garage = garage;
  }

  public void setChargingTypePreference(ChargingTypePreferenceEnum chargingTypePreference) {
    this.chargingTypePreference = chargingTypePreference;
  }

  public void setDefaultPaymentMethod(DefaultPaymentMethodEnum defaultPaymentMethod) {
    this.defaultPaymentMethod = defaultPaymentMethod;
  }
}
