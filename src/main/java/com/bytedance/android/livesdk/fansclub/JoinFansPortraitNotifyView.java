/*
 * Builds a notification view by inflating a layout into itself and caching its child views. The
 * view starts invisible. An anchor and a JoinMessagePresenter are stored in public fields, set
 * through setters or one constructor. Pixel sizes derived from dp values are computed once at
 * construction.
 */
package com.bytedance.android.livesdk.fansclub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.bytedance.android.livesdk.widget.VHeadView;
import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JoinFansPortraitNotifyView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView messageText;
    private VHeadView headView;
    private View glowView;
    private View badgeView;
    public View portraitFrame;
    private View bubbleView;
    public AnchorProvider anchorView;
    public JoinMessagePresenter joinMessagePresenter;

    /**
     * This is a static cubic Bézier curve with control points (0.42, 0) and (0.58, 1), so easing
     * is symmetric at start and end. It is shared by all instances.
     */
    private static final Interpolator interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f);

    /**
     * Despite the name, this holds 20dp already converted to pixels.
     */
    private float offsetDp;
    private int sizePx;

    public JoinFansPortraitNotifyView(Context context, boolean mIsLandscape) {
        super(context);
        initViews(context);
    }

    public JoinFansPortraitNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JoinFansPortraitNotifyView(Context context, boolean mIsLandscape, JoinMessagePresenter joinMessagePresenter) {
        super(context);
        initViews(context);
        // The presenter is assigned after initViews, so nothing inside initViews can see it.
        this.joinMessagePresenter = joinMessagePresenter;
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27451).isSupported) {
            return;
        }
        offsetDp = UIUtils.dip2Px(getContext(),20);
        sizePx = (int) UIUtils.dip2Px(getContext(), 40);
        // Inflating with this view as root attaches the layout's views as its children, so the
        // lookups below search them.
        View.inflate(context, 2131693157, this);
        badgeView = findViewById(2131170156);
        portraitFrame = findViewById(2131170155);
        headView = findViewById(2131169614);
        messageText = findViewById(2131176898);
        glowView = findViewById(2131170154);
        bubbleView = findViewById(2131170158);

        // INVISIBLE rather than GONE keeps the view in layout, so it has a measured size before it
        // is shown.
        UIUtils.setViewVisibility(this, View.INVISIBLE);
    }

    public void setAnchorView(AnchorProvider anchorView) {
        this.anchorView = anchorView;
    }

    public void setJoinMessagePresenter(JoinMessagePresenter joinMessagePresenter) {
        this.joinMessagePresenter = joinMessagePresenter;
    }
}
