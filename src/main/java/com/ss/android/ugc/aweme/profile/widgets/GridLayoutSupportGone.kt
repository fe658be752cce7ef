/*
 * Detaches GONE children from a GridLayout so they take no cell, while views remembers every child
 * in inflation order. onFinishInflate fills that list, so the other methods work only after
 * inflation. refreshChildVisibility and setChildVisibility reattach visible views at the index
 * their place in that list implies.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.gridlayout.widget.GridLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GridLayoutSupportGone : GridLayout {
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    
    companion object {
        @JvmField
        var classRedirect: ChangeQuickRedirect? = null
    }
    
    private val views: MutableList<View> = mutableListOf()
    
    fun <T : View> findChildById(id: Int): T? {
        var changeQuickRedirect = classRedirect
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 161054)
        if (result.isSupported) {
            return result.result as T?
        }
        // Searches the remembered list, so detached GONE children are found too. Returns null when
        // no id matches.
        return views.firstOrNull { it.id == id } as T?
    }
    
    fun refreshChildVisibility() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, classRedirect, false, 161051).isSupported) {
            return
        }
        // j walks the attached children in step with views. With views [A,B,C], attached [A,C] and
        // B now visible: A matches (j=1), B is inserted at 1 (j=2), then C matches (j=3).
        var j = 0
        for (item in views) {
            var view = getChildAt(j);
            //当前位置的view已隐藏，移除
            while (view != null && view.visibility == View.GONE) {
                removeView(view);
                view = getChildAt(j);
            }
            //当前位置就是该view则后移；否则该view可见时添加到此位置
            if (view == item) {
                j++;
            } else if (item.visibility == View.VISIBLE) {
                addView(item, j);
                j++;
            }
        }
    }
    
    fun setChildVisibility(view: View?, visibility: Int) {
        var changeQuickRedirect = classRedirect
        if (PatchProxy.proxy(arrayOf(view, visibility), this, changeQuickRedirect, false, 161050).isSupported) {
            return
        }
        view ?: return
        // Only a real change to or from GONE detaches or reattaches, so repeating the same state
        // leaves the layout alone.
        if (visibility == View.GONE && view.visibility != View.GONE) {
            removeView(view)
        } else if (visibility != View.GONE && view.visibility == View.GONE) {
            // The index counts the remembered views ahead of this one that are attached in order.
            // With views [A,B,C], attached [A,C], showing B: A matches child 0, so B goes in at 1.
            var index = 0
            views.forEach { v ->
                var nextIndex = index;
                if(getChildAt(index) == v){
                    nextIndex = index+1;
                }
                index = nextIndex;
                if(view == v){
                    addView(view,nextIndex);
                }
            }
        }
        view.visibility = visibility
    }
    
    override fun onFinishInflate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, classRedirect, false, 161053).isSupported) {
            return
        }
        super.onFinishInflate()
        // Children are copied first, so the removals below do not shift the indexes being read.
        for (index in 0 until childCount) {
            views.add(getChildAt(index))
        }
        views.forEach {
            if (it.visibility == View.GONE) {
                removeView(it)
            }
        }
        
    }
}
