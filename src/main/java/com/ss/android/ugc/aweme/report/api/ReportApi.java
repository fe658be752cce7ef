/*
 * Declares a GET to the community discipline vote endpoint, sending item_id and vote_type as query
 * parameters and returning the parsed Report as a ListenableFuture.
 */
package com.ss.android.ugc.aweme.report.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.report.model.Report;

public interface ReportApi {
    @GET("/aweme/v2/community/discipline/vote/")
    ListenableFuture<Report> voteForCommunityDiscipline(@Query(a = "item_id") String itemId, @Query(a = "vote_type") int voteType);
}
