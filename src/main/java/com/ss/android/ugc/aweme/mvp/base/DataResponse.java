package com.ss.android.ugc.aweme.mvp.base;

/** A request's outcome: its answer, or the error it failed with. */
public final class DataResponse<T> {
    public final T data;
    public final Exception error;

    private DataResponse(T data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public static <T> DataResponse<T> success(T data) {
        return new DataResponse<>(data, null);
    }

    public static <T> DataResponse<T> failure(Exception error) {
        return new DataResponse<>(null, error);
    }
}
