/*
 * Shows a "· <time>" post-time label on a feed item. buildUiState turns a "video_params" event
 * into a "uistate" event whose map carries the aweme and a flag saying whether the time should
 * show. updateState reads that map, adds the time view to the parent FrameLayout on its first
 * call, and then sets the text and visibility. initTimeView must run before updateState, because
 * it creates itemView, timeText and the layout params. isShowCreatePostTime builds the flag from
 * login and feed type, the hotspot parameter, an experiment mode, and a fresh-feed override.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.UserSessionManager;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.feed.experiment.FeedLiveStyleExperiment;
import com.ss.android.ugc.aweme.feed.experiment.NearbyDetailVideoCreateTimeExperiment;
import com.ss.android.ugc.aweme.feed.experiment.FeedExperimentHelper;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.WidgetAsyncAB;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.param.FeedParamProvider;
import com.ss.android.ugc.aweme.lego.component.LegoComponentProvider;
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed;
import com.ss.android.ugc.aweme.utils.TimeFormatUtils2;

import java.util.HashMap;

public class VideoPostTimeView extends AsyncBaseVideoItemView implements Observer<DataCenterEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout.LayoutParams timeLayoutParams;
    private DmtTextView timeText;

    public VideoPostTimeView(View viewStub) {
        // Whether the widget loads asynchronously comes from the WidgetAsyncAB value
        // "widget_open", which defaults to true.
        super(viewStub, ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB.class, true, "widget_open", 31744, true));
    }

    public final void onAttach() {
    }

    public final void bindDataCenter(DataCenter dataCenter) {
    }

    public final void updateState(int index, DataCenterEvent dataCenterEvent) {
        Aweme aweme;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), dataCenterEvent}, this, changeQuickRedirect, false, 105800).isSupported) {
            // 首次更新时把时间视图加入父布局
            if (!this.viewAdded) {
                this.viewAdded = true;
                // viewAdded is set even when the parent is not a FrameLayout, so the add is tried
                // only once.
                if (this.parentView instanceof FrameLayout) {
                    ((FrameLayout) this.parentView).addView(this.itemView, this.timeLayoutParams);
                }
            }
            // A null event leaves the label exactly as it was.
            if (dataCenterEvent != null) {
                HashMap hashMap = (HashMap) dataCenterEvent.getData();
                // The map must hold a Boolean under "bind_follow_post_state", as buildUiState puts
                // it; a missing key would fail on unboxing.
                if (((Boolean) hashMap.get("bind_follow_post_state")).booleanValue()) {
                    if (!PatchProxy.proxy(new Object[]{hashMap}, this, changeQuickRedirect, false, 105805).isSupported) {
                        // The aweme carried in the event is preferred, and the view's own aweme is
                        // the fallback.
                        if (hashMap.get("aweme_state") != null) {
                            aweme = (Aweme) hashMap.get("aweme_state");
                        } else {
                            aweme = this.aweme;
                        }
                        // The label is hidden when there is no aweme, when the create time is zero
                        // or negative, or when the author is live and the new nickname style is
                        // enabled. The author is assumed non-null.
                        if (aweme == null || aweme.getCreateTime() <= 0 || (aweme.getAuthor().isLive() && FeedLiveStyleExperiment.enableNewStyleNickName())) {
                            ActivityUtils.setVisibility((View) this.timeText, View.GONE);
                        } else {
                            // The create time is in seconds and is multiplied by 1000 to pass
                            // milliseconds to the formatter.
                            String createTimeText = TimeFormatUtils2.formatCreateTime(this.context, aweme.getCreateTime() * 1000);
                            // If the formatter returns an empty string, the label is hidden
                            // instead of showing a bare "· ".
                            if (!TextUtils.isEmpty(createTimeText)) {
                                DmtTextView textView = this.timeText;
                                StringBuilder sb = new StringBuilder("· ");
                                sb.append(createTimeText);
                                textView.setText(sb.toString());
                                ActivityUtils.setVisibility((View) this.timeText, View.VISIBLE);
                            } else {
                                ActivityUtils.setVisibility((View) this.timeText, View.GONE);
                            }
                        }
                    }
                } else {
                    // When the flag is false, the label is hidden whatever the aweme is.
                    ActivityUtils.setVisibility((View) this.timeText, View.GONE);
                }
            }
        }
    }

    @Override
    public final void bindParams(VideoItemParams videoItemParams) {
        if (!PatchProxy.proxy(new Object[]{videoItemParams}, this, changeQuickRedirect, false, 105799).isSupported) {
            super.bindParams(videoItemParams);
        }
    }

    @Override
    public final DataCenterEvent buildUiState(DataCenterEvent dataCenterEvent) {
        // A null event returns null. Only a "video_params" event is turned into a "uistate" event;
        // every other key returns null after the base class has handled it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataCenterEvent}, this, changeQuickRedirect, false, 105801);
        if (result.isSupported) {
            return (DataCenterEvent) result.result;
        } else if (dataCenterEvent == null) {
            return null;
        } else {
            super.buildUiState(dataCenterEvent);
            if (dataCenterEvent.key.equals("video_params")) {
                HashMap hashMap = new HashMap();
                dataCenterEvent = new DataCenterEvent("uistate", hashMap);
                hashMap.put("aweme_state", this.aweme);
                // The flag is computed when the state is built, from the current eventType and
                // aweme.
                hashMap.put("bind_follow_post_state", Boolean.valueOf(isShowCreatePostTime()));
            } else {
                dataCenterEvent = null;
            }
            return dataCenterEvent;
        }
    }

    public final void initTimeView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 105804).isSupported) {
            // itemView is built from a layout through the X2CItemFeed component, and timeText is
            // then looked up inside it.
            this.itemView = ((X2CItemFeed) LegoComponentProvider.getComponent(X2CItemFeed.class)).getView(this.context, 2131690217);
            if (view instanceof FrameLayout) {
                // Layout params are only created when the given view is a FrameLayout; otherwise
                // timeLayoutParams stays unset.
                this.timeLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                this.timeLayoutParams.leftMargin = UnitUtils.dp2px(4.0d);
                // setMarginStart exists from API 17 onwards, so it is guarded; leftMargin covers
                // earlier versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    this.timeLayoutParams.setMarginStart(UnitUtils.dp2px(4.0d));
                }
            }
            this.timeText = this.itemView.findViewById(2131176581);
        }
    }

    // 是否展示发布时间
    private boolean isShowCreatePostTime() {
        boolean show;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105803);
        if (result.isSupported) {
            show = ((Boolean) result.result).booleanValue();
        } else if ((!UserSessionManager.getInstance().isLogin() || !TextUtils.equals(this.eventType, "homepage_follow")) && !FeedParamProvider.getFeedParam(this.context).isHotSpot() && (!TextUtils.equals(this.eventType, "homepage_hot") || !this.aweme.isHotSearchAweme())) {
            show = false;
        } else {
            show = true;
        }
        // Otherwise the experiment mode decides: mode 1 shows it everywhere, mode 2 everywhere
        // except "homepage_hot", and any other mode hides it. For example, mode 2 on
        // "homepage_hot" with a non-hot-search aweme gives false.
        if (!show) {
            PatchProxyResult modeResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105802);
            if (!modeResult.isSupported) {
                int mode = FeedExperimentHelper.getPostTimeMode();
                if ((mode == 2 && !TextUtils.equals(this.eventType, "homepage_hot")) || mode == 1) {
                    show = true;
                } else {
                    show = false;
                }
            } else {
                show = ((Boolean) modeResult.result).booleanValue();
            }
        }
        // On "homepage_fresh", an open NearbyDetailVideoCreateTimeExperiment hides the time,
        // overriding both earlier checks.
        if (show && TextUtils.equals(this.eventType, "homepage_fresh") && NearbyDetailVideoCreateTimeExperiment.getOpen()) {
            show = false;
        }
        return show;
    }
}
