package com.ss.android.ugc.aweme;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import com.google.common.base.Function;
import com.ss.android.ugc.aweme.account.white.onekey.OneKeyBindHalfScreenFragment;
import com.ss.android.ugc.aweme.profile.model.User;

/** The account module's entry. */
public interface IAccountService {
    IAccountUserService userService();

    default IVcdService vcdService() {
        return IVcdService.DEFAULT;
    }

    /**
     * Answers whether a phone must be bound before the partner app's account authorization: true
     * while the signed-in user has no bound phone.
     */
    default void checkVcdPhoneRequired(Function<Boolean, ?> callback) {
        User user = userService().getCurUser();
        callback.apply(user == null || TextUtils.isEmpty(user.getBindPhone()));
    }

    /**
     * Binds a phone to the account; the outcome comes as a BindMobileEvents.BindResultEvent. The binding
     * screen is the sign-in flow's one-key binding sheet (OneKeyBindHalfScreenFragment), put up over the
     * activity; the carrier gives no number, so nothing is bound and no result follows.
     */
    default void bindMobile(Activity activity, String enterFrom, Bundle extras, Object callback) {
        if (activity instanceof FragmentActivity) {
            OneKeyBindHalfScreenFragment screen = new OneKeyBindHalfScreenFragment();
            screen.setArguments(extras);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(screen, "one_key_bind").commitAllowingStateLoss();
        }
    }
}
