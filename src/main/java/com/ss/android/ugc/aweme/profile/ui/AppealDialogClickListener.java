/*
 * Dialog click handler that opens the ban-appeal web page for one user. The fragment and user are
 * captured at construction and read on each click. The handler builds an appeal URL that carries
 * the user's uid and sec_uid, then routes to the in-app webview through SmartRouter. It does this
 * only when neither PatchProxy check reports the call as supported.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.content.DialogInterface;

import com.bytedance.router.SmartRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.util.UrlBuilder;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AppealDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect sRedirect;

    private final MyProfileFragment fragment;

    private final User user;

    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument only feeds the patch checks, so every button of the dialog opens the
        // same page.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, sRedirect, false, 157977).isSupported) {
            MyProfileFragment fragment = this.fragment;
            User user = this.user;
            if (!PatchProxy.proxy(new Object[]{user, dialogInterface, Integer.valueOf(which)}, fragment, MyProfileFragment.sRedirect, false, 158015).isSupported) {
                UrlBuilder urlBuilder = new UrlBuilder("https://appeal.example/falcon/app/user_banned_appeal/?hide_nav_bar=1&appeal_type=6&enter_from=ban_dialog_level2or3");
                // The user must be non-null here, because getUid and getSecUid are called on it
                // directly.
                urlBuilder.addParam("uid", user.getUid());
                urlBuilder.addParam("sec_uid", user.getSecUid());
                // Routing uses the fragment's context, and the webview is told to skip its loading
                // dialog and hide its navigation bar.
                SmartRouter.buildRoute(fragment.getContext(), "//webview").withParam("url", urlBuilder.build())
                        .withParam("show_load_dialog", false).withParam("hide_nav_bar", true).open();
            }
        }
    }

    AppealDialogClickListener(MyProfileFragment myProfileFragment, User user) {
        this.fragment = myProfileFragment;
        this.user = user;
    }
}
