/*
 * Holds the state that feed item sub-views share: the host View and its Context, captured at
 * construction, plus per-item fields copied from VideoItemParams on each bind. The constructor
 * calls initTimeView, which by default forwards to initView, so a subclass overrides one of them
 * to build its views. bindParams copies the params through assignFromParams, and setDataCenter
 * stores a non-null DataCenter before handing it to onBindDataCenter. Each patched method first
 * asks PatchProxy whether a patch handles the call and returns early if it does. The commerce and
 * image checks read the aweme field set by the last bind.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.commercialize.utils.AdUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import org.json.JSONObject;

public abstract class BaseVideoItemView {
    public static ChangeQuickRedirect changeRedirect;
    public Aweme aweme;
    protected int awemeFromPage;
    public final Context context;
    public DataCenter dataCenter;
    /**
     * Stays "click" only until a non-null params object is bound, because assignFromParams
     * overwrites it even when the params value is null.
     */
    protected String enterMethod = "click";
    public String eventType;
    public Fragment fragment;
    protected boolean isMyProfile;
    public final View itemView;
    protected JSONObject requestId;
    protected int pageType;
    protected Aweme storyAweme;

    /** Builds the sub-view's views on view; by default through initView, the name some sub-views give it. */
    public void initTimeView(View view) {
        initView(view);
    }

    public void initView(View view) {
    }

    public abstract void onBindDataCenter(DataCenter dataCenter);

    public abstract void onUnbind();

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }

    public BaseVideoItemView(View view) {
        this.context = view.getContext();
        this.itemView = view;
        // This runs inside the base constructor, so a subclass's field initializers and
        // constructor body have not run yet when its override executes.
        initTimeView(view);
    }

    public void bindParams(VideoItemParams videoItemParams) {
        if (PatchProxy.proxy(new Object[]{videoItemParams}, this, changeRedirect, false, 104064).isSupported) {
            return;
        }
        assignFromParams(videoItemParams);
    }

    public void setDataCenter(DataCenter dataCenter) {
        if (PatchProxy.proxy(new Object[]{dataCenter}, this, changeRedirect, false, 104066).isSupported) {
            return;
        }
        // A null DataCenter is ignored: the previous one is kept and onBindDataCenter is not
        // called.
        if (dataCenter != null) {
            this.dataCenter = dataCenter;
            onBindDataCenter(dataCenter);
        }
    }

    public void assignFromParams(VideoItemParams videoItemParams) {
        // Null params leave every field unchanged; otherwise all nine fields are overwritten,
        // nulls included.
        if (videoItemParams != null) {
            this.aweme = videoItemParams.mAweme;
            this.pageType = videoItemParams.mPageType;
            this.eventType = videoItemParams.mEventType;
            this.requestId = videoItemParams.mRequestId;
            this.isMyProfile = videoItemParams.isMyProfile;
            this.enterMethod = videoItemParams.mEnterMethodValue;
            this.fragment = videoItemParams.fragment;
            this.awemeFromPage = videoItemParams.mAwemeFromPage;
            this.storyAweme = videoItemParams.mStoryWrappedAweme;
        }
    }

    /** True when the aweme is commerce content that is not an ad. */
    public boolean isCommerceBlocked() {
        boolean isAd = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 104068);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isCommerce = AdUtils.isCommerceAweme(this.aweme);
        if (this.aweme != null && this.aweme.isAd()) {
            isAd = true;
        }
        // A commerce aweme that is also an ad gives false, as does any non-commerce aweme; only a
        // commerce, non-ad aweme gives true.
        if (isAd || !isCommerce) {
            return false;
        }
        return true;
    }

    public final boolean tryShowBlockedToast() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 104067);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!isCommerceBlocked()) {
            return false;
        } else {
            // The toast is shown only when the item is blocked, and the true result tells the
            // caller the blocked case was handled.
            DmtToast.makeToast(this.context, 2131558866).show();
            return true;
        }
    }

    public final boolean isImageAweme() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 104065);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.aweme == null || !this.aweme.isImage()) {
            return false;
        } else {
            return true;
        }
    }
}
