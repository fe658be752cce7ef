/*
 * On each click, opens a bottom sheet dialog built for the given group-creation fragment. The
 * dialog is filled with an inflated layout: a content area three quarters of the screen tall, a
 * member list whose adapter comes from the fragment's factory with a search header on top, a title
 * bar whose left action closes the dialog, and a confirm button. While the dialog is open, the
 * fragment's contentView, dialogSearchHeadView, listAdapter and inDialogMode fields describe it.
 * The dismiss listener clears all four, so they are only valid between show and dismiss. A click
 * event is logged after the dialog is shown.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.R
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar

class CreateGroupSheetClickListener(
    private val anchor: View, private val sheet: GroupCreateBottomSheetFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 120647).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        val dialog = BottomSheetDialog(anchor.context!!, 2131493831)
        // The multiplication comes first, so integer division loses little: a 2400 px screen gives
        // 7200 / 4 = 1800, and 2401 gives 7203 / 4 = 1800. The same value is used as the peek
        // height below, so the sheet opens at the full content height.
        val height =
            UIUtils.getScreenHeight(anchor.context) * 3 / 4
        with(sheet) {
            // sheet.view is only used as the parent for layout params and is not attached to
            // (attachToRoot is false). The cast requires the fragment to already have a view.
            contentView = (LayoutInflater.from(anchor.context)
                .inflate(R.layout.select_bottom_sheet_layout, sheet.view as ViewGroup, false) as ViewGroup).apply {
                    // If the content view or its layout params are missing, the height step is
                    // skipped and the layout keeps its inflated size.
                    findViewById<View>(R.id.layoutContent)
                        ?.layoutParams?.apply {
                            this.height = height
                        }

                    findViewById<RecyclerView>(R.id.member_list).apply {
                        layoutManager = LinearLayoutManager(context)

                        // A new adapter is created each time the dialog opens and stored on the
                        // fragment, so the observer below and the dismiss listener can reach it.
                        sheet.adapterFactory().createAdapter(
                            sheet.activity as LifecycleOwner,
                            sheet.selectConfig,
                            sheet.arguments
                        ).also {
                            // Search header sits above the member list
                            it.setHeaderView(sheet.createCreateGroupHeaderView(findViewById(R.id.member_list)))
                            sheet.listAdapter = it
                        }
                        adapter = sheet.listAdapter
                        // Seeds the list with the member list's current value, which may still be
                        // null if nothing has been posted yet.
                        sheet.listAdapter?.setData(sheet.listViewModel().memberList.value)
                        // Reacts only to full onChanged notifications. If the search field had
                        // focus when the list changed, focus is requested again 100 ms later,
                        // through the search head view's message queue.
                        sheet.listAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                            override fun onChanged() {
                                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120642).isSupported) {
                                    return
                                }
                                super.onChanged()
                                // With no search head view, nothing happens. A head without a
                                // searchEditTv ends onChanged through the return below.
                                sheet.dialogSearchHeadView?.run {
                                    val searchEditTv = findViewById<EditText>(R.id.searchEditTv)
                                        ?: return
                                    val isFocused = searchEditTv.isFocused()
                                    sheet.dialogSearchHeadView?.postDelayed(SheetFocusRunnable(isFocused, searchEditTv), 100)
                                }
                            }
                        })
                    }

                    findViewById<ImTextTitleBar>(R.id.titleBar).apply {
                        setOnTitlebarClickListener(object : ImTextTitleBar.OnTitlebarClickListener {
                            override fun onLeftClick() {
                                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120644).isSupported) {
                                    return
                                }
                                // Dismissing fires the dismiss listener set below, which clears
                                // the fragment's dialog fields.
                                dialog.dismiss()
                            }

                            override fun onRightTextClick() {
                                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120643).isSupported) {
                                    return
                                }
                            }

                            override fun onRightClick() {
                            }

                            override fun onLeftTextClick() {
                                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120645).isSupported) {
                                    return
                                }
                            }
                        })
                    }

                    findViewById<View>(R.id.btnConfirm).apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 120646).isSupported) {
                                    return
                                }
                                ClickAgent.onClick(v)
                                // Forwards to onConfirmClick() after the click is tracked.
                                onConfirmClick()
                            }
                        })
                    }.let {
                        // The same view is passed on as a TextView, so btnConfirm must be a
                        // TextView or this cast throws.
                        updateConfirmButton(it as TextView)
                    }
                }

            // setContentView must come before BottomSheetBehavior.from, because it is what places
            // contentView inside the dialog's sheet container. from() throws if that parent
            // carries no BottomSheetBehavior.
            dialog.setContentView(contentView!!)
            val bhv = BottomSheetBehavior.from(contentView?.parent as?
                    View)
            bhv.peekHeight = height
            dialog.show()
            // Resets the fragment's dialog state, so nothing keeps views or the adapter of a
            // closed dialog.
            dialog.setOnDismissListener {
                contentView = null
                dialogSearchHeadView = null
                listAdapter = null
                inDialogMode = false
            }
            // Set only after show(); the dismiss listener puts it back to false.
            inDialogMode = true
        }

        EventLogger.logEvent("create_group_cell_click",
            EventBuilder.newBuilder().appendParam("enter_method", "list").params)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
