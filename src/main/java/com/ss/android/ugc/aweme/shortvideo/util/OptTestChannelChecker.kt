/*
 * A lambda that re-reads the app channel on each call and matches it against one fixed string.
 */
package com.ss.android.ugc.aweme.shortvideo.util

import com.bytedance.ies.ugc.appcontext.AppContextManager

val IS_OPT_TEST_CHANNEL: () -> Boolean = {
    AppContextManager.getChannel() == "__ies_tools_android_opt_test__"
}
