package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.vcd.VcdGuideResponse
import com.ss.android.ugc.vcd.VcdPopupStruct
import com.ss.android.ugc.vcd.VcdUtils

/**
 * A tap on the account-link bar: the dialog that links the account with the partner app's, with
 * the bar's popup; a link made reloads the list.
 */
internal class AccountPopupHintAction(private val fragment: FollowingRelationFragment) : (VcdPopupStruct) -> Unit {
    override fun invoke(popup: VcdPopupStruct) {
        val activity = fragment.activity ?: return
        val guide = VcdGuideResponse(popupType = 1, accountPopup = popup)
        VcdUtils.showAuthDialog(activity, guide, "personal_homepage", VcdResultCallback(fragment, guide))
    }
}
