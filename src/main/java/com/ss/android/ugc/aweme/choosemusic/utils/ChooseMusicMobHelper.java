package com.ss.android.ugc.aweme.choosemusic.utils;

import java.util.UUID;

public final class ChooseMusicMobHelper {
    private static volatile String creationId;

    private ChooseMusicMobHelper() {
    }

    /** The id of the current video creation, made once and shared by the events of all its screens. */
    public static String getCreationId() {
        if (creationId == null) {
            synchronized (ChooseMusicMobHelper.class) {
                if (creationId == null) creationId = UUID.randomUUID().toString();
            }
        }
        return creationId;
    }
}
