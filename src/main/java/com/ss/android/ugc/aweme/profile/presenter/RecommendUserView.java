package com.ss.android.ugc.aweme.profile.presenter;

import com.ss.android.ugc.aweme.common.IView;
import com.ss.android.ugc.aweme.friends.model.RecommendList;

/** Shows the recommended users that RecommendUserPresenter loads. */
public interface RecommendUserView extends IView, IRecommendView {
    /** The first page: the users to show. */
    void onRefreshRecommendSuccess(RecommendList recommendList);

    /** A next page came: all the users loaded so far. */
    void onLoadMoreRecommendSuccess(RecommendList recommendList);

    void onRecommendFailed(Exception e);
}
