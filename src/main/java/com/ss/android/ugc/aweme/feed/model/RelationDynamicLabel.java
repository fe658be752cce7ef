/*
 * Models a relation label read from JSON. It has setters so code can fill or change it, a check on
 * whether it has text, and value equality over all six fields, so two labels with the same content
 * count as equal.
 */
package com.ss.android.ugc.aweme.feed.model;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A relation label shown on a feed item, e.g. "liked by a friend" with that friend's name. */
public class RelationDynamicLabel implements Serializable {
    @SerializedName("type") private int type;
    @SerializedName("label_info") private String labelInfo;
    @SerializedName("nickname") private String nickname;
    @SerializedName("user_id") private String userId;
    /**
     * Read as a long, and it stays 0 when the JSON leaves it out.
     */
    @SerializedName("count") private long count;
    @SerializedName("show_type") private int showType;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getLabelInfo() { return labelInfo; }
    public void setLabelInfo(String labelInfo) { this.labelInfo = labelInfo; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getCount() { return count; }
    public void setCount(long count) { this.count = count; }
    /**
     * Has no setter, so only the JSON sets it.
     */
    public int getShowType() { return showType; }

    /** A label is shown only when it has text. */
    public boolean isValid() { return !TextUtils.isEmpty(labelInfo); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelationDynamicLabel)) return false;
        RelationDynamicLabel l = (RelationDynamicLabel) o;
        // TextUtils.equals treats two nulls as equal, so labels that lack the same strings still
        // match.
        return type == l.type && count == l.count && showType == l.showType && TextUtils.equals(labelInfo, l.labelInfo)
                && TextUtils.equals(nickname, l.nickname) && TextUtils.equals(userId, l.userId);
    }

    /**
     * Hashes the same six fields that equals compares, so equal labels always get equal hash
     * codes.
     */
    @Override
    public int hashCode() { return java.util.Objects.hash(type, labelInfo, nickname, userId, count, showType); }
}
