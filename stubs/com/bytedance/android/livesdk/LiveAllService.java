/*
 * Plain stand-in for the live plug-in's service (the live SDK, a host program that the registry
 * does not serve): its server domain is a stand-in host, and a room opens in the stand-in room
 * screen LivePlayActivity.
 */
package com.bytedance.android.livesdk;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.live.ILiveAllService;
import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveAllService implements ILiveAllService {
    @Override
    public String getLiveHostDomain() {
        return "webcast.app.example";
    }

    @Override
    public void watchLive(Context context, User anchor, String enterFrom) {
        Intent intent = new Intent(context, LivePlayActivity.class)
                .putExtra(LivePlayActivity.EXTRA_ROOM_ID, anchor.getRoomId())
                .putExtra(LivePlayActivity.EXTRA_ANCHOR_ID, anchor.getSecUid())
                .putExtra(LivePlayActivity.EXTRA_ENTER_FROM, enterFrom);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
