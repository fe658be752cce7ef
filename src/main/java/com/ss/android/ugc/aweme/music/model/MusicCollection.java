package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import java.util.List;

/** A page of music categories of the music library. */
public class MusicCollection extends BaseResponse {
    @SerializedName("mc_list") public List<MusicCollectionItem> items;
    @SerializedName("cursor") public long cursor;
    @SerializedName("has_more") public boolean hasMore;
}
