package com.ss.android.ugc.aweme.out;

import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.cutvideo.ICutVideoService;
import com.ss.android.ugc.aweme.services.draft.IDraftService;
import com.ss.android.ugc.aweme.services.moments.IMomentsService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/**
 * The video creation module's services. The recorder itself can't be had here: this plain stand-in
 * of its publish flow keeps the music set for the next video; with no effect SDK, its moments service
 * gives an empty effect SDK version; its draft service keeps drafts in memory (KeptDraftService); its
 * cut-video pages are the video tool's stand-in (RangeCutVideoService).
 */
public final class AVExternalServiceImpl implements IExternalService {
    private static final AVExternalServiceImpl INSTANCE = new AVExternalServiceImpl();
    private volatile MusicModel curMusic;
    private final IPublishService publishService = (music, fromChoose, showTip) -> curMusic = music;
    private final IMomentsService momentsService = () -> "";
    private final KeptDraftService draftService = new KeptDraftService();
    private final ICutVideoService cutVideoService = new RangeCutVideoService();

    private AVExternalServiceImpl() {
    }

    public static IExternalService createIExternalServicebyMonsterPlugin(boolean remote) {
        return INSTANCE;
    }

    @Override
    public IPublishService publishService() {
        return publishService;
    }

    @Override
    public IMomentsService momentsService() {
        return momentsService;
    }

    @Override
    public IDraftService draftService() {
        return draftService;
    }

    @Override
    public ICutVideoService getCutVideoService() {
        return cutVideoService;
    }
}
