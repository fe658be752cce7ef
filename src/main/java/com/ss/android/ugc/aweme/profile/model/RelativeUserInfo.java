package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** A user related to a recommended one (a common friend), shown as a small avatar. */
public class RelativeUserInfo implements Serializable {
    @SerializedName("uid") private String uid;
    @SerializedName("avatar") private UrlModel avatar;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public UrlModel getAvatar() { return avatar; }
    public void setAvatar(UrlModel avatar) { this.avatar = avatar; }
}
