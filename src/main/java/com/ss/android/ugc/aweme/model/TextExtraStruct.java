package com.ss.android.ugc.aweme.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A marked range of a description text, e.g. a mention (type 1) or a hashtag. */
public class TextExtraStruct implements Serializable {
    @SerializedName("type") private int type;

    public int getType() { return type; }
}
