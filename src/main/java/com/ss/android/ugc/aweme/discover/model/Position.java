package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson range with begin and end as sent by the server; no ordering is checked.
 */
public class Position implements Serializable {

    @SerializedName("begin")
    public int begin;
    @SerializedName("end")
    public int end;


    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
