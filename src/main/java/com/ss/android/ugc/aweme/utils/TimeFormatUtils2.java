package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import com.ss.android.ugc.aweme.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** When an item was posted, told relative to now: "just now", minutes, hours, days ago, else its date. */
public final class TimeFormatUtils2 {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeFormatUtils2() {
    }

    public static String formatPostTime(Context context, long timeMs) {
        long ago = System.currentTimeMillis() - timeMs;
        if (ago < MINUTE) return context.getString(R.string.feed_post_time_just_now);
        if (ago < HOUR) return context.getString(R.string.feed_post_time_minutes, (int) (ago / MINUTE));
        if (ago < DAY) return context.getString(R.string.feed_post_time_hours, (int) (ago / HOUR));
        if (ago < 7 * DAY) return context.getString(R.string.feed_post_time_days, (int) (ago / DAY));
        Calendar posted = Calendar.getInstance();
        posted.setTimeInMillis(timeMs);
        boolean thisYear = posted.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.US).format(new Date(timeMs));
    }

    public static String formatCreateTime(Context context, long timeMs) {
        return formatPostTime(context, timeMs);
    }
}
