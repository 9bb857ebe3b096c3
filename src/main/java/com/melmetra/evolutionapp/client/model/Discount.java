/*
 * A discount offer used both in responses, where Gson fills it, and in request bodies such as
 * ChargeUntil and ChargeUpto, where the app builds or copies it through setters. equals and
 * hashCode cover the same eight fields, so equal discounts always hash alike, and toString prints
 * every field one per line.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A discount. type is "rateDiscount", "percentDiscount" or "amount"; startDate and endDate
 * are epoch seconds. Compared by value (the applied discount is found in lists by indexOf).
 */
@ApiModel(description = "")
public class Discount implements Serializable {

  @SerializedName("discountId")
  private String discountId = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("type")
  private String type = null;

  /**
   * Text, while the two other value fields are Float, so an amount needs parsing before
   * arithmetic.
   */
  @SerializedName("amount")
  private String amount = null;

  /**
   * Boxed floats: null when absent, and Float.equals compares bit patterns, so NaN equals NaN
   * while 0.0f and -0.0f differ.
   */
  @SerializedName("rateDiscount")
  private Float rateDiscount = null;

  @SerializedName("percentDiscount")
  private Float percentDiscount = null;

  /**
   * BigDecimal.equals also compares scale, so epoch seconds parsed as 1700 and as 1700.0 make two
   * discounts unequal, and they hash differently too.
   */
  @SerializedName("startDate")
  private BigDecimal startDate = null;

  @SerializedName("endDate")
  private BigDecimal endDate = null;

  @ApiModelProperty(value = "")
  public String getDiscountId() {
    return discountId;
  }
  public void setDiscountId(String discountId) {
    this.discountId = discountId;
  }

  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }

  @ApiModelProperty(value = "")
  public String getAmount() {
    return amount;
  }
  public void setAmount(String amount) {
    this.amount = amount;
  }

  @ApiModelProperty(value = "")
  public Float getRateDiscount() {
    return rateDiscount;
  }
  public void setRateDiscount(Float rateDiscount) {
    this.rateDiscount = rateDiscount;
  }

  @ApiModelProperty(value = "")
  public Float getPercentDiscount() {
    return percentDiscount;
  }
  public void setPercentDiscount(Float percentDiscount) {
    this.percentDiscount = percentDiscount;
  }

  @ApiModelProperty(value = "")
  public BigDecimal getStartDate() {
    return startDate;
  }
  public void setStartDate(BigDecimal startDate) {
    this.startDate = startDate;
  }

  @ApiModelProperty(value = "")
  public BigDecimal getEndDate() {
    return endDate;
  }
  public void setEndDate(BigDecimal endDate) {
    this.endDate = endDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so a subclass instance never equals a plain Discount, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Discount discount = (Discount) o;
    // All eight fields must match, so two copies of the same offer that differ only in formatting,
    // such as amount "5" versus "5.00", count as different discounts, and a list search for one
    // returns -1.
    return Objects.equals(discountId, discount.discountId) &&
        Objects.equals(name, discount.name) &&
        Objects.equals(type, discount.type) &&
        Objects.equals(amount, discount.amount) &&
        Objects.equals(rateDiscount, discount.rateDiscount) &&
        Objects.equals(percentDiscount, discount.percentDiscount) &&
        Objects.equals(startDate, discount.startDate) &&
        Objects.equals(endDate, discount.endDate);
  }

  @Override
  public int hashCode() {
    // Each step is 31 times the running value plus the field's hash, or 0 for null; e.g. a null
    // discountId gives 17*31 = 527 after the first step.
    int result = 17;
    result = 31 * result + (discountId == null ? 0 : discountId.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    result = 31 * result + (amount == null ? 0 : amount.hashCode());
    result = 31 * result + (rateDiscount == null ? 0 : rateDiscount.hashCode());
    result = 31 * result + (percentDiscount == null ? 0 : percentDiscount.hashCode());
    result = 31 * result + (startDate == null ? 0 : startDate.hashCode());
    result = 31 * result + (endDate == null ? 0 : endDate.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Each field goes on its own indented line, and a null field prints as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class Discount {\n");
    sb.append("  discountId: ").append(discountId).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  amount: ").append(amount).append("\n");
    sb.append("  rateDiscount: ").append(rateDiscount).append("\n");
    sb.append("  percentDiscount: ").append(percentDiscount).append("\n");
    sb.append("  startDate: ").append(startDate).append("\n");
    sb.append("  endDate: ").append(endDate).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
