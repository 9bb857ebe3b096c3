/*
 * Carries one problem report as a Gson-mapped body. Each field's @SerializedName gives its JSON
 * key, and Gson reads and writes the fields directly, so the getters and setters serve only app
 * code. Callers fill the report through the setters, and only the contact fields can be read back.
 * toString lists every field, one per line, for logging.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Body of a problem report about a station.
 */
@ApiModel(description = "")
public class ReportProblem implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("emailAddress")
  private String emailAddress = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("stationId")
  private String stationId = null;

  @SerializedName("stationName")
  private String stationName = null;

  @SerializedName("category")
  private String category = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Plain assignment with no check: a null or empty id is stored as given and sent under the
   * userId key.
   */
  public void setUserId(String userId) {
    this.userId = userId;
  }

  @ApiModelProperty(value = "")
  public String getFirstName() {
    return firstName;
  }
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  @ApiModelProperty(value = "")
  public String getLastName() {
    return lastName;
  }
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  @ApiModelProperty(value = "")
  public String getEmailAddress() {
    return emailAddress;
  }
  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  @ApiModelProperty(value = "")
  public String getPhone() {
    return phone;
  }
  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * Station id and name are stored separately and never compared here; the caller supplies both.
   */
  public void setStationId(String stationId) {
    this.stationId = stationId;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportProblem {\n");
    // StringBuilder.append of a null String writes the four letters null, so an unset field shows
    // as, for example, "  userId: null" rather than an empty value.
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  firstName: ").append(firstName).append("\n");
    sb.append("  lastName: ").append(lastName).append("\n");
    sb.append("  emailAddress: ").append(emailAddress).append("\n");
    sb.append("  phone: ").append(phone).append("\n");
    sb.append("  stationId: ").append(stationId).append("\n");
    sb.append("  stationName: ").append(stationName).append("\n");
    sb.append("  category: ").append(category).append("\n");
    sb.append("  description: ").append(description).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
