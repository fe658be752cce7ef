/*
 * Shows a fixed list of Anchor items in a bottom-sheet dialog with a close button. onCreate
 * inflates the layout and sizes the list by its item count. It then stretches the window to the
 * bottom of the screen and binds an AnchorListAdapter built from the list and lifecycle owner.
 * show installs AnchorPanelShowListener before the dialog appears, so the sheet's peek height
 * equals its full height.
 */
package com.ss.android.ugc.aweme.commercialize.anchor

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commercialize.anchor.adapter.AnchorListAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AnchorPanel(context: Context, private val anchorList: List<Anchor>, private val lifecycleOwner: LifecycleOwner) : BottomSheetDialog(context, R.style.Dialog) {

    private var closeView: View? = null
    private var recyclerView: RecyclerView? = null
    private var placeholderView: View? = null
    private var adapter: AnchorListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if(PatchProxy.proxy(arrayOf(savedInstanceState) , this, quickRedirect,false,71659).isSupported){
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_anchor_panel)
        closeView = findViewById(R.id.btn_close)
        recyclerView = findViewById(R.id.anchor_list)
        placeholderView = findViewById(R.id.placeholder)
        recyclerView?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            // Height depends on item count. More than 7 items get a fixed 422dp that scrolls. 4 or
            // fewer get a fixed 250dp with padding removed. 5 to 7 wrap their content, so 6 items
            // take the else branch.
            params.height = when {
                anchorList.size > 7 -> {
                    UIUtils.dip2Px(context, 422f).toInt()
                }
                anchorList.size <= 4 -> {
                    val h = UIUtils.dip2Px(context, 250f).toInt()
                    it.setPadding(0, 0, 0, 0)
                    h
                }
                else -> {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            it.layoutParams = params
        }
        // Screen height minus the status bar
        var height = UIUtils.getScreenHeight(context) -
                UIUtils.getStatusBarHeight(context)
        window?.let {
            // If screen height minus status bar comes out 0, the window fills its parent rather
            // than getting zero height.
            if (height == 0) height = ViewGroup.LayoutParams.MATCH_PARENT
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            it.setGravity(Gravity.BOTTOM)
            val attributes = window!!.attributes
            attributes.gravity = Gravity.BOTTOM
            window!!.attributes = attributes
            setCanceledOnTouchOutside(true)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter only exists after onCreate has run, so it is null on a panel that has not
        // been shown yet.
        adapter = AnchorListAdapter(anchorList, lifecycleOwner)
        recyclerView?.adapter = adapter
        closeView?.let {
            it.setOnClickListener { v ->
                if(PatchProxy.proxy(arrayOf(v) , this, quickRedirect, false , 71657).isSupported){
                    return@setOnClickListener
                }
                ClickAgent.onClick(v)
                dismiss()
            }
        }
    }

    override fun show() {
        if(PatchProxy.proxy(arrayOf() , this, quickRedirect, false , 71660).isSupported){
            return
        }
        // The listener is set on every show, before super.show, so it is in place when the show
        // event fires.
        setOnShowListener(AnchorPanelShowListener)
        super.show()
    }

    companion object {
        @JvmStatic
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
