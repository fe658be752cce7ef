package com.ss.android.ugc.aweme.profile.ui.header;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.JsonParamsBuilder;
import com.ss.android.ugc.aweme.familiar.service.FamiliarService;
import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.RecommendCommonUserPresenter;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The header of another user's profile (UserProfileActivity): the shown user, the block that a
 * confirmation dialog asks for (BlockUserDialogListener, whose request answers to blockHandler),
 * where the profile was opened from with the follow status it shows, and the recommended-user
 * card: the users recommended beside the shown one (RecommendUserCardListener hears what is done on
 * a card, $2 reports each card's first showing).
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
    RecommendCommonUserPresenter recommendCommonUserPresenter;
    /** The uids of the recommended users whose cards were shown. */
    List<String> impressedUids;
    /** More parameters of the follow events. */
    final Map<String, String> eventExtras = new HashMap<>();
    private RecommendList recommendList;

    public ProfileHeaderPresenter(HeaderView view, Handler blockHandler, String profileFrom) {
        this.view = view;
        this.blockHandler = blockHandler;
        this.profileParams = new ProfileParams(profileFrom);
    }

    public void bind(User user) {
        this.user = user;
        profileParams.mUserId = user.getUid();
        profileParams.mFollowStatus = user.getFollowStatus();
    }

    /** Asks whether to block the shown user; the answer goes to BlockUserDialogListener. */
    public void showBlockDialog(Context context) {
        if (user == null) {
            return;
        }
        BlockUserDialogListener listener = new BlockUserDialogListener(this);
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

    /** Shows in [list] the cards of the users recommended beside the shown one, once they are loaded. */
    public void showRecommendCard(RecyclerView list) {
        if (user == null || recommendCommonUserPresenter != null) {
            return;
        }
        recommendCommonUserPresenter = new RecommendCommonUserPresenter(list);
        recommendCommonUserPresenter.load(user.getUid(), user.getSecUid(), page -> {
            recommendList = page;
            RecommendUserAdapter adapter = recommendCommonUserPresenter.getAdapter();
            adapter.setListener(new RecommendUserCardListener(this, page));
            adapter.setViewHolderBindListener(new FollowCardImpressionListener(this));
            updateRecommendCard(true);
        });
    }

    /** Shows the card again as its users now are; [fromStart]: at its first user. */
    void updateRecommendCard(boolean fromStart) {
        if (recommendCommonUserPresenter != null) {
            recommendCommonUserPresenter.show(fromStart);
        }
    }

    /** The place of [user]'s card among the cards, from 0 (-1: none). */
    int getImpressionOrder(User user) {
        return recommendCommonUserPresenter == null ? -1 : recommendCommonUserPresenter.getAdapter().getData().indexOf(user);
    }

    /** The request id of the recommended users shown. */
    String getRid() {
        return recommendList == null ? "" : recommendList.getRid();
    }

    /** The parameters of a "follow_card" event on [recUid]'s card. */
    JSONObject buildFollowCardParams(String recUid, String eventType, int imprOrder, String recReason, User user) {
        return JsonParamsBuilder.newBuilder().addValue("rec_uid", recUid).addValue("event_type", eventType)
                .addValue("impr_order", imprOrder).addValue("rec_reason", recReason).addValue("req_id", getRid())
                .addValue("enter_from", "others_homepage").addValue("rec_user_type", FamiliarService.INSTANCE.getRecUserType(user))
                .build();
    }

    void refreshHeader(boolean firstFlag, boolean secondFlag) {
        view.refreshHeader();
    }

    /** Where the profile was opened from ("enter_from", e.g. "chat") and the follow status shown. */
    public static class ProfileParams {
        String mProfileFrom;
        int mFollowStatus;
        String mUserId;
        String mPreviousPage;
        String mPreviousPagePosition;
        String mAwemeId;

        ProfileParams(String profileFrom) {
            this.mProfileFrom = profileFrom;
        }

        public String getmProfileFrom() {
            return mProfileFrom;
        }

        public int getmFollowStatus() {
            return mFollowStatus;
        }

        /** The shown user's uid. */
        public String getmUserId() {
            return mUserId;
        }

        /** Where the profile was opened from, as its events name it. */
        public String getmEventType() {
            return mProfileFrom;
        }

        public String getmPreviousPage() {
            return mPreviousPage;
        }

        public String getmPreviousPagePosition() {
            return mPreviousPagePosition;
        }

        public String getmAwemeId() {
            return mAwemeId;
        }
    }
}
