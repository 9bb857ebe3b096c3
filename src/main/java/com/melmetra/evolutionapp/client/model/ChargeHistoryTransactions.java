/*
 * Holds one charge-history record as its JSON payload maps it. Gson fills each private field from
 * the key named in its @SerializedName, and any key absent from the payload leaves that field at
 * its null default. The getters and setters read and write those fields with no checks or
 * conversion. Money amounts are boxed Float, times are java.util.Date and the location is a nested
 * ChargeHistoryLocation, so any of them can be null and callers must test before unboxing. equals,
 * hashCode and toString cover the same twenty fields, so equal objects always hash alike;
 * finalCharges, idleCharges, parkingCharges, reservationCharges and status are left out of all
 * three.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable means every non-transient field must also be serializable for Java
 * serialization to succeed. Date, Float, String and Boolean are, and location's type has to be as
 * well, or writing an instance throws NotSerializableException.
 */
@ApiModel(description = "")
public class ChargeHistoryTransactions   implements Serializable {

  /**
   * Each null initializer is the value a field keeps when the JSON omits its key, so a missing key
   * and an explicit JSON null read back the same way.
   */
  @SerializedName("stationId")
  private String stationId = null;

  @SerializedName("stationName")
  private String stationName = null;

  @SerializedName("chargerId")
  private String chargerId = null;

  @SerializedName("connectorId")
  private String connectorId = null;

  /**
   * Date.equals compares millisecond timestamps, so equals below treats two charging or parking
   * times as the same only when they agree to the millisecond.
   */
  @SerializedName("chargingStart")
  private Date chargingStart = null;

  @SerializedName("chargingEnd")
  private Date chargingEnd = null;

  @SerializedName("parkingStart")
  private Date parkingStart = null;

  @SerializedName("parkingStop")
  private Date parkingStop = null;

  /**
   * Float.equals compares bit patterns, so in equals below NaN matches NaN, while 0.0f and -0.0f
   * do not match; 1.5f and 1.50f are the same bits and match.
   */
  @SerializedName("charges")
  private Float charges = null;

  @SerializedName("discountCharges")
  private Float discountCharges = null;

  @SerializedName("delivered")
  private Float delivered = null;

  @SerializedName("transactionId")
  private String transactionId = null;

  @SerializedName("statusDescription")
  private String statusDescription = null;

  @SerializedName("type")
  private String type = null;

  /**
   * Boxed Boolean has three states: true, false, or null when the key is absent. Unboxing a null
   * into a boolean throws NullPointerException.
   */
  @SerializedName("favorite")
  private Boolean favorite = null;

  @SerializedName("paymentStatus")
  private String paymentStatus = null;

  @SerializedName("location")
  private ChargeHistoryLocation location = null;


    /**
     * These four amounts and status are read and written through the accessors at the end of the
     * class but take no part in equals, hashCode or toString. Two records that differ only in them
     * compare equal, hash alike and print alike.
     */
    @SerializedName("finalCharges")
    private Float finalCharges = null;
    @SerializedName("idleCharges")
    private Float idleCharges = null;
    @SerializedName("parkingCharges")
    private Float parkingCharges = null;
    @SerializedName("reservationCharges")
    private Float reservationCharges = null;

    /**
     * This getter sits among the field declarations, and its field is declared further down; Java
     * allows this because instance fields are visible to methods regardless of textual order.
     */
    @ApiModelProperty(value = "")
  public Float getTotalDiscountCharges() {
    return totalDiscountCharges;
  }
  public void setTotalDiscountCharges(Float totalDiscountCharges) {
    this.totalDiscountCharges = totalDiscountCharges;
  }

  @SerializedName("parkingDiscountCharges")
    private Float parkingDiscountCharges = null;


  @SerializedName("status")
  private String status = null;
  /**
   * Gson matches fields by reflection, not by position, so this value is taken from the JSON key
   * totalDiscountCharges wherever the field is declared.
   */
  @SerializedName("totalDiscountCharges")
  private Float totalDiscountCharges = null;

