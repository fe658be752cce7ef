/*
 * HTTP service for the ktask timing endpoints. fetchTaskInfo sends source as a query parameter and
 * yields TaskInfo, while open takes no arguments and returns an untyped payload.
 */
package com.bytedance.android.livesdk.activityk;

import com.bytedance.android.live.network.response.ApiResponse;
import com.bytedance.android.livesdk.activityk.model.TaskInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

public interface ActivityKHotsoonTaskService {
    @GET("/webcast/ktask/luckcat/timing/")
    Observable<ApiResponse<TaskInfo>> fetchTaskInfo(@Query(a = "source") String source);

    @GET("/webcast/ktask/luckcat/open/")
    Observable<ApiResponse<Object>> open();
}
