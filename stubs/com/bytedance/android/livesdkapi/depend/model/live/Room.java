/*
 * Stand-in for the live SDK's room model com.bytedance.android.livesdkapi (not served by the
 * registry): a live room as the server sends it; two rooms are equal when their ids are.
 */
package com.bytedance.android.livesdkapi.depend.model.live;

import com.google.gson.annotations.SerializedName;

public class Room {
    @SerializedName("id")
    public long id;

    /** The user who broadcasts in the room. */
    @SerializedName("owner_user_id")
    public long anchorId;

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Room && ((Room) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
