/*
 * Carries a user id, a vehicle id and a nested Discount, which Gson reads from and writes to JSON
 * through the @SerializedName keys. The accessors pass values through unchanged, and equals,
 * hashCode and toString all use the same three fields.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ChargeMax   implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("vehicleId")
  private String vehicleId = null;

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
  public Discount getDiscounts() {
    return discounts;
  }
  public void setDiscounts(Discount discounts) {
    this.discounts = discounts;
  }


  /**
   * Two instances are equal when each of the three fields is null in both or equal by its own
   * equals. The getClass test keeps subclass instances from ever matching.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChargeMax chargeMax = (ChargeMax) o;
    return (this.userId == null ? chargeMax.userId == null : this.userId.equals(chargeMax.userId)) &&
        (this.vehicleId == null ? chargeMax.vehicleId == null : this.vehicleId.equals(chargeMax.vehicleId)) &&
        (this.discounts == null ? chargeMax.discounts == null : this.discounts.equals(chargeMax.discounts));
  }

  /**
   * With all three fields null, the result runs 17, 527, 16337, 506447, since each step multiplies
   * by 31 and adds 0.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (userId == null ? 0 : userId.hashCode());
    result = 31 * result + (vehicleId == null ? 0 : vehicleId.hashCode());
    result = 31 * result + (discounts == null ? 0: discounts.hashCode());

    return result;
  }

  @Override
  public String  toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChargeMax {\n");

    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  vehicleId: ").append(vehicleId).append("\n");
    sb.append("  discounts: ").append(discounts).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
