package com.ss.android.ugc.aweme.im.sdk.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.sdk.relations.select.SelectHostActivity

/**
 * My groups (select types 2, 3 and 11): hosts the group list of the type, full screen or, with
 * relation_select_show_bottom_sheet, in a bottom sheet.
 */
class GroupListActivity : SelectHostActivity() {

    companion object {
        /**
         * Opens the list of select type [type] with the arguments [args]; for a result ([requestCode]
         * not negative) to [fragment] when one is given, else to [activity].
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, type: Int, args: Bundle?, fragment: Fragment? = null, requestCode: Int = -1) {
            val intent = Intent(activity, GroupListActivity::class.java).putExtra(KEY_TYPE, type)
            args?.let { intent.putExtras(it) }
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
