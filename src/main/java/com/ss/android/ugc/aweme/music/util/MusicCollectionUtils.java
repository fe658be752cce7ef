package com.ss.android.ugc.aweme.music.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicCollectionUtils {
    private MusicCollectionUtils() {
    }

    /**
     * Only online music of the library (with a music id) can be collected or played from a list;
     * for any other, showToast tells the user it is unavailable.
     */
    public static boolean isCollectable(MusicModel music, Context context, boolean showToast) {
        boolean collectable = music != null && music.getMusicType() == MusicModel.MusicType.ONLINE
                && !TextUtils.isEmpty(music.getMusicId());
        if (!collectable && showToast && context != null) {
            Toast.makeText(context, R.string.playlist_music_unavailable, Toast.LENGTH_SHORT).show();
        }
        return collectable;
    }
}
