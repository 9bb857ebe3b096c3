/*
 * Result of an add-card call filled by Gson: a numeric code and, when it is not 0, a list of issue
 * entries.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Result of adding a card: code 0 on success, else the issues found.
 */
@ApiModel(description = "")
public class CreditCardResponse implements Serializable {

  /**
   * Boxed; check for null before comparing it with 0, because unboxing a missing code throws.
   */
  @SerializedName("code")
  private Integer code = null;

  @SerializedName("issues")
  private List<CreditCardResponseIssues> issues = null;

  @ApiModelProperty(value = "")
  public Integer getCode() {
    return code;
  }

  @ApiModelProperty(value = "")
  public List<CreditCardResponseIssues> getIssues() {
    return issues;
  }
}
