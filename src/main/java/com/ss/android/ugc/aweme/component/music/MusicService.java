package com.ss.android.ugc.aweme.component.music;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.music.service.IMusicService;

/**
 * The music component's service. Of it the first commit keeps only its continuations
 * (MusicService$4..$6), which turn a fetched MusicList into the recorder's MusicModels.
 */
public class MusicService implements IMusicService {
    private static final MusicService INSTANCE = new MusicService();

    public static IMusicService createIMusicServicebyMonsterPlugin(boolean fromPlugin) {
        return INSTANCE;
    }

    @Override
    public boolean getShowUploadImgTipDialog() {
        return Keva.getRepo("music_service").getBoolean("show_upload_img_tip_dialog", true);
    }

    @Override
    public void setShowUploadImgTipDialog(boolean show) {
        Keva.getRepo("music_service").storeBoolean("show_upload_img_tip_dialog", show);
    }
}
