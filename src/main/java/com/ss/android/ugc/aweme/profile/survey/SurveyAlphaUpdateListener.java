/*
 * Drives the two-phase fade started by SurveyBaseView.fadeIn. It reads the view's contentView and
 * footer fields directly and writes each frame's value into their alpha.
 */
package com.ss.android.ugc.aweme.profile.survey;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurveyAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeRedirect;
    private final SurveyBaseView surveyView;

    SurveyAlphaUpdateListener(SurveyBaseView surveyBaseView) {
        this.surveyView = surveyBaseView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 157235).isSupported) {
            SurveyBaseView surveyBaseView = this.surveyView;
            if (!PatchProxy.proxy(new Object[]{valueAnimator}, surveyBaseView, SurveyBaseView.changeRedirect, false, 157242).isSupported) {
                // Values from -1 to 0 fade the content out, values from 0 to 1 fade the footer in
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Example: a value of -0.25 gives the content an alpha of 0.25.
                if (floatValue <= 0.0f) {
                    surveyBaseView.contentView.setAlpha(Math.abs(floatValue));
                } else if (surveyBaseView.contentView.getAlpha() <= 0.0f) {
                    surveyBaseView.footer.setAlpha(floatValue);
                } else {
                    surveyBaseView.contentView.setAlpha(0.0f);
                    surveyBaseView.footer.setAlpha(floatValue);
                }
            }
        }
    }
}
