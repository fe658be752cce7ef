package com.ss.android.ugc.aweme.app.e;

/** The event parameter builder under the name some callers import. */
public class EventBuilder extends com.ss.android.ugc.aweme.app.event.EventBuilder {
}
