/*
 * Holds only a nullable ChangeQuickRedirect slot in its companion object, which starts out null.
 */
package com.ss.android.ugc.aweme.story.metrics

import com.meituan.robust.ChangeQuickRedirect

class ProfileCoverMetrics {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
