package com.bytedance.jedi.ext.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds where a row's or view's view models live: the fragment that holds the view, else the
 * activity of its context. Fragments and activities are their own hosts; anything else has none.
 */
object ViewModelHosts {
    @JvmStatic
    fun findHost(owner: Any?): Any? = when (owner) {
        is Fragment, is FragmentActivity -> owner
        is RecyclerView.ViewHolder -> findHost(owner.itemView)
        is View -> fragmentOf(owner) ?: findHost(owner.context)
        is Activity -> owner
        is ContextWrapper -> findHost(owner.baseContext)
        else -> null
    }

    @JvmStatic
    fun a(owner: Any?): Any? = findHost(owner)

    private fun fragmentOf(view: View): Fragment? = try {
        FragmentManager.findFragment(view)
    } catch (e: IllegalStateException) {
        null
    }
}

typealias HostFinder = ViewModelHosts
typealias a = ViewModelHosts
