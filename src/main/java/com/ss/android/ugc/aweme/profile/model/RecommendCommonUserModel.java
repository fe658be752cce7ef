package com.ss.android.ugc.aweme.profile.model;

import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The users recommended to the account, page after page: a next page's users are added after the
 * ones held, and the held list takes the page's cursor, more flag and request id.
 */
public class RecommendCommonUserModel extends BaseModel<RecommendList> {
    private RecommendList recommendList;
    private int lastFetchCount;

    public RecommendList getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(RecommendList recommendList) {
        this.recommendList = recommendList;
    }

    /** How many users the last page brought. */
    public int getLastFetchCount() {
        return lastFetchCount;
    }

    /** count, cursor (null: the held list's next cursor), recommend type, contacts and location permission statuses. */
    @Override
    public boolean checkParams(Object... params) {
        return params != null && params.length == 5;
    }

    @Override
    public boolean sendRequest(Object... params) {
        if (!super.sendRequest(params)) {
            return false;
        }
        final Integer count = (Integer) params[0];
        final Integer cursor = params[1] != null ? (Integer) params[1]
                : Integer.valueOf(recommendList == null ? 0 : recommendList.getCursor());
        final int type = (Integer) params[2];
        final Integer contacts = (Integer) params[3];
        final Integer location = (Integer) params[4];
        TaskExecutor.getInstance().submit(mHandler, () -> RecommendListApi.getApi()
                .recommendList(count, cursor, null, type, null, contacts, null, null, location, null)
                .blockingFirst(), 0);
        return true;
    }

    @Override
    public void handleData(RecommendList page) {
        lastFetchCount = page == null ? 0 : page.getUserList().size();
        if (page == null) {
            return;
        }
        List<User> users = new ArrayList<>();
        if (recommendList != null) {
            users.addAll(recommendList.getUserList());
        }
        users.addAll(page.getUserList());
        page.setUserList(users);
        recommendList = page;
        mData = page;
    }
}
