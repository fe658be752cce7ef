/*
 * Describes one user named by a relation label: two ids, two names, a large avatar and a follow
 * status, all filled by Gson and read only through getters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.io.Serializable;

/** A friend named by a relation label. */
public class RelationLabelUser implements Serializable {
    /**
     * A primitive long, so an absent uid reads as 0, while an absent sec_uid reads as null.
     */
    @SerializedName("uid") private long uid;
    @SerializedName("sec_uid") private String secUid;
    @SerializedName("nickname") private String nickName;
    @SerializedName("remark_name") private String remarkName;
    @SerializedName("avatar_larger") private UrlModel avatarLarger;
    @SerializedName("follow_status") private int followStatus;

    public long getUid() { return uid; }
    public String getSecUid() { return secUid; }
    public String getNickName() { return nickName; }
    public String getRemarkName() { return remarkName; }
    public UrlModel getAvatarLarger() { return avatarLarger; }
    public int getFollowStatus() { return followStatus; }
}
