package com.ss.android.ugc.aweme.sticker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A sticker (a recording prop) as the sticker detail lists it: its id, name and whether the account keeps it among its favourites. */
public class Sticker implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("is_favorite")
    public boolean isFavorite;
    @SerializedName("name")
    public String name;
}
