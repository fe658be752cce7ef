package com.ss.android.ugc.aweme.base.livedata;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide named channels: every caller asking for a channel name gets the same live data, so a
 * value posted by one module reaches the observers of all others.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, NextLiveData<?>> channels = new HashMap<>();

    public static LiveDataBus get() { return INSTANCE; }

    public static LiveDataBus getInstance() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    public synchronized <T> NextLiveData<T> with(String channel, Class<T> type) {
        NextLiveData<?> data = channels.get(channel);
        if (data == null) {
            data = new NextLiveData<T>();
            channels.put(channel, data);
        }
        return (NextLiveData<T>) data;
    }

    public <T> NextLiveData<T> getChannel(String channel, Class<T> type) { return with(channel, type); }

    public <T> NextLiveData<T> getLiveData(String channel, Class<T> type) { return with(channel, type); }

    /** Drops a channel: a later call for the same name gets a new live data. */
    public synchronized void remove(String channel) { channels.remove(channel); }
}
