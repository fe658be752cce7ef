/*
 * Opens a URL in the cross-platform activity with the navigation bar hidden, filling in a fixed
 * default URL and a string-resource title whenever either argument is empty.
 */
package com.ss.android.ugc.aweme.promote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;

public final class CrossPlatformLauncher implements PageLauncher {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.ss.android.ugc.aweme.promote.PageLauncher
    public final void open(Context context, String url, String title) {
        if (PatchProxy.proxy(new Object[]{context, url, title}, this, patchRedirect, false, 161174).isSupported) {
            return;
        }
        // A null context ends the call quietly, because both the intent and the resource lookup
        // below need it.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CrossPlatformActivity.class);
        // TextUtils.isEmpty treats null and the empty string alike, so either one falls back to
        // the default page.
        if (TextUtils.isEmpty(url)) {
            url = "https://api.app.example/magic/runtime/?id=1079";
        }
        intent.setData(Uri.parse(url));
        intent.putExtra("hide_nav_bar", true);
        if (TextUtils.isEmpty(title)) {
            // The fallback title is read from the context's resources at call time, so it follows
            // the current locale.
            title = context.getResources().getString(R.string.dho);
        }
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
