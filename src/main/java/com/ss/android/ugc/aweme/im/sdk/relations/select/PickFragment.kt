package com.ss.android.ugc.aweme.im.sdk.relations.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * A select page whose title bar's right text confirms the picked contacts (enabled while someone is
 * picked); by default the confirm closes the screen with RESULT_OK and the picked uids
 * (key_selected_uids, a name chosen here: no first-commit page reads the result).
 */
abstract class PickFragment : BaseSelectFragment() {
    override fun getLayoutId(): Int = R.layout.im_select_member_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar()!!.setRightText(R.string.im_pick_confirm)
        refreshConfirmButton()
    }

    override fun refreshConfirmButton() {
        titleBar()?.setRightTextEnabled(viewModel.getSelectedCount() > 0)
    }

    override fun onConfirmClick() {
        super.onConfirmClick()
        val picked = viewModel.getSelectedMembers()
        if (picked.isNotEmpty()) onPicked(picked)
    }

    /** What a confirm does with the picked contacts (not empty). */
    open fun onPicked(picked: List<IMContact>) {
        val host = activity ?: return
        val uids = picked.map { it.toUidString() }
        host.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(KEY_SELECTED_UIDS, ArrayList(uids)))
        host.finish()
    }

    companion object {
        const val KEY_SELECTED_UIDS = "key_selected_uids"
    }
}
