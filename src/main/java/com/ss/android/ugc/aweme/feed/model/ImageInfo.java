/*
 * Describes one image by its width, its height and a large label image, all filled by Gson from
 * JSON.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** One image of an image post, with its size. */
public class ImageInfo implements Serializable {
    /**
     * Stays 0 when the key is absent, and so does height.
     */
    @SerializedName("width") private int width;
    @SerializedName("height") private int height;
    @SerializedName("label_large") private UrlModel labelLarge;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public UrlModel getLabelLarge() { return labelLarge; }
}
