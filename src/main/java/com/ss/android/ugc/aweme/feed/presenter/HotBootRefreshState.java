/*
 * Mutable state shared with HotBootRefreshConsumer, which writes lastPauseTime in milliseconds on
 * pause and reads it on resume.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

public final class HotBootRefreshState {
    public static ChangeQuickRedirect changeQuickRedirect;
    boolean refreshing;
    long lastPauseTime;
    Disposable subscription;
}
