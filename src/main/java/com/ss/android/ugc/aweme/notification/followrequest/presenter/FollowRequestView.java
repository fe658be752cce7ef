package com.ss.android.ugc.aweme.notification.followrequest.presenter;

import com.ss.android.ugc.aweme.common.IView;

public interface FollowRequestView extends IView {
    void showError(Exception exc);

    void showTotalCount(int total);

    boolean isViewValid();
}
