package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A place attached to a feed item: id, name, position and the backend's type code. */
public class PoiStruct implements Serializable {
    @SerializedName("poi_id") public String poiId;
    @SerializedName("poi_name") public String poiName;
    @SerializedName("poi_latitude") public String poiLatitude;
    @SerializedName("poi_longitude") public String poiLongitude;
    @SerializedName("poi_backend_type") private String backendTypeCode;

    public String getBackendTypeCode() { return backendTypeCode; }
}
