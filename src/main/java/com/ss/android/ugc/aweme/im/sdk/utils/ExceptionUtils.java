package com.ss.android.ugc.aweme.im.sdk.utils;

import java.util.concurrent.ExecutionException;

/** Gives the failure that a waited-for request ended with, in place of the wrapper that the wait adds. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** The exception behind e (e itself when its cause is not an exception). */
    public static Exception unwrap(ExecutionException e) {
        Throwable cause = e.getCause();
        return cause instanceof Exception ? (Exception) cause : e;
    }
}
