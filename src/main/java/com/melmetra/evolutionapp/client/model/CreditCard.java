/*
 * Wraps a user id and a list of card entries; a request sets both, while a response can be read
 * only through getCards, since userId has no getter.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The cards of a user; also the body that adds a card.
 */
@ApiModel(description = "")
public class CreditCard implements Serializable {

  @SerializedName("userId")
  private String userId = null;

  /**
   * Null rather than empty when absent from a response.
   */
  @SerializedName("cards")
  private List<CreditCardCards> cards = null;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @ApiModelProperty(value = "")
  public List<CreditCardCards> getCards() {
    return cards;
  }
  public void setCards(List<CreditCardCards> cards) {
    this.cards = cards;
  }
}
