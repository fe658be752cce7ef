/*
 * Callback that passes a request id and a position to onResult.
 */
package com.ss.android.ugc.aweme.friends.callback

interface RecommendAwemeClickListener {
    fun onResult(requestId:String, position:Int)
}
