package com.ss.android.ugc.aweme.im.sdk.group

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.im.sdk.relations.select.SelectHostActivity

/**
 * The screen that picks members of a group (MemberListNavigator's request codes 221, 227 and 228)
 * over the group session_id. Of the types, the member removal (5, GroupMemberRemoveFragment) and
 * the admins' (9 adds, GroupManagerAddFragment; 10 takes out, GroupManagerRemoveFragment) are here;
 * for another one it closes at once.
 */
class GroupMemberSelectActivity : SelectHostActivity() {
    override fun fragmentOf(type: Int, args: android.os.Bundle?) = when (type) {
        5 -> GroupMemberRemoveFragment()
        9 -> GroupManagerAddFragment()
        10 -> GroupManagerRemoveFragment()
        else -> null
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, type: Int, sessionId: String?, requestCode: Int) {
            val intent = Intent(activity, GroupMemberSelectActivity::class.java)
                .putExtra(KEY_TYPE, type)
                .putExtra("session_id", sessionId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
