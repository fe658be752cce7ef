package com.ss.android.ugc.aweme.im.sdk.relations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.im.sdk.relations.select.SelectHostActivity

/**
 * The screen that picks from the account's relations (MemberListNavigator's request code 220),
 * started with the bundle whose key_member_list_type names the select type (SelectFragmentFactory's
 * fragment of it): adding members to a group (4), the new chat's bottom sheet (0 with
 * relation_select_show_bottom_sheet: a chat with one picked contact or a group of several), the new
 * chat page (8).
 */
class RelationSelectActivity : SelectHostActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, RelationSelectActivity::class.java).putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
