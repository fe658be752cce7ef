package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A range of a text to highlight: from begin to end, both inclusive. */
public class Position implements Serializable {
    @SerializedName("begin") private int begin;
    @SerializedName("end") private int end;

    public int getBegin() { return begin; }
    public int getEnd() { return end; }
}
