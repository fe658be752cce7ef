/*
 * Reacts to actions on the recommended-user cards on another user's profile: following, opening a
 * card's profile, removing a card, and a card changing. The follow, profile and removal handlers
 * read the shared ProfileHeaderPresenter for the profile parameters and impression order. The
 * follow and removal handlers also read the presenter's request id, and the RecommendList given at
 * construction supplies the request id for the follow events. These three actions each emit a
 * follow_card event through the presenter's buildFollowCardParams, with an event type that names
 * the action. Removal also tells the recommendation service and the common-user presenter, while a
 * change only calls updateRecommendCard(false).
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.app.event.JsonParamsBuilder;
import com.ss.android.ugc.aweme.ar.EnterProfileEventBuilder;
import com.ss.android.ugc.aweme.ar.FollowCardEventBuilder;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.familiar.service.FamiliarService;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserAdapter;
import com.ss.android.ugc.aweme.profile.util.ProfileEventUtils;
import com.ss.android.ugc.aweme.profile.util.ProfileLogUtils;
import com.ss.android.ugc.aweme.recommend.users.RecommendUsersServiceWrapper;

public final class RecommendUserCardListener implements RecommendUserAdapter.RecommendUserListener {
    public static ChangeQuickRedirect changeRedirect;
    final RecommendList recommendList;
    final ProfileHeaderPresenter presenter;

    RecommendUserCardListener(ProfileHeaderPresenter profileHeaderPresenter, RecommendList recommendList) {
        this.presenter = profileHeaderPresenter;
        this.recommendList = recommendList;
    }

    @Override
    public final void onFollowClick(User user, int i) {
        if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeRedirect, false, 159821).isSupported) {
            String str;
            // Four reports follow. The first is the follow_card MobClick event, and the second is
            // a follow MobClick event whose value is the profile parameters' user id, not the card
            // user's uid. The third is a FollowCardEventBuilder post, and the fourth is an
            // EventBuilder map with the recommendation fields.
            EventLogger.onEvent(MobClick.obtain().setEventName("follow_card").setLabelName("others_homepage").setJsonObject(this.presenter.buildFollowCardParams(user.getUid(), "follow", this.presenter.getImpressionOrder(user), user.getRecommendReason(), user)));
            MobClick eventName = MobClick.obtain().setEventName("follow");
            String str2 = "others_homepage";
            EventLogger.onEvent(eventName.setLabelName(str2).setValue(this.presenter.profileParams.getmUserId()).setJsonObject(JsonParamsBuilder.newBuilder().addValue("previous_page", this.presenter.profileParams.getmEventType()).addValue("request_id", this.recommendList.getRid()).addValue("enter_type", "card").build()));
            // Follow status 0 gives follow, and any other value, such as 1, gives follow_cancel;
            // the same rule sets event_type in the map below.
            FollowCardEventBuilder followEvent = new FollowCardEventBuilder(user.getFollowStatus() == 0 ? "follow" : "follow_cancel").enterMethod("follow_card_button").enterFrom(str2).previousPagePosition(this.presenter.profileParams.getmPreviousPagePosition()).previousPage(this.presenter.profileParams.getmPreviousPage()).requestId(this.recommendList.getRid()).enterType("card").pageStatus("nonempty");
            String str3 = "to_user_id";
            // extras carries the presenter's eventExtras into the posted event.
            followEvent.toUserId(this.presenter.profileParams.getmUserId()).recUserType(FamiliarService.INSTANCE.getRecUserType(user)).extras(this.presenter.eventExtras).post();
            EventBuilder eventBuilder = EventBuilder.newBuilder();
            String str4 = "follow_card";
            String str5 = "event_type";
            if (user.getFollowStatus() == 0) {
                str = "follow";
            } else {
                str = "follow_cancel";
            }
            // Two request ids are sent: request_id comes from the RecommendList held by this
            // listener, and req_id comes from the presenter's getRid.
            EventLogger.sendEventMap(str4, eventBuilder.appendParam(str5, str).appendParam("enter_method", "follow_card_button").appendParam("enter_from", str2).appendParam("previous_page_position", this.presenter.profileParams.getmPreviousPagePosition()).appendParam("previous_page", this.presenter.profileParams.getmPreviousPage()).appendParam("request_id", this.recommendList.getRid()).appendParam(str3, this.presenter.profileParams.getmUserId()).appendParam("rec_uid", user.getUid()).appendParam("impr_order", this.presenter.getImpressionOrder(user)).appendParam("rec_reason", user.getRecommendReason()).appendParam("req_id", this.presenter.getRid()).appendParam("rec_user_type", FamiliarService.INSTANCE.getRecUserType(user)).params);
        }
    }

    @Override
    public final void onProfileClick(User user, int i) {
        if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeRedirect, false, 159819).isSupported) {
            // The enter_profile event takes its awemeId and to_user_id from the profile
            // parameters, not from the clicked card; only followStatus and recUserType describe
            // the card user.
            String mAwemeId = this.presenter.profileParams.getmAwemeId();
            String mUserId = this.presenter.profileParams.getmUserId();
            EventLogger.onEvent(MobClick.obtain().setEventName("follow_card").setLabelName("others_homepage").setJsonObject(this.presenter.buildFollowCardParams(user.getUid(), "enter_profile", this.presenter.getImpressionOrder(user), user.getRecommendReason(), user)));
            EventLogger.onEvent(MobClick.obtain().setEventName("enter_detail").setLabelName("others_homepage").setValue(this.presenter.profileParams.getmUserId()).setJsonObject(JsonParamsBuilder.newBuilder().addValue("enter_from", this.presenter.profileParams.getmEventType()).addValue("enter_type", "card").build()));
            EnterProfileEventBuilder enterProfileEvent = new EnterProfileEventBuilder();
            enterProfileEvent.awemeId = mAwemeId;
            enterProfileEvent.enterFrom("others_homepage").toUserId(mUserId).followStatus(user.getFollowStatus()).recUserType(FamiliarService.INSTANCE.getRecUserType(user)).post();
        }
    }

    @Override
    public final void onItemRemoved(User user, int i) {
        if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeRedirect, false, 159820).isSupported) {
            // A null user cannot be reported or removed, so its position is logged to
            // ExceptionReporter and the handler stops.
            if (user == null) {
                StringBuilder sb = new StringBuilder("onItemRemoved user is null, pos is ");
                sb.append(i);
                ExceptionReporter.log(4, "AbsCommonHeaderLayout", sb.toString());
                return;
            }
            // The dislike call needs a uid; without one, the card is still logged and removed
            // locally.
            if (user.getUid() != null) {
                RecommendUsersServiceWrapper.INSTANCE.dislikeRecommendUser(user.getUid(), user.getSecUid());
            }
            EventLogger.onEvent(MobClick.obtain().setEventName("follow_card").setLabelName("others_homepage").setJsonObject(this.presenter.buildFollowCardParams(user.getUid(), "delete", this.presenter.getImpressionOrder(user), user.getRecommendReason(), user)));
            // Besides the MobClick event, ProfileEventUtils logs the same delete action with page
            // status empty.
            ProfileEventUtils.logFollowCardEvent(user.getUid(), "delete", this.presenter.getImpressionOrder(user), this.presenter.getRid(), "empty", user);
            // The user is removed through recommendCommonUserPresenter; when that presenter is
            // absent, the removal is only reported to ExceptionReporter under the
            // UserProfileFragment tag.
            if (this.presenter.recommendCommonUserPresenter != null) {
                this.presenter.recommendCommonUserPresenter.removeUser(user);
                return;
            }
            StringBuilder sb2 = new StringBuilder("on recommend card removed, but mRecommendCommonUserPresenter is null, uid is ");
            sb2.append(user.getUid());
            String sb3 = sb2.toString();
            if (!PatchProxy.proxy(new Object[]{sb3}, null, ProfileLogUtils.changeRedirect, true, 160749).isSupported) {
                ExceptionReporter.log(5, "UserProfileFragment", sb3);
            }
        }
    }

    @Override
    public final void onItemChanged(User user, int i) {
        if (!PatchProxy.proxy(new Object[]{user, Integer.valueOf(i)}, this, changeRedirect, false, 159818).isSupported) {
            // The changed user and its position are not used.
            this.presenter.updateRecommendCard(false);
        }
    }
}
