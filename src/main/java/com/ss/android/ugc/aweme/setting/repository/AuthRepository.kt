package com.ss.android.ugc.aweme.setting.repository

import com.bytedance.jedi.model.i.b
import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds one list repository and one delete repository, both created when this object is built.
 */
class AuthRepository : b() {

    val authListRepository = AuthListRepository()
    val authDeleteRepository = AuthDeleteRepository()

    companion object {
        // Robust hot-patch hook; set when a patch replaces methods of this class.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
