package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A card that floats over a feed page: its title and the route that a tap on it opens. */
public class FloatingCardInfo implements Serializable {
    @SerializedName("title") public String title;
    @SerializedName("schema") public String schema;
}
