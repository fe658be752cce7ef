/*
 * Records an impression when a recommended-user card becomes visible on another user's profile.
 * Seen uids are kept in the presenter's impressedUids list, which is created on the first card, so
 * a card scrolled back into view is not logged again. For a new uid it records the uid with
 * NewFollowUtil and sends a follow_card MobClick event built by the presenter. It then reports a
 * follow_card JSON event with the recommendation fields and the impression order computed by the
 * presenter.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.common.adapter.ViewHolderBindListener;
import com.ss.android.ugc.aweme.familiar.service.FamiliarService;
import com.ss.android.ugc.aweme.newfollow.util.NewFollowUtil;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserCardViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowCardImpressionListener implements ViewHolderBindListener {
    public static ChangeQuickRedirect changeRedirect;
    final ProfileHeaderPresenter presenter;

    FollowCardImpressionListener(ProfileHeaderPresenter profileHeaderPresenter) {
        this.presenter = profileHeaderPresenter;
    }

    @Override
    public final void onViewHolderShown(RecyclerView.ViewHolder viewHolder) {
        // The cast comes before the null check, so the adapter must pass only
        // RecommendUserCardViewHolder instances or null; any other holder throws
        // ClassCastException.
        RecommendUserCardViewHolder recommendUserCardViewHolder = (RecommendUserCardViewHolder) viewHolder;
        // Nothing is logged until the presenter has a recommendCommonUserPresenter, and cards
        // shown before then are not marked as seen either.
        if (!PatchProxy.proxy(new Object[]{recommendUserCardViewHolder}, this, changeRedirect, false, 159814).isSupported && recommendUserCardViewHolder != null && this.presenter.recommendCommonUserPresenter != null) {
            User user = recommendUserCardViewHolder.user;
            if (user != null) {
                if (this.presenter.impressedUids == null) {
                    this.presenter.impressedUids = new ArrayList();
                }
                // Impression events are sent only once per user
                if (!this.presenter.impressedUids.contains(user.getUid())) {
                    NewFollowUtil.getInstance().record(1, user.getUid());
                    EventLogger.onEvent(MobClick.obtain().setEventName("follow_card").setLabelName("others_homepage").setJsonObject(this.presenter.buildFollowCardParams(user.getUid(), "impression", this.presenter.getImpressionOrder(user), user.getRecommendReason(), user)));
                    JSONObject jSONObject = new JSONObject();
                    // If a put throws JSONException, the partly filled object is still reported
                    // below.
                    try {
                        jSONObject.put("rec_uid", user.getUid());
                        jSONObject.put("enter_from", "others_homepage");
                        jSONObject.put("event_type", "impression");
                        jSONObject.put("impr_order", this.presenter.getImpressionOrder(user));
                        jSONObject.put("req_id", user.getRequestId());
                        jSONObject.put("page_status", "empty");
                        jSONObject.put("rec_reason", user.getRecommendReason());
                        jSONObject.put("page_status", "nonempty");
                        jSONObject.put("rec_user_type", FamiliarService.INSTANCE.getRecUserType(user));
                    } catch (JSONException unused) {
                    }
                    EventLogger.reportJsonEvent("follow_card", jSONObject);
                }
                // The uid is added on every showing; the check above only needs it to be present
                // once.
                this.presenter.impressedUids.add(user.getUid());
            }
        }
    }
}
