/*
 * Vertical LinearLayout that inflates a tag-name layout into itself and keeps its text view.
 * setTagName then sets that view's text.
 */
package com.ss.android.ugc.aweme.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public final class TagNameLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DmtTextView tagTextView;

    public TagNameLayout(Context context) {
        this(context, null);
    }

    /**
     * Both non-public constructors discard their attribute set and style, so XML attributes never
     * reach the superclass.
     */
    private TagNameLayout(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
    }

    private TagNameLayout(Context context, AttributeSet attrSet, int defStyle) {
        // Passes 0 rather than defStyle to the superclass.
        super(context, attrSet, 0);

        // Inflating with this as root attaches the inflated views to this layout and returns this,
        // so the findViewById below searches those children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.vw_tag_name, this);
        setOrientation(LinearLayout.VERTICAL);
        // Sets its own params to full parent width and wrapped height; a parent that adds it with
        // explicit params replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tagTextView = (DmtTextView) rootView.findViewById(R.id.tag_name_text_view);
    }

    public final void setTagName(String tagName) {
        if (PatchProxy.proxy(new Object[]{tagName}, this, changeQuickRedirect, false, 183221).isSupported) {
            return;
        }
        // Uses the text view looked up once in the constructor.
        tagTextView.setText(tagName);
    }
}
