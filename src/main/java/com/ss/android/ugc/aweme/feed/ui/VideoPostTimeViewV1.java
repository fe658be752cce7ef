/*
 * Feed sub-view that adds a post-time label to the item's layout and shows it as "· " plus the
 * formatted time when the feed context calls for it. Construction inflates the label through
 * initTimeView. bindParams copies the params through the base class, then decides visibility from
 * login state, event type, the hot-spot feed param, whether the aweme is a hot-search item, and an
 * experiment style. The label is hidden when the decision is no, when the aweme has no positive
 * create time, or when formatting yields empty text. DataCenter binding and events are ignored.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import androidx.lifecycle.Observer;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.UserSessionManager;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.feed.experiment.FeedExperimentHelper;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.param.FeedParamProvider;
import com.ss.android.ugc.aweme.lego.component.LegoComponentProvider;
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed;
import com.ss.android.ugc.aweme.utils.TimeFormatUtils2;

public class VideoPostTimeViewV1 extends BaseVideoItemView implements Observer<DataCenterEvent> {
    /**
     * This class keeps its own redirect, separate from the base class's changeRedirect, for its
     * patch checks.
     */
    public static ChangeQuickRedirect changeRedirect2;
    /**
     * Assigned in initTimeView, which runs from the base constructor before this class's
     * constructor body.
     */
    private DmtTextView timeView;

    @Override
    public final void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public final void onUnbind() {
    }

    public VideoPostTimeViewV1(View view) {
        super(view);
    }

    @Override
    public final void initTimeView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect2, false, 105810).isSupported) {
            // The label layout is always inflated, but it is attached only when the host view is a
            // FrameLayout.
            View timeLayout = ((X2CItemFeed) LegoComponentProvider.getComponent(X2CItemFeed.class)).getView(this.context, 2131690217);
            if (view instanceof FrameLayout) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // leftMargin covers older platforms, and marginStart, available from API 17, gives
                // the same 4dp gap in right-to-left layouts.
                layoutParams.leftMargin = UnitUtils.dp2px(4.0d);
                if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.setMarginStart(UnitUtils.dp2px(4.0d));
                }
                ((FrameLayout) view).addView(timeLayout, layoutParams);
            }
            this.timeView = (DmtTextView) timeLayout.findViewById(2131176581);
        }
    }

    @Override
    public final void bindParams(VideoItemParams videoItemParams) {
        boolean shouldShow;
        if (!PatchProxy.proxy(new Object[]{videoItemParams}, this, changeRedirect2, false, 105806).isSupported) {
            // The base bind must run first so that eventType and aweme hold the new item's values
            // before the checks below.
            super.bindParams(videoItemParams);
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect2, false, 105809);
            if (result.isSupported) {
                shouldShow = (Boolean) result.result;
            } else if ((UserSessionManager.getInstance().isLogin() && TextUtils.equals(this.eventType, "homepage_follow")) || FeedParamProvider.getFeedParam(this.context).isHotSpot() || (TextUtils.equals(this.eventType, "homepage_hot") && this.aweme.isHotSearchAweme())) {
                shouldShow = true;
            } else {
                shouldShow = false;
            }
            // The experiment style can also turn the label on when none of the rules above apply.
            if (shouldShow || isNeedShowDetailTime()) {
                if (!PatchProxy.proxy(new Object[0], this, changeRedirect2, false, 105807).isSupported) {
                    // A missing aweme or a create time of zero or less hides the label.
                    if (this.aweme == null || this.aweme.getCreateTime() <= 0) {
                        ActivityUtils.setVisibility(this.timeView, View.GONE);
                        return;
                    }
                    // The create time is multiplied by 1000, treating it as seconds and passing
                    // milliseconds to the formatter.
                    String timeText = TimeFormatUtils2.formatPostTime(this.context, this.aweme.getCreateTime() * 1000);
                    if (!TextUtils.isEmpty(timeText)) {
                        DmtTextView dmtTextView = this.timeView;
                        StringBuilder sb = new StringBuilder("· ");
                        sb.append(timeText);
                        dmtTextView.setText(sb.toString());
                        ActivityUtils.setVisibility(this.timeView, View.VISIBLE);
                        return;
                    }
                    // An empty formatted string hides the label instead of showing a bare "· ".
                    ActivityUtils.setVisibility(this.timeView, View.GONE);
                }
                return;
            }
            // Neither rule applies, so the label is hidden.
            ActivityUtils.setVisibility(this.timeView, View.GONE);
        }
    }

    /**
     * Style 1 always shows the detail time, style 2 shows it everywhere except homepage_hot, and
     * any other style value gives false.
     */
    private boolean isNeedShowDetailTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect2, false, 105808);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int postTimeStyle = FeedExperimentHelper.getPostTimeStyle();
        if ((postTimeStyle == 2 && !TextUtils.equals(this.eventType, "homepage_hot")) || postTimeStyle == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void onChanged(DataCenterEvent dataCenterEvent) {
    }
}
