/*
 * Tells RecyclerView's DiffUtil how to match User rows. Both checks compare only uid with
 * TextUtils.equals, which also treats two null uids as equal.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.repository

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class UserDiffer : DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(p0: User, p1: User): Boolean {

        val result = PatchProxy.proxy(arrayOf(p0, p1), this, changeQuickRedirect, false, 146015)
        return if (result.isSupported) (result.result as Boolean) else TextUtils.equals(p0.uid, p1.uid)
    }

    /**
     * Because contents are judged by uid as well, a user whose other fields change while the uid
     * stays the same is reported as unchanged.
     */
    override fun areContentsTheSame(p0: User, p1: User): Boolean {

        val result = PatchProxy.proxy(arrayOf(p0, p1), this, changeQuickRedirect, false, 146016)
        if (result.isSupported) {
            return (result.result as Boolean)
        }

        return TextUtils.equals(p0.uid, p1.uid)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
