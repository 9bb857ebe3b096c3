/*
 * Holds the state of one charging session as a bean that Gson maps to and from JSON. Each private
 * field carries a @SerializedName naming its JSON key, so Gson reads and writes the fields
 * directly by reflection. The getters and setters give the rest of the client plain access, with
 * no checks or conversions. Every field starts as null, so a key missing from the JSON stays null,
 * and callers must null-check boxed Float, Boolean and Date values before unboxing them or doing
 * arithmetic. equals, hashCode and toString each walk their own hand-written list of fields, so a
 * new field has to be added to each of them separately.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Serializable is implemented with no declared serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
@ApiModel(description = "")
public class ChargeStatus implements Serializable{
  
  @SerializedName("userId")
  private String userId = null;
  @SerializedName("stationId")
  private String stationId = null;
  @SerializedName("stationName")
  private String stationName = null;
  /**
   * A boxed Boolean has three states: true, false, or null when the key is absent. Using it
   * directly in an if test unboxes it and throws NullPointerException on null.
   */
  @SerializedName("isFavoriteStation")
  private Boolean isFavoriteStation = null;
  @SerializedName("imageUrl")
  private String imageUrl = null;
  @SerializedName("thumbNailImageUrl")
  private String thumbNailImageUrl = null;
  @SerializedName("chargerId")
  private String chargerId = null;
  @SerializedName("connectorId")
  private String connectorId = null;
  @SerializedName("vehicleId")
  private String vehicleId = null;
  @SerializedName("make")
  private String make = null;
  @SerializedName("model")
  private String model = null;
  /**
   * The year is held as text. Gson's String handling also accepts a JSON number here and keeps its
   * digits as a string, so a numeric year in the payload still lands in this field.
   */
  @SerializedName("year")
  private String year = null;
  /**
   * Gson converts these Date fields with whatever date format is set on the Gson instance that
   * reads them. A payload whose timestamps don't fit that format fails to parse.
   */
  @SerializedName("parkingStart")
  private Date parkingStart = null;
  @SerializedName("parkingStop")
  private Date parkingStop = null;
  @SerializedName("chargingStart")
  private Date chargingStart = null;
  @SerializedName("chargingEnd")
  private Date chargingEnd = null;
  /**
   * Money and energy amounts here are single-precision Float, which keeps about seven significant
   * digits. For example, 12345.67f is stored as 12345.669921875, so sums built from these fields
   * can drift by a cent and need rounding before display or comparison.
   */
  @SerializedName("delivered")
  private Float delivered = null;
  @SerializedName("charges")
  private Float charges = null;
  @SerializedName("discountCharges")
  private Float discountCharges = null;
  /**
   * The JSON key is upper-case "SOC" and Gson matches keys case-sensitively, so a payload sending
   * "soc" leaves this field null.
   */
  @SerializedName("SOC")
  private String SOC = null;
  @SerializedName("transactionId")
  private String transactionId = null;
  @SerializedName("parkingCharges")
  private Float parkingCharges = null;

  @SerializedName("reservationCharges")
  private Float reservationCharges = null;

  @SerializedName("parkingDiscountCharges")
  private Float parkingDiscountCharges = null;

  @SerializedName("chargeType")
  private String chargeType = null;

  @SerializedName("finalCharges")
  private Float finalCharges = null;
  
  @SerializedName("totalDiscountCharges")
  private Float totalDiscountCharges = null;

  @SerializedName("taxCharges")
  private Float taxCharges = null;

  @SerializedName("statusDescription")
  private String statusDescription = null;

  /**
   * The percentage arrives as text. Any numeric use needs parsing plus handling of null or
   * non-numeric input.
   */
  @SerializedName("progressPercent")
  private String progressPercent = null;

  @SerializedName("paymentStatus")
  private String paymentStatus = null;
  
  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * Gson matches the JSON status text to these constant names exactly, including case. A value
     * with no matching constant deserializes to null instead of failing. Renaming a constant
     * changes both the text accepted and the text written.
     */
    Progress,
    
    Ended,
    
    Paused,
    
    Error,
    
    Offline,
    
    SuspendedEVSE,
    
    SuspendedEV,
    
    Online,
    
    Zombie,

    Finished
  }

  @SerializedName("status")
  private StatusEnum status = null;

  /**
   * This nested object is filled by Gson using Discount's own field mappings, and it stays null
   * when the key is absent.
   */
  @SerializedName("discounts")
  private Discount discounts = null;


  public Float getParkingCharges() {
    return parkingCharges;
  }

  public void setParkingCharges(Float parkingCharges) {
    this.parkingCharges = parkingCharges;
  }

  public String getStatusDescription() {
    return statusDescription;
  }

  public void setStatusDescription(String statusDescription) {
    this.statusDescription = statusDescription;
  }

  public String getPaymentStatus() {
    return paymentStatus;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  public Float getReservationCharges() {
    return reservationCharges;
  }

  public void setReservationCharges(Float reservationCharges) {
    this.reservationCharges = reservationCharges;
  }

  @ApiModelProperty(value = "")
  public Float getParkingDiscountCharges() {
    return parkingDiscountCharges;
  }

  public void setParkingDiscountCharges(Float parkingDiscountCharges) {
    this.parkingDiscountCharges = parkingDiscountCharges;
  }

  public String getChargeType() {
    return chargeType;
  }

  public void setChargeType(String chargeType) {
    this.chargeType = chargeType;
  }

  public Float getFinalCharges() {
    return finalCharges;
  }

  public void setFinalCharges(Float finalCharges) {
    this.finalCharges = finalCharges;
  }

  @ApiModelProperty(value = "")
  public String getUserId() {
    return this.userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  @ApiModelProperty(value = "")
  public String getStationId() {
    return this.stationId;
  }
  public void setStationId(String stationId) {
    this.stationId = stationId;
  }

  @ApiModelProperty(value = "")
  public String getStationName() {
    return this.stationName;
  }
  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsFavoriteStation() {
    return this.isFavoriteStation;
  }
  public void setIsFavoriteStation(Boolean isFavoriteStation) {
    this.isFavoriteStation = isFavoriteStation;
  }

  @ApiModelProperty(value = "")
  public String getImageUrl() {
    return this.imageUrl;
  }
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @ApiModelProperty(value = "")
  public String getThumbNailImageUrl() {
    return this.thumbNailImageUrl;
  }
  public void setThumbNailImageUrl(String thumbNailImageUrl) {
    this.thumbNailImageUrl = thumbNailImageUrl;
  }

  @ApiModelProperty(value = "")
  public String getChargerId() {
    return this.chargerId;
  }
  public void setChargerId(String chargerId) {
    this.chargerId = chargerId;
  }

  @ApiModelProperty(value = "")
  public Date getParkingStart() {
    return this.parkingStart;
  }
  public void setParkingStart(Date parkingStart) {
    this.parkingStart = parkingStart;
  }

  @ApiModelProperty(value = "")
  public Date getParkingStop() {
    return this.parkingStop;
  }
  public void setParkingStop(Date parkingStop) {
    this.parkingStop = parkingStop;
  }

  @ApiModelProperty(value = "")
  public String getConnectorId() {
    return this.connectorId;
  }
  public void setConnectorId(String connectorId) {
    this.connectorId = connectorId;
  }

  @ApiModelProperty(value = "")
  public String getVehicleId() {
    return this.vehicleId;
  }
  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  @ApiModelProperty(value = "")
  public Float getTaxCharges() {
    return this.taxCharges;
  }
  public void setTaxCharges(Float taxCharges) {
    this.taxCharges = taxCharges;
  }

  @ApiModelProperty(value = "")
  public String getMake() {
    return this.make;
  }
  public void setMake(String make) {
    this.make = make;
  }

  @ApiModelProperty(value = "")
  public String getModel() {
    return this.model;
  }
  public void setModel(String model) {
    this.model = model;
  }

  @ApiModelProperty(value = "")
  public String getYear() {
    return this.year;
  }
  public void setYear(String year) {
    this.year = year;
  }

  @ApiModelProperty(value = "")
  public Date getChargingStart() {
    return this.chargingStart;
  }
  public void setChargingStart(Date chargingStart) {
    this.chargingStart = chargingStart;
  }

  @ApiModelProperty(value = "")
  public Date getChargingEnd() {
    return this.chargingEnd;
  }
  public void setChargingEnd(Date chargingEnd) {
    this.chargingEnd = chargingEnd;
  }

  @ApiModelProperty(value = "")
  public Float getDelivered() {
    return this.delivered;
  }
  public void setDelivered(Float delivered) {
    this.delivered = delivered;
  }

  @ApiModelProperty(value = "")
  public Float getCharges() {
    return this.charges;
  }
  public void setCharges(Float charges) {
    this.charges = charges;
  }

  @ApiModelProperty(value = "")
  public Float getDiscountCharges() {
    return this.discountCharges;
  }
  public void setDiscountCharges(Float discountCharges) {
    this.discountCharges = discountCharges;
  }

  @ApiModelProperty(value = "")
  public Float getTotalDiscountCharges() {
    return totalDiscountCharges;
  }

  public void setTotalDiscountCharges(Float totalDiscountCharges) {
    this.totalDiscountCharges = totalDiscountCharges;
  }

  @ApiModelProperty(value = "")
  public String getSOC() {
    return this.SOC;
  }
  public void setSOC(String SOC) {
    this.SOC = SOC;
  }

  @ApiModelProperty(value = "")
  public String getTransactionId() {
    return this.transactionId;
  }
  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  @ApiModelProperty(value = "")
  public String getProgressPercent() {
    return this.progressPercent;
  }
  public void setProgressPercent(String progressPercent) {
    this.progressPercent = progressPercent;
  }

  @ApiModelProperty(value = "")
  public StatusEnum getStatus() {
    return this.status;
  }
  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  @ApiModelProperty(value = "")
  public Discount getDiscounts() {
    return discounts;
  }

  public void setDiscounts(Discount discounts) {
    this.discounts = discounts;
  }

  /**
   * Requires the exact same runtime class, so a subclass instance never equals a ChargeStatus.
   * Objects.equals treats two nulls as equal and a null against a value as unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChargeStatus c = (ChargeStatus) o;
    // Float fields compare through Float.equals, which compares bit patterns: NaN equals NaN, but
    // 0.0f and -0.0f differ. Date fields compare by millisecond value. Evaluation stops at the
    // first differing field.
    return Objects.equals(userId, c.userId) &&
        Objects.equals(stationId, c.stationId) &&
        Objects.equals(stationName, c.stationName) &&
        Objects.equals(isFavoriteStation, c.isFavoriteStation) &&
        Objects.equals(imageUrl, c.imageUrl) &&
        Objects.equals(thumbNailImageUrl, c.thumbNailImageUrl) &&
        Objects.equals(chargerId, c.chargerId) &&
        Objects.equals(connectorId, c.connectorId) &&
        Objects.equals(vehicleId, c.vehicleId) &&
        Objects.equals(make, c.make) &&
        Objects.equals(model, c.model) &&
        Objects.equals(year, c.year) &&
        Objects.equals(parkingStart, c.parkingStart) &&
        Objects.equals(parkingStop, c.parkingStop) &&
        Objects.equals(chargingStart, c.chargingStart) &&
        Objects.equals(chargingEnd, c.chargingEnd) &&
        Objects.equals(delivered, c.delivered) &&
        Objects.equals(charges, c.charges) &&
        Objects.equals(discountCharges, c.discountCharges) &&
        Objects.equals(SOC, c.SOC) &&
        Objects.equals(transactionId, c.transactionId) &&
        Objects.equals(progressPercent, c.progressPercent) &&
        Objects.equals(paymentStatus, c.paymentStatus) &&
        Objects.equals(status, c.status)&&
        Objects.equals(parkingCharges,c.parkingCharges)&&
        Objects.equals(reservationCharges,c.reservationCharges)&&
        Objects.equals(parkingDiscountCharges,c.parkingDiscountCharges) &&
        Objects.equals(totalDiscountCharges,c.totalDiscountCharges) &&
            Objects.equals(chargeType,c.chargeType) &&
            Objects.equals(taxCharges,c.taxCharges) &&
            Objects.equals(finalCharges,c.finalCharges) &&
            Objects.equals(statusDescription,c.statusDescription) &&
            Objects.equals(discounts,c.discounts);
  }

  /**
   * Starts at 17, and for each listed field multiplies the running value by 31 and adds that
   * field's hash, with null adding 0. Int overflow wraps silently. For example, with userId and
   * stationId both null, the value after the first two steps is 31*17 = 527, then 31*527 = 16337.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (userId == null ? 0: this.userId.hashCode());
    result = 31 * result + (stationId == null ? 0: this.stationId.hashCode());
    result = 31 * result + (stationName == null ? 0: this.stationName.hashCode());
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    result = 31 * result + (isFavoriteStation == null ? 0: this.isFavoriteStation.hashCode());
    result = 31 * result + (imageUrl == null ? 0: this.imageUrl.hashCode());
    result = 31 * result + (thumbNailImageUrl == null ? 0: this.thumbNailImageUrl.hashCode());
    result = 31 * result + (chargerId == null ? 0: this.chargerId.hashCode());
    result = 31 * result + (connectorId == null ? 0: this.connectorId.hashCode());
    result = 31 * result + (vehicleId == null ? 0: this.vehicleId.hashCode());
    result = 31 * result + (make == null ? 0: this.make.hashCode());
    result = 31 * result + (model == null ? 0: this.model.hashCode());
    result = 31 * result + (year == null ? 0: this.year.hashCode());
    // Date.hashCode folds the millisecond timestamp into an int, so two dates with the same
    // instant hash alike.
    result = 31 * result + (parkingStart == null ? 0: this.parkingStart.hashCode());
    result = 31 * result + (parkingStop == null ? 0: this.parkingStop.hashCode());
    result = 31 * result + (chargingStart == null ? 0: this.chargingStart.hashCode());
    result = 31 * result + (chargingEnd == null ? 0: this.chargingEnd.hashCode());
    // Float.hashCode uses the float's bit pattern, which matches Float.equals: NaN hashes
    // consistently, while 0.0f and -0.0f hash differently.
    result = 31 * result + (delivered == null ? 0: this.delivered.hashCode());
    result = 31 * result + (charges == null ? 0: this.charges.hashCode());
    result = 31 * result + (discountCharges == null ? 0: this.discountCharges.hashCode());
    result = 31 * result + (SOC == null ? 0: this.SOC.hashCode());
    result = 31 * result + (transactionId == null ? 0: this.transactionId.hashCode());
    result = 31 * result + (progressPercent == null ? 0: this.progressPercent.hashCode());
    result = 31 * result + (paymentStatus == null ? 0: this.paymentStatus.hashCode());
    result = 31 * result + (parkingCharges == null ? 0: this.parkingCharges.hashCode());
    result = 31 * result + (reservationCharges == null ? 0: this.reservationCharges.hashCode());
    result = 31 * result + (parkingDiscountCharges == null ? 0: this.parkingDiscountCharges.hashCode());
    result = 31 * result + (chargeType == null ? 0: this.chargeType.hashCode());
    result = 31 * result + (paymentStatus == null ? 0: this.paymentStatus.hashCode());
    result = 31 * result + (finalCharges == null ? 0: this.finalCharges.hashCode());
    result = 31 * result + (taxCharges == null ? 0: this.taxCharges.hashCode());
    result = 31 * result + (totalDiscountCharges == null ? 0: this.totalDiscountCharges.hashCode());
    return result;
  }

  /**
   * Builds a multi-line "  name: value" listing for logging. StringBuilder prints a null field as
   * the text null, so a missing value shows as "null" rather than throwing.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChargeStatus {\n");
    
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  stationId: ").append(stationId).append("\n");
    sb.append("  stationName: ").append(stationName).append("\n");
    sb.append("  isFavoriteStation: ").append(isFavoriteStation).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("  thumbNailImageUrl: ").append(thumbNailImageUrl).append("\n");
    sb.append("  chargerId: ").append(chargerId).append("\n");
    sb.append("  connectorId: ").append(connectorId).append("\n");
    sb.append("  vehicleId: ").append(vehicleId).append("\n");
    sb.append("  make: ").append(make).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  year: ").append(year).append("\n");
    // Dates print through Date.toString, which uses the JVM's default time zone, so the same
    // session logs different text on machines in different zones.
    sb.append("  parkingStart: ").append(parkingStart).append("\n");
    sb.append("  parkingStop: ").append(parkingStop).append("\n");
    sb.append("  chargingStart: ").append(chargingStart).append("\n");
    sb.append("  chargingEnd: ").append(chargingEnd).append("\n");
    sb.append("  delivered: ").append(delivered).append("\n");
    sb.append("  charges: ").append(charges).append("\n");
    sb.append("  discountCharges: ").append(discountCharges).append("\n");
    sb.append("  SOC: ").append(SOC).append("\n");
    sb.append("  transactionId: ").append(transactionId).append("\n");
    sb.append("  progressPercent: ").append(progressPercent).append("\n");
    sb.append("  paymentStatus: ").append(paymentStatus).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  reservationCharges: ").append(reservationCharges).append("\n");
    sb.append("  parkingDiscountCharges: ").append(parkingDiscountCharges).append("\n");
    sb.append("  parkingCharges: ").append(parkingCharges).append("\n");
    sb.append("  chargeType: ").append(chargeType).append("\n");
    sb.append("  finalCharges: ").append(finalCharges).append("\n");
    sb.append("  taxCharges: ").append(taxCharges).append("\n");
    sb.append("  totalDiscountCharges: ").append(totalDiscountCharges).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
