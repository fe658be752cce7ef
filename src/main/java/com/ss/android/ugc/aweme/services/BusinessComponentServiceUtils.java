package com.ss.android.ugc.aweme.services;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl;
import com.ss.android.ugc.aweme.live.ILiveAllService;
import com.ss.android.ugc.aweme.profile.FollowRemindHelper;
import com.ss.android.ugc.aweme.userservice.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Where business components find the services of other components. */
public final class BusinessComponentServiceUtils {
    private BusinessComponentServiceUtils() {
    }

    /** The live plug-in's service. */
    public static ILiveAllService getLiveAllService() {
        return LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).getILiveAllService();
    }

    /** The page of the video author's profile beside a detail screen's feed (the profile service's). */
    public static Class<? extends Fragment> getProfilePageClass() {
        return FollowRemindHelper.service.getProfilePageClass();
    }

    public static BusinessBridgeService getBusinessBridgeService() {
        return BusinessBridgeService.INSTANCE;
    }

    /** What a component asks of the app: a follow of a user it shows. */
    public static final class BusinessBridgeService {
        static final BusinessBridgeService INSTANCE = new BusinessBridgeService();

        private BusinessBridgeService() {
        }

        public void onFollowClick(String uid, String secUid) {
            if (TextUtils.isEmpty(uid)) return;
            UserService.getInstance(false).followUserAsync(uid, secUid == null ? "" : secUid, 1, 0, 0, null, -1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> { }, error -> ApiErrorHandler.handleException(AppContextManager.getApplicationContext(),
                            error, R.string.toast_follow_error));
        }
    }
}
