package com.ss.android.ugc.aweme.newfollow.util;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The recommended users shown, by the kind of place they were shown in (2: a follow-feed row), each once. */
public final class RecommendImpressionManager {
    private static final RecommendImpressionManager INSTANCE = new RecommendImpressionManager();

    private final Map<Integer, Set<String>> impressions = new HashMap<>();

    public static RecommendImpressionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordImpression(int type, String uid) {
        if (uid == null) {
            return;
        }
        Set<String> ids = impressions.get(type);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            impressions.put(type, ids);
        }
        ids.add(uid);
    }
}
