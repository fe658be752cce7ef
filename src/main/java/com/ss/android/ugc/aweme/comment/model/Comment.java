package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/** One comment of a video: its text, author, likes and the comment it answers. */
public class Comment implements Serializable {
    @SerializedName("cid") private String cid;
    @SerializedName("aweme_id") private String awemeId;
    @SerializedName("text") private String text;
    @SerializedName("create_time") private long createTime;
    @SerializedName("digg_count") private long diggCount;
    @SerializedName("user_digged") private int userDigged;
    @SerializedName("user") private User user;
    @SerializedName("reply_id") private String replyId;
    @SerializedName("reply_to_username") private String replyToUserName;
    @SerializedName("relation_label") RelationDynamicLabel relationLabel;

    public String getCid() { return cid; }
    public String getAwemeId() { return awemeId; }
    public String getText() { return text; }
    public long getCreateTime() { return createTime; }
    public long getDiggCount() { return diggCount; }
    public boolean isUserDigged() { return userDigged == 1; }
    public User getUser() { return user; }
    public String getReplyId() { return replyId; }
    public String getReplyToUserName() { return replyToUserName; }

    /** The user's like (or its taking back) as the list shows it until the next load. */
    public void setUserDigged(boolean digged) {
        if (digged != isUserDigged()) {
            userDigged = digged ? 1 : 0;
            diggCount += digged ? 1 : -1;
        }
    }

    /** A copy of the commenter's relation to the viewer (a friend ...), null when there is none. */
    public RelationDynamicLabel getRelationLabel() {
        return relationLabel == null ? null : new RelationLabelCopy(this);
    }
}
