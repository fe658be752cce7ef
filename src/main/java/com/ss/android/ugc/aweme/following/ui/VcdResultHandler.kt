/*
 * Handles the response of a guide request by choosing how to show it on the following page. A null
 * response does nothing. Popup type 1 opens an auth dialog through VcdUtils when the fragment has
 * an activity. Any other type binds a popup into the bottom hint view, with accountPopup taking
 * priority over relationPopup, and shows it.
 */
package com.ss.android.ugc.aweme.following.ui

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.view.VcdBottomFloatHintView
import com.ss.android.ugc.vcd.VcdGuideResponse
import com.ss.android.ugc.vcd.VcdUtils

internal class VcdResultHandler(private val fragment: FollowingRelationFragment) : Function1<VcdGuideResponse?, Unit> {
    override fun invoke(response: VcdGuideResponse?) {

        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 110198).isSupported) return
        if (response != null) {
            // Popup type 1 opens the auth dialog; any other type shows the bottom hint view
            if (response.popupType != 1) {
                // This check uses the fragment's redirect target, so a supported patch there
                // suppresses the bottom hint completely.
                if (!PatchProxy.proxy(arrayOf<Any>(response), fragment, FollowingRelationFragment.fragmentQuickRedirect, false, 110265).isSupported) {
                    // accountPopup wins when both are present; the early return keeps
                    // relationPopup from being bound over it.
                    if (response.accountPopup != null) {
                        (fragment.findCachedViewById(R.id.vcd_bottom_view) as VcdBottomFloatHintView)
                            .bind(response.accountPopup, 3, "personal_homepage", AccountPopupHintAction(fragment))
                        val view = fragment.findCachedViewById(R.id.vcd_bottom_view) as VcdBottomFloatHintView
                        // The view is made visible before show() is called.
                        view.visibility = View.VISIBLE
                        (fragment.findCachedViewById(R.id.vcd_bottom_view) as VcdBottomFloatHintView).show()
                        return
                    }
                    // If both popups are null, the bottom view is left in whatever state it
                    // already had.
                    if (response.relationPopup != null) {
                        (fragment.findCachedViewById(R.id.vcd_bottom_view) as VcdBottomFloatHintView)
                            .bind(response.relationPopup, 3, "personal_homepage", GuidePopupHintAction(fragment))
                        val view = fragment.findCachedViewById(R.id.vcd_bottom_view) as VcdBottomFloatHintView
                        view.visibility = View.VISIBLE
                        (fragment.findCachedViewById(R.id.vcd_bottom_view) as VcdBottomFloatHintView).show()
                    }
                }
            } else {
                // activity is null when the fragment is not attached, and then the dialog is
                // skipped without any notice.
                fragment.activity?.let { activity ->
                    VcdUtils.showAuthDialog(activity, response, "personal_homepage", VcdResultCallback(fragment, response))
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
