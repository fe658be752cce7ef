/*
 * Gson-mapped server reply that adds one integer follow status, read from the follow_status key,
 * to the base response.
 */
package com.ss.android.ugc.aweme.face2face.net;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class Face2FaceFollowStatusResponse extends BaseResponse {
    @SerializedName("follow_status")
    public int followStatus;
}
