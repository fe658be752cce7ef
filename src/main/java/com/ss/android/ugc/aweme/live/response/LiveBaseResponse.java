/*
 * Gson maps the JSON fields "data" and "status_code" onto this generic response envelope.
 */
package com.ss.android.ugc.aweme.live.response;

import com.google.gson.annotations.SerializedName;

public class LiveBaseResponse<T, R extends Extra> {
  @SerializedName("data")
  public T data;
  
  @SerializedName("status_code")
  public int statusCode;
}
