/*
 * Forwards an event name and its string map to EventLogger.logEvent, skipping null contexts and
 * ignoring logger exceptions.
 */
package com.ss.android.ugc.aweme.crossplatform.platform.rn.events;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.EventLogger;

import java.util.Map;

public final class EventReporter {
    public static ChangeQuickRedirect quickRedirect;

    public static void reportEvent(Context context, String eventName, Map<String, String> map) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // isSupported true means a Robust patch handled call 80800, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{context, eventName, map}, null, changeQuickRedirect, true, 80800).isSupported) {
            return;
        }
        // The context only gates the call; a null context logs nothing.
        if (context != null) {
            try {
                EventLogger.logEvent(eventName, map);
            } catch (Exception unused) {
            }
        }
    }
}
