/*
 * Charger of a station: identity and display names, plug type, availability, rate text and style,
 * cost, its connectors, the discounts it offers and an ActiveProfile. Every field has a getter and
 * no setter, so Gson is the only writer of these values.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A charger of a station, with its connectors, rate and discounts.
 */
@ApiModel(description = "")
public class ChargingStationsChargers implements Serializable {

  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * Only two states here, while ChargingStationsConnectors.StatusEnum also has Preparing and
     * Reserved; Gson leaves status null for those or any other text.
     */
    Available,
    Unavailable
  }

  @SerializedName("id")
  private String id = null;

  @SerializedName("chargerName")
  private String chargerName = null;

  @SerializedName("displayName")
  private String displayName = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("status")
  private StatusEnum status = null;

  /**
   * The rate and its style are both text, so callers must parse the rate and interpret the style
   * themselves before any arithmetic.
   */
  @SerializedName("chargingRate")
  private String chargingRate = null;

  @SerializedName("chargingRateStyle")
  private String chargingRateStyle = null;

  /**
   * Boxed float: null when absent, and being binary floating point it may not hold a price like
   * 0.1 exactly, so round when formatting it.
   */
  @SerializedName("chargingCost")
  private Float chargingCost = null;

  @SerializedName("connectors")
  private List<ChargingStationsConnectors> connectors = null;

  /**
   * Discount elements compare by value, so contains and indexOf on this list match by content
   * rather than by object identity.
   */
  @SerializedName("discounts")
  private List<Discount> discounts = null;

  @SerializedName("activeProfile")
  private ActiveProfile activeProfile = null;

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  @ApiModelProperty(value = "")
  public String getChargerName() {
    return chargerName;
  }

  @ApiModelProperty(value = "")
  public String getDisplayName() {
    return displayName;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  @ApiModelProperty(value = "")
  public StatusEnum getStatus() {
    return status;
  }

  @ApiModelProperty(value = "")
  public String getChargingRate() {
    return chargingRate;
  }

  @ApiModelProperty(value = "")
  public String getChargingRateStyle() {
    return chargingRateStyle;
  }

  @ApiModelProperty(value = "")
  public Float getChargingCost() {
    return chargingCost;
  }

  @ApiModelProperty(value = "")
  public List<ChargingStationsConnectors> getConnectors() {
    return connectors;
  }

  @ApiModelProperty(value = "")
  public List<Discount> getDiscounts() {
    return discounts;
  }

  @ApiModelProperty(value = "")
  public ActiveProfile getActiveProfile() {
    return activeProfile;
  }
}
