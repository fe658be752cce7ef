/*
 * Holds the shared state of a member-selection list as LiveData: loaded and filtered contacts,
 * index data, select mode, tab, ordered selection, search keyword and current contact. Subclasses
 * supply loading and searching. Every setter and selection edit here uses postValue, so observers
 * see changes asynchronously, and reading value straight after a post still returns the old data.
 * The selection is an ordered list: toggleSelection appends to the end and dropLastSelected
 * removes from the end.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.common.ListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

abstract class BaseMemberListViewModel : ListViewModel<IMContact>() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var memberLimit = 0
    @JvmField
    val allContacts = MutableLiveData<List<IMContact>>()
    @JvmField
    val filteredContacts = MutableLiveData<List<IMContact>>()
    @JvmField
    val indexData = MutableLiveData<Pair<List<String>, List<Int>>>()
    @JvmField
    val selectMode = MutableLiveData<Int>()
    @JvmField
    val tabType = MutableLiveData<Int>()
    @JvmField
    val selectedMembers = MutableLiveData<List<IMContact>>()
    @JvmField
    val searchKeyword = MutableLiveData<String>()
    @JvmField
    val currentContact = MutableLiveData<IMContact>()
    /**
     * A plain mutable list rather than LiveData, so changing it notifies no observer.
     */
    @JvmField
    val cachedMembers = mutableListOf<IMContact>()

    /** The select mode's live data (the list screens' other name for [selectMode]). */
    val selectModeLiveData: MutableLiveData<Int>
        get() = selectMode

    /** The loaded contacts (the list screens' other name for [allContacts]). */
    val memberList: MutableLiveData<List<IMContact>>
        get() = allContacts

    abstract fun loadMembers()

    abstract fun searchMembers(keyword: String?)


    fun setTabType(tabType: Int) {
        if (PatchProxy.proxy(arrayOf(tabType), this, patchRedirect, false, 124632).isSupported) {
            return
        }
        this.tabType.postValue(tabType)
        // Switching to tab 0 resets the search keyword
        if (tabType == 0) {
            searchKeyword.postValue("")
        }
    }

    fun setSelectMode(selectMode: Int) {
        if (PatchProxy.proxy(arrayOf(selectMode), this, patchRedirect, false, 124637).isSupported) {
            return
        }
        this.selectMode.postValue(selectMode)
    }

    /**
     * Removes the contact if the selection already holds it, otherwise appends it; membership uses
     * IMContact equality and only the first match is removed. With no selection yet (value null),
     * the new list holds just this contact. The list is built from value, so it starts from the
     * last delivered selection, not one still pending from an earlier post.
     */
    fun toggleSelection(contact: IMContact) {
        if (PatchProxy.proxy(arrayOf(contact), this, patchRedirect, false, 124638).isSupported) {
            return
        }
        val currentList = selectedMembers.value?.toMutableList()
        val newList = if (currentList?.contains(contact) == true) {
            currentList.remove(contact)
            currentList
        } else {
            currentList?.apply { add(contact) } ?: listOf(contact)
        }
        selectedMembers.postValue(newList)
    }

    /**
     * Only mode 3 counts as select mode; a null value or any other number gives false.
     */
    fun isSelectMode(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124640)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return when (selectMode.value) {
            3 -> true
            else -> false
        }
    }

    /**
     * Only tab 1 counts as the contact tab; null or any other value gives false.
     */
    fun isContactTab(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124641)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return when (tabType.value) {
            1 -> true
            else -> false
        }
    }

    override fun onCleared() {
        if (PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124639).isSupported) {
            return
        }
        super.onCleared()
    }

    fun getSelectedMembers(): List<IMContact> {
        val proxy = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124631)
        if (proxy.isSupported) {
            return proxy.result as List<IMContact>
        }
        // Never returns null: an unset selection reads as an empty list.
        return selectedMembers.value ?: listOf()
    }

    fun getSelectedCount(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124636)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return selectedMembers.value?.count() ?: 0
    }

    fun getSearchKeyword(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124628)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return searchKeyword.value ?: ""
    }

    /**
     * Keeps the entries whose index is below count - 1, dropping the last one selected. For
     * example, with [a, b, c], count is 3 and indices 0 and 1 remain, giving [a, b]. An empty
     * selection posts an empty list.
     */
    fun dropLastSelected() {
        if (PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124633).isSupported) {
            return
        }
        val count = getSelectedCount()
        selectedMembers.postValue(getSelectedMembers().filterIndexed { index, _ -> index < count - 1 })
    }

    fun clearSelection() {
        if (PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 124635).isSupported) {
            return
        }
        // Posts an empty list rather than null, so the getters above still see zero members.
        selectedMembers.postValue(listOf())
    }
}
