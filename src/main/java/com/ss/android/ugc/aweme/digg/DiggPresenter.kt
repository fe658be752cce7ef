/*
 * Passes the loaded model data's hasMore and hotsoon fields to the view when it accepts filtered
 * info, then runs the base success handling.
 */
package com.ss.android.ugc.aweme.digg

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.presenter.BasePresenter
import com.ss.android.ugc.vcd.IVcdFilteredView

class DiggPresenter : BasePresenter<DiggModel>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSuccess() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 82893).isSupported) {
            return
        }
        val data = mModel?.data
        // A null model or data, or a view of another type, skips only the callback, and
        // super.onSuccess still runs.
        if (data != null && mView is IVcdFilteredView) {
            (mView as IVcdFilteredView).onFilteredInfoLoaded(
                data.hasMore,
                data.hotsoonHasMore,
                data.hotsoonText
            )
        }

        super.onSuccess()
    }
}
