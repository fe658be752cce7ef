/*
 * Shows a bottom-sheet dialog on behalf of the OneKeyBindHalfScreenFragment passed in, calls back
 * into that fragment once the dialog's view exists, and on dismissal triggers the activity's back
 * handling when that kind of fragment is first in the activity's fragment list. Every override
 * first asks PatchProxy with changeQuickRedirect and its own number; when the answer isSupported,
 * the normal body is skipped, and the two creating methods return the proxied result instead.
 */
package com.ss.android.ugc.aweme.account.white.onekey

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class BindDialog(private val halfScreenFragment: OneKeyBindHalfScreenFragment) :
    BottomSheetDialogFragment() {

    private var cachedViews: HashMap<Any, Any?>? = null

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 50712)
        return if (result.isSupported) {
            // The proxied result must be a BottomSheetDialog, or this cast throws
            // ClassCastException; the fallback needs an attached fragment, since context!! throws
            // otherwise.
            result.result as BottomSheetDialog
        } else BottomSheetDialog(context!!, 2131493611)

    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(layoutInflater, viewGroup, bundle), this,
            changeQuickRedirect, false, 50718)
        // The fallback inflates with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        return if (result.isSupported) {
            result.result as View
        } else layoutInflater.inflate(2131689736, viewGroup, false)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50717).isSupported) {
            return
        }
        super.onDestroyView()
        // This second proxy check guards only the cache clearing, so super.onDestroyView has
        // already run even when the clearing is replaced.
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50713).isSupported) {
            cachedViews?.clear()
        }
    }

    override fun onDismiss(di: DialogInterface?) {
        if (PatchProxy.proxy(arrayOf<Any?>(di), this, changeQuickRedirect, false, 50715).isSupported) {
            return
        }
        super.onDismiss(di)
        // Only the first fragment in the list is inspected, and nothing happens when the activity
        // is null.
        if(activity?.supportFragmentManager?.fragments?.firstOrNull() is OneKeyBindHalfScreenFragment) {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 50716).isSupported) {
            return
        }

        super.onViewCreated(view, bundle)
        // Runs after super so the owning fragment is told only once the dialog's view exists.
        halfScreenFragment.onBindDialogViewCreated()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
