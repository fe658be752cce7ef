package com.ss.android.ugc.aweme.profile.api;

/** Keeps the latest profile request that BlockManager sent. */
public final class BlockRecorder {
    private static volatile String lastRequest;

    private BlockRecorder() {
    }

    public static void record(String request) {
        lastRequest = request;
    }
}
