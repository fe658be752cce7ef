/*
 * Stand-in for the effects platform (the SDK that serves recording effects and stickers, not served
 * here): it keeps the account's favourite stickers of each panel in memory.
 */
package com.ss.android.ugc.aweme.effectplatform;

import com.ss.android.ugc.effectmanager.effect.listener.EffectListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EffectPlatform {
    private final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    /** The favourite state last set for each "panel/id". */
    private final Map<String, Boolean> changed = new ConcurrentHashMap<>();

    /** Adds the stickers [ids] to panel's favourites or takes them out; the listener gets the panel's favourites. */
    public void updateFavorite(String panel, List<String> ids, boolean favorite, EffectListener<List<String>> listener) {
        Set<String> set = favorites.computeIfAbsent(panel, k -> new LinkedHashSet<>());
        synchronized (set) {
            if (favorite) {
                set.addAll(ids);
            } else {
                set.removeAll(ids);
            }
            ids.forEach(id -> changed.put(panel + "/" + id, favorite));
            listener.onSuccess(new ArrayList<>(set));
        }
    }

    /** Whether sticker id is in panel's favourites as last set here; null when it was never set here. */
    public Boolean getFavorite(String panel, String id) {
        return changed.get(panel + "/" + id);
    }
}
