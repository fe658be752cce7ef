/*
 * A Gson-filled page holding a friends list, a has_more flag and a cursor, read through plain
 * getters.
 */
package com.ss.android.ugc.aweme.story.shootvideo.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** Answer of GET /aweme/v1/friends/: one page of the user's friends. */
public class StoryFriendsResponse extends BaseResponse {
    @SerializedName("friends")
    List<User> friends;

    @SerializedName("has_more")
    boolean hasMore;

    @SerializedName("cursor")
    int cursor;

    /**
     * Null when the answer has no friends field.
     */
    public List<User> getFriends() {
        return friends;
    }

    /**
     * False when has_more is absent.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * 0 when cursor is absent.
     */
    public int getCursor() {
        return cursor;
    }
}
