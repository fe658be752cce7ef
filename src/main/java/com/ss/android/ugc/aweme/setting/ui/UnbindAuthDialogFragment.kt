/*
 * Shows a centered, untitled, transparent-backed confirm dialog for unbinding an authorized app.
 * newInstance stores the client key in arguments and onCreate reads it back. onCreateView styles
 * the window and inflates the content, onResume fixes the size, and onViewCreated wires two
 * buttons. The dismiss button only closes the dialog. The accept button closes it and then calls
 * requestUnbind on mDeleteAuthAppInterface, which the host must assign before that click.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/*
 * 解绑弹窗
 */


class UnbindAuthDialogFragment : AppCompatDialogFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** The dialog for the app of this client key, which onCreate reads back. */
        @JvmStatic
        fun newInstance(clientKey: String?) = UnbindAuthDialogFragment().apply {
            arguments = Bundle().apply { putString("client_key", clientKey) }
        }
    }

    private var clientKey: String? = null
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException, so
     * it must be set before the accept button is tapped.
     */
    lateinit var mDeleteAuthAppInterface: AuthUnbindListener

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 167656).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Expects the arguments set by newInstance with a non-null key, since the result is cast
        // to String.
        clientKey = arguments?.getString("client_key") as String
    }


    override fun onCreateView(inflater: LayoutInflater,
                     container: ViewGroup?,
                     savedInstanceState: Bundle?
    ): View? {
        val proxy = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 167662)
        if (proxy.isSupported) {
            return proxy.result as View?
        }
        super.onCreateView(inflater, container, savedInstanceState)

        // center the window
        val lp = dialog?.window?.attributes
        // Window tweaks run here, after the dialog exists but before the returned view is set as
        // its content, which requestFeature needs.
        lp?.gravity = Gravity.CENTER

        dialog?.window?.attributes = lp
        // remove the title bar
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A tap outside closes the dialog like the dismiss button, without calling requestUnbind.
        dialog?.setCanceledOnTouchOutside(true)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflated with a null parent, so the layout params of the layout's root are dropped; the
        // window size comes from onResume instead.
        return activity?.layoutInflater?.inflate(2131690449, null)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 167661).isSupported) {
            return
        }
        super.onDestroyView()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 167658).isSupported) {
            return
        }
        super.onResume()

        //set dialog width and height
        val width = UIUtils.dip2Px(context, 280f).toInt()
        val height = UIUtils.dip2Px(context, 132f).toInt()

        // Applied on each resume, after super.onResume, so it sets the final window size; at
        // density 3.0 this is 840 by 396 pixels.
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 167660).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)

        //listener of dismiss button
        requireView().findViewById<DmtTextView>(2131176024).setOnClickListener(object: View.OnClickListener {

            private val changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 167653).isSupported) {
                    return
                }
                ClickAgent.onClick(view)
                dismiss()
            }

        })

        //listener of accept button
        requireView().findViewById<DmtTextView>(2131176085).setOnClickListener(object : View.OnClickListener{

            private val changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 167654).isSupported) {
                    return
                }
                ClickAgent.onClick(view)
                // Dismisses first, then notifies the listener; the listener is still called while
                // the dialog is closing.
                dismiss()
                mDeleteAuthAppInterface.requestUnbind()
            }
        })

    }
}
