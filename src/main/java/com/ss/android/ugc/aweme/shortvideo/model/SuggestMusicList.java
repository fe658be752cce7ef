package com.ss.android.ugc.aweme.shortvideo.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;

/** The music suggested for a video (the AI music choice). */
public class SuggestMusicList extends BaseResponse {
    @SerializedName("music_list") public List<Music> items;
}
