/*
 * Handles taps on the notification detail activity's tab strip: it maps the tapped
 * NoticeListItem's type to a tab name, logs a click_message_tab event with that name, then passes
 * the item to handleItemClick. Returning true marks the tap as handled. While the presenter is
 * loading it returns false, and nothing is logged or handed on.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventTracker;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListItem;
import com.ss.android.ugc.aweme.notification.view.InteractiveTabSwitchLayout;

public final class NotificationTabClickListener implements InteractiveTabSwitchLayout.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NotificationDetailActivity activity;

    NotificationTabClickListener(NotificationDetailActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, patchRedirect, false, 145335);
        if(result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }
        if(this.activity.presenter.isLoading()) {
            return false;
        }
        // position indexes getNoticeItems directly, so it must lie within that list's bounds.
        NoticeListItem item = this.activity.getNoticeItems().get(position);
        String value = "all";
        int typeInt = item.type;
        // Type 3, 94 or 95 gives like, 6 gives at, 44 gives comment, and any other type stays all.
        // For example, type 94 reaches the default branch and takes like.
        if(typeInt != 3) {
            switch(typeInt) {
                case 6: {
                    value = "at";
                    break;
                }
                case 44: {
                    value = "comment";
                    break;
                }
                default: {
                    if(typeInt != 94 && typeInt != 95) {
                        value = "all";
                    }
                    else {
                        value = "like";
                    }
                }
            }
        }
        else {
            value = "like";
        }
        EventTracker.onEvent("click_message_tab", EventBuilder.newBuilder().addParam("tab_name", value).params);
        this.activity.handleItemClick(item);
        return true;
    }
}
