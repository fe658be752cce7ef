/*
 * Keeps one shared copy of each feed item by aid in a process-wide singleton. A later version of
 * an item goes to the stored copy through update().
 */
package com.ss.android.ugc.aweme.awemeservice;

import android.text.TextUtils;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.util.LinkedHashMap;
import java.util.Map;

/** The in-memory item store; the most recently stored items are kept, up to a limit. */
public final class AwemeService implements IAwemeService {
    private static final int MAX_ITEMS = 1000;
    private static final AwemeService INSTANCE = new AwemeService();
    /**
     * The true flag puts the map in access order, so both get and put move an entry to the end.
     * removeEldestEntry runs after each put, and once size reaches 1001 it drops the least
     * recently used entry.
     */
    private final Map<String, Aweme> items = new LinkedHashMap<String, Aweme>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Aweme> eldest) { return size() > MAX_ITEMS; }
    };

    /** The flag asks for a plugin-loaded service; the store is always built in. */
    public static IAwemeService getService(boolean fromPlugin) { return INSTANCE; }

    public static IAwemeService getInstance(boolean fromPlugin) { return INSTANCE; }

    public static IAwemeService a(boolean fromPlugin) { return INSTANCE; }

    @Override
    public synchronized Aweme updateAweme(Aweme aweme) {
        // Items without an aid can't be keyed, so they are handed back unstored.
        if (aweme == null || TextUtils.isEmpty(aweme.getAid())) return aweme;
        Aweme stored = items.get(aweme.getAid());
        if (stored == null) {
            items.put(aweme.getAid(), aweme);
            return aweme;
        }
        // The earlier copy is kept and returned in place of the argument.
        stored.update(aweme);
        return stored;
    }

    /**
     * This is synchronized like updateAweme, because get() on an access-ordered map reorders it.
     */
    @Override
    public synchronized Aweme getAwemeById(String aid) { return aid == null ? null : items.get(aid); }
}
