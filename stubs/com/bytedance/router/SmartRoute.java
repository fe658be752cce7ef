/*
 * Stand-in for the routing library com.bytedance.router (not served by the registry): one route
 * being built, with its parameters, and opened. The URL's query parameters become string extras
 * too; an unknown route opens nothing.
 */
package com.bytedance.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public final class SmartRoute {
    private final Context context;
    private final String url;
    private final Intent intent = new Intent(Intent.ACTION_VIEW);
    private Bundle options;

    SmartRoute(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public SmartRoute withParam(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }

    /** Activity options (e.g. a transition animation) for the start. */
    public SmartRoute withBundleAnimation(Bundle options) {
        this.options = options;
        return this;
    }

    /** Opens the route's activity; false when the context or URL is missing or no activity takes it. */
    public boolean open() {
        return open(-1);
    }

    public boolean open(int requestCode) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getPackageName());
        for (String name : uri.isHierarchical() ? uri.getQueryParameterNames() : java.util.Collections.<String>emptySet()) {
            if (!intent.hasExtra(name)) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            Log.w("SmartRouter", "no activity for route " + url);
            return false;
        }
        ActivityInfo activity = info.activityInfo;
        intent.setComponent(new ComponentName(activity.packageName, activity.name));
        try {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, options);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent, options);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
