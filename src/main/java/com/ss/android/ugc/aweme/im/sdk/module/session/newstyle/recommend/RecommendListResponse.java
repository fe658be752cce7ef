/*
 * Gson model of a recommendation page, extending BaseResponse with paging data. has_more and
 * cursor carry paging state, and rid and log_pb carry tracking data. getUserList makes sure
 * callers never receive a null list.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.recommend;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class RecommendListResponse extends BaseResponse {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("user_list")
    public List<User> userList;
    @SerializedName("rid")
    public String rid;
    @SerializedName("cursor")
    public int cursor;
    @SerializedName("log_pb")
    public LogPbBean logPb;

    /**
     * Replaces a null list, for example when user_list is absent from the JSON, with an empty
     * ArrayList. It stores that list in the field, so later calls return the same mutable
     * instance.
     */
    public final List<User> getUserList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 122383);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (userList == null) {
            userList = new ArrayList<>(0);
        }
        return userList;
    }
}
