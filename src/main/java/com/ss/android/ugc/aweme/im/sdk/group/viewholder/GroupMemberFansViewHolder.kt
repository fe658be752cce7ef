/*
 * Shows a fans row in the group member list, backed by a GroupMemberFansViewModel taken from the
 * host screen. getViewModel casts the parent's context to a LifecycleOwner and, for a Fragment or
 * FragmentActivity, fetches the view model from that owner's ViewModelProvider under its class
 * name; any other owner gives null. getMembers reads the members list only when memberViewModel is
 * a GroupMemberFansViewModel, and returns null otherwise.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberFansViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.RelationMemberViewHolder
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import com.ss.android.ugc.aweme.im.service.model.IMContact

class GroupMemberFansViewHolder(parent: ViewGroup) : RelationMemberViewHolder(parent) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getViewModel(): BaseMemberListViewModel? {
        val proxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                121340
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as BaseMemberListViewModel?
        }
        // Throws ClassCastException if the parent's context is not a LifecycleOwner.
        val owner = parent.context as LifecycleOwner
        val viewModelClass = GroupMemberFansViewModel::class
        // This lazy is built again on every call, so it saves no work; the same instance comes
        // back because the owner's ViewModelStore keeps it under the key.
        val viewModelLazy = lazy {
            // Fallback factory for when the host has not created the view model yet
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    ImLogger.log(
                            "activityViewModel", "${viewModelClass.java.simpleName} should be created in" + " the host before being used."
                    )
                    // Runs only when the store has no instance under the key, and needs a public
                    // no-argument constructor.
                    return modelClass.newInstance()
                }
            }
            val provider: ViewModelProvider? = when (owner) {
                is Fragment -> ViewModelProviders.of(owner, factory)
                is FragmentActivity -> ViewModelProviders.of(owner, factory)
                else -> null
            }
            // Keyed by the fully qualified class name, so it finds only an instance the host
            // stored under that same key.
            provider?.get(viewModelClass.java.name, viewModelClass.java)
        }
        return viewModelLazy.value
    }

    override fun getMembers(): List<IMContact>? {
        return (memberViewModel as? GroupMemberFansViewModel)?.members
    }
}
