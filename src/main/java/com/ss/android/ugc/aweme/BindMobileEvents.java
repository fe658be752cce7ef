package com.ss.android.ugc.aweme;

/** Events the phone binding posts on the event bus. */
public final class BindMobileEvents {
    private BindMobileEvents() {
    }

    /** How a phone binding ended. */
    public static final class BindResultEvent {
        public final boolean success;

        public BindResultEvent(boolean success) {
            this.success = success;
        }
    }
}
