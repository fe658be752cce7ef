/*
 * Shows an optional icon, a title and a subtitle, filled from a FeedTypeConfigC and recoloured for
 * the current color mode. onFinishInflate looks up the child views; setStatus then applies the
 * icon, the title, the subtitle and finally the text colors. The color mode is read from
 * ColorModeManager at construction and updated through onColorModeChange. setStatus must come
 * after inflation, since the icon, title and subtitle steps use the child views without null
 * checks.
 */
package com.ss.android.ugc.aweme.discover.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bytedance.ies.dmt.ui.common.ColorModeChangeListener;
import com.bytedance.ies.dmt.ui.common.ColorModeManager;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public class MtHatebaseView extends LinearLayout implements ColorModeChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until the first non-null setStatus; updateTextColors does nothing while it is null.
     */
    private FeedTypeConfigC status;

    private LinearLayout contentLayout;
    private FrameLayout iconContainer;
    private ImageView iconView;
    private DmtTextView titleView;
    private TextView subtitleView;

    /**
     * In updateTextColors, 0 picks the first color of each pair and any other value picks the
     * second.
     */
    private int colorMode = ColorModeManager.getInstance().colorMode;

    public MtHatebaseView(Context context) {
        super(context);
    }

    public MtHatebaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtHatebaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateTextColors() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89074).isSupported) {
            return;
        }
        if (contentLayout == null) {
            return;
        }
        if (status == null) {
            return;
        }
        Resources res = getResources();
        if (titleView != null) {
            // With a custom title style, the title gets the same color pair as the subtitle.
            if (status.customTitleStyle) {
                titleView.setTextColor(colorMode == 0 ? res.getColor(2131624119) : res.getColor(2131623997));
            } else {
                titleView.setTextColor(colorMode == 0 ? res.getColor(2131624118) : res.getColor(2131623996));
            }
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(colorMode == 0 ? res.getColor(2131624119) : res.getColor(2131623997));
        }
    }

    @Override
    public void onColorModeChange(int colorModeCode) {
        if (PatchProxy.proxy(new Object[]{colorModeCode}, this, patchRedirect, false, 89076).isSupported) {
            return;
        }
        // An unchanged mode skips recolouring. A new mode is stored even before setStatus, so the
        // first setStatus already uses it.
        if (this.colorMode == colorModeCode) {
            return;
        }
        this.colorMode = colorModeCode;
        updateTextColors();
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89077).isSupported) {
            return;
        }
        super.onFinishInflate();
        contentLayout = findViewById(R.id.es);
        iconContainer = findViewById(R.id.xp);
        iconView = findViewById(R.id.lr);
        titleView = findViewById(R.id.bw7);
        subtitleView = findViewById(R.id.bv7);
        fixRtl();
    }

    private void fixRtl() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89078).isSupported) {
            return;
        }
        // When the view resolves to right-to-left, the root is forced left-to-right while the
        // content layout stays right-to-left, so only the content is mirrored. setLayoutDirection
        // needs API 17, hence the version check.
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(ViewCompat.LAYOUT_DIRECTION_LTR);
            contentLayout.setLayoutDirection(ViewCompat.LAYOUT_DIRECTION_RTL);
        }
    }

    public void setStatus(FeedTypeConfigC status) {
        if (PatchProxy.proxy(new Object[]{status}, this, patchRedirect, false, 89072).isSupported) {
            return;
        }
        // A null status is ignored, and the previous status and the current display stay as they
        // are.
        if (status == null) {
            return;
        }
        this.status = status;

        updateIcon();
        updateTitle();
        updateSubtitle();
        // Colors are applied last so they override any color carried by the text appearance that
        // updateTitle may set.
        updateTextColors();
    }

    private void updateIcon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89079).isSupported) {
            return;
        }
        // GONE on the container removes the icon's space from the layout, not just the image.
        if (status.showIcon) {
            iconContainer.setVisibility(VISIBLE);
            iconView.setImageDrawable(status.icon);
        } else {
            iconContainer.setVisibility(GONE);
        }
    }

    private void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89073).isSupported) {
            return;
        }
        // When showTitle is false the title text is neither cleared nor hidden, so it keeps
        // whatever it showed before.
        if (status.showTitle) {
            titleView.setText(status.title);
        }
        // The text appearance is applied whether or not showTitle is set.
        if (status.customTitleStyle) {
            TextViewCompat.setTextAppearance(titleView, 2131493729);
        }
    }

    private void updateSubtitle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89080).isSupported) {
            return;
        }
        // LinkMovementMethod lets clickable spans in the subtitle react to taps, and the highlight
        // color tints a pressed link. When showSubtitle is false nothing is hidden or cleared.
        if (status.showSubtitle) {
            subtitleView.setHighlightColor(getResources().getColor(2131623942));
            subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
            subtitleView.setText(status.subtitle);
        }
    }
}
