/*
 * Counts a BaseResponse as successful only when its error_code is 0. MusicItemViewModel uses it to
 * choose between showing a collect result and restoring the row.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm

import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.functions.Predicate

class SuccessResponsePredicate internal constructor() : Predicate<BaseResponse> {
    override fun test(baseResponse: BaseResponse): Boolean {
        return if (baseResponse.error_code == 0) {
            true
        } else false

    }

    companion object {
        /**
         * Holds no state, so this single instance can be shared.
         */
        val successFilter: SuccessResponsePredicate = SuccessResponsePredicate()
    }
}
