/*
 * Holds one company code a user belongs to, its approval status and a network id, filled by Gson
 * from the keys named in each @SerializedName. The network id has a setter but no getter, so code
 * outside the class can write it but not read it back.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A company code of the user and its status ("Approved", "Pending", "Denied").
 */
@ApiModel(description = "")
public class Association implements Serializable {

  @SerializedName("companyCode")
  private String companyCode = null;

  /**
   * Plain text, not an enum, so a value outside the three listed statuses comes through unchanged
   * and unchecked.
   */
  @SerializedName("status")
  private String status = null;

  @SerializedName("networkId")
  private String networkId = null;

  @ApiModelProperty(value = "")
  public String getCompanyCode() {
    return companyCode;
  }
  public void setCompanyCode(String companyCode) {
    this.companyCode = companyCode;
  }

  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }
  public void setStatus(String status) {
    this.status = status;
  }

  public void setNetworkId(String networkId) {
    this.networkId = networkId;
  }
}
