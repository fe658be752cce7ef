package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** A mix: a series of videos grouped by the author. */
public class MixStruct implements Serializable {
    @SerializedName("mix_id") public String mixId;
    @SerializedName("mix_name") public String mixName;
    /** The mix's videos that came with it (in a list of mixes). */
    @SerializedName("aweme_list") public List<Aweme> awemeList;
}
