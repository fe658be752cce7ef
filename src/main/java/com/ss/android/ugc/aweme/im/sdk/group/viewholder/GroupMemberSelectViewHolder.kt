/*
 * Binds one IMContact row in a group member selection list, reading its state from a
 * GroupMemberListViewModel. The view model is looked up lazily from the parent's LifecycleOwner
 * the first time the viewModel property is read, then kept for the life of the holder. bind fills
 * in the avatar and name, and shows and checks the checkbox by select mode. It tags and dims the
 * owner when memberLimit is 5, and greys out and locks rows already in members. When memberLimit
 * is 10 it can show a divider title, and ItemBinder.bind runs last.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.im.core.proto.GroupRole
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.appcontext.AppContextManager

class GroupMemberSelectViewHolder(parent: ViewGroup) : BaseSelectViewHolder<IMContact>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_group_member_select, parent, false)) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in init, so the provider lookup waits until viewModel is first read.
     */
    private val viewModelLazy: Lazy<ViewModel?>
    /**
     * The title row views change only in the divider step of bind.
     */
    private val titleLayout = itemView.findViewById<View>(R.id.title_container)
    private val titleTv = itemView.findViewById<DmtTextView>(R.id.im_member_title_tv)
    private val friendIcon = itemView.findViewById<ImageView>(R.id.im_friend_icon)

    init {
        // Throws ClassCastException when the holder is built if the parent's context is not a
        // LifecycleOwner.
        val owner = parent.context as LifecycleOwner
        val viewModelClass = GroupMemberListViewModel::class
        viewModelLazy = lazy {
            // Fallback factory for when the host has not created the view model yet
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    ImLogger.log("activityViewModel", "${viewModelClass.java.simpleName} should be created in the host before being used.")
                    // Called only when the store has no instance under the key, and needs a public
                    // no-argument constructor.
                    return modelClass.newInstance()
                }
            }
            val provider: ViewModelProvider? = when (owner) {
                is Fragment -> ViewModelProviders.of(owner, factory)
                is FragmentActivity -> ViewModelProviders.of(owner, factory)
                else -> null
            }
            provider?.get(viewModelClass.java.name, viewModelClass.java)
        }
    }

    /**
     * Null when the owner is neither a Fragment nor a FragmentActivity, and every later use of it
     * in bind is null-safe.
     */
    private val viewModel: GroupMemberListViewModel?
        get() {
            val proxyResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    changeQuickRedirect,
                    false,
                    121346
            )
            return if (proxyResult.isSupported) {
                proxyResult.result as GroupMemberListViewModel?
            } else viewModelLazy.value as GroupMemberListViewModel?
        }

    override fun bind(item: IMContact, lastItem: IMContact?, position: Int) {
        // When PatchProxy reports the call as supported, the whole bind is skipped.
        if (PatchProxy.proxy(
                        arrayOf<Any?>(item, lastItem, position),
                        this,
                        changeQuickRedirect,
                        false,
                        121345
                ).isSupported
        ) {
            return
        }

        RemoteImageLoader.loadImage(mAvatarIv as RemoteImageView, item.displayAvatar)
        mNameTv.text = item.displayName
        mDetailTv.visibility = View.GONE
        // Every item bound here must be a GroupMemberItem, or this cast throws.
        val member = item as GroupMemberItem
        // With no view model the selected list is empty and select mode reads as false, so the
        // checkbox is hidden.
        val selectedMembers = viewModel?.getSelectedMembers() ?: listOf()
        if (viewModel?.isSelectMode() == true) {
            showCheckBox()
            mCheckBox.isSelected = selectedMembers.contains(member)
        } else {
            // Clearing the checkbox keeps a recycled view from showing a stale selection.
            hideCheckBox()
            mCheckBox.isSelected = false
        }
        // Tag and dim the group owner in this mode
        if (!PatchProxy.proxy(arrayOf<Any?>(member), this, changeQuickRedirect, false, 121343).isSupported) {
            // The owner tag is set or cleared only when memberLimit is 5, and the alpha set here
            // is always overwritten by the members check below.
            if (viewModel?.memberLimit == 5) {
                if (member.member?.role == GroupRole.OWNER.value) {
                    mContentView.setTag(R.id.content_view, GroupRole.OWNER.value)
                    mContentView.alpha = 0.34f
                } else {
                    mContentView.setTag(R.id.content_view, null)
                    mContentView.alpha = 1f
                }
            }
        }
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 121347)
        val members = if (proxyResult.isSupported) {
            proxyResult.result as List<IMContact>?
        } else viewModel?.members
        // A row already in members is shown checked, greyed and locked, even outside select mode.
        // This overrides the checkbox state set above.
        if (members != null && members.contains(item)) {
            mContentView.isEnabled = false
            mCheckBox.isSelected = true
            mCheckBox.isEnabled = false
            mAvatarIv.isEnabled = false
            mContentView.alpha = 0.34f
        } else {
            // Re-enables views a recycled holder may have locked, and leaves the checkbox's
            // selected state as set earlier.
            mContentView.isEnabled = true
            mCheckBox.isEnabled = true
            mAvatarIv.isEnabled = true
            mContentView.alpha = 1f
        }

        // For example, with memberLimit 10 and an item of type 12, the divider string shows and
        // the friend icon is hidden. Any other case hides the title row.
        if (viewModel?.memberLimit == 10 && member.type == 12) {
            titleLayout.visibility = View.VISIBLE
            friendIcon.visibility = View.GONE
            titleTv.text = AppContextManager.getApplicationContext().getString(R.string.im_mutual_non_mutual_divider)
        } else {
            titleLayout.visibility = View.GONE
        }

        // Runs last, so whatever ItemBinder sets on the name, detail, index and verify views
        // replaces the values set above.
        ItemBinder.bind(item, lastItem, mNameTv, mDetailTv, mIndexTv, mVerifyIv, viewModel)
    }
}
