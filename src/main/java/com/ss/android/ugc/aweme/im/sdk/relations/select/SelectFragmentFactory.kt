/*
 * Chooses the selection screen fragment for an integer type. For types 0, 2 and 3, an optional
 * Bundle decides between a bottom-sheet and a full-screen variant. Every call returns a newly
 * built fragment, and this method does not attach the bundle as that fragment's arguments. Several
 * types share a fragment class, and any type outside 0 to 11 ends in the same default.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.AtMemberFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupCreateBottomSheetFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupCreateFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupListBottomSheetFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupListFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupManagerAddFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupManagerRemoveFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberAddFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberFansFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberRemoveFragment
import com.ss.android.ugc.aweme.im.sdk.relations.RelationMemberSelectFragment
import com.ss.android.ugc.aweme.im.sdk.single.SingleCreateFragment

class SelectFragmentFactory {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    // Maps a selection type to the fragment that handles it
    fun createFragment(type: Int, bundle: Bundle?): Fragment {
        // A supported PatchProxy result replaces the whole mapping.
        val proxy = PatchProxy.proxy(arrayOf(Integer.valueOf(type), bundle), this, patchRedirect, false, 124712)
        if (proxy.isSupported) {
            return proxy.result as Fragment
        }
        return when (type) {
            0 -> {
                // A null bundle, or a relation_select_show_bottom_sheet flag that is missing or
                // false, picks the full-screen fragment, because getBoolean defaults to false.
                if (bundle != null && bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    GroupCreateBottomSheetFragment()
                } else {
                    GroupCreateFragment()
                }
            }
            1 -> RelationMemberSelectFragment()
            // Types 2 and 3 lead to the same screens; type 11 also gives GroupListFragment, but
            // never the bottom sheet.
            2, 3 -> {
                if (bundle != null && bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    GroupListBottomSheetFragment()
                } else {
                    GroupListFragment()
                }
            }
            4 -> GroupMemberAddFragment()
            5 -> GroupMemberRemoveFragment()
            6 -> AtMemberFragment()
            7 -> GroupMemberFansFragment()
            8 -> SingleCreateFragment()
            9 -> GroupManagerAddFragment()
            10 -> GroupManagerRemoveFragment()
            11 -> GroupListFragment()
            // Type 12 and every unlisted type, negatives included, give GroupCreateFragment
            // without checking the bottom-sheet flag.
            12 -> GroupCreateFragment()
            else -> GroupCreateFragment()
        }
    }
}
