/*
 * Stand-in for a class of the app's shrunk copy of Guava (its name was shortened to "n"; the
 * served Guava has no such class): a() is the executor that runs a future's callbacks at once, on
 * the thread that completes the future.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class n {
    private n() {
    }

    public static Executor a() {
        return MoreExecutors.directExecutor();
    }
}
