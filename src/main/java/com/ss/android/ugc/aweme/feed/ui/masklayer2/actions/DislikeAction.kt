/*
 * Handles the dislike choice of the long-press mask panel. It asks the share extension service for
 * a dislike action for the current video, page type and the "long_press" source. When the video
 * carries raw ad data, it logs a talent ad dislike event. It then runs the dislike action with the
 * application context and the manager's share package.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.text.TextUtils
import android.view.View
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.profile.talent.ITalentAdRevenueShareService
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.ShareServices

class DislikeAction(actionsManager: ActionsManager) : MaskAction(actionsManager) {
    private val sharePanel = actionsManager.sharePackage
    override fun execute(view: View) {
        // When a Robust patch registered in changeRedirect supports this call, the patch has
        // already handled it and the original body is skipped.
        if (PatchProxy.proxy(arrayOf(view), this, changeRedirect, false, 106422).isSupported) {
            return
        }
        val dislikeAction =
            ShareServices.getShareExtService().getDislikeAction(aweme!!, pageType, "long_press")
        // The method stops here when the service returns no action or the action reports itself
        // unavailable, so the ad dislike event is only logged for dislikes that will be executed.
        if (dislikeAction == null || !dislikeAction.isAvailable()) {
            return
        }
        val aweme = aweme
        val rawAd = aweme?.awemeRawAd
        if (rawAd != null) {
            val iTalentAdRevenueShareService = ServiceManager.get()
                .getService(ITalentAdRevenueShareService::class.java)
            if (iTalentAdRevenueShareService != null) {
                iTalentAdRevenueShareService.logSendTalentAdDisLikeEvent(rawAd)
            }
        }
        dislikeAction.execute(AppContextManager.INSTANCE.getApplicationContext(), sharePanel)
        if (TextUtils.equals(pageType, "homepage_hot")) {
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
