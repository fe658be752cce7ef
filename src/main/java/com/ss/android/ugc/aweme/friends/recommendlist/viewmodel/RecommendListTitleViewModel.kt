/*
 * Provides the view model for the recommend-list title, whose only shown behaviour is supplying a
 * default TitleState as its starting state.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel

class RecommendListTitleViewModel : JediBaseViewModel<TitleState>() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    // Initial state of the view model
    override fun createInitialState(): TitleState {
        // A supported PatchProxy result replaces the default state below.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112521)
        if (result.isSupported) {
            return result.result as TitleState
        }
        return TitleState()
    }
}
