package com.ss.android.ugc.aweme.im.sdk.group

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.im.sdk.relations.select.SelectHostActivity

/**
 * The screen that picks members of a group (MemberListNavigator's request codes 221, 227 and 228)
 * over the group session_id (SelectFragmentFactory's fragment of the type): the member removal (5),
 * the @-members (6), the fans (7), the admins' (9 adds, 10 takes out).
 */
class GroupMemberSelectActivity : SelectHostActivity() {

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
