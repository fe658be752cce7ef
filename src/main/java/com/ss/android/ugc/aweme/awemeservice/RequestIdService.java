/*
 * Holds request ids in one concurrent map shared through a singleton, so any thread can set and
 * read them without locking.
 */
package com.ss.android.ugc.aweme.awemeservice;

import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The in-memory request id store, keyed by item id plus the list's page type. */
public final class RequestIdService implements IRequestIdService {
    private static final RequestIdService INSTANCE = new RequestIdService();
    private final Map<String, String> requestIds = new ConcurrentHashMap<>();

    public static IRequestIdService getService(boolean fromPlugin) { return INSTANCE; }

    public static IRequestIdService getInstance(boolean fromPlugin) { return INSTANCE; }

    @Override
    public void setRequestIdAndIndex(String key, String requestId, int index) {
        // ConcurrentHashMap rejects null keys and values. So a null key is skipped, and a null
        // requestId clears the entry instead; the index is not kept.
        if (key == null) return;
        if (requestId == null) requestIds.remove(key); else requestIds.put(key, requestId);
    }

    @Override
    public String getRequestId(String key) { return key == null ? null : requestIds.get(key); }
}
