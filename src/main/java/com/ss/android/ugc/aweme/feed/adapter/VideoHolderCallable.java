/*
 * Wraps VideoViewHolder.loadInBackground as a Callable so it can be passed wherever a Callable is
 * accepted. The five arguments are captured at construction and passed through in the same order,
 * and call returns whatever loadInBackground returns.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class VideoHolderCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final String text;
    private final boolean enabled;
    private final String tag;
    private final long duration;
    private final int count;

    VideoHolderCallable(String text, boolean enabled, String tag, long duration, int count) {
        this.text = text;
        this.enabled = enabled;
        this.tag = tag;
        this.duration = duration;
        this.count = count;
    }

    @Override
    public final Object call() throws Exception {
        // A patch result replaces the loaded value; any exception from loadInBackground propagates
        // out of call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99717);
        if (result.isSupported) {
            return result.result;
        }
        return VideoViewHolder.loadInBackground(this.text, this.enabled, this.tag, this.duration, this.count);
    }
}
