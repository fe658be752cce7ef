/*
 * Default callback that ignores every argument, so invoking an unassigned callback does nothing.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.ss.android.ugc.aweme.feed.model.Aweme

internal object NoOpAwemeHandler: (Aweme?, String?, String?, HasMoreProperty) -> Unit {

    override fun invoke(aweme: Aweme?, parentWord: String?, word: String?, callback: HasMoreProperty) {
    }
}
