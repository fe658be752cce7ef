package com.ss.android.ugc.aweme.main;

/** State of the main page that its parts share. */
public final class MainPageState {
    private static final MainPageState INSTANCE = new MainPageState();

    /** How long (ms) a feed ad waits before it shows once its entry animation starts. */
    public long delay;

    private MainPageState() {
    }

    public static MainPageState getInstance() {
        return INSTANCE;
    }
}
