package com.ss.android.ugc.aweme.awemeservice.api;

/** Remembers which request, and which position in it, each listed item came from. */
public interface IRequestIdService {
    void setRequestIdAndIndex(String key, String requestId, int index);

    String getRequestId(String key);
}
