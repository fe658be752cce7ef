/*
 * Supplies two dialog click listeners for the report flow, each holding the Context it was built
 * with. One finishes that context as an Activity. The other launches CrossPlatformActivity on
 * ReportUrls.applyEnterUrl with a title, a loading dialog and hidden bars. Both first pass the
 * call to PatchProxy and skip their own body when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.report;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;

public final class ReportPatchHolder {
    public static ChangeQuickRedirect redirect;

    public static final class FinishActivityListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect redirect;
        final Context context;

        public FinishActivityListener(Context context) {
            this.context = context;
        }

        public final void onClick(DialogInterface dialogInterface, int i) {
            // When PatchProxy's result is supported, the listener returns without finishing
            // anything; the dialog and button index are only forwarded to it.
            if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, redirect, false, 163177).isSupported) {
                return;
            }
            ((Activity) this.context).finish();
        }
    }

    public static final class OpenApplyEnterListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect redirect;
        final Context context;

        public OpenApplyEnterListener(Context context) {
            this.context = context;
        }

        public final void onClick(DialogInterface dialogInterface, int i) {
            if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, redirect, false, 163178).isSupported) {
                return;
            }
            // Opens the apply-enter page in a full-screen web container
            Intent intent = new Intent(this.context, CrossPlatformActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_load_dialog", true);
            // The title is read from the context's string resources at click time, so it follows
            // that context's current configuration.
            bundle.putString("title", this.context.getString(2131562132));
            // The two hide flags go straight onto the intent, while show_load_dialog and title
            // travel in the bundle that putExtras merges in next; the started activity sees all
            // four as extras.
            intent.putExtra("hide_nav_bar", true);
            intent.putExtra("hide_status_bar", true);
            intent.putExtras(bundle);
            intent.setData(Uri.parse(ReportUrls.applyEnterUrl));
            // Started from the stored context with no FLAG_ACTIVITY_NEW_TASK, which Android
            // requires when the context is not an Activity.
            this.context.startActivity(intent);
        }
    }
}
