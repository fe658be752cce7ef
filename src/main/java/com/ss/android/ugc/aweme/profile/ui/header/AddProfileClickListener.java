/*
 * Handles a tap on the add-profile prompt in the own-profile header. After a repeated-click check
 * it logs an edit_profile event with enter_method click_add_pro, opens ProfileEditActivity from
 * the header's activity, and stores false in the cached profile-bubble flag. The header layout
 * supplies only its activity and its PatchProxy slots, and the listener forwards the tap to it.
 * PatchProxy guards each stage, so a registered patch can take over either the whole tap or only
 * the edit-screen launch.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;
import com.ss.android.ugc.aweme.profile.ui.ProfileEditActivity;
import com.ss.android.ugc.aweme.utils.ParamsBuilder;

public final class AddProfileClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    private final AbsMyCommonHeaderLayout headerLayout;

    AddProfileClickListener(AbsMyCommonHeaderLayout absMyCommonHeaderLayout) {
        this.headerLayout = absMyCommonHeaderLayout;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 159699).isSupported) {
            return;
        }
        // ClickAgent records every tap, including taps that the debounce check below then drops.
        ClickAgent.onClick(view);
        AbsMyCommonHeaderLayout absMyCommonHeaderLayout = this.headerLayout;
        if (!PatchProxy.proxy(new Object[]{view}, absMyCommonHeaderLayout, AbsMyCommonHeaderLayout.changeRedirect, false, 159736).isSupported && !ClickDebounceUtils.isRepeatedClick(view)) {
            EventLogger.sendEventMap("edit_profile", EventBuilder.newBuilder().appendParam("enter_method", "click_add_pro").params);
            if (!PatchProxy.proxy(new Object[0], absMyCommonHeaderLayout, AbsMyCommonHeaderLayout.changeRedirect, false, 159733).isSupported) {
                ProfileEditActivity.start(absMyCommonHeaderLayout.getActivity(), ParamsBuilder.newBuilder().put("enter_from", "personal_homepage").put("enter_method", "click_button").put(ProfileEditActivity.EXTRA_FLAG, true).params);
                // This runs only after the edit screen has been started, so the flag is not
                // cleared whenever a patch takes over the launch step.
                SharePrefCache.inst().getIsProfileBubbleShown().setCache(Boolean.valueOf(false));
            }
        }
    }
}
