/*
 * Follow label variant that lets the base FollowUserBtn apply a status first, then overrides its
 * text and colour. It fixes the text at 16dp and repaints the background on every status change.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn;

public class Face2FaceFollowTextView extends FollowUserBtn {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void updateFollowState(int followStatus, int followerStatus) {
        if (PatchProxy.proxy(new Object[]{followStatus, followerStatus}, this, patchRedirect, false, 95174).isSupported) {
            return;
        }
        // followerStatus is dropped; only the follow status is passed on.
        setFollowStatus(followStatus);
    }

    @Override
    public void setFollowStatus(int newFollowStatus) {
        if (PatchProxy.proxy(new Object[]{newFollowStatus}, this, patchRedirect, false, 95173).isSupported) {
            return;
        }
        // super runs first so that the switch below has the last word on text and colour.
        super.setFollowStatus(newFollowStatus);
        switch (newFollowStatus) {
            case 0:
                this.textView.setText(getResources().getText(2131563016));
                this.textView.setTextColor(getResources().getColor(2131624096));
                break;
            // Codes 1 and 2 share one label and colour.
            case 1:
            case 2:
                this.textView.setText(getResources().getText(2131563087));
                this.textView.setTextColor(getResources().getColor(2131624120));
                break;
            // Unlike Face2FaceFollowBtn, code 3 shows the same label as 0 here instead of hiding.
            // Codes outside 0–3 keep what super set.
            case 3:
                this.textView.setText(getResources().getText(2131563016));
                this.textView.setTextColor(getResources().getColor(2131624096));
                break;
        }
        // Applied after the switch for every code, so the background does not depend on anything
        // super changed.
        this.textView.setBackgroundColor(getResources().getColor(2131623943));
    }

    public Face2FaceFollowTextView(Context context) {
        super(context);
        // Runs after super, so it dereferences the textView that the base constructor is expected
        // to have set.
        initStyle();
    }

    public Face2FaceFollowTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initStyle();
    }

    public Face2FaceFollowTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initStyle();
    }

    private void initStyle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95171).isSupported) {
            return;
        }
        // Example: 16 in DIP units gives 32 px on a 2.0 density screen.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        applyColors();
    }

    private void applyColors() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95172).isSupported) {
            return;
        }
        this.textView.setTextColor(getResources().getColor(2131624096));
        this.textView.setBackgroundColor(getResources().getColor(2131623943));
    }
}
