/*
 * Backs a contact-picking list whose selection state lives in a RelationMemberListViewModel,
 * fetched lazily from the hosting Fragment or FragmentActivity. Rows get a notice view holder when
 * the item is a RelationNoticeContact and a member view holder otherwise. Taps go through one
 * ItemClickHandler, which first runs checkShareRemoteVideo to decide whether the current share
 * content may go to that contact. If it may, the handler toggles the contact's selection in the
 * view model, capping it at ten when the view model's limit is on. Most methods first ask
 * PatchProxy whether a patch handles the call and, if isSupported is true, return the patch's
 * result instead of running their own body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.RelationNoticeContact
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.HotSoonRelationNoticeViewHolder
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.RelationMemberSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import kotlin.reflect.KClass
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

class RelationMemberSelectListAdapter(
    owner: LifecycleOwner
) : BaseSelectListAdapter<IMContact>(owner) {

    /**
     * Passed to every PatchProxy.proxy call made by this class's methods, which is what lets a
     * patch take them over.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Resolved once, on the first getViewModel call; Kotlin's lazy also caches a null result, so
     * an owner that is neither a Fragment nor a FragmentActivity yields null for the adapter's
     * whole life.
     */
    private val viewModelLazy: Lazy<RelationMemberListViewModel?> = lazy(
        ViewModelInitializer(
            RelationMemberListViewModel::class,
            owner
        )
    )

    /**
     * One shared instance holding a reference back to this adapter, so its clicks can read items
     * and the view model.
     */
    private val onItemClickListener: (Int, Int, View) -> Unit = ItemClickHandler(this)

    private class ItemClickHandler(
        private val adapter: RelationMemberSelectListAdapter
    ) : Function3<Int, Int, View, Unit> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        // viewType comes from the clicked view holder and pos is passed straight to getItemAt;
        // view types other than 0, 1 and 2 are ignored.
        override fun invoke(viewType: Int, pos: Int, view: View) {
            if (PatchProxy.proxy(
                    arrayOf(viewType, pos, view),
                    this,
                    changeQuickRedirect,
                    false,
                    124195
                ).isSupported
            ) {
                return
            }
            when (viewType) {
                0, 1, 2 -> {
                    // A null item at pos leaves the selection unchanged.
                    adapter.getItemAt(pos)?.run {
                        // A blocked contact returns before any selection change;
                        // checkShareRemoteVideo has already shown the toast when one applies.
                        if (!adapter.checkShareRemoteVideo(this)) {
                            return
                        }

                        if (adapter.getViewModel()?.isLimitEnabled() == true) {
                            // At most 10 contacts can be selected at once
                            val selectedList = adapter.getViewModel()?.getSelectedMembers() ?: emptyList()
                            // With 10 contacts selected, tapping an 11th shows the toast and
                            // stops, while tapping one of the 10 passes so it can be deselected.
                            if (!selectedList.contains(this) && selectedList.size >= 10) {
                                // The toast text is a string resource formatted with the same cap,
                                // 10.
                                ToastBuilder.make(
                                    AppContextManager.INSTANCE.applicationContext,
                                    AppContextManager.INSTANCE.applicationContext.getString(2131564289, 10)
                                ).show()
                                return
                            }

                            // Only this branch asks the adapter to rebind the row at pos after
                            // toggling.
                            adapter.getViewModel()?.toggleSelection(this)
                            adapter.notifyItemChanged(pos)
                        } else {
                            adapter.getViewModel()?.toggleSelection(this)
                        }
                    }
                }
            }
        }
    }

    override fun getOnItemClickListener(): Function3<Int, Int, View, Unit> = onItemClickListener

    /**
     * View type 1 builds the notice holder, and every other type, including 0, builds the member
     * holder, matching getBasicItemViewType.
     */
    override fun onCreateSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSelectViewHolder<IMContact> {
        val result = PatchProxy.proxy(
            arrayOf(
                parent,
                viewType
            ), this, changeQuickRedirect, false, 124197
        )
        if (result.isSupported) {
            return result.result as BaseSelectViewHolder<IMContact>
        }
        return when (viewType) {
            1 -> HotSoonRelationNoticeViewHolder(parent)
            else -> RelationMemberSelectViewHolder(parent)
        }
    }

    /**
     * The first unpatched call runs ViewModelInitializer, and later calls return the cached value,
     * null included.
     */
    fun getViewModel(): RelationMemberListViewModel? {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            124198
        )
        return if (result.isSupported) {
            result.result as RelationMemberListViewModel?
        } else {
            viewModelLazy.value
        }
    }

    // Returns false when the current share content cannot be sent to this contact
    private fun checkShareRemoteVideo(contact: IMContact): Boolean {
        // The unpatched path runs toUser and, only when needed, reads the view model, so it can be
        // called for any item before selection.
        val result = PatchProxy.proxy(
            arrayOf(contact),
            this,
            changeQuickRedirect,
            false,
            124196
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            val user = ContactUserConverter.toUser(contact)
            // These contacts are always allowed: no converted user, the current user (uids
            // compared as strings), or a followStatus of exactly 2.
            return if (user == null || user.uid == CurrentUserHolder.getCurrentUid().toString() || user.followStatus == 2) {
                true
            } else {
                // A null view model falls through to the trailing false, and a null sharePackage
                // returns false, both without a toast.
                getViewModel()?.let {
                    val sharePackage = it.sharePackage ?: return false
                    // For example, type "gif" shows its toast and blocks the contact, while any
                    // type not listed here allows it.
                    when (sharePackage.type) {
                        "story_video" -> {
                            UIUtils.displayToast(
                                AppContextManager.INSTANCE.applicationContext,
                                2131564070
                            )
                            false
                        }
                        "gif" -> {
                            UIUtils.displayToast(
                                AppContextManager.INSTANCE.applicationContext,
                                2131563807
                            )
                            false
                        }
                        "pic" -> {
                            UIUtils.displayToast(
                                AppContextManager.INSTANCE.applicationContext,
                                2131564069
                            )
                            false
                        }
                        else -> {
                            true
                        }
                    }
                } ?: false
            }
        }
    }

    // Notice items use view type 1, other contacts view type 0
    override fun getBasicItemViewType(i: Int): Int {
        // The unpatched result indexes the data list after subtracting the header rows.
        val result = PatchProxy.proxy(
            arrayOf(i),
            this,
            changeQuickRedirect,
            false,
            124199
        )
        if (result.isSupported) {
            return result.result as Int
        } else {
            val data = getDataList()
            // Header rows, a null list and an empty list all keep the base class's view type.
            if (data == null || data.isEmpty() || i < getHeaderCount()) {
                return super.getBasicItemViewType(i)
            } else {
                // For example, with 2 headers, adapter position 5 maps to data index 3.
                val realPosition = i - getHeaderCount()
                // Positions past the data, such as trailing rows, also fall back to the base type.
                return if (realPosition >= 0 && realPosition < data.size) {
                    if (data[realPosition] is RelationNoticeContact) {
                        1
                    } else {
                        0
                    }
                } else {
                    super.getBasicItemViewType(i)
                }
            }
        }
    }

    // Fetches the view model from the hosting fragment or activity
    class ViewModelInitializer(
        private val viewModelClass: KClass<RelationMemberListViewModel>,
        private val lifecycleOwner: LifecycleOwner,
        private val viewModelClassInlined: KClass<RelationMemberListViewModel> = viewModelClass
    ) :
        Function0<RelationMemberListViewModel?> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns the view model stored in the owner's ViewModelStore, or null for any owner other
         * than a Fragment or FragmentActivity.
         */
        override fun invoke(): RelationMemberListViewModel? {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                124194
            )
            return if (result.isSupported) {
                result.result as RelationMemberListViewModel?
            } else {
                // The provider calls this factory only when its store holds nothing under the key;
                // it logs the message and then builds the model with newInstance, which throws if
                // the class has no public no-argument constructor.
                val lazy = object :
                    ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val result = PatchProxy.proxy(
                            arrayOf(modelClass),
                            this,
                            changeQuickRedirect,
                            false,
                            124193
                        )
                        return if (result.isSupported) {
                            result.result as T
                        } else {
                            ImLogger.log(
                                "activityViewModel",
                                viewModelClass.java.simpleName + " should be created in the host before being used."
                            )
                            return modelClass.newInstance()
                        }
                    }
                }

                // A Fragment owner scopes the model to that fragment; a FragmentActivity owner
                // scopes it to the activity.
                val factory = if (lifecycleOwner is Fragment) {
                    ViewModelProviders.of(
                        lifecycleOwner,
                        lazy
                    )
                } else if (lifecycleOwner is FragmentActivity) {
                    ViewModelProviders.of(
                        lifecycleOwner,
                        lazy
                    )
                } else null

                // The key is the class's fully qualified name, so every caller using the same
                // store and key receives the same instance.
                factory?.get(viewModelClassInlined.java.name, viewModelClass.java)
            }
        }
    }
}
