/*
 * Sends the user's id, nickname and city to the profile update API on an IO thread, then handles
 * the answer on the main thread. A returned user replaces the signed-in user, and any error is
 * shown as a toast.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.content.Context;

import com.bytedance.ies.dmt.ui.toast.ToastBuilder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.UniqueIdPresenter;
import com.ss.android.ugc.aweme.profile.presenter.UserResponse;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves the header user's city through the profile update; the answer's user becomes the signed-in one, and a
 * failure is told by a toast.
 */
final class ProfileUpdater {
    void update(User user) {
        // A null user sends nothing, so the null that LocationPermissionCallback can pass is
        // dropped here.
        if (user == null) {
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", user.getUid());
        // A null nickname or city is sent as an empty string.
        fields.put("nickname", user.getNickname() == null ? "" : user.getNickname());
        fields.put("city", user.getCity() == null ? "" : user.getCity());
        // A null response body fails the Single with a NullPointerException, which goes to the
        // toast handler below.
        Single.fromCallable(() -> RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL)
                .create(UniqueIdPresenter.UniqueIdApi.class).update(fields).execute().body())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserResponse response) -> {
                    // The signed-in user is replaced only when the answer holds a user and someone
                    // is logged in.
                    if (response.getUser() != null && AccountProxyService.getUserService().isLogin()) {
                        AccountProxyService.getUserService().setCurUser(response.getUser());
                    }
                }, e -> {
                    Context context = AppContextManager.INSTANCE.getApplicationContext();
                    // A server error shows its own message, and any other error shows
                    // getMessage().
                    ToastBuilder.makeText(context, context.getString(R.string.profile_action_error,
                            e instanceof ApiServerException ? ((ApiServerException) e).getErrorMsg() : e.getMessage())).show();
                });
    }
}
