package com.ss.android.ugc.aweme.base;

/** Receives the result of an asynchronous job. */
public interface ResultCallback<T> {
    void run(T result);
}
