package com.ss.android.ugc.aweme.im.sdk.group.model;

import com.bytedance.im.core.model.Member;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's check of a group request (its JSON in the request's check message): a status code
 * (0: nothing to tell), its message, and the members it found invalid (who can't be in the group).
 */
public class GroupCheckMsg {
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("status_msg")
    private String statusMsg;
    @SerializedName("invalid_members")
    private List<Member> invalidMembers;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public List<Member> getInvalidMembers() {
        return invalidMembers;
    }
}
