/*
 * Describes where a station is, as read from JSON: five address parts plus latitude and longitude,
 * all as text. Only the coordinates have setters, so code can overwrite a position after
 * deserialization. equals and hashCode use the same seven fields, so equal locations always hash
 * alike and can be matched in hash-based collections.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Address and position of a station. Latitude and longitude are decimal texts.
 * Compared by value (HomeFragment matches a station by its location).
 */
@ApiModel(description = "")
public class ChargeHistoryLocation implements Serializable {

  @SerializedName("address1")
  private String address1 = null;

  @SerializedName("address2")
  private String address2 = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("state")
  private String state = null;

  @SerializedName("zipcode")
  private String zipcode = null;

  /**
   * Decimal text, so it must be parsed, e.g. with Double.parseDouble, before any maths; text that
   * differs only in format, like "40.7" versus "40.70", makes two otherwise identical locations
   * unequal.
   */
  @SerializedName("latitude")
  private String latitude = null;

  @SerializedName("longitude")
  private String longitude = null;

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
  public String getZipcode() {
    return zipcode;
  }

  @ApiModelProperty(value = "")
  public String getLatitude() {
    return latitude;
  }
  /**
   * Changes both equality and the hash code, so don't call it on an instance already stored as a
   * key in a hash-based map or set, or later lookups will miss it.
   */
  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  @ApiModelProperty(value = "")
  public String getLongitude() {
    return longitude;
  }
  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so a subclass instance never equals a
    // plain one, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChargeHistoryLocation chargeHistoryLocation = (ChargeHistoryLocation) o;
    return Objects.equals(address1, chargeHistoryLocation.address1) &&
        Objects.equals(address2, chargeHistoryLocation.address2) &&
        Objects.equals(city, chargeHistoryLocation.city) &&
        Objects.equals(state, chargeHistoryLocation.state) &&
        Objects.equals(zipcode, chargeHistoryLocation.zipcode) &&
        Objects.equals(latitude, chargeHistoryLocation.latitude) &&
        Objects.equals(longitude, chargeHistoryLocation.longitude);
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 31 and adds the next field's hash, 0 for null;
    // with address1 and address2 both null this gives 17*31 = 527 and then 527*31 = 16337. Larger
    // values wrap around as int arithmetic does.
    int result = 17;
    result = 31 * result + (address1 == null ? 0 : address1.hashCode());
    result = 31 * result + (address2 == null ? 0 : address2.hashCode());
    result = 31 * result + (city == null ? 0 : city.hashCode());
    result = 31 * result + (state == null ? 0 : state.hashCode());
    result = 31 * result + (zipcode == null ? 0 : zipcode.hashCode());
    result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
    result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
    return result;
  }
}
