package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** One music category of the music library (a row of the category list). */
public class MusicCollectionItem implements Serializable {
    @SerializedName("mc_id") public String mcId;
    @SerializedName("mc_name") public String mcName;
    @SerializedName("is_hot") public boolean isHot;
    @SerializedName("level") public int level;
    @SerializedName("cover") public UrlModel cover;
}
