package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.vcd.VcdGuideResponse
import com.ss.android.ugc.vcd.VcdPopupStruct
import com.ss.android.ugc.vcd.VcdUtils

/**
 * A tap on the relation-guide bar (the account is linked, its relations not yet): the dialog that
 * authorizes the partner app's relations, with the bar's popup; an authorization reloads the list.
 */
internal class GuidePopupHintAction(private val fragment: FollowingRelationFragment) : (VcdPopupStruct) -> Unit {
    override fun invoke(popup: VcdPopupStruct) {
        val activity = fragment.activity ?: return
        val guide = VcdGuideResponse(popupType = 1, relationPopup = popup)
        VcdUtils.showAuthDialog(activity, guide, "personal_homepage", VcdResultCallback(fragment, guide))
    }
}