  @ApiModelProperty(value = "")
  public String getStationId() {
    return stationId;
  }
  public void setStationId(String stationId) {
    this.stationId = stationId;
  }

  @ApiModelProperty(value = "")
  public String getStationName() {
    return stationName;
  }
  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  @ApiModelProperty(value = "")
  public String getChargerId() {
    return chargerId;
  }
  public void setChargerId(String chargerId) {
    this.chargerId = chargerId;
  }

  @ApiModelProperty(value = "")
  public String getConnectorId() {
    return connectorId;
  }
  public void setConnectorId(String connectorId) {
    this.connectorId = connectorId;
  }

  @ApiModelProperty(value = "")
  public Date getChargingStart() {
    return chargingStart;
  }
  public void setChargingStart(Date chargingStart) {
    this.chargingStart = chargingStart;
  }

  @ApiModelProperty(value = "")
  public Date getChargingEnd() {
    return chargingEnd;
  }
  public void setChargingEnd(Date chargingEnd) {
    this.chargingEnd = chargingEnd;
  }

  @ApiModelProperty(value = "")
  public Date getParkingStart() {
    return parkingStart;
  }
  public void setParkingStart(Date parkingStart) {
    this.parkingStart = parkingStart;
  }

  @ApiModelProperty(value = "")
  public Date getParkingStop() {
    return parkingStop;
  }
  public void setParkingStop(Date parkingStop) {
    this.parkingStop = parkingStop;
  }

  @ApiModelProperty(value = "")
  public Float getCharges() {
    return charges;
  }
  public void setCharges(Float charges) {
    this.charges = charges;
  }

  @ApiModelProperty(value = "")
  public Float getDiscountCharges() {
    return discountCharges;
  }
  public void setDiscountCharges(Float discountCharges) {
    this.discountCharges = discountCharges;
  }

  @ApiModelProperty(value = "")
  public Float getTaxCharges() {
    return taxCharges;
  }
  public void setTaxCharges(Float taxCharges) {
    this.taxCharges = taxCharges;
  }

  @ApiModelProperty(value = "")
  public Float getDelivered() {
    return delivered;
  }
  public void setDelivered(Float delivered) {
    this.delivered = delivered;
  }

  @ApiModelProperty(value = "")
  public String getTransactionId() {
    return transactionId;
  }
  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  @ApiModelProperty(value = "")
  public String getStatusDescription() {
    return statusDescription;
  }
  public void setStatusDescription(String statusDescription) {
    this.statusDescription = statusDescription;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }

  @ApiModelProperty(value = "")
  public Boolean getFavorite() {
    return favorite;
  }
  public void setFavorite(Boolean favorite) {
    this.favorite = favorite;
  }

