/*
 * Latitude and longitude pair; lng is stored under the JSON key long.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A latitude and longitude pair.
 */
@SuppressWarnings("unused")
public class Coordinates implements Serializable {

    @SerializedName("lat")
    private Double lat;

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
     * Equal when lat and lng match; unset values match each other.
     */
    @Override
    public boolean equals(Object otherObject) {
        // otherObject must not be null, because calling getClass() on it throws
        // NullPointerException. The classes must match exactly, so a subclass instance never
        // equals a plain Coordinates.
        if (otherObject.getClass() == getClass()) {
            Coordinates other = (Coordinates)otherObject;
            return Objects.equals(lat, other.lat) && Objects.equals(lng, other.lng);
        }
        return false;
    }
}
