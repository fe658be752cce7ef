/*
 * Reacts to guide-type updates by showing the profile guide only when the type is 0 and the
 * widget's canShowGuide accepts the current ProfileState. Otherwise it hides the guide. The notice
 * bar is made invisible in both cases.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.viewmodel.ProfileState
import com.ss.android.ugc.aweme.profile.identity

/**
 * 根据引导类型更新引导栏与通知栏的可见性
 */
class GuideVisibilitySubscriber(
    private val widget: MyProfileGuideWidget,
    private val noticeBar: NoticeView?,
) : Function4<IdentitySubscriber, Int, Boolean?, Boolean?, Unit> {

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(
        identitySubscriber: IdentitySubscriber,
        type: Int,
        dataReady: Boolean?,
        isGuideTypeChanged: Boolean?
    ) {
        if (PatchProxy.proxy(
                arrayOf(identitySubscriber, type, dataReady, isGuideTypeChanged),
                this,
                changeQuickRedirect,
                false,
                161096
            ).isSupported
        ) {
            return
        }
        val state: ProfileState = widget.a(widget.profileViewModel(), ::identity)
        // Example: type 0 with canShowGuide true shows the guide and runs the star-guide handling.
        // Type 1, or type 0 with canShowGuide false, falls through and sets the guide to GONE.
        if (type == 0 && widget.canShowGuide(state)) {
            with(widget) {
                setGuideVisibility(View.VISIBLE, false)
                handleStarGuideVisibility()
            }
            // INVISIBLE keeps the bar's layout space, unlike GONE. A null bar is skipped on both
            // paths.
            noticeBar?.setVisibility(View.INVISIBLE)
            return
        }
        widget.setGuideVisibility(View.GONE, false)
        noticeBar?.setVisibility(View.INVISIBLE)
    }
}
