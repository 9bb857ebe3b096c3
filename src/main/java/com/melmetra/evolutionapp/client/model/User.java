/*
 * Holds a user account as Gson reads it from server JSON, with each field matched to its key by
 * @SerializedName. The object also travels between screens as a Serializable Bundle argument, and
 * the nested address, vehicle and preferences models implement Serializable as well. Identity and
 * contact fields have getters only. Associations, garage and preferences can also be replaced on
 * the object through setters.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A user account. status is "active" or "inactive"; transactions holds the ids of open
 * charging sessions; creationTime is epoch seconds in server JSON.
 */
@ApiModel(description = "")
public class User implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("status")
  private String status = null;

  @SerializedName("creationTime")
  private Date creationTime = null;

  /**
   * Null when the reply has no address key; EditUserProfileFragment reads only the first two
   * entries.
   */
  @SerializedName("address")
  private List<UserAddress> address = null;

  @SerializedName("association")
  private List<Association> association = null;

  @SerializedName("garage")
  private List<Vehicle> garage = null;

  @SerializedName("preferences")
  private UserPreferences preferences = null;

  /**
   * Ids arrive as JSON numbers, which Gson parses into BigDecimal without rounding; the field is
   * null when the key is absent and an empty list when the array is empty.
   */
  @SerializedName("transactions")
  private List<BigDecimal> transactions = null;

  @ApiModelProperty(value = "")
  public String getUserId() {
    return userId;
  }

  @ApiModelProperty(value = "")
  public String getFirstName() {
    return firstName;
  }

  @ApiModelProperty(value = "")
  public String getLastName() {
    return lastName;
  }

  @ApiModelProperty(value = "")
  public String getEmail() {
    return email;
  }

  @ApiModelProperty(value = "")
  public String getPhone() {
    return phone;
  }

  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }

  @ApiModelProperty(value = "")
  public Date getCreationTime() {
    return creationTime;
  }

  @ApiModelProperty(value = "")
  public List<UserAddress> getAddress() {
    return address;
  }

  @ApiModelProperty(value = "")
  public List<Association> getAssociation() {
    return association;
  }
  /**
   * Stores the passed list reference itself, so later changes to that list show through this
   * object.
   */
  public void setAssociation(List<Association> association) {
    this.association = association;
  }

  @ApiModelProperty(value = "")
  public List<Vehicle> getGarage() {
    return garage;
  }
  public void setGarage(List<Vehicle> garage) {
    this.garage = garage;
  }

  @ApiModelProperty(value = "")
  public UserPreferences getPreferences() {
    return preferences;
  }
  public void setPreferences(UserPreferences preferences) {
    this.preferences = preferences;
  }

  @ApiModelProperty(value = "")
  public List<BigDecimal> getTransactions() {
    return transactions;
  }
}
