package com.ss.android.ugc.aweme.profile.ui.header;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The header of another user's profile (UserProfileActivity): the shown user, the block that a
 * confirmation dialog asks for (ProfileHeaderPresenter$3, whose request answers to blockHandler),
 * and where the profile was opened from with the follow status it shows.
 */
public class ProfileHeaderPresenter {
    public static ChangeQuickRedirect changeRedirect;

    /** The page that shows the header. */
    public interface HeaderView {
        /** The follow status of the shown user changed (a block ends the follow). */
        void onFollowStatusChanged(int followStatus, int followerStatus);

        /** Shows the header of the shown user again. */
        void refreshHeader();
    }

    User user;
    final Handler blockHandler;
    final ProfileParams profileParams;
    private final HeaderView view;

    public ProfileHeaderPresenter(HeaderView view, Handler blockHandler, String profileFrom) {
        this.view = view;
        this.blockHandler = blockHandler;
        this.profileParams = new ProfileParams(profileFrom);
    }

    public void bind(User user) {
        this.user = user;
        profileParams.mFollowStatus = user.getFollowStatus();
    }

    /** Asks whether to block the shown user; the answer goes to ProfileHeaderPresenter$3. */
    public void showBlockDialog(Context context) {
        if (user == null) {
            return;
        }
        ProfileHeaderPresenter$3 listener = new ProfileHeaderPresenter$3(this);
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.profile_block_confirm,
                        TextUtils.isEmpty(user.getRemarkName()) ? user.getNickname() : user.getRemarkName()))
                .setPositiveButton(R.string.profile_block, listener)
                .setNegativeButton(R.string.profile_block_cancel, listener)
                .show();
    }

    void updateFollowStatus(int followStatus, int followerStatus) {
        profileParams.mFollowStatus = followStatus;
        user.setFollowStatus(followStatus);
        view.onFollowStatusChanged(followStatus, followerStatus);
    }

    void refreshHeader(boolean firstFlag, boolean secondFlag) {
        view.refreshHeader();
    }

    /** Where the profile was opened from ("enter_from", e.g. "chat") and the follow status shown. */
    public static class ProfileParams {
        String mProfileFrom;
        int mFollowStatus;

        ProfileParams(String profileFrom) {
            this.mProfileFrom = profileFrom;
        }

        public String getmProfileFrom() {
            return mProfileFrom;
        }

        public int getmFollowStatus() {
            return mFollowStatus;
        }
    }
}
