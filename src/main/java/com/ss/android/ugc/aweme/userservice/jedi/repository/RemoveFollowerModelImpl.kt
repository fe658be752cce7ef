/*
 * Supplies the key, the request and the extracted result for remove-follower calls. Each
 * RemoveFollowerReqParams is keyed by its uid and sent through CommonFollowApi.removeFollower, and
 * only status_code is kept from the response.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import com.bytedance.jedi.model.f.a
import com.ss.android.ugc.aweme.userservice.CommonFollowApi
import com.ss.android.ugc.aweme.userservice.api.RemoveFollowerModel
import io.reactivex.Observable

class RemoveFollowerModelImpl : a() {
    /**
     * Throws ClassCastException for any param that is not a RemoveFollowerReqParams.
     */
    override fun keyFor(param: Any): Any = (param as RemoveFollowerReqParams).uid

    override fun extractValue(param: Any, model: Any): Any? = (model as RemoveFollowerModel).status_code

    override fun createRequest(param: Any): Observable<*> {
        val params = param as RemoveFollowerReqParams
        return CommonFollowApi.removeFollower(
                params.uid,
                params.secUserId
        )
    }
}
