/*
 * Click listener that reports each click to ClickAgent and then shows the beauty toast text
 * through BeautyToast, using the fragment's activity as context. If the fragment has no activity,
 * no toast appears.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.tools.beautydepencd.common.BeautyToast

internal class TipClickListener(private val fragment: LiveBeautyFragment): View.OnClickListener {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun onClick(it: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, patchRedirect, false, 192301).isSupported) {
            return
        }
        ClickAgent.onClick(it)
        fragment.activity?.apply { BeautyToast.showToast(this, getString(R.string.shoot_Beauty_toast)) }
    }
}
