/*
 * Handles a notice's delete confirmation for the detail activity: it removes the activity's
 * selectedItem from its dataManager, clears the selection and refreshes the adapter. Cancelling
 * does nothing.
 */
package com.ss.android.ugc.aweme.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.discover.ui.NoticeView;

public final class NoticeDeleteCallback implements NoticeView.NoticeActionCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NotificationDetailActivity activity;

    NoticeDeleteCallback(NotificationDetailActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onDeleteCancelled() {
    }

    @Override
    public final void onDeleteConfirmed() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145338).isSupported) {
            return;
        }
        this.activity.dataManager.removeItem(this.activity.selectedItem);
        // Cleared after removal so a later confirmation cannot reuse the deleted item.
        this.activity.selectedItem = null;
        this.activity.adapter.notifyDataSetChanged();
    }
}
