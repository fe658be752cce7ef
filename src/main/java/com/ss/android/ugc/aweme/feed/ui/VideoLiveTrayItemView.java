/*
 * One item of an animated tray that shows a number, a type label and an icon taken from a
 * LiveSplashTrayModel. bindData stores a copy of the model list and a tray index, and resets the
 * cursor. Each playAnimation then shows the next model, wrapping round, or a fake model for the
 * tray index when the list is empty. It replays the slide-in, settle and rise-and-fade sequence
 * from the hidden start position. cancelAnimation stops the running sequence.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.LiveSplashTrayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 托盘中的一个成员视图
 */
public class VideoLiveTrayItemView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Models bound by bindData; playAnimation cycles through them.
     */
    private final List<LiveSplashTrayModel> models = new ArrayList();
    /**
     * The currently running sequence, kept so a new play or cancelAnimation can stop it.
     */
    private AnimatorSet animatorSet;
    /**
     * Horizontal distance, in pixels, that the item sits left of its slot before sliding in.
     */
    private float hiddenOffset;
    private TextView numberText;
    private TextView typeText;
    private ImageView iconView;
    /**
     * Index of the model the next playAnimation shows; advanced after each play.
     */
    private int position;
    /**
     * Passed to LiveSplashTrayModel.getFakeModel when no real models are bound.
     */
    private int trayIndex = 0;

    public VideoLiveTrayItemView(Context context) {
        this(context, null);
    }

    public VideoLiveTrayItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VideoLiveTrayItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation and view lookup happen only on the unpatched path; hiddenOffset is read either
        // way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105599).isSupported) {
            LayoutInflater.from(getContext()).inflate(2131690223, this, true);
            this.numberText = findViewById(2131170882);
            this.typeText = findViewById(2131170884);
            this.iconView = findViewById(2131170881);
        }
        this.hiddenOffset = context.getResources().getDimension(2131427562);
    }

    /**
     * Restores the start values the animators expect: fully opaque, shifted left by hiddenOffset,
     * and with no vertical offset.
     */
    private void resetState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105601).isSupported) {
            return;
        }
        setAlpha(1.0f);
        setTranslationX(-this.hiddenOffset);
        setTranslationY(0.0f);
    }

    private void setData(LiveSplashTrayModel liveSplashTrayModel) {
        if (PatchProxy.proxy(new Object[]{liveSplashTrayModel}, this, changeQuickRedirect, false, 105600).isSupported) {
            return;
        }
        // A null model, or views left unset because inflation was skipped, leaves the current
        // content unchanged.
        if (liveSplashTrayModel != null && this.numberText != null && this.typeText != null && this.iconView != null) {
            this.numberText.setText(liveSplashTrayModel.getNumContent(getContext()));
            this.typeText.setText(liveSplashTrayModel.getTypeContent(getContext()));
            this.iconView.setImageResource(liveSplashTrayModel.getImgRes());
        }
    }

    public final void playAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105602).isSupported) {
            return;
        }
        resetState();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105603).isSupported) {
            if (!this.models.isEmpty()) {
                // Wraps the cursor. For example, with 3 models the plays show indices 0, 1, 2, and
                // on the fourth play position is 3, so it is reset and index 0 shows again. A
                // negative value is also reset.
                if (this.position < 0 || this.position >= this.models.size()) {
                    this.position = 0;
                }
                List<LiveSplashTrayModel> list = this.models;
                int current = this.position;
                this.position = current + 1;
                setData(list.get(current));
            } else {
                setData(LiveSplashTrayModel.getFakeModel(this.trayIndex));
            }
        }
        // Stops the previous sequence so two sets do not drive the same translation and alpha at
        // once.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        // Timeline: slide in over 440 ms from -hiddenOffset to 20dp, then ease back to 10dp in 200
        // ms. After a 1200 ms pause it rises 28dp while fading out, over 400 ms. The whole run is
        // 440 + 200 + 1200 + 400 = 2240 ms.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -this.hiddenOffset, (float) UIUtils.dip2Px(getContext(), 20.0f)).setDuration(440L);
        ObjectAnimator settle = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, (float) UIUtils.dip2Px(getContext(), 20.0f), (float) UIUtils.dip2Px(getContext(), 10.0f)).setDuration(200L);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0.0f, -((float) UIUtils.dip2Px(getContext(), 28.0f))).setDuration(400L);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f).setDuration(400L);
        AnimatorSet exitSet = new AnimatorSet();
        exitSet.playTogether(moveUp, fadeOut);
        exitSet.setStartDelay(1200L);
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playSequentially(slideIn, settle, exitSet);
        // The interpolator set on the outer AnimatorSet is applied to its child animations.
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animatorSet.start();
    }

    /**
     * The list must be non-null, since isEmpty is called on it. Its elements are copied, so later
     * changes to the caller's list do not affect the tray. Resetting position makes the next play
     * start with the first model.
     */
    public final void bindData(List<LiveSplashTrayModel> list, int trayIndex) {
        if (PatchProxy.proxy(new Object[]{list, trayIndex}, this, changeQuickRedirect, false, 105605).isSupported) {
            return;
        }
        this.trayIndex = trayIndex;
        resetState();
        this.models.clear();
        if (!list.isEmpty()) {
            this.models.addAll(list);
        }
        this.position = 0;
    }

    /**
     * A cancelled item stays at whatever translation and alpha it had reached; the next
     * playAnimation restores the start state through resetState.
     */
    public final void cancelAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105604).isSupported && this.animatorSet != null) {
            this.animatorSet.cancel();
        }
    }
}
