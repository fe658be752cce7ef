/*
 * Declares two experiment groups and caches, once when the interface initializes, whether the
 * looked-up group equals V2.
 */
package com.ss.android.ugc.aweme.feed.experiment;

import com.bytedance.ies.abmock.b;
import com.bytedance.ies.abmock.annotations.ABKey;
import com.bytedance.ies.abmock.annotations.Group;

@ABKey(a = "feed_mvp_refactor_android")
public interface FeedMvpRefactorExperiment {
    @Group
    int V1 = 0;

    @Group(a = true)
    int V2 = 1;

    boolean CACHE_AB = initCacheAb();

    static boolean initCacheAb() {
        boolean mvpRefactor = false;
        int group = b.a().a(FeedMvpRefactorExperiment.class, true, "feed_mvp_refactor_android", 31744,
                V2);
        // Any returned value other than 1, including V1's 0, yields false.
        mvpRefactor = group == V2;
        return mvpRefactor;
    }
}
