/*
 * A single payment card used in both directions: Gson fills creditCardId from responses, and the
 * app sets the name, number, type, primary flag, expiry, CVV and addresses when building a
 * request. The CVV and the addresses can be set but not read back through this class.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A payment card. expirationMonth is "MM", expirationYear "YYYY".
 */
@ApiModel(description = "")
public class CreditCardCards implements Serializable {

  @SerializedName("creditCardId")
  private String creditCardId = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Kept as text so leading zeros and long digit strings survive unchanged; no format check
   * happens here.
   */
  @SerializedName("number")
  private String number = null;

  @SerializedName("type")
  private String type = null;

  /**
   * Boxed, so null is distinct from false, and unboxing an unset flag throws NullPointerException.
   */
  @SerializedName("primary")
  private Boolean primary = null;

  /**
   * Two-digit text such as "03" rather than a number, so the leading zero must be kept when
   * setting it.
   */
  @SerializedName("expirationMonth")
  private String expirationMonth = null;

  @SerializedName("expirationYear")
  private String expirationYear = null;

  /**
   * Plain text in memory and included in Java serialization, since the field is not transient.
   */
  @SerializedName("cvv")
  private String cvv = null;

  @SerializedName("address")
  private List<CreditCardAddress> address = null;

  @ApiModelProperty(value = "")
  public String getCreditCardId() {
    return creditCardId;
  }

  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty(value = "")
  public String getNumber() {
    return number;
  }
  public void setNumber(String number) {
    this.number = number;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }

  @ApiModelProperty(value = "")
  public Boolean getPrimary() {
    return primary;
  }
  public void setPrimary(Boolean primary) {
    this.primary = primary;
  }

  @ApiModelProperty(value = "")
  public String getExpirationMonth() {
    return expirationMonth;
  }
  public void setExpirationMonth(String expirationMonth) {
    this.expirationMonth = expirationMonth;
  }

  @ApiModelProperty(value = "")
  public String getExpirationYear() {
    return expirationYear;
  }
  public void setExpirationYear(String expirationYear) {
    this.expirationYear = expirationYear;
  }

  public void setCvv(String cvv) {
    this.cvv = cvv;
  }

  public void setAddress(List<CreditCardAddress> address) {
    this.address = address;
  }
}
