/*
 * Holds one label as Gson reads it from JSON: an int kind, and the image to draw, both read only
 * through getters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** An image label drawn over a feed item. */
public class AwemeLabelModel implements Serializable {
    @SerializedName("label_type") private int labelType;
    /**
     * Null when the response has no "url" key, and the getter returns it as it is.
     */
    @SerializedName("url") private UrlModel urlModels;

    public int getLabelType() { return labelType; }
    public UrlModel getUrlModels() { return urlModels; }
}
