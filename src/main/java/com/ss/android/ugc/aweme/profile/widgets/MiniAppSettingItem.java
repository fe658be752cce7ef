/*
 * A setting row that, after the base setting item builds its own view, inflates an extra layout
 * into the decor container supplied by the base class and keeps a reference to the image view
 * found in that layout.
 */
package com.ss.android.ugc.aweme.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.ies.dmt.ui.widget.setting.EffectiveSettingItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public class MiniAppSettingItem extends EffectiveSettingItem {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;

    public MiniAppSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initView() {
        // When the patch proxy reports the call as handled, the method returns at once, so neither
        // the base view nor the extra layout is built and the image view stays null.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 161055).isSupported) {
            return;
        }
        super.initView();
        View.inflate(getContext(), R.layout.wh, getDecorLayout());
        this.imageView = (ImageView) findViewById(R.id.jb);
    }
}
