package com.bytedance.jedi.ext.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.widget.Widget
import com.bytedance.jedi.arch.ViewModelFactories
import com.bytedance.jedi.arch.ViewModelLookupException
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Finds where a row's or view's view models live: the fragment that holds the view, else the
 * activity of its context. Fragments and activities are their own hosts; anything else has none.
 */
object ViewModelHosts {
    /** The lifecycle owner of the list that made each row, which hosts the row before it is attached too. */
    private val listOwners = WeakHashMap<RecyclerView.ViewHolder, WeakReference<LifecycleOwner>>()

    /** The same owner by the row's view, which finds its host before it is attached too. */
    private val rowViewOwners = WeakHashMap<View, WeakReference<LifecycleOwner>>()

    @JvmStatic
    fun onRowCreated(row: RecyclerView.ViewHolder, listOwner: LifecycleOwner) {
        listOwners[row] = WeakReference(listOwner)
        rowViewOwners[row.itemView] = WeakReference(listOwner)
    }

    @JvmStatic
    fun findHost(owner: Any?): Any? = when (owner) {
        is Fragment, is FragmentActivity -> owner
        is RecyclerView.ViewHolder -> listOwners[owner]?.get()?.let(::findHost) ?: findHost(owner.itemView)
        is View -> fragmentOf(owner) ?: rowViewOwners[owner]?.get()?.let(::findHost) ?: findHost(owner.context)
        is Activity -> owner
        is ContextWrapper -> findHost(owner.baseContext)
        else -> null
    }

    @JvmStatic
    fun a(owner: Any?): Any? = findHost(owner)

    /** The host of [owner]; a widget's host is that of its context. */
    @JvmStatic
    fun b(owner: Any?): Any? = findHost(if (owner is Widget) owner.context else owner)

    /**
     * The view model of [type] that [owner]'s host holds under the class name: looked up in the
     * host fragment, then in each parent fragment, then in the activity; none holding it throws
     * [ViewModelLookupException].
     */
    @JvmStatic
    fun <VM : ViewModel> viewModelOf(owner: Any?, type: Class<VM>): VM {
        var host = findHost(owner)
        while (host is Fragment) {
            try {
                return ViewModelProviders.of(host, ViewModelFactories.create()).get(type.name, type)
            } catch (e: ViewModelLookupException) {
                host = host.parentFragment ?: host.requireActivity()
            }
        }
        if (host is FragmentActivity) {
            return ViewModelProviders.of(host, ViewModelFactories.create()).get(type.name, type)
        }
        throw IllegalStateException("${type.name}: no fragment or activity hosts $owner")
    }

    private fun fragmentOf(view: View): Fragment? = try {
        FragmentManager.findFragment(view)
    } catch (e: IllegalStateException) {
        null
    }
}

/** The view model of [VM] from this row's host, found on first use (the row must be attached by then). */
inline fun <reified VM : ViewModel> JediViewHolder<*, *>.hostViewModel(): Lazy<VM> =
        lazy { ViewModelHosts.viewModelOf(this, VM::class.java) }

/** The fragment or activity that holds this view (see [ViewModelHosts.findHost]). */
fun View.findHost(): Any? = ViewModelHosts.findHost(this)

typealias HostFinder = ViewModelHosts
typealias a = ViewModelHosts
