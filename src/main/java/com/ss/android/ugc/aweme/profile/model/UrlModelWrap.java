package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/** A default profile cover as it is kept: the cover's image and its place in the list. */
public class UrlModelWrap implements Serializable {
    @SerializedName("position")
    private int position;
    @SerializedName("url_model")
    private UrlModel urlModel;

    public int getPosition() {
        return position;
    }

    public UrlModel getUrlModel() {
        return urlModel;
    }

    /** The kept cover [json] describes, or null when it is not such JSON. */
    public static UrlModelWrap fromJson(String json) {
        try {
            return new Gson().fromJson(json, UrlModelWrap.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
