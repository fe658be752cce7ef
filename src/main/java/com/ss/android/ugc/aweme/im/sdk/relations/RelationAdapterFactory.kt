/*
 * Maps a numeric list type to the adapter that lists IMContact rows. It reads one optional flag
 * from the params bundle, and callers always get a BaseSelectListAdapter back, whatever the
 * concrete class.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.adapter.AtMemberAdapter
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberFansAdapter
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberSelectAdapter
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationMemberListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationMemberSelectListAdapter
import com.ss.android.ugc.aweme.im.service.model.IMContact

internal class RelationAdapterFactory {
    fun createSelectListAdapter(lifecycleOwner: LifecycleOwner, type: Int, params: Bundle?): BaseSelectListAdapter<IMContact> {
        // If PatchProxy reports the call as supported, its result is cast and returned, and the
        // mapping below is skipped.
        val result = PatchProxy.proxy(arrayOf<Any?>(lifecycleOwner, type, params), this, changeQuickRedirect, false, 124091)
        return if (result.isSupported) {
            result.result as BaseSelectListAdapter<IMContact>
        } else {
            // A null bundle or a missing key both give false, e.g. params = null leads to
            // showBottomSheet = false.
            val showBottomSheet = params?.getBoolean("relation_select_show_bottom_sheet") == true
            // Some types share an adapter class: 0 and 4 give RelationMemberListAdapter, 2 and 3
            // give GroupSelectListAdapter, and 5, 9 and 10 give GroupMemberSelectAdapter. Any
            // unlisted type, such as 13 or -1, falls back to a RelationMemberListAdapter built
            // without the flag.
            when (type) {
                0, 4 -> RelationMemberListAdapter(lifecycleOwner, showBottomSheet)
                1 -> RelationMemberSelectListAdapter(lifecycleOwner)
                2, 3 -> GroupSelectListAdapter(lifecycleOwner, showBottomSheet)
                5 -> GroupMemberSelectAdapter(lifecycleOwner)
                6 -> AtMemberAdapter(lifecycleOwner)
                7 -> GroupMemberFansAdapter(lifecycleOwner)
                // Type 8 is the only case that turns on isSelectMode after construction.
                8 -> RelationMemberListAdapter(lifecycleOwner, showBottomSheet).also { it.isSelectMode = true }
                9 -> GroupMemberSelectAdapter(lifecycleOwner)
                10 -> GroupMemberSelectAdapter(lifecycleOwner)
                // Types 11 and 12 ignore the bundle flag and pass false.
                11 -> GroupSelectListAdapter(lifecycleOwner, false)
                12 -> RelationMemberListAdapter(lifecycleOwner, false)
                else -> RelationMemberListAdapter(lifecycleOwner)
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
