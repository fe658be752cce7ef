package com.ss.android.ugc.aweme.following.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.dmt.ui.common.DmtUiUtils;
import com.bytedance.ies.dmt.ui.common.rebranding.NiceWidthTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;

/**
 * A follow button: one text view that shows the user's follow status (0 follow / follow back,
 * 1 following, 2 friends, 4 requested) and is redrawn only when the status changes.
 */
public class FollowUserBtn extends FrameLayout implements FollowUserView {
    protected NiceWidthTextView textView;
    protected int followStatus = -1;
    protected int followerStatus;
    /** Drawn for a dark page: the followed states' text in white. */
    protected boolean forceDarkMode;

    public FollowUserBtn(Context context) {
        this(context, null);
    }

    public FollowUserBtn(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FollowUserBtn(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context, attributeSet, i);
    }

    public void initView(Context context, AttributeSet attributeSet, int i) {
        if (getLayout() != 0) {
            textView = LayoutInflater.from(context).inflate(getLayout(), this, true).findViewById(R.id.follow_btn_text);
            return;
        }
        textView = new NiceWidthTextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The layout the button's text (R.id.follow_btn_text) is inflated from; 0: a plain text view made here. */
    public int getLayout() {
        return 0;
    }

    /** The colour of the text while the user is not followed. */
    public int getFollowButtonTextColorRes() {
        return R.color.follow_btn_text;
    }

    public void setFollowStatus(int newFollowStatus) {
        setFollowStatus(newFollowStatus, followerStatus);
    }

    public void setFollowStatus(int newFollowStatus, int newFollowerStatus) {
        if (followStatus == newFollowStatus && followerStatus == newFollowerStatus) {
            return;
        }
        followStatus = newFollowStatus;
        followerStatus = newFollowerStatus;
        updateFollowState(newFollowStatus, newFollowerStatus);
    }

    /** [setFollowStatus] under the name the recommended users' rows use. */
    public void bindFollowStatus(int newFollowStatus, int newFollowerStatus) {
        setFollowStatus(newFollowStatus, newFollowerStatus);
    }

    /** The button's own layout parameters (its width is animated beside a dislike control). */
    public ViewGroup.LayoutParams getButtonLayoutParams() {
        return getLayoutParams();
    }

    public void setButtonLayoutParams(ViewGroup.LayoutParams params) {
        setLayoutParams(params);
    }

    /** [setFollowStatus] under the name the search rows use. */
    public void updateStatus(int newFollowStatus, int newFollowerStatus) {
        setFollowStatus(newFollowStatus, newFollowerStatus);
    }

    public void setForceDarkMode(boolean forceDarkMode) {
        this.forceDarkMode = forceDarkMode;
    }

    @Override
    public LifecycleOwner getLifeCycleOwner() {
        return (LifecycleOwner) ActivityUtils.getActivity(getContext());
    }

    @Override
    public void updateFollowState(int followStatus, int followerStatus) {
        int text;
        switch (followStatus) {
            case 0:
                text = followerStatus == 1 ? R.string.follow_back : R.string.follow;
                break;
            case 1:
                text = R.string.following;
                break;
            case 2:
                text = R.string.follow_each_other;
                break;
            case 4:
                text = R.string.follow_requested;
                break;
            default:
                return;
        }
        textView.setText(text);
        boolean followed = followStatus != 0;
        textView.setTextColor(followed && forceDarkMode ? Color.WHITE
                : followed ? DmtUiUtils.getPrimaryTextColor(getContext()) : getResources().getColor(getFollowButtonTextColorRes()));
        textView.setBackgroundColor(getResources().getColor(followed ? R.color.follow_btn_bg_followed : R.color.follow_btn_bg));
    }
}
