package com.ss.android.ugc.aweme.im.sdk.chat

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.IInputView
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.MultiTypeInputPanel
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

/**
 * The chat room's input side over its view: the input bar and, under it, the grid of input channels
 * (photo, camera ...) that the bar's more button shows or hides. The host hands on its resume and
 * activity results; the panel lives until the host is destroyed.
 */
open class BaseChatPanel(parent: LifecycleOwner, view: View, currentSessionInfo: ChatSessionInfo) {
    @JvmField
    val sessionInfo: ChatSessionInfo = currentSessionInfo
    @JvmField
    val context: Context = view.context
    @JvmField
    val activity: FragmentActivity = view.context as FragmentActivity
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** True until the first resume: the input may open by itself only when the room first shows. */
    var shouldShowInput = true

    private val input: EditText = view.findViewById(R.id.im_chat_input)
    private val inputBar = object : IInputView {
        override fun showKeyboard() {
            input.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    private val channelPanel = MultiTypeInputPanel(inputBar, view.findViewById<ViewGroup>(R.id.im_chat_panel_container),
        ChatPanelParams(currentSessionInfo))

    init {
        view.findViewById<View>(R.id.im_chat_more).setOnClickListener {
            val layout = channelPanel.panelLayout
            layout.visibility = if (layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        parent.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacksAndMessages(null)
                channelPanel.onDetach()
            }
        })
    }

    fun inputView(): IInputView? = inputBar

    open fun onResume() {
        shouldShowInput = false
    }

    /** The results of the screens that the panels open; the chat's own kinds are handled by subclasses. */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
