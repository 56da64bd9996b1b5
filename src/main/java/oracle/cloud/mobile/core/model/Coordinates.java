package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A latitude and longitude pair.
 */
@SuppressWarnings("unused")
public class Coordinates implements Serializable {

    @SerializedName("lat")
    private Double lat;

    /**
     * The JSON key is "long", which cannot be used as a Java field name.
     */
    @SerializedName("long")
    private Double lng;

    public Coordinates() {
    }

    public Coordinates(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Equal only when both lat and lng are set and match. Two instances with a null coordinate
     * never compare equal.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (otherObject.getClass() == getClass()) {
            Coordinates other = (Coordinates)otherObject;
            return lat != null && lat.equals(other.lat) && lng != null && lng.equals(other.lng);
        }
        return false;
    }
}
