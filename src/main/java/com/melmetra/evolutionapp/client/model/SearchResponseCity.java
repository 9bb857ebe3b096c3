/*
 * Holds one city entry from a search response, a display name and a coordinate pair, which Gson
 * fills from the JSON keys named in the annotations. Field-by-field equality, hashing and a
 * multi-line text form let it be used as a value object.
 */
package com.melmetra.evolutionapp.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")

public class SearchResponseCity implements Serializable {

    /**
     * Every field starts as null, so a JSON object missing a key leaves that property null rather
     * than failing; callers must null-check before unboxing the coordinates.
     */
    @SerializedName("displayName")
    private String displayName = null;
    @SerializedName("latitude")
    private Double latitude = null;
    @SerializedName("longitude")
    private Double longitude = null;

    public SearchResponseCity() {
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
            SearchResponseCity searchResponseCity = (SearchResponseCity) o;
            // Two nulls count as equal; coordinates go through Double.equals, so NaN matches NaN
            // while 0.0 and -0.0 differ.
            return
                (this.displayName == null ? searchResponseCity.displayName == null : this.displayName.equals(searchResponseCity.displayName)) &&
                (this.latitude == null ? searchResponseCity.latitude == null : this.latitude.equals(searchResponseCity.latitude)) &&
                (this.longitude == null ? searchResponseCity.longitude == null : this.longitude.equals(searchResponseCity.longitude));
    }

    @Override
    public int hashCode() {
        // Folds the three fields in the same order as equals, with null contributing 0, so equal
        // objects hash alike; e.g. all-null fields give 17*31=527, 527*31=16337, 16337*31=506447.
        int result = 17;
        result = 31 * result + (this.displayName == null ? 0: this.displayName.hashCode());
        result = 31 * result + (this.latitude == null ? 0: this.latitude.hashCode());
        result = 31 * result + (this.longitude == null ? 0: this.longitude.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("class SearchResponseCity {\n");

        sb.append("  displayName: ").append(this.displayName).append("\n");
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
