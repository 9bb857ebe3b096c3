/*
 * Result of a start or stop charge call, populated by Gson; code, message and transactionId have
 * getters but no setters, so only deserialization fills them.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Result of a start or stop charge request.
 */
@ApiModel(description = "")
public class ChargeApiResponse implements Serializable {

  /**
   * Boxed, so it stays null when the response omits the key; check for null before unboxing or
   * comparing it to a number.
   */
  @SerializedName("code")
  private Integer code = null;

  @SerializedName("message")
  private String message = null;

  @SerializedName("transactionId")
  private String transactionId = null;

  @ApiModelProperty(value = "")
  public Integer getCode() {
    return code;
  }

  @ApiModelProperty(value = "")
  public String getMessage() {
    return message;
  }

  @ApiModelProperty(value = "")
  public String getTransactionId() {
    return transactionId;
  }
}
