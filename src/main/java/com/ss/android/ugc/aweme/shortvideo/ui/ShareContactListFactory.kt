package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.shortvideo.model.ImShareContactStruct

object ShareContactListFactory : () -> List<ImShareContactStruct> {
    /**
     * Returns a new mutable list on every call, so callers never share state.
     */
    override fun invoke(): List<ImShareContactStruct> {
        return ArrayList()
    }
}
