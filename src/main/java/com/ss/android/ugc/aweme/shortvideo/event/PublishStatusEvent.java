package com.ss.android.ugc.aweme.shortvideo.event;

/** Posted on the event bus as a video's publishing goes on, with its publish status. */
public class PublishStatusEvent {
    public final int status;

    public PublishStatusEvent(int status) {
        this.status = status;
    }
}
