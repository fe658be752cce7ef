package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of recommended users: the users, the paging cursor, and the request's ids for logging. */
public class RecommendList implements Serializable {
    @SerializedName("user_list") private List<User> userList;
    @SerializedName("cursor") private int cursor;
    @SerializedName("has_more") private boolean hasMore;
    @SerializedName("rid") private String rid;
    @SerializedName("log_pb") private LogPbBean logPb;
    @SerializedName("recommend_follow_list") private List<RecommendFollowStruct> recommendFollowList;

    /** The users, never null. */
    public List<User> getUserList() { return userList == null ? new ArrayList<User>() : userList; }
    public void setUserList(List<User> userList) { this.userList = userList; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean hasMore() { return hasMore; }
    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    /** Each user of the page with their videos (the recommend-follow page's cards), never null. */
    public List<RecommendFollowStruct> getRecommendFollowList() {
        return recommendFollowList == null ? new ArrayList<RecommendFollowStruct>() : recommendFollowList;
    }
    public LogPbBean getLogPb() { return logPb; }
    public void setLogPb(LogPbBean logPb) { this.logPb = logPb; }
}
