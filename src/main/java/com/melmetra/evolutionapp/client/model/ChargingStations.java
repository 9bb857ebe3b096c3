/*
 * Station record combining identity, contact details, a favourite flag, status, connector counts,
 * a ChargeHistoryLocation and the list of chargers. Setters exist only for id, name, favourite and
 * location, letting the app build or adjust a station locally. coordinateStatus has no
 * @SerializedName and no accessor; callers read and write the field directly, and it stays null
 * until they do.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A charging station with its location and chargers.
 */
@ApiModel(description = "")
public class ChargingStations implements Serializable {

  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * Gson matches these constant names exactly, so the JSON must carry "Available" or
     * "Unavailable" with that capitalisation; any other text leaves status null.
     */
    Available,
    Unavailable
  }

  @SerializedName("stationId")
  private String stationId = null;

  @SerializedName("stationName")
  private String stationName = null;

  @SerializedName("stationDescription")
  private String stationDescription = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("website")
  private String website = null;

  /**
   * Boxed, so null means the key was absent; unboxing it in that case, as in if (getFavorite()),
   * throws NullPointerException.
   */
  @SerializedName("favorite")
  private Boolean favorite = null;

  @SerializedName("status")
  private StatusEnum status = null;

  /**
   * Counts arrive as text, so parse them before comparing; as strings "10" sorts before "2".
   */
  @SerializedName("availableConnectors")
  private String availableConnectors = null;

  @SerializedName("totalConnectors")
  private String totalConnectors = null;

  @SerializedName("location")
  private ChargeHistoryLocation location = null;

  /**
   * Null rather than empty when the key is missing, so check before iterating.
   */
  @SerializedName("chargers")
  private List<ChargingStationsChargers> chargers = null;

  /** Client side only: the status of the station's Coordinates entry. */
  public String coordinateStatus = null;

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
  public String getStationDescription() {
    return stationDescription;
  }

  @ApiModelProperty(value = "")
  public String getPhone() {
    return phone;
  }

  @ApiModelProperty(value = "")
  public String getWebsite() {
    return website;
  }

  @ApiModelProperty(value = "")
  public Boolean getFavorite() {
    return favorite;
  }
  public void setFavorite(Boolean favorite) {
    this.favorite = favorite;
  }

  @ApiModelProperty(value = "")
  public StatusEnum getStatus() {
    return status;
  }

  @ApiModelProperty(value = "")
  public String getAvailableConnectors() {
    return availableConnectors;
  }

  @ApiModelProperty(value = "")
  public String getTotalConnectors() {
    return totalConnectors;
  }

  @ApiModelProperty(value = "")
  public ChargeHistoryLocation getLocation() {
    return location;
  }
  public void setLocation(ChargeHistoryLocation location) {
    this.location = location;
  }

  @ApiModelProperty(value = "")
  public List<ChargingStationsChargers> getChargers() {
    return chargers;
  }
}
