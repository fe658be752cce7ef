/*
 * Connects the guide notice's two actions to the VCD API. Closing sets the notice to GONE and
 * reports closeType. The show action starts authorisation, with or without guide data, then
 * reports confirmType, and a VcdResultCallback made per start sets the notice to GONE once the
 * flow succeeds or is dismissed.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState
import com.ss.android.ugc.vcd.VcdApiHolder
import com.ss.android.ugc.vcd.VcdPopupStruct
import kotlin.jvm.internal.Ref

/**
 * Starts authorisation when the notice is tapped and reports close or confirm status. The Ref
 * holders are read at call time, so later changes to them are seen.
 */
class VcdAuthListener internal constructor(
    private val widget: BaseMyProfileGuideWidget,
    private val noticeView: NoticeView,
    private val closeType: Ref.IntRef,
    private val withGuideData: Ref.BooleanRef,
    private val popup: VcdPopupStruct,
    private val state: MyProfileGuideState,
    private val confirmType: Ref.IntRef
) : NoticeView.NoticeActionCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onNoticeClose() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 160963).isSupported) {
            return
        }
        noticeView.setVisibility(View.GONE)
        VcdApiHolder.getApi().reportGuideStatus(closeType.element)
    }

    override fun onNoticeShow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 160962).isSupported) {
            return
        }
        // A fresh callback is made for each start and is bound to this notice.
        val callback = VcdResultCallback(noticeView)
        // withGuideData decides the path. True passes state.vcdGuideData, which was captured when
        // this listener was built, and tracks the confirm event; false starts plain authorisation
        // with no tracking.
        if (withGuideData.element) {
            VcdApiHolder.getApi().startAuthWithGuide(widget.hostContext(), popup, state.vcdGuideData, callback)
            EventTracker.track("vcd_account_auth_bar_confirm", null)
        } else {
            VcdApiHolder.getApi().startAuth(widget.hostContext(), popup, callback)
        }
        // Status is reported on both paths, after the start call returns.
        VcdApiHolder.getApi().reportGuideStatus(confirmType.element)
    }
}
