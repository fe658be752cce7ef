/*
 * HTTP service for the dtask timing endpoints. fetchTaskInfo and postShark use fixed paths with
 * one query parameter and return ApiResponse-wrapped bodies, while fetchTaskComplete and
 * fetchTaskState return their models unwrapped.
 */
package com.bytedance.android.livesdk.activityk;

import com.bytedance.android.live.network.response.ApiResponse;
import com.bytedance.android.livesdk.activityk.model.TaskCompleteResult;
import com.bytedance.android.livesdk.activityk.model.TaskInfo;
import com.bytedance.android.livesdk.activityk.model.TaskState;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

import io.reactivex.Observable;

public interface ActivityKTaskService {
    @GET("/webcast/dtask/luckcat/timing/")
    Observable<ApiResponse<TaskInfo>> fetchTaskInfo(@Query(a = "source") String source);

    @POST("/webcast/dtask/luckcat/timing/shark/")
    Observable<ApiResponse<Object>> postShark(@Query(a = "target") String target);

    @POST
    Observable<TaskCompleteResult> fetchTaskComplete(@Url String url);

    @GET
    Observable<TaskState> fetchTaskState(@Url String url);
}
