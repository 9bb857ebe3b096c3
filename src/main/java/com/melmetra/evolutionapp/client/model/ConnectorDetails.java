/*
 * Connector status filled by Gson: an id paired with one of four states, with no plug type, unlike
 * ChargingStationsConnectors.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Status of one connector of a charger (connectorStatus).
 */
@ApiModel(description = "")
public class ConnectorDetails implements Serializable {

  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    Available,
    Preparing,
    Reserved,
    Unavailable
  }

  @SerializedName("id")
  private String id = null;

  /**
   * Null when the key is missing or its text matches none of the four constants exactly.
   */
  @SerializedName("status")
  private StatusEnum status = null;

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  @ApiModelProperty(value = "")
  public StatusEnum getStatus() {
    return status;
  }
}
