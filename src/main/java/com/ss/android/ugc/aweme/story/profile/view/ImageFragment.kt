/*
 * Shows a fragment whose view is inflated from the story_photo layout, with no data bound into it.
 * Each method first offers the call to PatchProxy with the companion's shared patchRedirect. When
 * the result reports isSupported, the method returns early, with that result in the case of
 * onCreateView, and skips its own body. Destroying the view ends by clearing viewCache, if that
 * map exists.
 */
package com.ss.android.ugc.aweme.story.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import java.util.HashMap

class ImageFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 189192).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, patchRedirect, false, 189195)
        if (result.isSupported) {
            return result.result as View?
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and attaching it here as well would fail.
        return inflater.inflate(R.layout.story_photo, container, false)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 189194).isSupported) {
            return
        }
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 189191).isSupported) {
            return
        }
        viewCache?.clear()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A private map that clearViewCache empties; it starts as null, so the safe call there does
     * nothing until a map is assigned.
     */
    private var viewCache: HashMap<*, *>? = null
}
