/*
 * A filter bar with four labels (all, friends, followers and following) that inflates its layout
 * into itself and listens to clicks on each label. A click recolors the labels so that only the
 * tapped one has the selected color, then reports its index, from 0 to 3, to
 * onFilterSelectedListener. Views are looked up through an id cache that is created on first use.
 * Each method first asks the hot-fix redirect, and when a patch handles the call, the local body
 * is skipped.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.ss.android.ugc.aweme.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.util.HashMap

class ExcludeFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        // Hot-fix redirect; when a patch supports a method, its result replaces the local body
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives 0 for all, 1 for friends, 2 for followers or 3 for following, after the labels have
     * been recolored. When it is null, clicks only change the colors.
     */
    var onFilterSelectedListener: ((Int) -> Unit)? = null

    /**
     * Maps view ids to the views found for them. It stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null


    init {

        // Attaching the inflated children to this view lets findViewById on it reach the four
        // labels, so this must run before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.cn_view_exclude_filter_layout, this, true)

        (findCachedView(R.id.tv_filter_all) as DmtTextView).setOnClickListener(this)
        (findCachedView(R.id.tv_filter_friends) as DmtTextView).setOnClickListener(this)
        (findCachedView(R.id.tv_filter_followers) as DmtTextView).setOnClickListener(this)
        (findCachedView(R.id.tv_filter_following) as DmtTextView).setOnClickListener(this)

    }

    /**
     * Returns the patch's view when a patch handles the call. Otherwise it checks the cache and,
     * on a miss, calls findViewById and stores the result. A null result is stored too, but since
     * a null entry reads as a miss, it is looked up again next time.
     */
    private fun findCachedView(id: Int): View? {
        val iRedirect = changeQuickRedirect
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(id), this, iRedirect, false, 176666)
        if (result.isSupported) {
            return result.result as View?
        }
        if (this.viewCache == null) {
            viewCache = hashMapOf()
        }
        val viewCache2 = viewCache!!
        var view = viewCache2[id]
        if (view == null) {
            view = findViewById(id)
            viewCache2[id] = view
        }
        return view
    }


    /**
     * Resets all four labels first so that only one can look selected. For example, index 2 passes
     * the checks against 0 and 1, fails the check against 2, and colors followers. Any index
     * outside 0..3 leaves every label unselected.
     */
    private fun setSelectedFilter(selectedFilterIndex: Int) {
        val iRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(selectedFilterIndex), this, iRedirect, false, 176668).isSupported) {
            return
        }
        val iRedirect2 = changeQuickRedirect
        // The reset has its own redirect check, so a patch can replace only the reset while the
        // selection step still runs.
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, iRedirect2, false, 176665).isSupported) {
            setTextViewUnSelectedStyle(findCachedView(R.id.tv_filter_all) as DmtTextView)
            setTextViewUnSelectedStyle(findCachedView(R.id.tv_filter_friends) as DmtTextView)
            setTextViewUnSelectedStyle(findCachedView(R.id.tv_filter_followers) as DmtTextView)
            setTextViewUnSelectedStyle(findCachedView(R.id.tv_filter_following) as DmtTextView)
        }
        if (selectedFilterIndex != 0) {
            if (selectedFilterIndex != 1) {
                if (selectedFilterIndex != 2) {
                    if (selectedFilterIndex != 3) {
                        return
                    }
                    setTextViewSelectedStyle(findCachedView(R.id.tv_filter_following) as DmtTextView)
                    return
                }
                setTextViewSelectedStyle(findCachedView(R.id.tv_filter_followers) as DmtTextView)
                return
            }
            setTextViewSelectedStyle(findCachedView(R.id.tv_filter_friends) as DmtTextView)
            return
        }
        setTextViewSelectedStyle(findCachedView(R.id.tv_filter_all) as DmtTextView)
    }
    private fun setTextViewSelectedStyle(textView: TextView) {
        val iRedirect = changeQuickRedirect
        if (!PatchProxy.proxy(arrayOf<Any?>(textView), this, iRedirect, false, 176669).isSupported) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.cn_705YS))
        }
    }


    private fun setTextViewUnSelectedStyle(textView: TextView) {
        val iRedirect = changeQuickRedirect
        if (!PatchProxy.proxy(arrayOf<Any?>(textView), this, iRedirect, false, 176670).isSupported) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.cn_1fe_gray_button))
        }
    }

    /**
     * filterIndex starts at 0, so a click whose id matches none of the four labels still reports 0
     * to the listener.
     */
    override fun onClick(v: View?) {
        var filterIndex = 0
        val iRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, iRedirect, false, 176667).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        when (v?.id) {
            R.id.tv_filter_all -> setSelectedFilter(0)
            R.id.tv_filter_friends -> {
                filterIndex = 1
                setSelectedFilter(1)
            }
            R.id.tv_filter_followers -> {
                filterIndex = 2
                setSelectedFilter(2)
            }
            R.id.tv_filter_following -> {
                filterIndex = 3
                setSelectedFilter(3)
            }
        }
        onFilterSelectedListener?.invoke(filterIndex)
    }
}
