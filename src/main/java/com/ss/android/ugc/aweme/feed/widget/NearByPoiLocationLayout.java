/*
 * A horizontal row that shows a point of interest's name and icon. Each constructor ends in
 * initView, which inflates the child layout into this view, looks up its children and hides the
 * row. setData then either hides the row again or shows it: it fills in the name, hides the
 * subtitle, shows the divider and lets the POI service set up the icon.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.poi.PoiServiceImpl;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;

public class NearByPoiLocationLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    /**
     * Five dp in pixels, computed in initView.
     */
    protected int spacing;
    protected TextView nameView;
    protected TextView subtitleView;// 副标题
    protected RemoteImageView iconView;
    protected View dividerView;

    public NearByPoiLocationLayout(Context context) {
        this(context, null);
    }

    public NearByPoiLocationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearByPoiLocationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView, which inflates and converts dp with it.
        this.context = context;
        initView();
    }

    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107374).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(2131691677, this);
        setOrientation(LinearLayout.HORIZONTAL);
        // setPadding gives 2 dp on the right; on API 17 and later setPaddingRelative replaces it
        // with 2 dp at the end edge, which is the left side in right-to-left layouts.
        setPadding(0, 0, (int) UIUtils.dip2Px(context, 2f), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setPaddingRelative(0, 0, (int) UIUtils.dip2Px(context, 2f), 0);
        }
        spacing = (int) UIUtils.dip2Px(getContext(), 5f);
        nameView = (TextView) findViewById(2131171231);
        subtitleView = (TextView) findViewById(2131166527);
        iconView = (RemoteImageView) findViewById(2131171233);
        dividerView = findViewById(2131171232);
        // Stays hidden until setData receives a POI with an id.
        setVisibility(GONE);
    }

    public void setData(PoiStruct poiStruct) {
        if (PatchProxy.proxy(new Object[]{poiStruct}, this, changeQuickRedirect, false, 107375).isSupported) {
            return;
        }
        // A null POI or an empty poiId hides the whole row; the child views keep whatever the
        // previous call set.
        if (poiStruct == null || StringUtils.isEmpty(poiStruct.poiId)) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
            nameView.setText(poiStruct.poiName);
            PoiServiceImpl.createIPoiServicebyMonsterPlugin(false).setupLocationIcon(iconView, poiStruct);
            // The POI name doubles as the accessibility description.
            setContentDescription(poiStruct.poiName);
        }
    }
}
