package com.ss.android.ugc.aweme.im.sdk.group

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.RelationAdapterFactory
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/*
 * The create-group sheet (CreateGroupSheetClickListener) names the new chat page's members in
 * another form: these are the page's own members under those names.
 */

/** The page's adapter factory. */
internal fun GroupCreateBottomSheetFragment.adapterFactory(): RelationAdapterFactory = getAdapterFactory()

/** The factory's adapter of a select type. */
internal fun RelationAdapterFactory.createAdapter(owner: LifecycleOwner, type: Int, params: android.os.Bundle?): BaseSelectListAdapter<IMContact> =
    createSelectListAdapter(owner, type, params)

/** The page's select type. */
internal val GroupCreateBottomSheetFragment.selectConfig: Int
    get() = selectType

/** The sheet's list adapter (the page's dialogAdapter). */
internal var GroupCreateBottomSheetFragment.listAdapter: BaseSelectListAdapter<IMContact>?
    get() = dialogAdapter
    set(value) {
        dialogAdapter = value
    }

/** The page's contacts view model. */
internal fun GroupCreateBottomSheetFragment.listViewModel(): BaseMemberListViewModel = viewModel

/**
 * The sheet's search head over its list: picked users' avatars and the search box, whose words
 * search the contacts (empty: all of them again); it becomes the page's dialogSearchHeadView.
 */
internal fun GroupCreateBottomSheetFragment.createCreateGroupHeaderView(list: RecyclerView): View =
    SearchHeadListView(list.context).also { head ->
        head.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // The sheet's focus keeper (CreateGroupSheetClickListener) finds the search box as searchEditTv.
        head.editText.id = R.id.searchEditTv
        head.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString().trim()
                if (keyword.isEmpty()) {
                    viewModel.searchKeyword.value = ""
                    onListLoaded(viewModel.allContacts.value)
                } else {
                    viewModel.searchMembers(keyword)
                }
            }
        })
        dialogSearchHeadView = head
    }
