/*
 * Returns a new, empty LinkedHashSet of share contacts on each call, so iteration keeps insertion
 * order.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.shortvideo.model.ImShareContactStruct

object ContactSetFactory : () -> Set<ImShareContactStruct> {
    override fun invoke(): Set<ImShareContactStruct> {
        return LinkedHashSet()
    }
}
