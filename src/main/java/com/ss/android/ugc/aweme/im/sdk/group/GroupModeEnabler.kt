/*
 * A function object that turns a relation member list view model into group mode. It sets
 * groupMode to true on the same instance and returns it, so it fits wherever a model-to-model
 * transform is expected.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel

object GroupModeEnabler : (RelationMemberListViewModel) -> RelationMemberListViewModel {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        model: RelationMemberListViewModel
    ): RelationMemberListViewModel {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(model), this,
                changeQuickRedirect, false, 120648)
        // A supported patch replaces the whole body, and its result is cast back to the model
        // type.
        if (result.isSupported) {
            return result.result as RelationMemberListViewModel
        }
        model.groupMode = true
        return model
    }
}
