package com.ss.android.ugc.aweme.notification.urge;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.service.session.IAction;

/**
 * An entry of the message list that stands for a kind of notice (such as the official account's nudges)
 * rather than a chat: its key, rank, source type, title and code name it, load() fills what it shows
 * and getAction() tells what a tap or a long press does.
 */
public abstract class NoticeItem {
    public int unreadCount;
    public String buttonText;
    public UrlModel avatar;
    /** Taken out of the message list by the user. */
    public boolean removed;

    public abstract String getKey();

    public abstract int getPriority();

    public abstract int getSourceType();

    public abstract String getTitle();

    public abstract int getCode();

    public abstract IAction getAction();

    /** Fills what the entry shows before it is listed; the base entry has nothing of its own to fill. */
    public void load() {
    }

    public void clearUnread() {
        unreadCount = 0;
    }

    /** Takes the entry out of the message list. */
    public void removeSession() {
        removed = true;
    }
}
