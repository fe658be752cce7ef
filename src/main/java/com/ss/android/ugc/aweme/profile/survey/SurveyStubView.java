/*
 * Survey card variant that adds pressed-state dimming to the two answer buttons on top of the base
 * binding.
 */
package com.ss.android.ugc.aweme.profile.survey;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.ies.dmt.ui.utils.TouchAlphaHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurveyStubView extends SurveyBaseView {
    public static ChangeQuickRedirect changeRedirect3;

    public SurveyStubView(ViewStub viewStub) {
        super(viewStub);
    }

    @Override
    public final void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect3, false, 157214).isSupported) {
            return;
        }
        // The base binding must run first, since it assigns primaryButton and secondaryButton.
        super.bindViews(view);
        TouchAlphaHelper.applyPressedAlpha(this.primaryButton, 0.75f);
        TouchAlphaHelper.applyPressedAlpha(this.secondaryButton, 0.75f);
    }
}
