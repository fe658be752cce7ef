package com.ss.android.ugc.aweme.common.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.utils.EventBusUtils

/**
 * The app's dialog fragment: tells whether its view can still be touched, and whether back and
 * outside touches may close it; its event subscribers hear events while it lives.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissable()
        // A dialog with @Subscribe methods hears the app's events while it lives.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    /** Back and an outside touch close the dialog through [dismiss], as its own close does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    /** Whether back may close the dialog. */
    open fun isDismissable(): Boolean = true

    /** The fragment is added and its view made. */
    fun isViewValid(): Boolean = isAdded && view != null

    /** The fragment's view is there and its activity is not going away. */
    fun isActiveFragment(): Boolean = isViewValid() && activity?.isFinishing == false
}
