package com.ss.android.ugc.aweme.live.response;

/** The "extra" block of a live server response; the type bound of its responses, none of whose fields the app reads. */
public class Extra {
}