  @ApiModelProperty(value = "")
  public String getPaymentStatus() {
    return paymentStatus;
  }
  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }


  @ApiModelProperty(value = "")
  public ChargeHistoryLocation getLocation() {
    return location;
  }
  public void setLocation(ChargeHistoryLocation location) {
    this.location = location;
  }

  @ApiModelProperty(value = "")
  public Float getParkingDiscountCharges() {
    return parkingDiscountCharges;
  }
  public void setParkingDiscountCharges(Float parkingDiscountCharges) {
    this.parkingDiscountCharges = parkingDiscountCharges;
  }

  /**
   * Compares twenty fields pairwise, treating two nulls as equal and otherwise delegating to each
   * value's own equals; the chained && stops at the first mismatch. The getClass check, rather
   * than instanceof, means a subclass instance never equals a plain ChargeHistoryTransactions.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChargeHistoryTransactions chargeHistoryTransactions = (ChargeHistoryTransactions) o;
      return (this.stationId == null ? chargeHistoryTransactions.stationId == null : this.stationId.equals(chargeHistoryTransactions.stationId)) &&
        (this.stationName == null ? chargeHistoryTransactions.stationName == null : this.stationName.equals(chargeHistoryTransactions.stationName)) &&
        (this.chargerId == null ? chargeHistoryTransactions.chargerId == null : this.chargerId.equals(chargeHistoryTransactions.chargerId)) &&
        (this.connectorId == null ? chargeHistoryTransactions.connectorId == null : this.connectorId.equals(chargeHistoryTransactions.connectorId)) &&
        (this.chargingStart == null ? chargeHistoryTransactions.chargingStart == null : this.chargingStart.equals(chargeHistoryTransactions.chargingStart)) &&
        (this.chargingEnd == null ? chargeHistoryTransactions.chargingEnd == null : this.chargingEnd.equals(chargeHistoryTransactions.chargingEnd)) &&
        (this.parkingStart == null ? chargeHistoryTransactions.parkingStart == null : this.parkingStart.equals(chargeHistoryTransactions.parkingStart)) &&
        (this.parkingStop == null ? chargeHistoryTransactions.parkingStop == null : this.parkingStop.equals(chargeHistoryTransactions.parkingStop)) &&
        (this.charges == null ? chargeHistoryTransactions.charges == null : this.charges.equals(chargeHistoryTransactions.charges)) &&
        (this.discountCharges == null ? chargeHistoryTransactions.discountCharges == null : this.discountCharges.equals(chargeHistoryTransactions.discountCharges)) &&
        (this.delivered == null ? chargeHistoryTransactions.delivered == null : this.delivered.equals(chargeHistoryTransactions.delivered)) &&
        (this.transactionId == null ? chargeHistoryTransactions.transactionId == null : this.transactionId.equals(chargeHistoryTransactions.transactionId)) &&
        (this.statusDescription == null ? chargeHistoryTransactions.statusDescription == null : this.statusDescription.equals(chargeHistoryTransactions.statusDescription)) &&
        (this.type == null ? chargeHistoryTransactions.type == null : this.type.equals(chargeHistoryTransactions.type)) &&

         (this.parkingDiscountCharges == null ? chargeHistoryTransactions.parkingDiscountCharges == null : this.parkingDiscountCharges.equals(chargeHistoryTransactions.parkingDiscountCharges)) &&
         (this.totalDiscountCharges== null ? chargeHistoryTransactions.totalDiscountCharges == null : this.totalDiscountCharges.equals(chargeHistoryTransactions.totalDiscountCharges)) &&
         (this.favorite == null ? chargeHistoryTransactions.favorite == null : this.favorite.equals(chargeHistoryTransactions.favorite)) &&

        (this.taxCharges == null ? chargeHistoryTransactions.taxCharges == null : this.taxCharges.equals(chargeHistoryTransactions.taxCharges)) &&
        (this.paymentStatus == null ? chargeHistoryTransactions.paymentStatus == null : this.paymentStatus.equals(chargeHistoryTransactions.paymentStatus)) &&

        (this.location == null ? chargeHistoryTransactions.location == null : this.location.equals(chargeHistoryTransactions.location));
  }

  /**
   * Folds the same twenty fields that equals checks into one int, so equal objects always get
   * equal hashes. Each step multiplies the running value by 31 and adds the field's hash, or 0 for
   * null, and int overflow wraps silently. For example, with stationId "A" (hash 65) the first
   * step gives 17*31+65 = 592.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (stationId == null ? 0 : stationId.hashCode());
    result = 31 * result + (stationName == null ? 0 : stationName.hashCode());
    result = 31 * result + (chargerId == null ? 0 : chargerId.hashCode());
    result = 31 * result + (connectorId == null ? 0 : connectorId.hashCode());
    result = 31 * result + (chargingStart == null ? 0 : chargingStart.hashCode());
    result = 31 * result + (chargingEnd == null ? 0 : chargingEnd.hashCode());
    result = 31 * result + (parkingStart == null ? 0 : parkingStart.hashCode());
    result = 31 * result + (parkingStop == null ? 0 : parkingStop.hashCode());
    result = 31 * result + (charges == null ? 0 : charges.hashCode());
    result = 31 * result + (discountCharges == null ? 0 : discountCharges.hashCode());
    result = 31 * result + (delivered == null ? 0 : delivered.hashCode());
    result = 31 * result + (transactionId == null ? 0 : transactionId.hashCode());
    result = 31 * result + (statusDescription == null ? 0 : statusDescription.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    result = 31 * result + (favorite == null ? 0 : favorite.hashCode());
    result = 31 * result + (paymentStatus == null ? 0 : paymentStatus.hashCode());

    result = 31 * result + (location == null ? 0 : location.hashCode());
      result = 31 * result + (taxCharges == null ? 0 : taxCharges.hashCode());

      result = 31 * result + (parkingDiscountCharges == null ? 0 : parkingDiscountCharges.hashCode());
      result = 31 * result + (totalDiscountCharges == null ? 0 : totalDiscountCharges.hashCode());
    return result;
  }


    /**
     * Builds a multi-line dump with one two-space-indented "name: value" line per field.
     * StringBuilder.append(Object) prints null fields as the text null and calls toString on
     * dates, numbers and location.
     */
    @Override
  public String  toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChargeHistoryTransactions {\n");

    sb.append("  stationId: ").append(stationId).append("\n");
    sb.append("  stationName: ").append(stationName).append("\n");
    sb.append("  chargerId: ").append(chargerId).append("\n");
    sb.append("  connectorId: ").append(connectorId).append("\n");
    sb.append("  chargingStart: ").append(chargingStart).append("\n");
    sb.append("  chargingEnd: ").append(chargingEnd).append("\n");
    sb.append("  parkingStart: ").append(parkingStart).append("\n");
    sb.append("  parkingStop: ").append(parkingStop).append("\n");
    sb.append("  charges: ").append(charges).append("\n");
    sb.append("  discountCharges: ").append(discountCharges).append("\n");
    sb.append("  delivered: ").append(delivered).append("\n");
    sb.append("  transactionId: ").append(transactionId).append("\n");
    sb.append("  statusDescription: ").append(statusDescription).append("\n");
    sb.append("  parkingDiscountCharges: ").append(parkingDiscountCharges).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  favorite: ").append(favorite).append("\n");
    sb.append("  paymentStatus: ").append(paymentStatus).append("\n");

    sb.append("  location: ").append(location).append("\n");
    sb.append("  taxCharges: ").append(taxCharges).append("\n");
      sb.append("  totalDiscountCharges: ").append(totalDiscountCharges).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
 /**
  * This field is declared after the methods that use it; both Java and Gson handle that, so its
  * position has no effect.
  */
 @SerializedName("taxCharges")
 private Float taxCharges = null;

 /**
  * Returns null when the payload had no finalCharges key; nothing is computed here from the other
  * charge fields.
  */
 public Float getFinalCharges() {
  return finalCharges;
 }

 public void setFinalCharges(Float finalCharges) {
  this.finalCharges = finalCharges;
 }

 public Float getIdleCharges() {
  return idleCharges;
 }

 public void setIdleCharges(Float idleCharges) {
  this.idleCharges = idleCharges;
 }

 public Float getParkingCharges() {
  return parkingCharges;
 }

 public void setParkingCharges(Float parkingCharges) {
  this.parkingCharges = parkingCharges;
 }

 public Float getReservationCharges() {
  return reservationCharges;
 }

 public void setReservationCharges(Float reservationCharges) {
  this.reservationCharges = reservationCharges;
 }

 /**
  * status is stored apart from statusDescription and paymentStatus; each holds its own JSON key,
  * and nothing links them.
  */
 public String getStatus() {
  return status;
 }

 public void setStatus(String status) {
  this.status = status;
 }
}
