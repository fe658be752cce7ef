package com.ss.android.ugc.aweme.im.sdk.detail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar

/**
 * A group's announcement: shown as it stands, edited after a tap on "Edit" (straight away while the
 * group has none). Saving asks to confirm that the members will see it, checks that the account is
 * the group's owner or an admin, then sets it in the group's shared settings (ext "a:s_notice");
 * the group's detail page shows again. Leaving with changes asks first whether to drop them.
 */
class GroupAnnouncementEditActivity : FragmentActivity() {

    lateinit var conversationId: String
    var participantManager: ParticipantManager? = null

    private lateinit var titleBar: ImTextTitleBar
    private lateinit var editor: EditText
    private lateinit var countView: TextView
    private lateinit var appendView: View
    private lateinit var progress: View
    private var original = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_group_announcement_edit_activity)
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) ?: ""
        participantManager = ParticipantManager.fromConversationId(conversationId)
        original = participantManager?.getConversation()?.coreInfo?.notice ?: ""
        titleBar = findViewById(R.id.title_bar)
        editor = findViewById(R.id.im_announcement_editor)
        countView = findViewById(R.id.im_announcement_count)
        appendView = findViewById(R.id.im_announcement_edit)
        progress = findViewById(R.id.im_announcement_progress)
        titleBar.setTitle(getString(R.string.im_group_announcement))
        titleBar.setRightText(R.string.im_title_bar_save)
        titleBar.setOnTitlebarClickListener(TitleBarActions(this))
        editor.setText(original)
        editor.addTextChangedListener(TextLimitWatcher(this))
        appendView.setOnClickListener(AppendNoticeClickListener(this))
        editor.isEnabled = false
        if (original.isEmpty()) {
            addAutoKeepEditItem()
        }
        updateTextCount()
        updateSaveState()
    }

    fun progressView(): View = progress

    /** Turns the shown announcement into the edited one: the editor takes the text, with the cursor at its end. */
    fun addAutoKeepEditItem() {
        appendView.visibility = View.GONE
        editor.isEnabled = true
        editor.requestFocus()
        editor.setSelection(editor.text.length)
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT)
        ViewRefresher.dispatchPreDraw(this)
    }

    fun refreshLayout() {
        editor.requestLayout()
    }

    /** Cuts a text past the limit back to it, with a toast. */
    fun checkTextLimitIfNeed() {
        val text = editor.text
        if (text.length > MAX_LENGTH) {
            val end = if (Character.isHighSurrogate(text[MAX_LENGTH - 1])) MAX_LENGTH - 1 else MAX_LENGTH
            editor.setText(text.subSequence(0, end))
            editor.setSelection(end)
            ToastBuilder.makeToast(this, getString(R.string.im_group_announcement_limit, MAX_LENGTH)).show()
        }
    }

    fun updateTextCount() {
        countView.text = getString(R.string.im_group_announcement_count, editor.text.length, MAX_LENGTH)
    }

    /** Save is on only for a text other than the announcement as it stands. */
    fun updateSaveState() {
        titleBar.setRightTextEnabled(isChanged())
    }

    private fun isChanged() = editor.text.toString() != original

    private fun role(): Int = participantManager?.getConversation()?.member?.role ?: GroupRole.ORDINARY.value

    /** Asks to confirm that the group's members will see the edited announcement. */
    fun updateAnnouncement() {
        if (!isChanged()) {
            return
        }
        val text = editor.text.toString()
        AlertDialog.Builder(this)
            .setMessage(R.string.im_group_announcement_confirm)
            .setNegativeButton(R.string.im_group_announcement_cancel, null)
            .setPositiveButton(R.string.im_group_announcement_publish,
                PermissionDialogListener(this, role() == GroupRole.MANAGER.value, text))
            .show()
    }

    /** Fetches the group again: the callback gets the account's role in it as the server has it now. */
    internal fun checkPermission(callback: PermissionCheckCallback) {
        progress.visibility = View.VISIBLE
        participantManager?.fetchConversation(conversationId, callback)
    }

    /** Sets the announcement in the group's shared settings; NoticeUpdateCallback takes the answer. */
    fun sendAnnouncement(text: String) {
        progress.visibility = View.VISIBLE
        @Suppress("UNCHECKED_CAST")
        participantManager?.updateConversationExt(mapOf(NOTICE_KEY to text),
            NoticeUpdateCallback(this) as ResultCallback<ImConversation>)
    }

    override fun onBackPressed() {
        if (!isChanged()) {
            super.onBackPressed()
            return
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.im_group_announcement_discard)
            .setNegativeButton(R.string.im_group_announcement_keep, null)
            .setPositiveButton(R.string.im_group_announcement_leave, DialogDismissListener(this))
            .show()
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversation_id"
        private const val NOTICE_KEY = "a:s_notice"
        const val MAX_LENGTH = 500

        @JvmStatic
        fun start(context: Context, conversationId: String) {
            context.startActivity(Intent(context, GroupAnnouncementEditActivity::class.java)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId))
        }
    }
}
