/*
 * Wraps a RecommendCommonUserView as a feed row of recommended users and logs what happens to its
 * cards. The constructor sizes the row and sets its top and bottom margins. bindUsers stores the
 * request id, loads the users and installs listeners that post HeaderModel events through
 * EventBusUtils and log card events. Attached cards log one impression per uid. Most logs pick
 * their page from followType: the friend type gives homepage_friends, and anything else, null
 * included, gives homepage_follow.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.ar.EventParamsProcessor;
import com.ss.android.ugc.aweme.common.MobEventHelper;
import com.ss.android.ugc.aweme.common.listener.OnViewAttachedToWindowListener;
import com.ss.android.ugc.aweme.feed.LogPbManager;
import com.ss.android.ugc.aweme.flowfeed.event.HeaderModel;
import com.ss.android.ugc.aweme.newfollow.mob.FollowFeedMobHelper;
import com.ss.android.ugc.aweme.newfollow.util.RecommendImpressionManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendCommonUserView;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserAdapter;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserCardViewHolder;
import com.ss.android.ugc.aweme.setting.SettingsManager;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserViewHolder extends RecyclerView.ViewHolder implements OnViewAttachedToWindowListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Origin tag sent with card events; it is public and can be reassigned before events fire.
     */
    public String enterFrom = "empty";
    /**
     * Compared with extra_follow_type_friend to choose the page name; null counts as not the
     * friend type.
     */
    public String followType;
    /**
     * Uids already reported as impressions; the list is created lazily on the first attach.
     */
    List<String> impressionIds;
    /**
     * Set by bindUsers and read by every listener when it fires, so a rebind changes the id
     * reported for cards already on screen.
     */
    public String requestId;
    public RecommendCommonUserView userView;

    public RecommendUserViewHolder(RecommendCommonUserView recommendCommonUserView) {
        super(recommendCommonUserView);
        this.userView = recommendCommonUserView;
        View bottomView;
        // Large cards get a 320dp row and others a 300dp row, converted to pixels by screen
        // density and truncated; for example, 300dp at density 3 gives 900px.
        if (SettingsManager.getInstance().useLargeRecommendCard()) {
            this.userView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) UIUtils.dip2Px(this.userView.getContext(), 320.0f)));
            // Both branches look up the same bottom view, so only the row height differs between
            // them.
            bottomView = this.userView.findViewById(R.id.b89);
        } else {
            this.userView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) UIUtils.dip2Px(this.userView.getContext(), 300.0f)));
            bottomView = this.userView.findViewById(R.id.b89);
        }
        View topView = this.userView.findViewById(R.id.db4);
        // The cast requires the parent layout to supply MarginLayoutParams; otherwise it throws
        // ClassCastException.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) topView.getLayoutParams();
        marginLayoutParams.topMargin = (int) UIUtils.dip2Px(this.userView.getContext(), 28.0f);
        topView.setLayoutParams(marginLayoutParams);
        MarginLayoutParams marginLayoutParams2 = (MarginLayoutParams) bottomView.getLayoutParams();
        // Top and bottom both get a 28dp margin.
        marginLayoutParams2.bottomMargin = (int) UIUtils.dip2Px(this.userView.getContext(), 28.0f);
        bottomView.setLayoutParams(marginLayoutParams2);
        this.userView.setOnViewAttachedToWindowListener(this);
    }

    /**
     * Reads the card's position from the view's uid map; for example, a uid mapped to 4 returns 4.
     * A null user or an unmapped uid gives 0, which looks the same as a user mapped to 0.
     */
    public final int getImpressionPosition(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 144741);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (user == null) {
            return 0;
        }
        Integer num = this.userView.getPosInApiListMap().get(user.getUid());
        if (num == null) {
            return 0;
        }
        return num;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        if (!PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 144742).isSupported && viewHolder != null) {
            // The cast assumes every attached holder is a RecommendUserCardViewHolder.
            User user = ((RecommendUserCardViewHolder) viewHolder).user;
            if (user != null) {
                if (this.impressionIds == null) {
                    this.impressionIds = new ArrayList();
                }
                // A uid already in the list is skipped, so re-attaching the same card logs no
                // second impression.
                if (!this.impressionIds.contains(user.getUid())) {
                    RecommendImpressionManager.getInstance().recordImpression(2, user.getUid());
                    int impressionPosition = getImpressionPosition(user);
                    String rid = this.requestId;
                    String from = this.enterFrom;
                    String page;
                    // The friend follow type reports homepage_friends; any other value, null
                    // included, reports homepage_follow.
                    if (TextUtils.equals("extra_follow_type_friend", this.followType)) {
                        page = "homepage_friends";
                    } else {
                        page = "homepage_follow";
                    }
                    FollowFeedMobHelper.mobRecommendCard(user, "impression", impressionPosition, rid, from, page);
                    this.impressionIds.add(user.getUid());
                }
            }
        }
    }

    public final void bindUsers(List<User> list, String requestId) {
        if (!PatchProxy.proxy(new Object[]{list, requestId}, this, changeQuickRedirect, false, 144743).isSupported) {
            // Stored before setUsers so that the view and the later callbacks see the same id.
            this.requestId = requestId;
            this.userView.setUsers(list, this.requestId);
            // Listeners are replaced on each bind; when they fire, they read requestId, enterFrom
            // and followType back from this holder.
            this.userView.setOnItemOperationListener(new RecommendUserAdapter.OnItemOperationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDelete(User user, int i) {
                    String page;
                    if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144738).isSupported) {
                        // A HeaderModel of type 3 carries the removed uid to EventBus subscribers
                        // before the delete is logged.
                        HeaderModel headerModel = new HeaderModel();
                        headerModel.type = 3;
                        headerModel.uid = user.getUid();
                        EventBusUtils.post(headerModel);
                        int impressionPosition = RecommendUserViewHolder.this.getImpressionPosition(user);
                        String rid = RecommendUserViewHolder.this.requestId;
                        String from = RecommendUserViewHolder.this.enterFrom;
                        if (TextUtils.equals("extra_follow_type_friend", RecommendUserViewHolder.this.followType)) {
                            page = "homepage_friends";
                        } else {
                            page = "homepage_follow";
                        }
                        FollowFeedMobHelper.mobRecommendCard(user, "delete", impressionPosition, rid, from, page);
                    }
                }

                @Override
                public final void onAllRemoved(User user, int i) {
                    if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144736).isSupported) {
                        HeaderModel headerModel = new HeaderModel();
                        // Type 1 carries this row's adapter position; if the holder is not bound
                        // at that moment, RecyclerView reports NO_POSITION (-1).
                        headerModel.type = 1;
                        headerModel.position = RecommendUserViewHolder.this.getAdapterPosition();
                        EventBusUtils.post(headerModel);
                    }
                }

                @Override
                public final void onFollow(User user, int i) {
                    String event;
                    String page;
                    if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144739).isSupported) {
                        // A status of 0 logs follow and any other status logs follow_cancel; for
                        // example, a status of 1 reports follow_cancel.
                        if (user.getFollowStatus() == 0) {
                            event = "follow";
                        } else {
                            event = "follow_cancel";
                        }
                        if (TextUtils.equals("extra_follow_type_friend", RecommendUserViewHolder.this.followType)) {
                            page = "homepage_friends";
                        } else {
                            page = "homepage_follow";
                        }
                        String rid = RecommendUserViewHolder.this.requestId;
                        String uid = user.getUid();
                        int followStatus = user.getFollowStatus();
                        // Guarded by FollowFeedMobHelper's redirect; mobFollow gets false for its
                        // flag here, while the empty-state holder passes true.
                        if (!PatchProxy.proxy(new Object[]{rid, uid, followStatus, page}, null, FollowFeedMobHelper.changeQuickRedirect, true, 143773).isSupported) {
                            FollowFeedMobHelper.mobFollow(rid, uid, false, followStatus, page);
                        }
                        // The card event is logged after the follow event and uses the same page.
                        FollowFeedMobHelper.mobRecommendCard(user, event, RecommendUserViewHolder.this.getImpressionPosition(user), RecommendUserViewHolder.this.requestId, RecommendUserViewHolder.this.enterFrom, page);
                    }
                }

                @Override
                public final void onEnterProfile(User user, int i) {
                    if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144737).isSupported) {
                        int impressionPosition = RecommendUserViewHolder.this.getImpressionPosition(user);
                        String rid = RecommendUserViewHolder.this.requestId;
                        // Nested checks on FollowFeedMobHelper's redirect: if either one reports
                        // the call as handled, the follow_card log is skipped.
                        if (!PatchProxy.proxy(new Object[]{user, "enter_profile", impressionPosition, rid}, null, FollowFeedMobHelper.changeQuickRedirect, true, 143726).isSupported) {
                            if (!PatchProxy.proxy(new Object[]{user, "enter_profile", impressionPosition, rid, "cold_launch"}, null, FollowFeedMobHelper.changeQuickRedirect, true,
                                    143724).isSupported) {
                                // Here enter_from is always homepage_follow whatever followType
                                // is, and the recommend reason goes through
                                // FollowFeedMobHelper.formatRecommendReason.
                                MobEventHelper.logEvent("follow_card",
                                        EventMapBuilder.newBuilder().appendParam("rec_uid", user.getUid())
                                        .appendParam("enter_from", "homepage_follow").appendParam("event_type", "enter_profile").appendParam("impr_order", impressionPosition)
                                        .appendParam("req_id", rid).appendParam("trigger_reason", "cold_launch")
                                        .appendParam("rec_reason", FollowFeedMobHelper.formatRecommendReason(user.getRecommendReason())).params);
                            }
                        }
                        // requestId is read again for the profile event, and LogPbManager looks up
                        // log_pb by it.
                        String logRequestId = RecommendUserViewHolder.this.requestId;
                        if (!PatchProxy.proxy(new Object[]{logRequestId, user}, null, FollowFeedMobHelper.changeQuickRedirect, true, 143746).isSupported) {
                            // Unlike the empty-state holder, this event goes through logEvent
                            // rather than logEventV3 and also sends rec_reason.
                            MobEventHelper.logEvent("enter_personal_detail",
                                    EventParamsProcessor.process(EventMapBuilder.newBuilder().appendParam("to_user_id", user.getUid())
                                    .appendParam("relation_tag", user.getFollowStatus()).appendParam("enter_from", "homepage_follow")
                                    .appendParam("enter_type", "card").appendParam("trigger_reason", "cold_launch")
                                    .appendParam("rec_reason", FollowFeedMobHelper.formatRecommendReason(user.getRecommendReason()))
                                    .appendParam("log_pb", LogPbManager.getInstance().getLogPb(logRequestId)).finish().params));
                        }
                    }
                }
            });
            this.userView.setOnLookMoreUserListener(new RecommendCommonUserView.OnLookMoreUserListener() {
                @Override
                public final void onLookMore(User user, int i) {
                    // Look-more has no PatchProxy check and logs check_more with the same page
                    // rule as the other events.
                    String page = TextUtils.equals("extra_follow_type_friend", RecommendUserViewHolder.this.followType) ? "homepage_friends" : "homepage_follow";
                    FollowFeedMobHelper.mobRecommendCard(user, "check_more", RecommendUserViewHolder.this.getImpressionPosition(user), RecommendUserViewHolder.this.requestId, RecommendUserViewHolder.this.enterFrom, page);
                }
            });
        }
    }
}
