/*
 * Gson fills the public fields from a library response; callers read has_more through isHasMore.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import java.util.List;

/** A page of music from the music library. */
public class MusicList extends BaseResponse {
    @SerializedName("music_list") public List<Music> items;
    @SerializedName("cursor") public int cursor;
    @SerializedName("has_more") public int hasMore;

    /**
     * Only exactly 1 counts as more; 0 or 2 both give false.
     */
    public boolean isHasMore() { return hasMore == 1; }
}
