/*
 * Copies the selected hot-search item's word and parent word into the activity-scoped
 * SpotCurWordChangeCallBack, where other code on that activity reads them.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

internal class CurWordUpdater(private val fragment: HotSpotDetailPageFragment): (IdentitySubscriber, HotSearchItem?) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber, item: HotSearchItem?) {
        // The !! throws if the fragment is detached; a null item sets both values to null.
        val activity = fragment.activity!!
        SpotCurWordChangeCallBack
                .getCallBack(activity)
                .parentWordLiveData.value = item?.parentWord?.word
        SpotCurWordChangeCallBack
                .getCallBack(activity)
                .wordLiveData.value = item?.word
    }
}
