/*
 * Carries notice counts as an event object, either as a single group and count pair or as a list
 * of NoticeCount entries. toString prints all three fields unless the redirect hook on
 * patchRedirect reports isSupported, in which case its string is returned instead.
 */
package com.ss.android.ugc.aweme.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;

import java.util.List;

public final class AggregatedNotificationEvent {
    public static ChangeQuickRedirect patchRedirect;

    public int mGroup;
    public int mCount;
    public List<NoticeCount> mNoticeCountList;

    /**
     * mCount takes the count argument and mNoticeCountList stays null.
     */
    public AggregatedNotificationEvent(int group, int count) {
        this.mGroup = group;
        this.mCount = count;
    }

    /**
     * In the list form, mGroup and mCount keep their default 0 and the list is stored as given,
     * null included.
     */
    public AggregatedNotificationEvent(List<NoticeCount> noticeCountList) {
        this.mNoticeCountList = noticeCountList;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145140);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "AggregatedEvent{" + "mGroup=" + this.mGroup + ", mCount=" + this.mCount + ", mNoticeCountList=" + this.mNoticeCountList + '}';
    }
}
