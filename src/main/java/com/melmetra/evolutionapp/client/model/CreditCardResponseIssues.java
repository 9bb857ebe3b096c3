/*
 * Holds one issue text read by Gson from the issues list of a CreditCardResponse, with a getter
 * only.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One issue found with a card.
 */
@ApiModel(description = "")
public class CreditCardResponseIssues implements Serializable {

  @SerializedName("issue")
  private String issue = null;

  @ApiModelProperty(value = "")
  public String getIssue() {
    return issue;
  }
}
