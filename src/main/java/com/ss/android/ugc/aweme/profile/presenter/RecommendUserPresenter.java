package com.ss.android.ugc.aweme.profile.presenter;

import com.ss.android.ugc.aweme.common.BasePresenter;
import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.profile.model.RecommendCommonUserModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** Loads the next pages of recommended users into the model and tells the view. */
public class RecommendUserPresenter extends BasePresenter<RecommendCommonUserModel, RecommendUserView> {

    public RecommendUserPresenter(RecommendCommonUserModel model, RecommendUserView view) {
        bindModel(model);
        bindView(view);
    }

    /** The users loaded so far, with the last page's cursor and request id. */
    public RecommendList getRecommendList() {
        return mModel == null ? null : mModel.getRecommendList();
    }

    /** Asks for the next page: count users from cursor on (null: after the ones held). */
    public void loadMore(int count, Integer cursor, int recommendType, int contactsStatus, int locationStatus) {
        sendRequest(count, cursor, recommendType, contactsStatus, locationStatus);
    }

    /** The same as loadMore. */
    public void fetchRecommendUsers(int count, Integer cursor, int recommendType, int contactsStatus, int locationStatus) {
        loadMore(count, cursor, recommendType, contactsStatus, locationStatus);
    }

    /** How many users the last page brought. */
    public int getLastFetchCount() {
        return mModel == null ? 0 : mModel.getLastFetchCount();
    }

    public int getUserCount() {
        return getLastFetchCount();
    }

    /** Where the user [uid] stands among the users loaded (-1: not there). */
    public int getUserPosition(String uid) {
        RecommendList list = getRecommendList();
        if (list == null || uid == null) {
            return -1;
        }
        List<User> users = list.getUserList();
        for (int i = 0; i < users.size(); i++) {
            if (uid.equals(users.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }

    /** Takes a user off the users loaded. */
    public void removeUser(User user) {
        RecommendList list = getRecommendList();
        if (list != null && list.getUserList() != null) {
            list.getUserList().remove(user);
        }
    }

    @Override
    public void onSuccess() {
        if (mView != null) {
            mView.onLoadMoreRecommendSuccess(getRecommendList());
        }
    }

    @Override
    public void onFailed(Exception e) {
        if (mView != null) {
            mView.onRecommendFailed(e);
        }
    }
}
