// Stands in for the forked retrofit (com.bytedance.retrofit2), which the registry does not serve;
// the work is handed on to com.squareup.retrofit2 by com.bytedance.retrofit2.Retrofit.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Request;

import retrofit2.Response;

/** One request to the server and its response, converted to T. */
public interface Call<T> {
    /** Sends the request on this thread; a non-2xx answer comes back with a null body. */
    Response<T> execute() throws Exception;

    Request request();

    void cancel();
}
