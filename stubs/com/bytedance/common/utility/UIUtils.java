/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry):
 * unit conversion, screen metrics, view visibility and toasts.
 */
package com.bytedance.common.utility;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Sets the visibility only when the view exists and it differs. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void displayToast(Context context, String text) {
        if (context != null && text != null && !text.isEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void displayToast(Context context, int textRes) {
        if (context != null) {
            displayToast(context, context.getString(textRes));
        }
    }

    /** A toast of the text with the icon above it. */
    public static void displayToastWithIcon(Context context, int iconRes, int textRes) {
        if (context == null) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        // A toast with its own view has no background: the view brings one, so it reads on any page.
        int pad = (int) dip2Px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xE6161823);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
