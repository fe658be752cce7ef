package com.ss.android.ugc.aweme.app.api;

/** An answer of the api that carries the id of the request it answers, set after it is read. */
public interface RequestIdHolder {
    String getRequestId();

    void setRequestId(String requestId);
}
