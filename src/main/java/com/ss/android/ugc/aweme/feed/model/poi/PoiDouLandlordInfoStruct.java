/*
 * Gson-mapped, serializable holder for a POI's landlord data: a flag, a detail URL and a tag
 * title, each read from the JSON key in its annotation, with plain getters and setters.
 */
package com.ss.android.ugc.aweme.feed.model.poi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PoiDouLandlordInfoStruct implements Serializable {
    @SerializedName("is_landlord")
    private int isLandlord;
    @SerializedName("landlord_detail_url")
    private String landlordDetailUrl;
    @SerializedName("landlord_tag_title")
    private String landlordTagTitle;

    public int getIsLandlord() {
        return this.isLandlord;
    }

    public String getLandlordDetailUrl() {
        return this.landlordDetailUrl;
    }

    public String getLandlordTagTitle() {
        return this.landlordTagTitle;
    }

    public void setIsLandlord(int isLandlord) {
        this.isLandlord = isLandlord;
    }

    public void setLandlordDetailUrl(String landlordDetailUrl) {
        this.landlordDetailUrl = landlordDetailUrl;
    }

    public void setLandlordTagTitle(String landlordTagTitle) {
        this.landlordTagTitle = landlordTagTitle;
    }
}
