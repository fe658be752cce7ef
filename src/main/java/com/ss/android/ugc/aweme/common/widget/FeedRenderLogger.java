/*
 * Reports a message at level 3 under a fixed tag through ExceptionReporter, but only when
 * FeedFindBugLevel.isMidLevel() is true; otherwise, or when the PatchProxy hook reports
 * isSupported, it does nothing.
 */
package com.ss.android.ugc.aweme.common.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.experiment.FeedFindBugLevel;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

public final class FeedRenderLogger {
    public static ChangeQuickRedirect quickRedirect;

    public static void logNotOnRenderFirstFrame(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, quickRedirect, true, 78144).isSupported) {
            return;
        }
        if (!FeedFindBugLevel.isMidLevel()) {
            return;
        }
        ExceptionReporter.log(3, "FeedNotOnRenderFirstFrameLog", message);
    }
}
