package com.ss.android.ugc.aweme.global.config.settings;

import com.google.gson.annotations.SerializedName;

/** The server's limits on the contacts prompt: it shows at most maxDisplayTimes times, and not after being closed maxCloseTimes times. */
public class ContactUploadUiLimits {
    @SerializedName("max_close_times") private int maxCloseTimes;
    @SerializedName("max_display_times") private int maxDisplayTimes;

    public int getMaxCloseTimes() { return maxCloseTimes; }

    public int getMaxDisplayTimes() { return maxDisplayTimes; }
}
