package com.ss.android.ugc.aweme.im.sdk.relations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.im.sdk.group.GroupCreateBottomSheetFragment
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberAddFragment
import com.ss.android.ugc.aweme.im.sdk.relations.select.SelectHostActivity
import com.ss.android.ugc.aweme.im.sdk.single.SingleCreateFragment

/**
 * The screen that picks from the account's relations (MemberListNavigator's request code 220),
 * started with the bundle whose key_member_list_type names the select type. Of the types, adding
 * members to a group (4, GroupMemberAddFragment) and the new chat's bottom sheet (0 with
 * relation_select_show_bottom_sheet, GroupCreateBottomSheetFragment: a chat with one picked contact
 * or a group of several) and the new chat page (8, SingleCreateFragment) are here; for another one
 * it closes at once.
 */
class RelationSelectActivity : SelectHostActivity() {
    override fun fragmentOf(type: Int, args: Bundle?) = when {
        type == 4 -> GroupMemberAddFragment()
        type == 0 && args?.getBoolean("relation_select_show_bottom_sheet") == true -> GroupCreateBottomSheetFragment()
        type == 8 -> SingleCreateFragment()
        else -> null
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, RelationSelectActivity::class.java).putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
