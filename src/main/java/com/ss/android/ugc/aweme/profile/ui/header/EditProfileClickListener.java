/*
 * Opens the profile editor when the edit button in the own-profile header is tapped. It passes
 * enter_from personal_homepage, enter_method click_button and the editor's EXTRA_FLAG set to true,
 * then logs an edit_profile event with the same two values. Taps filtered out by
 * ClickDebounceUtils do nothing beyond the ClickAgent record. Unlike the add-profile listener, it
 * starts the editor before sending the event and touches no cached flag.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;
import com.ss.android.ugc.aweme.profile.ui.ProfileEditActivity;
import com.ss.android.ugc.aweme.utils.ParamsBuilder;

public final class EditProfileClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final AbsMyCommonHeaderLayout layout;

    EditProfileClickListener(AbsMyCommonHeaderLayout absMyCommonHeaderLayout) {
        this.layout = absMyCommonHeaderLayout;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 159710).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        AbsMyCommonHeaderLayout absMyCommonHeaderLayout = this.layout;
        // The layout-side PatchProxy check lets a patch replace the layout's handling, while the
        // tap is still reported to ClickAgent.
        if (!PatchProxy.proxy(new Object[]{view}, absMyCommonHeaderLayout, AbsMyCommonHeaderLayout.changeRedirect, false, 159772).isSupported && !ClickDebounceUtils.isRepeatedClick(view)) {
            ProfileEditActivity.start(absMyCommonHeaderLayout.getActivity(), ParamsBuilder.newBuilder().put("enter_from", "personal_homepage").put("enter_method", "click_button").put(ProfileEditActivity.EXTRA_FLAG, true).params);
            EventLogger.sendEventMap("edit_profile", EventBuilder.newBuilder().appendParam("enter_method", "click_button").appendParam("enter_from", "personal_homepage").params);
        }
    }
}
