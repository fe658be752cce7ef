/*
 * Keeps one shared cache of comments by id, together with the LiveDataBus keys it has handed out,
 * so that release can tear both down together. observeKey records each key before fetching its
 * NextLiveData from the bus. release later walks those recorded keys, detaches the owner's
 * observers, drops each key from the bus and clears the maps. Each method first asks PatchProxy
 * and returns its result when isSupported is true.
 */
package com.ss.android.ugc.aweme.comment.cache;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.base.livedata.LiveDataBus;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.text.IsEmptyProperty;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class CommentCache {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CommentCache instance;

    private HashMap<String, Comment> commentsById;
    private HashMap<String, Comment> pendingComments;
    private Set<String> commentIds;
    /**
     * Keys handed out by observeKey; release reads and then empties it.
     */
    private Set<String> observedKeys = new HashSet();

    private CommentCache() {
        commentIds = new HashSet();
        commentsById = new HashMap();
        pendingComments = new HashMap();
    }

    public static CommentCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 64229);
        if (result.isSupported) {
            return (CommentCache) result.result;
        } else {
            if (instance == null) {
                synchronized (CommentCache.class) {
                    if (instance == null) {
                        instance = new CommentCache();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Records the key first so that release can later undo the subscription.
     */
    private NextLiveData<IsEmptyProperty> observeKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 64228);
        if (result.isSupported) {
            return (NextLiveData) result.result;
        }
        this.observedKeys.add(key);
        return LiveDataBus.getInstance().getLiveData(key, IsEmptyProperty.class);
    }

    /**
     * Returns null for an unknown id and after release has cleared the map.
     */
    public final Comment getComment(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 64231);
        if (result.isSupported) {
            return (Comment) result.result;
        }
        return this.commentsById.get(id);
    }

    public final void release(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, patchRedirect, false, 64232).isSupported) {
            return;
        }
        // Calling observeKey here re-adds a key already in the set, which leaves the HashSet
        // unchanged, so the iteration goes on. Empty keys are skipped. A null owner skips only
        // observer removal, and the key is still dropped from the bus.
        for (String key : this.observedKeys) {
            if (!TextUtils.isEmpty(key)) {
                if (owner != null) {
                    observeKey(key).removeObservers(owner);
                }
                LiveDataBus.getInstance().remove(key);
            }
        }
        this.observedKeys.clear();
        this.commentsById.clear();
        this.pendingComments.clear();
    }
}
