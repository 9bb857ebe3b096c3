/*
 * Holds one connector row of a station's charge-point list as mutable fields, filled through
 * setters and read back through getters. Every field has a setter; chargerStatus is the only one
 * with no getter. Nothing is validated, so each getter returns whatever was last set, or null.
 */
package com.melmetra.evolutionapp.views.stationdetail.chargepoints;

import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.client.model.Discount;

import java.util.List;

/**
 * One connector of a station together with the charger data it is listed with: status, rate,
 * cost and the charger's discounts.
 */
public class ConnectorModel {
    private String connectorId;
    private String chargerId;
    private String chargerStatus;
    /**
     * Unlike chargerStatus, which is a plain String, the connector status uses the generated
     * client model's enum, so callers compare it against ChargingStationsConnectors.StatusEnum
     * constants.
     */
    private ChargingStationsConnectors.StatusEnum connectorStatus;
    private String connectorType;
    private String chargingRateStyle;
    /**
     * A boxed Float rather than a float, so null can be stored; a caller that unboxes it without
     * checking throws NullPointerException.
     */
    private Float connectorCost;
    private String connectorSpeed;
    private List<Discount> chargerDiscounts;
    private String displayName;

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getChargerId() {
        return chargerId;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public void setChargerStatus(String chargerStatus) {
        this.chargerStatus = chargerStatus;
    }

    public ChargingStationsConnectors.StatusEnum getConnectorStatus() {
        return connectorStatus;
    }

    public void setConnectorStatus(ChargingStationsConnectors.StatusEnum connectorStatus) {
        this.connectorStatus = connectorStatus;
    }

    public String getConnectorType() {
        return connectorType;
    }

    public void setConnectorType(String connectorType) {
        this.connectorType = connectorType;
    }

    public String getChargingRateStyle() {
        return chargingRateStyle;
    }

    public void setChargingRateStyle(String chargingRateStyle) {
        this.chargingRateStyle = chargingRateStyle;
    }

    /**
     * Null when the charger has no cost.
     */
    public Float getConnectorCost() {
        return connectorCost;
    }

    public void setConnectorCost(Float connectorCost) {
        this.connectorCost = connectorCost;
    }

    public String getConnectorSpeed() {
        return connectorSpeed;
    }

    public void setConnectorSpeed(String connectorSpeed) {
        this.connectorSpeed = connectorSpeed;
    }

    /**
     * Returns the stored list reference itself, so a change made through it is seen by every
     * holder of this model; the setter likewise keeps the caller's list.
     */
    public List<Discount> getChargerDiscounts() {
        return chargerDiscounts;
    }

    public void setChargerDiscounts(List<Discount> chargerDiscounts) {
        this.chargerDiscounts = chargerDiscounts;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
