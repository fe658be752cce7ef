/*
 * Lets a list holder forward list updates and item lookups to its ListDiffer; submitList is only
 * an alias of updateList.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.ext.list.differ.ListDiffer

interface DiffableList<T> {

    val differ: ListDiffer<T>

    fun updateList(list: List<T>, callback: (() -> Unit)? = null) = differ.updateList(list, callback)

    fun submitList(list: List<T>, commitCallback: (() -> Unit)?) = updateList(list, commitCallback)

    fun getItem(position: Int, checkLastResult: Boolean = false) = differ.getItem(position, checkLastResult)
}
