package com.ss.android.ugc.aweme.app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The app's shared constants. */
public final class Constants {
    private Constants() {
    }

    /** Marks an int as a feed view type (0 video, 1 image, then the special item kinds). */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedType {
    }
}
