package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** The video of a feed item: size, length, covers and the address it plays from. */
public class Video implements Serializable {
    @SerializedName("width") private int width;
    @SerializedName("height") private int height;
    /** Length in milliseconds. */
    @SerializedName("duration") private int duration;
    @SerializedName("cover") private UrlModel cover;
    @SerializedName("origin_cover") private UrlModel originCover;
    @SerializedName("play_addr") private VideoUrlModel playAddr;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getDuration() { return duration; }
    public UrlModel getCover() { return cover; }
    public UrlModel getOriginCover() { return originCover; }
    public VideoUrlModel getPlayAddr() { return playAddr; }
}
