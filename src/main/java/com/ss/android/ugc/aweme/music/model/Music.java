/*
 * Gson fills the private fields by their serialized names, and the class only reads them back,
 * having no setters. Equality and hashing use id alone, so the same music parsed twice counts once
 * in a set even if its other fields differ.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** The music of a feed item as the server sends it, with its owner. */
public class Music implements Serializable {
    @SerializedName("id") private long id;
    @SerializedName("title") private String title;
    @SerializedName("author") private String author;
    /** Length in seconds. */
    @SerializedName("duration") private int duration;
    @SerializedName("owner_id") private String ownerId;
    @SerializedName("sec_uid") private String secUid;
    @SerializedName("cover_thumb") private UrlModel coverThumb;
    /** 1 when the account has collected the music. */
    @SerializedName("collect_stat") private int collectStat;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public int getDuration() { return duration; }
    public String getOwnerId() { return ownerId; }
    public String getSecUid() { return secUid; }
    public UrlModel getCoverThumb() { return coverThumb; }
    public int getCollectStat() { return collectStat; }

    /**
     * Example: instances with id 7 and different titles are equal; a response without an id leaves
     * it 0, so all such instances equal each other.
     */
    @Override
    public boolean equals(Object o) { return this == o || (o instanceof Music && id == ((Music) o).id); }

    @Override
    public int hashCode() { return Long.hashCode(id); }
}
