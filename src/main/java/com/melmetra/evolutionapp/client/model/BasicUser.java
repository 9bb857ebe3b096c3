/*
 * Carries the sign-up details a user enters; the app fills it through setters and Gson writes it
 * out under the keys in each @SerializedName. Only userId has a getter, so every other field is
 * write-only from outside the class.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Body of a sign-up request.
 */
@ApiModel(description = "")
public class BasicUser implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("email")
  private String email = null;

  /**
   * Held as plain text in memory while the object lives, and included in Java serialization
   * because the field is not transient.
   */
  @SerializedName("password")
  private String password = null;

  @ApiModelProperty(value = "")
  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
