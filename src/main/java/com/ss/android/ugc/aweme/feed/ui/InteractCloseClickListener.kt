/*
 * Handles the close tap on the large interactive decoration. It logs a click event of type close
 * with the group id, then resumes video playback. It then hides the interactive container, clears
 * the main animation drawable and asks the helper to show the decoration frame instead.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.video.VideoPlayerManager

internal class InteractCloseClickListener(private val helper: InteractDecorationHelper) :
    View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                patch,
                false,
                105206
            ).isSupported
        ) {
            return
        }
        ClickAgent.onClick(v)
        EventLogger.logEvent(
            "interact_big_decoration_click",
            EventBuilder.newBuilder()
                .appendParam("click_type", "close")
                .appendParam(
                    "group_id",
                    helper.getGroupId()
                )
                .builder
        )
        // Playback resumes before any view changes, and the hide and clear steps are skipped when
        // their view is null.
        VideoPlayerManager.getInstance().resumePlay()
        helper.interactContainerLayout?.visibility = View.GONE
        helper.animationView?.setImageDrawable(null)
        helper.showInteractDecorationFrame()
    }
}
