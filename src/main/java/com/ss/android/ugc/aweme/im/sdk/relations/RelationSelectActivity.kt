package com.ss.android.ugc.aweme.im.sdk.relations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberAddFragment

/**
 * The screen that picks from the account's relations (MemberListNavigator's request code 220): it
 * hosts the select fragment of its select type (the argument key_member_list_type of the bundle it
 * is started with, which the fragment gets as its arguments) and hands the fragment's result back
 * to the screen that started it. Of the types, adding members to a group (4,
 * GroupMemberAddFragment) is here; for another one it closes at once.
 */
class RelationSelectActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_select_activity)
        if (savedInstanceState != null) return
        val fragment = when (intent.getIntExtra(KEY_TYPE, 0)) {
            4 -> GroupMemberAddFragment()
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
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, RelationSelectActivity::class.java).putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
