package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The music of a feed item as the server sends it, with its owner. */
public class Music implements Serializable {
    @SerializedName("id") private long id;
    @SerializedName("owner_id") private String ownerId;
    @SerializedName("sec_uid") private String secUid;

    public long getId() { return id; }
    public String getOwnerId() { return ownerId; }
    public String getSecUid() { return secUid; }

    @Override
    public boolean equals(Object o) { return this == o || (o instanceof Music && id == ((Music) o).id); }

    @Override
    public int hashCode() { return Long.hashCode(id); }
}
