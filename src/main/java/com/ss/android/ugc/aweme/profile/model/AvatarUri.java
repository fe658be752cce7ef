package com.ss.android.ugc.aweme.profile.model;

/** An uploaded picture, as the uploader answers it: the uri the server keeps it under. */
public class AvatarUri {
    public String uri;
}
