/*
 * Opens the member selection screen that matches a request code, starting it from whatever
 * activity is current.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter

import android.os.Bundle
import com.bytedance.ies.ugc.appcontext.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity

object MemberListNavigator {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    // Request code 220 selects from relations; 221, 227 and 228 select from group members.
    @JvmStatic
    fun startMemberSelect(memberType: Int, sessionId: String?, requestCode: Int) {
        if(PatchProxy.proxy(arrayOf(memberType, sessionId, requestCode), null, patchRedirect, true, 120401).isSupported){
            return
        }
        // Without a current activity nothing is started.
        val activity = AppContextHolder.getCurrentActivity() ?: return
        // For 220, the list type and session id travel in a Bundle. The group-member codes pass
        // them as separate arguments instead, and any other request code starts nothing.
        if (requestCode == 220) {
            val bundle = Bundle()
            bundle.putInt("key_member_list_type", memberType)
            bundle.putString("session_id", sessionId)
            RelationSelectActivity.start(activity, bundle, requestCode)
        }else if (requestCode == 221
                || requestCode == 227
                || requestCode == 228)
        {
            GroupMemberSelectActivity.start(activity, memberType, sessionId, requestCode)
        }
    }
}
