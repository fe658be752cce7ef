/*
 * Produces an Observable that emits one RecentFriendModel, built on the IO scheduler from the
 * followed IM users by RecentFriendModelMapper.
 */
package com.ss.android.ugc.aweme.friends;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.friends.api.SummonFriendApi;
import com.ss.android.ugc.aweme.friends.model.RecentFriendModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class RecentFriendsFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Observable<RecentFriendModel> fetchRecentFriends(SummonFriendApi.SummonFriendService summonFriendService, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{summonFriendService, Integer.valueOf(i), Integer.valueOf(i2)}, null, changeQuickRedirect, true, 111715);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // The empty string only seeds a single emission. subscribeOn moves both that emission and
        // the mapping onto an IO thread, so the IM lookup and sort run off the caller's thread,
        // and with no observeOn, subscribers are also called on that IO thread.
        return Observable.just("").subscribeOn(Schedulers.io()).map(RecentFriendModelMapper.instance);
    }
}
