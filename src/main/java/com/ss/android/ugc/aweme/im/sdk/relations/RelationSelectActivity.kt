package com.ss.android.ugc.aweme.im.sdk.relations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberAddFragment
import com.ss.android.ugc.aweme.im.sdk.relations.select.SelectHostActivity

/**
 * The screen that picks from the account's relations (MemberListNavigator's request code 220),
 * started with the bundle whose key_member_list_type names the select type. Of the types, adding
 * members to a group (4, GroupMemberAddFragment) is here; for another one it closes at once.
 */
class RelationSelectActivity : SelectHostActivity() {
    override fun fragmentOf(type: Int) = if (type == 4) GroupMemberAddFragment() else null

    companion object {
        @JvmStatic
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, RelationSelectActivity::class.java).putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
