package com.bytedance.android.live.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A webcast server answer: the status code (0 is success) and the data of the call.
 */
public class ApiResponse<T> {
    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("data")
    public T data;
}
