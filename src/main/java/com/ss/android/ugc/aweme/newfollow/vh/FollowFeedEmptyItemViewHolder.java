/*
 * Shows the follow feed's empty state with a strip of recommended users below it, and logs what
 * the user does with those cards. A RecommendUserPresenter reports through the IRecommendView
 * callbacks: onRefreshRecommendSuccess fills and shows the strip, and onRecommendFailed either
 * hides it or passes the error on. Card attach events and the card listeners installed on refresh
 * log impressions, deletes, follows and profile visits. Each log is tagged with the last requestId
 * and with enterFrom. The presenter, listener and requestId are shared fields read at event time,
 * and getImpressionPosition needs presenter to be set.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.app.event.EventJsonBuilder;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.ar.EventParamsProcessor;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.common.MobEventHelper;
import com.ss.android.ugc.aweme.common.listener.OnViewAttachedToWindowListener;
import com.ss.android.ugc.aweme.feed.LogPbManager;
import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.newfollow.listener.FollowFeedEmptyListener;
import com.ss.android.ugc.aweme.newfollow.mob.FollowFeedMobHelper;
import com.ss.android.ugc.aweme.newfollow.util.RecommendImpressionManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.IRecommendView;
import com.ss.android.ugc.aweme.profile.presenter.RecommendUserPresenter;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendCommonUserView;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserAdapter;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowFeedEmptyItemViewHolder extends RecyclerView.ViewHolder implements OnViewAttachedToWindowListener,
    IRecommendView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to give ApiErrorHandler a context for failures that are not server errors.
     */
    public Context context;
    public String enterFrom;
    public DmtDefaultView emptyView;
    public boolean isLoaded;
    /**
     * Receives empty-view clicks through EmptyItemClickListener; if it stays null, clicks are only
     * reported to ClickAgent.
     */
    public FollowFeedEmptyListener listener;
    public RecommendUserPresenter presenter;
    public RecommendCommonUserView recommendView;
    /**
     * Request id of the last accepted recommendation list; it stays null until a refresh with at
     * least three users arrives, and it tags every card event.
     */
    public String requestId;
    /**
     * Uids already logged as impressions; the list is created on the first attach so that each
     * user is reported once per holder.
     */
    private List<String> seenUserIds;

    public FollowFeedEmptyItemViewHolder(View view, Context context, String enterFrom) {
        super(view);
        // The empty default is overwritten at once by the argument, so passing null leaves
        // enterFrom null.
        this.enterFrom = "";
        this.enterFrom = enterFrom;
        this.context = context;
        this.emptyView = (DmtDefaultView) view.findViewById(R.id.s1);
        this.recommendView = (RecommendCommonUserView) view.findViewById(R.id.cm4);
        this.recommendView.setBackgroundResource(R.color.a1o);
        // Registering this holder means that each recommended card attached to the window triggers
        // onViewAttachedToWindow below.
        this.recommendView.setOnViewAttachedToWindowListener(this);
    }

    /**
     * Maps a user to its position in the presenter's list by uid, and a null user gives 0;
     * presenter must be assigned before a non-null user is passed.
     */
    public final int getImpressionPosition(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 144464);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (user != null) {
            return this.presenter.getUserPosition(user.getUid());
        }
        return 0;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        if (!PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 144463).isSupported && viewHolder != null) {
            // The cast assumes every attached holder is a RecommendUserCardViewHolder; any other
            // type throws ClassCastException.
            User user = ((RecommendUserCardViewHolder) viewHolder).user;
            if (user != null) {
                if (this.seenUserIds == null) {
                    this.seenUserIds = new ArrayList();
                }
                // Deduplicates by uid: a card scrolled away and back finds its uid already here
                // and logs nothing the second time.
                if (!this.seenUserIds.contains(user.getUid())) {
                    RecommendImpressionManager.getInstance().recordImpression(2, user.getUid());
                    FollowFeedMobHelper.mobRecommendCard(user, "impression", getImpressionPosition(user), this.requestId, "empty", this.enterFrom);
                    this.seenUserIds.add(user.getUid());
                }
            }
        }
    }

    /**
     * Further pages are ignored, so the strip only ever shows the refresh result.
     */
    @Override
    public void onLoadMoreRecommendSuccess(RecommendList recommendList) {
    }

    @Override
    public void onRecommendFailed(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, this, changeQuickRedirect, false, 144466).isSupported) {
            return;
        }
        // A server-reported error just hides the strip; any other exception goes to
        // ApiErrorHandler and leaves visibility unchanged.
        if (exc instanceof com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException) {
            this.recommendView.setVisibility(View.GONE);
        } else {
            ApiErrorHandler.handle(this.context, exc);
        }
    }

    @Override
    public void onRefreshRecommendSuccess(final RecommendList recommendList) {
        boolean showLookMore = false;
        if (!PatchProxy.proxy(new Object[]{recommendList}, this, changeQuickRedirect, false, 144467).isSupported) {
            // With two users the strip is hidden; with five it shows without look-more; with
            // twelve it shows with look-more, since the threshold below is ten. On the hide path
            // requestId keeps its earlier value.
            if (recommendList == null || recommendList.getUserList() == null || recommendList.getUserList().size() < 3) {
                this.recommendView.setVisibility(View.GONE);
                return;
            }
            // Stored before setUsers and before the listeners are installed, so every event from
            // this list reports this rid.
            this.requestId = recommendList.getRid();
            this.recommendView.setPageType(1);
            RecommendCommonUserView recommendCommonUserView = this.recommendView;
            if (recommendList.getUserList().size() >= 10) {
                showLookMore = true;
            }
            recommendCommonUserView.setShowLookMore(showLookMore);
            this.recommendView.setUsers(recommendList.getUserList(), this.requestId);
            // Listeners are replaced on each refresh; their callbacks read requestId and enterFrom
            // from the holder when they fire.
            this.recommendView.setOnItemOperationListener(new RecommendUserAdapter.OnItemOperationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDelete(User user, int i) {
                    if (PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144457).isSupported) {
                        return;
                    }
                    FollowFeedMobHelper.mobRecommendCard(user, "delete", FollowFeedEmptyItemViewHolder.this.getImpressionPosition(user), FollowFeedEmptyItemViewHolder.this.requestId, "empty", FollowFeedEmptyItemViewHolder.this.enterFrom);
                    // Removal goes through the presenter so that its own list drops the user; with
                    // no presenter, only the delete log is written.
                    if (FollowFeedEmptyItemViewHolder.this.presenter != null) {
                        FollowFeedEmptyItemViewHolder.this.presenter.removeUser(user);
                    }
                }

                @Override
                public final void onAllRemoved(User user, int i) {
                    if (PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144455).isSupported) {
                        return;
                    }
                    // Hiding is posted to the view's queue, so it runs after the current adapter
                    // callback returns rather than inside it.
                    FollowFeedEmptyItemViewHolder.this.recommendView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 144454).isSupported) {
                                FollowFeedEmptyItemViewHolder.this.recommendView.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public final void onFollow(User user, int i) {
                    if (PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144458).isSupported) {
                        return;
                    }
                    FollowFeedMobHelper.mobRecommendCard(user, "follow", FollowFeedEmptyItemViewHolder.this.getImpressionPosition(user), FollowFeedEmptyItemViewHolder.this.requestId, "empty", FollowFeedEmptyItemViewHolder.this.enterFrom);
                    // A follow is reported twice: once as a card event and once as a follow event
                    // with the flag passed as true.
                    FollowFeedMobHelper.mobFollow(FollowFeedEmptyItemViewHolder.this.requestId, user.getUid(), true, user.getFollowStatus(), FollowFeedEmptyItemViewHolder.this.enterFrom);
                }

                @Override
                public final void onEnterProfile(User user, int i) {
                    if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 144456).isSupported) {
                        FollowFeedMobHelper.mobRecommendCard(user, "enter_profile", FollowFeedEmptyItemViewHolder.this.getImpressionPosition(user), FollowFeedEmptyItemViewHolder.this.requestId, "empty", FollowFeedEmptyItemViewHolder.this.enterFrom);
                        String uid = user.getUid();
                        String rid = FollowFeedEmptyItemViewHolder.this.requestId;
                        int followStatus = user.getFollowStatus();
                        // Guarded by FollowFeedMobHelper's redirect, so a patch there can replace
                        // both events below.
                        if (!PatchProxy.proxy(new Object[]{uid, rid, (byte) 1, followStatus}, null, FollowFeedMobHelper.changeQuickRedirect, true, 143754).isSupported) {
                            EventJsonBuilder jsonBuilder = EventJsonBuilder.newBuilder()
                                    .addValuePair("enter_type", "card").addValuePair("request_id", rid);
                            jsonBuilder.addValuePair("trigger_reason", "cold_launch").addValuePair("enter_from", "homepage_follow");
                            // Two events share rid and uid: enter_detail carries a JSON payload,
                            // and enter_personal_detail goes through logEventV3 with the follow
                            // status as relation_tag and the log_pb cached for rid.
                            MobEventHelper.onEvent(MobClick.obtain().setEventName("enter_detail").setLabelName("homepage_follow")
                                    .setValue(uid).setJsonObject(jsonBuilder.build()));
                            MobEventHelper.logEventV3("enter_personal_detail",
                                    EventParamsProcessor.process(EventMapBuilder.newBuilder().appendParam("enter_from", "homepage_follow")
                                    .appendParam("enter_type", "card").appendParam("request_id", rid).appendParam("to_user_id", uid)
                                    .appendParam("relation_tag", followStatus).appendParam("trigger_reason", "cold_launch")
                                    .appendParam("log_pb", LogPbManager.getInstance().getLogPb(rid)).params));
                        }
                    }
                }
            });
            this.recommendView.setOnLookMoreUserListener(new RecommendCommonUserView.OnLookMoreUserListener() {
                @Override
                public final void onLookMore(User user, int i) {
                    // Unlike the other card callbacks, look-more has no PatchProxy check.
                    FollowFeedMobHelper.mobRecommendCard(user, "check_more", FollowFeedEmptyItemViewHolder.this.getImpressionPosition(user), FollowFeedEmptyItemViewHolder.this.requestId, "empty", FollowFeedEmptyItemViewHolder.this.enterFrom);
                }
            });
            // Made visible last, after the users and both listeners are in place.
            this.recommendView.setVisibility(View.VISIBLE);
        }
    }
}
