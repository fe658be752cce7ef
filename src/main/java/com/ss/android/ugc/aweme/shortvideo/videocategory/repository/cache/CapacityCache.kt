/*
 * Keeps a most-recent-first list of at most capacity items as one JSON string in a Keva repo
 * opened from shared preferences, stored under the repo name. Each accept reloads the list, moves
 * or inserts the item at the front, trims the list and writes it back, and loadItems parses the
 * same string.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.cache

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.keva.Keva
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator

class CapacityCache<T>(
    private val repoName: String,
    private val capacity: Int,
    private val actualType: Class<T>
) : AbstractBuffer<T>() {

    /**
     * lazyOf wraps a value that is already computed, so the repo is opened when the cache is
     * constructed, not on first use.
     */
    private val repo by lazyOf(
        Keva.getRepoFromSp(
            AppContextManager.getApplicationContext(),
            repoName,
            Context.MODE_PRIVATE
        )
    )

    override fun getCapacity(): Int = capacity

    override fun getItmCount(): Int = loadItems().size

    override fun accept(item: T): Boolean {
        // Nulls and copies equal to the item are dropped before it is put first. With capacity 3
        // and stored [B, A, C], adding D gives [D, B, A].
        val newData = loadItems().filter { it != null && it != item }.toMutableList().let {
            it.add(0, item)
            it
        }.take(capacity)

        repo.storeString(
            repoName,
            ServiceLocator.get().gson().toJson(newData, TypeToken.getParameterized(List::class.java, actualType).type)
        )
        return true
    }

    fun clear2() {
        repo.clear()
    }

    fun loadItems(): List<T> {
        // An empty or missing string makes Gson return null, which the elvis turns into an empty
        // list.
        return ServiceLocator.get().gson().fromJson<List<T>>(
            repo.getString(repoName, ""),
            TypeToken.getParameterized(List::class.java, actualType).type
        ) ?: emptyList()
    }
}
