/*
 * The four constructor values are fixed for the object's life. The music class id and the log_pb
 * start null and change only through their setters, which later code may call.
 */
package com.ss.android.ugc.aweme.choosemusic;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;

/** The event parameters of a music class screen: where it was entered from and how, and the list's log_pb. */
public class MusicClassParams {
    private final String enterFrom;
    private final String musicClassName;
    private final String enterMethod;
    private final String creationId;
    /**
     * The constructor does not set this, so it stays null until setMusicClassId is called.
     */
    private String musicClassId;
    /**
     * This is null until setLogPb runs, and the getter returns the same reference that was last
     * set.
     */
    private LogPbBean logPb;

    public MusicClassParams(String enterFrom, String musicClassName, String enterMethod, String creationId) {
        this.enterFrom = enterFrom;
        this.musicClassName = musicClassName;
        this.enterMethod = enterMethod;
        this.creationId = creationId;
    }

    public String getEnterFrom() { return enterFrom; }
    public String getMusicClassName() { return musicClassName; }
    public String getEnterMethod() { return enterMethod; }
    public String getCreationId() { return creationId; }
    public String getMusicClassId() { return musicClassId; }
    public void setMusicClassId(String musicClassId) { this.musicClassId = musicClassId; }
    public LogPbBean getLogPb() { return logPb; }
    public void setLogPb(LogPbBean logPb) { this.logPb = logPb; }
}
