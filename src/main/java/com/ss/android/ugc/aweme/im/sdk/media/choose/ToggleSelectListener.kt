/*
 * Click listener for a select-all toggle: each tap reports the click to ClickAgent, flips the
 * view's selected state and stores it in the activity's viewModel.selectAll.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToggleSelectListener(private val activity: MediaChooseActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 121564).isSupported)
            return
        ClickAgent.onClick(v)
        v.isSelected = !v.isSelected
        // Read after the flip, so selectAll always matches what the view now shows.
        activity.viewModel.selectAll = v.isSelected
    }
}
