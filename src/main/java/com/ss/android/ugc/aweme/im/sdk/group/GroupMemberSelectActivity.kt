package com.ss.android.ugc.aweme.im.sdk.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R

/**
 * The screen that picks members of a group (MemberListNavigator's request codes 221, 227 and 228):
 * it hosts the select fragment of its select type (the extra key_member_list_type) over the group
 * session_id, and hands the fragment's result back to the screen that started it. Of the types, the
 * member removal (5, GroupMemberRemoveFragment) is here; for another one it closes at once.
 */
class GroupMemberSelectActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_select_activity)
        if (savedInstanceState != null) return
        val fragment = when (intent.getIntExtra(KEY_TYPE, 0)) {
            5 -> GroupMemberRemoveFragment()
            else -> null
        }
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.im_select_container, fragment).commitNow()
    }

    companion object {
        private const val KEY_TYPE = "key_member_list_type"

        @JvmStatic
        fun start(activity: Activity, type: Int, sessionId: String?, requestCode: Int) {
            val intent = Intent(activity, GroupMemberSelectActivity::class.java)
                .putExtra(KEY_TYPE, type)
                .putExtra("session_id", sessionId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
