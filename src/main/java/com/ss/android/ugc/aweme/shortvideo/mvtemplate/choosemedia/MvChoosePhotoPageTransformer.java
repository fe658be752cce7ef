/*
 * Page transformer that cancels the pager's own horizontal slide, so pages stay in place, and
 * turns that slide into a vertical one for the page whose id is content.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public class MvChoosePhotoPageTransformer implements ViewPager.PageTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void transformPage(View page, float position) {
        if (PatchProxy.proxy(new Object[]{page, Float.valueOf(position)}, this, changeQuickRedirect, false, 177482).isSupported) {
            return;
        }
        // Offsetting by width times -position counters the pager's scroll; e.g. width 1080 at
        // position 0.5 gives -540.
        page.setTranslationX(page.getWidth() * (-position));
        // Only the content page moves vertically, by height times -position. Every other page has
        // its vertical offset reset to 0.
        if (page.getId() == R.id.content) {
            page.setTranslationY(-position * page.getHeight());
        } else {
            page.setTranslationY(0);
        }
    }
}
