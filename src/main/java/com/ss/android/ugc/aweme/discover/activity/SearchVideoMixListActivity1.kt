/*
 * Declares an otherwise empty class whose only member is the static changeQuickRedirect field in
 * its companion.
 */
package com.ss.android.ugc.aweme.discover.activity

import com.meituan.robust.ChangeQuickRedirect

class SearchVideoMixListActivity1 {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
