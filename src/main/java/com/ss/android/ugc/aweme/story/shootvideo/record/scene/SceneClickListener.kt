/*
 * Adapts a lambda to View.OnClickListener, reporting each click to ClickAgent before calling the
 * lambda with the clicked view, which may be null.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SceneClickListener(private val clickHandler: (view: View?) -> Unit) : View.OnClickListener {

    companion object {
        //add for robust.
        @JvmField
        public var patchRedirect: ChangeQuickRedirect? = null;
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 190734).isSupported) {
            return
        }
        // ClickAgent runs first, so the click is recorded even if clickHandler then throws.
        ClickAgent.onClick(view)
        clickHandler(view)
    }
}
