package com.ss.android.ugc.aweme.feed.adapter;

import android.content.Context;
import android.net.Uri;

import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.logging.ExceptionLogger;

public final class ImageResourceUtils {
    public static ChangeQuickRedirect patchRedirect;

    // Always loads the fixed drawable resource 2130841838, whatever is passed in
    public static void setImageFromResource(SmartImageView smartImageView, Context context, int i) {
        // The patch hook receives the fixed resource id, not the caller's int argument.
        if (PatchProxy.proxy(new Object[]{smartImageView, context, Integer.valueOf(2130841838)}, null, patchRedirect, true, 100072).isSupported) {
            return;
        }
        smartImageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + 2130841838));
    }

    static void setBackgroundResourceSafely(SimpleDraweeView simpleDraweeView, int i) {
        if (PatchProxy.proxy(new Object[]{simpleDraweeView, Integer.valueOf(i)}, null, patchRedirect, true, 100071).isSupported) {
            return;
        }
        // Any Exception from setBackgroundResource goes to ExceptionLogger and is swallowed, so
        // the caller never sees it.
        try {
            simpleDraweeView.setBackgroundResource(i);
        } catch (Exception e) {
            ExceptionLogger.log((Throwable) e);
        }
    }
}
