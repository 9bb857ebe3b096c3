/*
 * Connector of a charger, holding its id, plug type and a four-state status, all three with
 * getters only.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A connector (port) of a charger; type is the plug type.
 */
@ApiModel(description = "")
public class ChargingStationsConnectors implements Serializable {

  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * Gson matches these names exactly and case-sensitively; text that is none of the four leaves
     * status null, so callers must handle null as well as each constant.
     */
    Available,
    Preparing,
    Reserved,
    Unavailable
  }

  @SerializedName("id")
  private String id = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("status")
  private StatusEnum status = null;

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  @ApiModelProperty(value = "")
  public StatusEnum getStatus() {
    return status;
  }
}
