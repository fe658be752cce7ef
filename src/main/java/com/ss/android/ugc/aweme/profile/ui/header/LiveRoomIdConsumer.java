/*
 * Receives a map from user id to live room id and writes the room id onto a user object. When that
 * user shares a uid with the presenter's current user, the id is also copied to the presenter's
 * user. If the user is not live after the update, the presenter's header is refreshed with the two
 * flags captured when the consumer was created.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.profile.model.User;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class LiveRoomIdConsumer implements Consumer<Map<Long, Long>> {
    public static ChangeQuickRedirect changeRedirect;
    final boolean firstFlag;
    final boolean secondFlag;
    final User user;
    final ProfileHeaderPresenter presenter;

    LiveRoomIdConsumer(ProfileHeaderPresenter profileHeaderPresenter, User user, boolean firstFlag, boolean secondFlag) {
        this.presenter = profileHeaderPresenter;
        this.user = user;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void accept(Map<Long, Long> map) throws Exception {
        // The presenter's user must already be set; until then the result is dropped and the user
        // object is left unchanged.
        if (!PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 159827).isSupported && this.presenter.user != null) {
            // The map keys are Long, so the uid string goes through Long.valueOf; a non-numeric
            // uid throws NumberFormatException out of accept.
            Long l = map.get(Long.valueOf(this.user.getUid()));
            User user = this.user;
            // No entry for the user means no live room
            long roomId = 0;
            if (l != null) {
                roomId = l.longValue();
            }
            user.roomId = roomId;
            if (TextUtils.equals(this.user.getUid(), this.presenter.user.getUid())) {
                this.presenter.user.roomId = this.user.roomId;
                if (!this.user.isLive()) {
                    this.presenter.refreshHeader(this.firstFlag, this.secondFlag);
                }
            }
        }
    }
}
