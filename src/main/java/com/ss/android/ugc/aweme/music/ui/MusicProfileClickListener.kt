/*
 * Handles a touch on the music owner's entry. It logs two analytics events carrying the music and
 * owner ids, both with enter_from single_song, then opens the owner's profile route with uid and
 * sec_user_id. When the patch hook reports support, the hook replaces all of this.
 */
package com.ss.android.ugc.aweme.music.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View

import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.music.model.Music

/**
 * 音乐详情页音乐主人主页点击
 */
class MusicProfileClickListener(private val music: Music, private val context: Context) : MusicClickListener() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onViewTouch(view: View, event: MotionEvent) {
        if (PatchProxy.proxy(arrayOf(view, event), this, changeQuickRedirect, false, 142102).isSupported) {
            return
        }
        EventLogger.logEvent("click_spotlight_profile", EventBuilder.newBuilder()
            .appendParam("music_id", music.id)
            .appendParam("author_id", music.ownerId)
            .appendParam("enter_from", "single_song")
            .params)
        EventLogger.logEvent("enter_personal_detail", EventBuilder.newBuilder()
            .appendParam("enter_method", "click_spotlight_profile")
            .appendParam("to_user_id", music.ownerId)
            .appendParam("enter_from", "single_song")
            .params)
        // The route is opened with request code 10086, so the result comes back to the caller.
        // Here enter_from is music_detail, which differs from the single_song value in both
        // events.
        SmartRouter.buildRoute(context, "aweme://user/profile/")
            .withParam("uid", music.ownerId)
            .withParam("sec_user_id", music.secUid)
            .withParam("enter_from", "music_detail")
            .open(10086)
    }
}
