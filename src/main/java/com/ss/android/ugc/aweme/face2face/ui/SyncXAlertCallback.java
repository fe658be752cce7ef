package com.ss.android.ugc.aweme.face2face.ui;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Goes on with a tap on the block's follow view once the sync alert is passed: follows the user (or
 * unfollows one already followed) through a presenter that lives as long as the block's activity.
 */
final class SyncXAlertCallback implements Runnable {
    private final Face2FaceFollowUserBlock block;
    private final User user;

    SyncXAlertCallback(Face2FaceFollowUserBlock block, User user) {
        this.block = block;
        this.user = user;
    }

    @Override
    public void run() {
        int type = user.getFollowStatus() == 0 ? 1 : 0;
        FollowUserPresenter presenter = new FollowUserPresenter();
        presenter.bindView(new FollowResultListener(block, presenter, type));
        block.activity.getLifecycle().addObserver(new FollowPresenterUnbindObserver(block, presenter));
        block.host.onStatusChanged(type);
        presenter.sendRequest(user.getUid(), user.getSecUid(), type);
    }
}
