/*
 * A Serializable holder for the query fields of a place list, filled through setters. Only poiId
 * can be read back through this class.
 */
package com.ss.android.ugc.aweme.poi;

import java.io.Serializable;

/** The place a list is shown for, and where it was opened from. */
public class PoiParams implements Serializable {
    /**
     * Every field is a String and stays null when its setter is never called.
     */
    private String poiId;
    private String awemeId;
    private String queryType;
    private String from;
    private String poiCity;
    private String backendType;

    public String getPoiId() { return poiId; }
    public void setPoiId(String poiId) { this.poiId = poiId; }
    public void setAwemeId(String awemeId) { this.awemeId = awemeId; }
    public void setQueryType(String queryType) { this.queryType = queryType; }
    public void setFrom(String from) { this.from = from; }
    public void setPoiCity(String poiCity) { this.poiCity = poiCity; }
    public void setBackendType(String backendType) { this.backendType = backendType; }
}
