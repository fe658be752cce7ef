package com.ss.android.ugc.aweme.base.api;

import java.util.concurrent.ExecutionException;

public final class ExceptionCompat {
    private ExceptionCompat() {
    }

    /** The failure that a future's ExecutionException wraps, or the ExecutionException when it wraps no Exception. */
    public static Exception getCompatibleException(ExecutionException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
}
