/*
 * Lists group members for mentioning. It creates AtMemberViewHolder rows and routes item clicks to
 * a GroupMemberListViewModel, which toggles the clicked contact's selection. The view model is
 * resolved lazily through ActivityViewModelLazy on the first click that needs it, so it comes from
 * the owner's store, which the host is expected to have filled. The click handler and the holder
 * factory both defer to Robust PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.AtMemberViewHolder
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.service.model.IMContact

class AtMemberAdapter(owner: LifecycleOwner) : BaseSelectListAdapter<IMContact>(owner) {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Kotlin's lazy runs ActivityViewModelLazy at most once, in its default synchronized mode. It
     * also caches a null result when the owner is neither a Fragment nor a FragmentActivity.
     */
    private val viewModel: Lazy<GroupMemberListViewModel?> = lazy(
        ActivityViewModelLazy(GroupMemberListViewModel::class, owner, GroupMemberListViewModel::class)
    )

    /**
     * This cast throws at construction unless owner is also a Context, so in practice owner is an
     * activity and a plain Fragment fails here.
     */
    val context: Context = owner as Context
    /**
     * It is built once, so getOnItemClickListener returns the same handler on every call.
     */
    private val itemClickListener: Function3<Int, Int, View, Unit> =
        com.ss.android.ugc.aweme.im.sdk.group.adapter.AtMemberAdapter.MemberClickHandler(this)

    private class MemberClickHandler(private val adapter: com.ss.android.ugc.aweme.im.sdk.group.adapter.AtMemberAdapter) :
        Function3<Int, Int, View, Unit> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(invokeType: Int, position: Int, view: View) {
            if (PatchProxy.proxy(arrayOf(invokeType, position, view), this, changeQuickRedirect, false, 121020).isSupported) {
                return
            }
            // Only these invoke types toggle the member's selection
            when (invokeType) {
                0,
                1,
                2 -> {
                    // A position with no item does nothing. Otherwise the contact becomes the
                    // receiver passed to toggleSelection.
                    adapter.getItemAt(position)?.apply {
                        val viewModelPatch = PatchProxy.proxy(
                            arrayOf(),
                            adapter,
                            com.ss.android.ugc.aweme.im.sdk.group.adapter.AtMemberAdapter.quickRedirect,
                            false,
                            121022
                        )
                        // A patched result replaces the lazy lookup, and a null model silently
                        // skips the toggle.
                        val model = (if (viewModelPatch.isSupported) viewModelPatch.result else adapter.viewModel.value) as GroupMemberListViewModel?
                        model?.toggleSelection(this)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateSelectViewHolder(viewGroup: ViewGroup, viewType: Int): BaseSelectViewHolder<IMContact> {
        val patchRedirect = PatchProxy.proxy(
            arrayOf(viewGroup, viewType),
            this,
            quickRedirect,
            false,
            121021
        )
        return if (patchRedirect.isSupported) patchRedirect.result as BaseSelectViewHolder<IMContact> else {
            // Every viewType gets an AtMemberViewHolder.
            AtMemberViewHolder(
                viewGroup
            )
        }
    }

    override fun getOnItemClickListener() = itemClickListener
}
