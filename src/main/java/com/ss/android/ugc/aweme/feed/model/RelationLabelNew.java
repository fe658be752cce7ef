package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The newer relation label: a kind of relation and the friends it names, shown as avatars. */
public class RelationLabelNew implements Serializable {
    @SerializedName("type") private Integer type;
    @SerializedName("user_list") private List<RelationLabelUser> userList;
    @SerializedName("extra") private Extra extra;

    public Integer getType() { return type; }
    public List<RelationLabelUser> getUserList() { return userList; }
    public Extra getExtra() { return extra; }

    public static class Extra implements Serializable {
        @SerializedName("tab_text") private String tabText;

        public String getTabText() { return tabText; }
    }
}
