/*
 * Guide overlay that answers one gesture and then removes itself. Every touch goes to a
 * GestureDetector that calls back into this view: a tap invokes the click listener and a long
 * press the long-click listener. Either gesture then starts a ValueAnimator that fades the first
 * child out and, on end, detaches this view from its parent.
 */
package com.ss.android.ugc.aweme.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LongClickGuideView extends FrameLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, GestureDetector.OnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    GestureDetector gestureDetector;

    public LongClickGuideView(Context context) {
        this(context, null);
    }

    public LongClickGuideView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LongClickGuideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Animates this view's own alpha to 1 over 1000 ms, which shows as a fade-in only if alpha
        // starts below 1.
        animate().alpha(1.0f).setDuration(1000).start();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136718).isSupported) {
            this.gestureDetector = new GestureDetector(getContext(), this);
        }
    }

    /**
     * Animates the fraction 0 to 1 over duration milliseconds. Each update fades the first child, and the
     * end removes this view.
     */
    private void startFadeAnimation(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 136722).isSupported) {
            return;
        }
        // The fraction always runs from 0 to 1. With a duration of 0 it reaches 1 on the first
        // frame, so the child hides and the view is removed almost at once.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(duration);
        ofFloat.addUpdateListener(this);
        ofFloat.addListener(this);
        ofFloat.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup;
        // A null parent means the view is already detached, for example by an earlier gesture's
        // animator, so a later end does nothing.
        if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 136723).isSupported && (viewGroup = (ViewGroup) getParent()) != null) {
            viewGroup.removeView(this);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 136721).isSupported) {
            // Alpha is one minus the fraction: at 0.25 the child is at 0.75, and at 1 it is
            // invisible. At least one child must exist, or getChildAt(0) returns null.
            getChildAt(0).setAlpha(1.0f - valueAnimator.getAnimatedFraction());
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true claims the down event, so onTouchEvent returns true and the rest of the
        // gesture keeps coming to this view.
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        if (!PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 136719).isSupported) {
            // A long press ends the gesture's tap path, so onSingleTapUp does not follow for the
            // same touch.
            performLongClick();
            startFadeAnimation(200);
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 136720);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // callOnClick invokes only the OnClickListener, without performClick's sound or
        // accessibility event.
        callOnClick();
        startFadeAnimation(0);
        return true;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 136717);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
