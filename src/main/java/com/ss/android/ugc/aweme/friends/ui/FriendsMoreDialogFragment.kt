/*
 * Shows a bottom sheet of friend-finding entries and routes their clicks to FriendsService2 calls.
 * onCreateDialog builds the BottomSheetDialog and onCreateView inflates its layout. onViewCreated
 * then looks up four text views through findCachedViewById and sends all their clicks to onClick.
 * Each handled click dismisses the sheet, and the three action entries also start a screen and log
 * an event tagged enter_from find_friends. The view cache filled during onViewCreated is emptied
 * in onDestroyView, so lookups after the view is recreated reach the new views.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils

/**
 * Every method first asks PatchProxy with quickRedirect, and when the returned result reports
 * isSupported, its value replaces the method's own body.
 */
class FriendsMoreDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    // Views already looked up by id; cleared in onDestroyView
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks up a view under the fragment's root once and keeps it by id; returns null while the
     * fragment has no view. A null lookup result is stored too, but since the check is on null it
     * is looked up again on the next call.
     */
    private fun findCachedViewById(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, quickRedirect, false, 113092)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val result = PatchProxy.proxy(arrayOf<Any?>(bundle), this, quickRedirect, false, 113094)
        if (result.isSupported) {
            return result.result as Dialog
        }
        // context!! throws if the fragment is not attached; the second argument is the dialog's
        // theme resource.
        return BottomSheetDialog(context!!, 2131493803)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, viewGroup, bundle), this, quickRedirect, false, 113097)
        if (result.isSupported) {
            return result.result as View?
        }
        return inflater.inflate(2131690807, viewGroup, false)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 113096).isSupported) {
            return
        }
        super.onDestroyView()
        // Runs after super.onDestroyView and is guarded by its own PatchProxy check, so the cache
        // clearing can be redirected apart from the rest of the method.
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 113091).isSupported) {
            viewCache?.clear()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, quickRedirect, false, 113095).isSupported) {
            return
        }
        super.onViewCreated(view, bundle)
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 113090).isSupported) {
            // When the face-to-face preference is off, that entry is hidden; its click listener is
            // still set below, but a GONE view gets no clicks.
            val enableFace2Face = SharePrefCache.inst().enableFace2Face
            if (!(enableFace2Face.value as Boolean)) {
                (findCachedViewById(2131176240) as DmtTextView).visibility = View.GONE
            }
            (findCachedViewById(2131175947) as DmtTextView).setOnClickListener(this)
            (findCachedViewById(2131176277) as DmtTextView).setOnClickListener(this)
            (findCachedViewById(2131176240) as DmtTextView).setOnClickListener(this)
            (findCachedViewById(2131166449) as DmtTextView).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 113093).isSupported) {
            return
        }
        // ClickAgent.onClick runs before the debounce check, so it sees every click, including
        // those that isFastClick then drops.
        ClickAgent.onClick(v)
        if (ClickDebounceUtils.isFastClick(v)) {
            return
        }
        val id = v.id
        // Each branch dismisses the sheet before starting its flow; the last id only dismisses.
        if (id == 2131175947) {
            dismiss()
            FriendsService2.INSTANCE.inviteFriends(activity, "find_friends")
            EventLogger.log("share_token", EventBuilder.create().addParam("enter_from", "find_friends").params)
        } else if (id == 2131176277) {
            dismiss()
            FriendsService2.INSTANCE.launchQRCodePermissionActivity(v.context, false)
            EventLogger.log("qr_code_scan_enter", EventBuilder.create().addParam("enter_from", "find_friends").params)
            dismiss()
        } else if (id == 2131176240) {
            dismiss()
            val context = v.context
            // The face-to-face screen gets the source "discovery", while its event still logs
            // enter_from find_friends with enter_method button.
            FriendsService2.INSTANCE.startFace2FacePermissionActivity(context, "discovery")
            EventLogger.log("face_to_face_click", EventBuilder.create().addParam("enter_from", "find_friends").addParam("enter_method", "button").params)
        } else if (id == 2131166449) {
            dismiss()
        }
    }

    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
