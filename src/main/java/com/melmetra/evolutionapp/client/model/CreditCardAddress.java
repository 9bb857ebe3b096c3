/*
 * Billing address fields set by the app and serialized by Gson; the class offers setters only, no
 * getters.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Billing address of a card.
 */
@ApiModel(description = "")
public class CreditCardAddress implements Serializable {

  @SerializedName("zipcode")
  private String zipcode = null;

  /**
   * Passed through as given; nothing here checks the format of the code.
   */
  @SerializedName("countryCode")
  private String countryCode = null;

  @SerializedName("city")
  private String city = null;

  public void setZipcode(String zipcode) {
    this.zipcode = zipcode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setCity(String city) {
    this.city = city;
  }
}
