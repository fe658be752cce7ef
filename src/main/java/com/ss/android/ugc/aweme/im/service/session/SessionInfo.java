/*
 * Describes one entry in a session list: a conversation or fixed entry with its id, timestamp,
 * unread count, mute and pin flags, free-form extras, and the action that runs when it is opened.
 * Subclasses set up their own fields in init() and supply the type, title and action. The base
 * class sets the action at construction and keys identity on the conversation id. It also
 * normalizes timestamps to milliseconds. Only types 0 and 20 pass isValid(). Each public method
 * first asks the patch hook, whose answer replaces the body when it reports support.
 */
package com.ss.android.ugc.aweme.im.service.session;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public abstract class SessionInfo {
    public String conversationId;

    public long timestamp;

    public int position;

    public Object payload;

    public String title;

    public String displayName;

    public int level;

    public int unreadCount;

    public HashMap<String, String> extras;

    public IAction action;

    public boolean muted;

    public boolean pinned;

    /** Sessions of a higher rank sort first (pinned sessions rank 1). */
    public int rank;

    /**
     * Runs from the superclass constructor, so init() executes before the subclass's own field
     * initializers, which can overwrite anything init() set. createAction() is called after
     * init(), so it may read what init() prepared.
     */
    public SessionInfo() {
        init();
        action = createAction();
    }

    public abstract void init();

    public abstract int getSessionType();

    public int getType() {
        return getSessionType();
    }

    public int getPriority() {
        return 0;
    };

    public abstract IAction createAction();

    /**
     * 秒级时间戳会被转换为毫秒
     */
    public final void setTimestamp(long timestamp) {
        // Values below 10^10 are taken as seconds. For example, 1600000000 becomes 1600000000000,
        // while 1600000000000 is kept as is.
        if (timestamp < 10000000000L) {
            timestamp = timestamp * 1000;
        }
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        // When the patch hook reports support, its Boolean is returned and the id comparison is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 126682);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (other instanceof SessionInfo && TextUtils.equals(conversationId, ((SessionInfo) other).conversationId)) {
            return true;
        } else {
            return false;
        }
    }

    public abstract String getTitle();

    /** The session's key: a chat's conversation id, or the fixed name of an entry such as the strangers' box. */
    public String getSessionId() {
        // Unless a subclass overrides it, the session key is whatever getTitle() returns.
        return getTitle();
    }

    public String getDraft() {
        return null;
    }

    public int getLevel() {
        return 0;
    }

    public int getPosition() {
        return -1;
    }

    /**
     * 仅类型 0 和 20 视为有效
     */
    public final boolean isValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 126683);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // getSessionType() is called up to twice, so subclasses should return a stable value.
        if (getSessionType() != 0 && getSessionType() != 20) {
            return false;
        }
        return true;
    }

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; a patch answer can replace
     * the matching method's result.
     */
    public static ChangeQuickRedirect patchRedirect;
}
