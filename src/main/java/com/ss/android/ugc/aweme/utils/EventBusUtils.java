package com.ss.android.ugc.aweme.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/** The app's event bus (EventBus's default instance); null subscribers and events are ignored. */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void post(Object event) {
        if (event != null) EventBus.getDefault().post(event);
    }

    /** Registers once; a second register of the same subscriber is a no-op. */
    public static void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // A subscriber without @Subscribe methods has nothing to hear.
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return subscriber != null && EventBus.getDefault().isRegistered(subscriber);
    }
}
