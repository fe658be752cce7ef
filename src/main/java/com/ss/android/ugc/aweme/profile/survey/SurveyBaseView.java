/*
 * Controls a survey card inflated from a ViewStub. It fills in the question, two answers and
 * closing text from SurveyData, slides the card up from below, and reports clicks through
 * SurveyCallback. show() inflates and binds the views on first use and queues slideIn() for the
 * next layout; when the slide ends, shown is set and onShown fires. fadeIn() cross-fades from
 * content to footer, and then a delayed slide moves the card back below unless closed has been set
 * by the close button. hide() and cancelAnimations() stop pending animators.
 */
package com.ss.android.ugc.aweme.profile.survey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.dmt.ui.utils.TouchAlphaHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.profile.SurveyDataValidator;
import com.ss.android.ugc.aweme.survey.SurveyData;

public abstract class SurveyBaseView implements OnClickListener {
    private static final boolean debugEnabled = false;
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Receives onShown, onAnswer and onDismiss. Every call site checks it for null, so it may be
     * left unset.
     */
    public SurveyCallback callback;
    /**
     * Set by the close button and cleared by show(). While it is true, the delayed slide-out after
     * fadeIn is skipped.
     */
    public boolean closed;
    /**
     * Root view inflated from the stub. It stays null until the first show(), which is why hide()
     * checks it.
     */
    public View container;
    public View contentView;
    public View footer;
    public TextView footerSubtitle;
    public TextView footerTitle;
    /**
     * Created on the first fadeIn() and reused afterwards.
     */
    private ValueAnimator fadeAnimator;
    public TextView primaryButton;
    public TextView secondaryButton;
    /**
     * True from the end of the slide-in until hide().
     */
    public boolean shown;
    /**
     * Slide-out animator, built lazily when the first fade ends and reused afterwards.
     */
    Animator slideAnimator;
    public ViewStub stub;
    public SurveyData surveyData;
    public TextView subtitleView;
    /**
     * When true, the primary button shows answer2 and the secondary button shows answer1. onClick
     * maps them back, so the reported action type follows the answer rather than the button.
     */
    public boolean swapButtons;
    public TextView titleView;

    SurveyBaseView(ViewStub viewStub) {
        this.stub = viewStub;
        // A stub with no layout resource of its own (zero or below) gets the default survey
        // layout, so inflate() has something to inflate.
        if (this.stub.getLayoutResource() <= 0) {
            this.stub.setLayoutResource(2131692152);
        }
    }

