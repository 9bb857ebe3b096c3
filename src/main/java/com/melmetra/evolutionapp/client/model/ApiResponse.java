/*
 * Holds a call's result code, type and message decoded from JSON, exposes them through getters,
 * and renders them as indented multi-line text.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Generic result of a call: code 0 is success, 1 is failure (type "success"/"failed").
 */
@ApiModel(description = "")
public class ApiResponse implements Serializable {

  /**
   * The code is a boxed Integer, so it is null when the key is absent, and unboxing it to an int
   * then throws NullPointerException.
   */
  @SerializedName("code")
  private Integer code = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("message")
  private String message = null;

  @ApiModelProperty(value = "")
  public Integer getCode() {
    return code;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  @ApiModelProperty(value = "")
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // A null field is appended as the text "null", so a missing message yields the line "
    // message: null".
    StringBuilder sb = new StringBuilder();
    sb.append("class ApiResponse {\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  message: ").append(message).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
