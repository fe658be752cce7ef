/*
 * Follow button for the face-to-face screen that inflates its own layout and maps a follow status
 * code to a label and colour, or hides itself. The status is cached in followStatus, and
 * setFollowStatus redraws only when the code changes. Clicks go to an inner container, not to the
 * button view itself.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.ies.dmt.ui.common.rebranding.NiceWidthTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn;

public class Face2FaceFollowBtn extends FollowUserBtn {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The view that actually receives clicks; it is set in initView, so setOnClickListener needs
     * initView to have run first.
     */
    private FrameLayout clickContainer;

    public Face2FaceFollowBtn(Context context) {
        super(context);
    }

    public Face2FaceFollowBtn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Face2FaceFollowBtn(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void initView(Context context, AttributeSet attributeSet, int i) {
        if (PatchProxy.proxy(new Object[]{context, attributeSet, i}, this, patchRedirect, false, 95152).isSupported) {
            return;
        }
        // Inflating with attachToRoot true returns this view, so the lookups below search the
        // button's own children.
        View inflate = LayoutInflater.from(context).inflate(2131690566, this, true);
        this.textView = (NiceWidthTextView) inflate.findViewById(2131166303);
        this.clickContainer = (FrameLayout) inflate.findViewById(2131170274);
        this.textView.bindContainer(this);
        // Because this starts at 0, a later setFollowStatus(0) is skipped by the change check, and
        // status 0 keeps whatever text the layout gives.
        this.followStatus = 0;
    }

    @Override
    public final void updateFollowState(int followStatus, int followerStatus) {
        if (PatchProxy.proxy(new Object[]{followStatus, followerStatus}, this, patchRedirect, false, 95155).isSupported) {
            return;
        }
        setFollowStatus(followStatus);
    }

    @Override
    public void setFollowStatus(int newFollowStatus) {
        if (PatchProxy.proxy(new Object[]{newFollowStatus}, this, patchRedirect, false, 95154).isSupported) {
            return;
        }
        // An unchanged code returns at once, so repeated LiveData updates with the same value cost
        // nothing.
        if (this.followStatus != newFollowStatus) {
            this.followStatus = newFollowStatus;
            // Shown again on every change, so moving away from status 3 brings back a view that
            // was hidden.
            setVisibility(View.VISIBLE);
            switch (newFollowStatus) {
                case 0:
                    this.textView.setText(getResources().getText(2131563016));
                    this.textView.setTextColor(getResources().getColor(2131623976));
                    return;
                case 1:
                    this.textView.setText(getResources().getText(2131563087));
                    this.textView.setTextColor(getResources().getColor(2131624115));
                    return;
                case 2:
                    this.textView.setText(getResources().getText(2131562113));
                    this.textView.setTextColor(getResources().getColor(2131624115));
                    return;
                case 3:
                    // Status 3 is what Face2FaceFollowUserBlock passes for the signed-in user's
                    // own entry, so no button appears there.
                    setVisibility(View.GONE);
                    return;
                case 4:
                    this.textView.setText(getResources().getText(2131563077));
                    this.textView.setTextColor(getResources().getColor(2131624115));
                    return;
                // Any other code is stored and the view is shown, but the previous text and colour
                // stay.
                default:
                    return;
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 95153).isSupported) {
            return;
        }
        // The container is the click target, so a listener set here does not fire for taps outside
        // it.
        this.clickContainer.setOnClickListener(onClickListener);
    }
}
