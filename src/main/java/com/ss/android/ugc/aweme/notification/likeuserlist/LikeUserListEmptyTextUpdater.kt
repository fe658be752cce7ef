/*
 * Updates the empty-list text of the like-user list adapter from each new LikeUserListState. The
 * payload token is first stored on the activity reached through the outer callback, then the text
 * is chosen by comparing the loaded list size with the payload total.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.notification.likeuserlist.adapter.LikeUserListAdapter
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListState

class LikeUserListEmptyTextUpdater(private val outer: LikeUserListActivity.StateCallback) : (LikeUserListState) -> Any? {
   override fun invoke(state: LikeUserListState): Any? {
       // PatchProxy is consulted first; when its result is supported, that value is returned and
       // nothing below runs.
       val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 145933)
       if (result.isSupported) {
           return result.result
       } else {
           val activity = outer.activity
           // The token must be stored before the size check, because the branch below reads it
           // back through activity.token.
           activity.setToken(state.listState.payload.token)
           // While not every item is loaded, show the token text (or the default text); otherwise show the total count
           if(state.listState.list.size < state.listState.payload.total){
               val adapter: LikeUserListAdapter = activity.adapterOf()
               if (activity.token.isNullOrEmpty()) {
                   adapter.setLoadEmptyTextResId(2131561705)
               } else {
                   adapter.setLoadEmptyText(activity.token!!)
               }
               return adapter
           }else{
               activity.adapterOf().setLoadEmptyText(activity.getString(2131564959, state.listState.payload.total))
           }
           return Unit
       }
   }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
