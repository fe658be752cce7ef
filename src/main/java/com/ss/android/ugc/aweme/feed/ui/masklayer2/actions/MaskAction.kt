/*
 * Base class for the mask panel's actions. At construction it copies the video, the entry source
 * and the entry method from the ActionsManager. A view click dismisses the panel and then calls
 * the subclass's execute.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager

abstract class MaskAction(actionsManager: ActionsManager) {
    private val actionsManager = actionsManager
    /**
     * pageType and enterFrom both start from actionsManager.enterFrom and are read once at
     * construction, so later changes on the manager are not seen here.
     */
    var aweme: Aweme? = actionsManager.aweme
    var pageType: String? = actionsManager.enterFrom
    var enterFrom: String? = actionsManager.enterFrom
    var enterMethod: String? = actionsManager.enterMethod
    open fun execute(view: View) {}

    /** A click on the action's view: dismisses the panel and runs the action. */
    open fun onClick(v: View) = onViewClick(v)

    open fun onViewClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeRedirect, false, 106424).isSupported) {
            return
        }
        actionsManager.dismiss()
        execute(view)
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
