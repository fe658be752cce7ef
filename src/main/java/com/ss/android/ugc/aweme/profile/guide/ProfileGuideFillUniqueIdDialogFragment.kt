package com.ss.android.ugc.aweme.profile.guide

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.profile.presenter.UniqueIdPresenter

/**
 * Asks the signed-in user for a unique id: the account's id fills the box, the edit icon or the
 * clear button start editing, done checks and saves what the box holds and closes.
 */
class ProfileGuideFillUniqueIdDialogFragment : DialogFragment() {
    lateinit var mUniqueIdEdit: EditText
    lateinit var mEditIcon: ImageView
    lateinit var mAction: TextView
    var presenter: UniqueIdPresenter? = null
    var isEditing = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_fill_unique_id, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mUniqueIdEdit = view.findViewById(R.id.profile_unique_id_input)
        mEditIcon = view.findViewById(R.id.profile_unique_id_edit)
        mAction = view.findViewById(R.id.profile_unique_id_done)
        mUniqueIdEdit.isCursorVisible = false
        mAction.isEnabled = false
        mEditIcon.setOnClickListener(ImageToggleClickListener(this))
        view.findViewById<View>(R.id.profile_unique_id_clear).setOnClickListener(ClearClickListener(this))
        mAction.setOnClickListener(SubmitClickListener(this))
        view.setOnClickListener(KeyboardHideClickListener(this))
        if (isEditing) mEditIcon.visibility = View.VISIBLE
        presenter = UniqueIdPresenter(this).also { if (isEditing) startEditing() else it.fetchUniqueId() }
    }

    fun startEditing() {
        isEditing = true
        mUniqueIdEdit.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        mUniqueIdEdit.isCursorVisible = true
        mUniqueIdEdit.requestFocus()
        // Editing types into the box: the keyboard opens, as KeyboardHideClickListener closes it.
        (mUniqueIdEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(mUniqueIdEdit, 0)
        mAction.isEnabled = true
    }

    /** 0 when [text] can be sent as a unique id; an empty one is refused (1) and the box says so. */
    fun checkUniqueId(text: String): Int {
        if (text.isBlank()) {
            mUniqueIdEdit.error = getString(R.string.profile_unique_id_empty)
            return 1
        }
        return 0
    }

    /** Saves the box's id; [fromKeyboard] tells a keyboard's done from the done button. */
    fun submitUniqueId(fromKeyboard: Boolean) {
        val id = mUniqueIdEdit.text.toString().trim()
        uniqueId = id
        presenter?.submit(id)
    }

    fun logFinishEvent() {
        EventLogger.logEvent("fill_unique_id_finish", EventBuilder.newBuilder()
            .appendParam("enter_from", "personal_homepage").appendParam("is_edited", if (isEditing) 1 else 0).params)
    }

    fun close() {
        if (showsDialog) {
            dismissAllowingStateLoss()
        } else if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /** The id last offered or filled in. */
        @JvmStatic
        var uniqueId: String? = null
    }
}
