package com.ss.android.ugc.aweme.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import com.meituan.robust.ChangeQuickRedirect;

/** Activity and view helpers. */
public final class ActivityUtils {
    public static ChangeQuickRedirect patchRedirect;

    private ActivityUtils() {
    }

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) { return view == null ? null : getActivity(view.getContext()); }

    /** Sets the visibility only when it changes (a null view is ignored). */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status bar icons, for light backgrounds. */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A solid rectangle of the colour with all corners rounded by the radius (pixels). */
    public static Drawable createRoundedDrawable(int color, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