    /**
     * Returns false for null data or for data that fails SurveyDataValidator. Otherwise the
     * question, both answers and both closing texts must all be non-empty.
     */
    public static boolean hasRequiredFields(SurveyData data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeRedirect, true, 157243);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return data != null && SurveyDataValidator.isValid(data) && !TextUtils.isEmpty(data.question) && !TextUtils.isEmpty(data.answer1) && !TextUtils.isEmpty(data.answer2) && !TextUtils.isEmpty(data.endTitle) && !TextUtils.isEmpty(data.endSubTitle);
    }

    private void cancelAnimations() {
        // Acts only when both animators exist. fadeAnimator is created by fadeIn(), and
        // slideAnimator is created when that fade first ends.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 157240).isSupported && this.slideAnimator != null && this.fadeAnimator != null) {
            if (this.slideAnimator.isStarted() || this.slideAnimator.isRunning()) {
                this.slideAnimator.cancel();
            }
            if (this.fadeAnimator.isStarted() || this.fadeAnimator.isRunning()) {
                this.fadeAnimator.cancel();
            }
        }
    }

    public void slideIn() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 157249).isSupported) {
            // Places the container one full height below its resting position, which is the same
            // value the animator starts from.
            this.container.setTranslationY((float) this.container.getHeight());
            ViewGroup.LayoutParams layoutParams = this.footer.getLayoutParams();
            // The footer takes the container's full height so that, when it is shown later, it
            // covers the same area as the content.
            layoutParams.height = this.container.getHeight();
            this.footer.setLayoutParams(layoutParams);
            // Example: with a measured height of 400 px, the card travels from 400 to 0 over 300
            // ms, decelerating.
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this.container, View.TRANSLATION_Y, new float[]{(float) this.container.getMeasuredHeight(), 0.0f});
            showAnimator.setDuration(300);
            showAnimator.setInterpolator(new DecelerateInterpolator());
            showAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onAnimationStart(Animator animator) {
                    if (!PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 157236).isSupported) {
                        // Sets the start state: content fully visible and footer gone, which
                        // resets whatever an earlier fade left behind.
                        SurveyBaseView.this.container.setVisibility(View.VISIBLE);
                        SurveyBaseView.this.contentView.setVisibility(View.VISIBLE);
                        SurveyBaseView.this.contentView.setAlpha(1.0f);
                        SurveyBaseView.this.footer.setVisibility(View.GONE);
                    }
                }

                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (!PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 157237).isSupported) {
                        // shown becomes true, and onShown fires, only after the slide finishes,
                        // not when show() is called.
                        SurveyBaseView.this.shown = true;
                        if (SurveyBaseView.this.callback != null) {
                            SurveyBaseView.this.callback.onShown(SurveyBaseView.this.surveyData);
                        }
                    }
                }
            });
            showAnimator.start();
        }
    }

    public void bindViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 157248).isSupported) {
            // Buttons and texts are looked up within their own section, contentView or footer,
            // instead of the whole layout.
            this.contentView = view.findViewById(2131174819);
            this.titleView = (TextView) this.contentView.findViewById(2131174827);
            this.subtitleView = (TextView) this.contentView.findViewById(2131174820);
            this.primaryButton = (TextView) this.contentView.findViewById(2131174818);
            this.secondaryButton = (TextView) this.contentView.findViewById(2131174822);
            this.footer = view.findViewById(2131174825);
            this.footerTitle = (TextView) this.footer.findViewById(2131174826);
            this.footerSubtitle = (TextView) this.footer.findViewById(2131174824);
            View skipButton = this.contentView.findViewById(2131174816);
            View closeButton = this.footer.findViewById(2131174821);
            // All four clickable views share this object as their listener, and onClick tells them
            // apart by view id.
            skipButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            this.primaryButton.setOnClickListener(this);
            this.secondaryButton.setOnClickListener(this);
            // The skip and close buttons dim to 0.75 alpha while pressed. SurveyStubView adds the
            // same effect to the answer buttons.
            TouchAlphaHelper.applyPressedAlpha(skipButton, 0.75f);
            TouchAlphaHelper.applyPressedAlpha(closeButton, 0.75f);
        }
    }

    /**
     * Shows [data] in the card, inflating the stub on first use; the card slides in once laid out.
     * With swapButtons, the two answers trade places.
     */
    public final void show(SurveyData data) {
        // closed is reset so that a card dismissed earlier can slide out again after its next
        // fade.
        this.surveyData = data;
        this.closed = false;
        if (this.container == null) {
            // A stub can inflate only once, so later calls reuse the stored container and its
            // bound views.
            this.container = this.stub.inflate();
            bindViews(this.container);
        }
        // Slides in after the next layout only: sliding sizes the footer, which lays out again.
        final SurveyLayoutListener slideIn = new SurveyLayoutListener(this);
        // The wrapper removes itself on its first callback, so each show() queues one slideIn()
        // for the next layout pass rather than one for every later layout.
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                slideIn.onGlobalLayout();
            }
        });
        this.titleView.setText(data.question);
        this.subtitleView.setText(data.title);
        // Example: with swapButtons true and answers "Yes" and "No", the primary button reads
        // "No".
        this.primaryButton.setText(this.swapButtons ? data.answer2 : data.answer1);
        this.secondaryButton.setText(this.swapButtons ? data.answer1 : data.answer2);
        this.footerTitle.setText(data.endTitle);
        this.footerSubtitle.setText(data.endSubTitle);
        this.container.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 157245).isSupported) {
            // Before the first show() there is no container to hide, but the animators are still
            // cancelled and shown is still cleared.
            if (this.container != null) {
                this.container.setVisibility(View.GONE);
            }
            cancelAnimations();
            this.shown = false;
        }
    }

    public final void fadeIn() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 157247).isSupported) {
            // The animator and its listeners are built once, and later calls restart the same
            // instance.
            if (this.fadeAnimator == null) {
                // The values run -1, 0, 1 over 600 ms, so each half of the fade takes about 300
                // ms.
                this.fadeAnimator = ValueAnimator.ofFloat(new float[]{-1.0f, 0.0f, 1.0f});
                this.fadeAnimator.addUpdateListener(new SurveyAlphaUpdateListener(this));
                this.fadeAnimator.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public final void onAnimationStart(Animator animator) {
                        if (!PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 157238).isSupported) {
                            // The footer is made visible at alpha 0 so that the update listener
                            // can raise it without a jump.
                            SurveyBaseView.this.footer.setAlpha(0.0f);
                            SurveyBaseView.this.footer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 157239).isSupported) {
                            return;
                        }
                        SurveyBaseView baseView = SurveyBaseView.this;
                        // Slide the view out again after a delay unless it was closed
                        if (!PatchProxy.proxy(new Object[0], baseView, SurveyBaseView.changeRedirect, false, 157244).isSupported && !baseView.closed) {
                            if (SurveyBaseView.this.slideAnimator == null) {
                                SurveyBaseView.this.slideAnimator = ObjectAnimator.ofFloat(SurveyBaseView.this.container, View.TRANSLATION_Y, new float[]{0.0f, (float) SurveyBaseView.this.container.getHeight()});
                                SurveyBaseView.this.slideAnimator.setDuration(300);
                                SurveyBaseView.this.slideAnimator.setInterpolator(new DecelerateInterpolator());
                                // The card stays in view for 2000 ms after the fade, then slides
                                // down over 300 ms.
                                SurveyBaseView.this.slideAnimator.setStartDelay(2000);
                            }
                            // A slide that is already pending or running is not restarted, so
                            // repeated fades do not stack slide-outs.
                            if (!SurveyBaseView.this.slideAnimator.isStarted() && !SurveyBaseView.this.slideAnimator.isRunning()) {
                                SurveyBaseView.this.slideAnimator.start();
                            }
                        }
                    }
                });
                this.fadeAnimator.setDuration(600L);
            }
            // Calling fadeIn() while the fade is running has no effect; it does not restart the
            // fade.
            if (!this.fadeAnimator.isStarted() && !this.fadeAnimator.isRunning()) {
                this.fadeAnimator.start();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 157246).isSupported) {
            // The click is passed to ClickAgent before any handling.
            ClickAgent.onClick(view);
            int id = view.getId();
            // The skip button answers with action type 3 and an empty answer string. Every other
            // id goes through the switch.
            if (id != 2131174816) {
                switch (id) {
                    // Primary button: reports action type 1 with answer1, or action type 2 with
                    // answer2 when swapped. The matching origAnswer is reported instead of the
                    // shown text when it is non-empty. Example: swapped, with origAnswer2 empty
                    // and answer2 "No", this gives onAnswer(data, 2, "No").
                    case 2131174818:
                        if (this.callback != null) {
                            if (this.swapButtons) {
                                SurveyData data = this.surveyData;
                                this.callback.onAnswer(data, 2, !TextUtils.isEmpty(this.surveyData.origAnswer2) ? this.surveyData.origAnswer2 : this.surveyData.answer2);
                                return;
                            }
                            SurveyData data = this.surveyData;
                            this.callback.onAnswer(data, 1, !TextUtils.isEmpty(this.surveyData.origAnswer1) ? this.surveyData.origAnswer1 : this.surveyData.answer1);
                            return;
                        }
                        return;
                    default:
                        return;
                    // Close button: marks the card closed so that a fade ending later does not
                    // start the slide-out, cancels the animators, then notifies onDismiss.
                    case 2131174821:
                        this.closed = true;
                        cancelAnimations();
                        if (this.callback != null) {
                            this.callback.onDismiss();
                            return;
                        }
                        return;
                    // The secondary button mirrors the primary one: action type 2 normally, and 1
                    // when swapped.
                    case 2131174822:
                        if (this.callback != null) {
                            if (this.swapButtons) {
                                SurveyData data = this.surveyData;
                                this.callback.onAnswer(data, 1, !TextUtils.isEmpty(this.surveyData.origAnswer1) ? this.surveyData.origAnswer1 : this.surveyData.answer1);
                                return;
                            }
                            SurveyData data = this.surveyData;
                            this.callback.onAnswer(data, 2, !TextUtils.isEmpty(this.surveyData.origAnswer2) ? this.surveyData.origAnswer2 : this.surveyData.answer2);
                            return;
                        }
                        return;
                }
            } else if (this.callback != null) {
                this.callback.onAnswer(this.surveyData, 3, "");
            }
        }
    }
}
