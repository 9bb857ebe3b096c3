/*
 * Holds a user and vehicle with an hour and minutes value and a nested Discount, as a Gson-mapped
 * bean with plain getters and setters. equals, hashCode and toString all cover the same five
 * fields.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

@ApiModel(description = "")
public class ChargeTime implements Serializable{
  
  @SerializedName("userId")
  private String userId = null;
  
  @SerializedName("vehicleId")
  private String vehicleId = null;
  
  /**
   * Hour and minutes are strings. Gson keeps a JSON number's digits as text here, so callers must
   * parse them and handle null.
   */
  @SerializedName("hour")
  private String hour = null;
  
  @SerializedName("minutes")
  private String minutes = null;
  
  @SerializedName("discounts")
  private Discount discounts = null;
  
  @ApiModelProperty(value = "")
  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }
  
  @ApiModelProperty(value = "")
  public String getVehicleId() {
    return vehicleId;
  }
  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }
  
  @ApiModelProperty(value = "")
  public String getHour() {
    return hour;
  }
  public void setHour(String hour) {
    this.hour = hour;
  }
  
  @ApiModelProperty(value = "")
  public String getMinutes() {
    return minutes;
  }
  public void setMinutes(String minutes) {
    this.minutes = minutes;
  }
  
  @ApiModelProperty(value = "")
  public Discount getDiscounts() {
    return discounts;
  }
  public void setDiscounts(Discount discounts) {
    this.discounts = discounts;
  }


  /**
   * Requires the exact same class and compares each field null-safely with Objects.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChargeTime c = (ChargeTime) o;
    return Objects.equals(userId, c.userId) &&
        Objects.equals(vehicleId, c.vehicleId) &&
        Objects.equals(hour, c.hour) &&
        Objects.equals(minutes, c.minutes) &&
        Objects.equals(discounts, c.discounts);
  }

  /**
   * With all five fields null, the result is 17*31^5 = 486,695,567, which still fits in an int.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (userId == null ? 0: this.userId.hashCode());
    result = 31 * result + (vehicleId == null ? 0: this.vehicleId.hashCode());
    result = 31 * result + (hour == null ? 0: this.hour.hashCode());
    result = 31 * result + (minutes == null ? 0: this.minutes.hashCode());
    result = 31 * result + (discounts == null ? 0: this.discounts.hashCode());
    return result;
  }

  /**
   * The discounts line uses Discount's own toString and prints null when the field is absent.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChargeTime {\n");
    
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  vehicleId: ").append(vehicleId).append("\n");
    sb.append("  hour: ").append(hour).append("\n");
    sb.append("  minutes: ").append(minutes).append("\n");
    sb.append("  discounts: ").append(discounts).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
