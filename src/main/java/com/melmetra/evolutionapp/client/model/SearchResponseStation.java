/*
 * Holds one station entry from a search response (display name, station identifier and
 * coordinates), which Gson populates from the annotated JSON keys. Equality, hashing and the text
 * form all walk the four fields in the same order. Two entries are therefore equal only when every
 * field matches, nulls included.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")

public class SearchResponseStation implements Serializable {

    /**
     * Fields default to null; an absent JSON key or a never-called setter leaves the value null,
     * and the getters return it unchanged.
     */
    @SerializedName("displayName")
    private String displayName = null;
    @SerializedName("stationId")
    private String stationId = null;
    @SerializedName("latitude")
    private Double latitude = null;
    @SerializedName("longitude")
    private Double longitude = null;

    public SearchResponseStation() {
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Because the exact classes are compared, an instance of a subclass never equals an
        // instance of this class, even with identical fields.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
            SearchResponseStation searchResponseStation = (SearchResponseStation) o;
            // stationId is compared alongside the other fields, so two entries with the same id
            // but different names or coordinates are not equal.
            return
                (this.displayName == null ? searchResponseStation.displayName == null : this.displayName.equals(searchResponseStation.displayName)) &&
                (this.stationId == null ? searchResponseStation.stationId == null : this.stationId.equals(searchResponseStation.stationId)) &&
                (this.latitude == null ? searchResponseStation.latitude == null : this.latitude.equals(searchResponseStation.latitude)) &&
                (this.longitude == null ? searchResponseStation.longitude == null : this.longitude.equals(searchResponseStation.longitude));
    }

    @Override
    public int hashCode() {
        // Uses the same field order and null-as-0 rule as equals; with every field null the result
        // is 17 multiplied by 31 four times, 15699857.
        int result = 17;
        result = 31 * result + (this.displayName == null ? 0: this.displayName.hashCode());
        result = 31 * result + (this.stationId == null ? 0: this.stationId.hashCode());
        result = 31 * result + (this.latitude == null ? 0: this.latitude.hashCode());
        result = 31 * result + (this.longitude == null ? 0: this.longitude.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null; the output is one line per field inside a class
        // header, e.g. a line reading displayName: null.
        StringBuffer sb = new StringBuffer();
        sb.append("class SearchResponseStation {\n");

        sb.append("  displayName: ").append(this.displayName).append("\n");
        sb.append("  stationId: ").append(this.stationId).append("\n");
        sb.append("  latitude: ").append(this.latitude).append("\n");
        sb.append("  longitude: ").append(this.longitude).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

	/**
	* Gets displayName
	* @return displayName
	**/
    @ApiModelProperty(value = "")
    public String getDisplayName() {
        return displayName;
    }

	/**
	* Gets latitude
	* @return latitude
	**/
    @ApiModelProperty(value = "")
    public Double getLatitude() {
        return latitude;
    }

	/**
	* Gets longitude
	* @return longitude
	**/
    @ApiModelProperty(value = "")
    public Double getLongitude() {
        return longitude;
    }

	/**
	* Gets stationId
	* @return stationId
	**/
    @ApiModelProperty(value = "")
    public String getStationId() {
        return stationId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
