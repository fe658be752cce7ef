package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.services.cutvideo.ICutVideoService;
import com.ss.android.ugc.aweme.services.draft.IDraftService;
import com.ss.android.ugc.aweme.services.moments.IMomentsService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/** The video creation module's services, as other modules call them. */
public interface IExternalService {
    IPublishService publishService();

    IMomentsService momentsService();

    /** The drafts the recorder keeps. */
    IDraftService draftService();

    /** The video tool's cut and display pages. */
    ICutVideoService getCutVideoService();

    /** The publish flow: what the video being made will use. */
    interface IPublishService {
        /** Sets the music of the video being made; fromChoose: picked by the user, showTip: tell the user. */
        void setCurMusic(MusicModel music, boolean fromChoose, boolean showTip);
    }
}
