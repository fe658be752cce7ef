package com.ss.android.ugc.aweme.choosemusic;

/** The music class a playlist shows, with the parameters its events carry. */
public class MusicClassInfo extends MusicClassParams {
    public MusicClassInfo(String enterFrom, String musicClassName, String enterMethod, String creationId) {
        super(enterFrom, musicClassName, enterMethod, creationId);
    }
}
