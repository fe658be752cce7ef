package com.ss.android.ugc.aweme.notification.urge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.model.ImageModelFactory;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.common.ui.ActionSheetDialog;
import com.ss.android.ugc.aweme.experiment.ProfileFansPushButtonTextExperiment;
import com.ss.android.ugc.aweme.im.service.session.IAction;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.profile.model.UrgeStruct;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.HashMap;

public final class OfficialNotice extends NoticeItem {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final String getKey() {
        return "urge_notice";
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final int getSourceType() {
        return 52;
    }

    @Override
    public final String getTitle() {
        return "官方";
    }

    @Override
    public final int getCode() {
        return 23;
    }

    @Override
    public final void load() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 146193).isSupported) {
            return;
        }
        super.load();
        this.buttonText = ProfileFansPushButtonTextExperiment.getText();
        this.avatar = ImageModelFactory.fromResource(2130838121);
    }

    @Override
    public final IAction getAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 146196);
        if (result.isSupported) {
            return (IAction) result.result;
        }
        return new IAction() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void execute(Context context, SessionInfo sessionInfo, int actionType, int position) {
                if (PatchProxy.proxy(new Object[]{context, sessionInfo, Integer.valueOf(actionType), Integer.valueOf(position)}, this, quickRedirect, false, 146192).isSupported) {
                    return;
                }
                if (actionType == 1 || actionType == 2) {
                    int count = OfficialNotice.this.unreadCount;
                    UrgeStruct urgeDetail = AccountProxyService.userService().getCurUser().getUrgeDetail();
                    if (count == 0 && urgeDetail != null) {
                        count = (int) urgeDetail.getUrgeUnreadCount();
                    }
                    Intent intent = NotificationDetailActivity.createIntent(context, 21);
                    intent.putExtra("unRead_message_count", count);
                    intent.putExtra("enter_from", "message");
                    context.startActivity(intent);
                    OfficialNotice.this.clearUnread();
                    OfficialNotice officialNotice = OfficialNotice.this;
                    // Log entering the official message list
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, officialNotice, OfficialNotice.quickRedirect, false, 146195).isSupported) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("show_cnt", String.valueOf(count));
                        hashMap.put("account_type", "urge_update_info");
                        hashMap.put("notice_type", "yellow_dot");
                        EventLogger.onEvent("enter_official_message", hashMap);
                    }
                    return;
                } else if (actionType == 0) {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
                    actionSheetDialog.setItems(new String[]{context.getResources().getString(2131563784)}, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, quickRedirect, false, 146191).isSupported) {
                                return;
                            }
                            dialogInterface.dismiss();
                            switch (which) {
                                case 0:
                                    OfficialNotice.this.clearUnread();
                                    OfficialNotice.this.removeSession();
                                    return;
                                default:
                                    return;
                            }
                        }
                    });
                    actionSheetDialog.show();
                }
            }
        };
    }

    @Override
    public final void clearUnread() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 146194).isSupported) {
            return;
        }
        super.clearUnread();
        UrgeStruct urgeDetail = AccountProxyService.userService().getCurUser().getUrgeDetail();
        if (urgeDetail != null) {
            urgeDetail.setUrgeUnreadCount(0);
        }
        NoticeCountEvent event = new NoticeCountEvent(getSourceType(), 0);
        EventBusUtils.post(event);
    }
}
