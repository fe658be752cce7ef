/*
 * Layout callback that starts the survey card's slide-in. SurveyBaseView.show() registers it
 * through a wrapper that removes itself first, so it fires once per show().
 */
package com.ss.android.ugc.aweme.profile.survey;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurveyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeRedirect;
    private final SurveyBaseView surveyView;

    public SurveyLayoutListener(SurveyBaseView surveyBaseView) {
        this.surveyView = surveyBaseView;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 157234).isSupported) {
            this.surveyView.slideIn();
        }
    }
}
