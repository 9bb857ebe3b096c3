/*
 * Read-only address record filled by Gson from server JSON. It has getters but no setters, so app
 * code can pass it along but not change it. EditUserProfileFragment sends it back unchanged in a
 * user update.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * An address of the user.
 */
@ApiModel(description = "")
public class UserAddress implements Serializable {

  /**
   * Gets or Sets type
   */
  public enum TypeEnum {
    /**
     * Gson matches the type value by constant name, so only the exact string Home maps here; any
     * other value reads as null.
     */
    Home
  }

  /**
   * Also null when the key is missing.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("address1")
  private String address1 = null;

  @SerializedName("address2")
  private String address2 = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("state")
  private String state = null;

  @SerializedName("country")
  private String country = null;

  @SerializedName("zipcode")
  private String zipcode = null;

  @ApiModelProperty(value = "")
  public TypeEnum getType() {
    return type;
  }

  @ApiModelProperty(value = "")
  public String getAddress1() {
    return address1;
  }

  @ApiModelProperty(value = "")
  public String getAddress2() {
    return address2;
  }

  @ApiModelProperty(value = "")
  public String getCity() {
    return city;
  }

  @ApiModelProperty(value = "")
  public String getState() {
    return state;
  }

  @ApiModelProperty(value = "")
  public String getCountry() {
    return country;
  }

  @ApiModelProperty(value = "")
  public String getZipcode() {
    return zipcode;
  }
}
