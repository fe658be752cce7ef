/*
 * Holds a nullable User with a mutable remark that starts empty.
 */
package com.ss.android.ugc.aweme.feed.events

import com.ss.android.ugc.aweme.profile.model.User

class UserInfoHolder(@JvmField val user: User?) {
    @JvmField
    var remark: String = ""
}
