/*
 * Frame layout that inflates its own child layout and keeps the title and message text views from
 * it. All three constructors call initView, so the views are set up whether the layout is created
 * in code or from XML.
 */
package com.bytedance.android.livesdk.livecommerce.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ECHostSearchStateLayout : FrameLayout {

    private var messageText: TextView? = null
    private var titleText: TextView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 34296).isSupported) return
        // Inflating with attach set to true returns this layout, so the lookups below search its
        // newly added children.
        val inflate = LayoutInflater.from(context).inflate(2131690507, this, true)
        titleText = inflate.findViewById(2131175900)
        messageText = inflate.findViewById(2131175898)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
