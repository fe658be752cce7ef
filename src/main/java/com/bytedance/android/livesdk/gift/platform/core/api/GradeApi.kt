/*
 * Declares a GET endpoint that fetches privilege entrance info for a room by room_id, returned as
 * an RxJava Observable of ApiResponse.
 */
package com.bytedance.android.livesdk.gift.platform.core.api

import com.bytedance.android.live.network.response.ApiResponse
import com.bytedance.android.livesdk.gift.platform.core.model.PrivilegeEntranceInfo
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

interface GradeApi {

    @GET("/webcast/grade/nabob_privilege/entrance/")
    fun privilegeEntrance(@Query("room_id") roomId: Long?): Observable<ApiResponse<PrivilegeEntranceInfo>>
}
