package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A mix: a series of videos grouped by the author. */
public class MixStruct implements Serializable {
    @SerializedName("mix_id") public String mixId;
}
