package com.ss.android.ugc.aweme.utils;

/**
 * The sizes (width, height) to which the server shrinks images of a kind (101: avatars,
 * 201: video covers) before sending them. No kind has one set, so images come at full size.
 */
public final class ImageShrinkUtils {
    private ImageShrinkUtils() {
    }

    public static int[] getShrinkSize(int type) {
        return null;
    }
}
