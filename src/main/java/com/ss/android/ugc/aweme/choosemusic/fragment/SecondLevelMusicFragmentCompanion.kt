/*
 * Holds only the patch hook field and no other state.
 */
package com.ss.android.ugc.aweme.choosemusic.fragment

import com.meituan.robust.ChangeQuickRedirect

object SecondLevelMusicFragmentCompanion {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
