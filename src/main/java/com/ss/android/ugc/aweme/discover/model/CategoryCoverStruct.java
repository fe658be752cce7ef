/*
 * Holds one cover entry that Gson fills from the JSON keys aweme_id, cover and dynamic_cover, with
 * plain getters and setters over the public fields.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class CategoryCoverStruct implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding methods does not break reading stored instances.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("cover")
    public UrlModel cover;
    @SerializedName("dynamic_cover")
    public UrlModel dynamicCover;

    public String getAwemeId() {
        return awemeId;
    }

    public UrlModel getCover() {
        return cover;
    }

    public UrlModel getDynamicCover() {
        return dynamicCover;
    }

    public void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public void setCover(UrlModel cover) {
        this.cover = cover;
    }

    public void setDynamicCover(UrlModel dynamicCover) {
        this.dynamicCover = dynamicCover;
    }

}
