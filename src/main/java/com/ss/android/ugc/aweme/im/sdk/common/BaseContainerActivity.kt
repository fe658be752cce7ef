package com.ss.android.ugc.aweme.im.sdk.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.AmeActivity
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager

/**
 * description: Universal fragment container, this class provide a container, make any fragment
 * can show their self in this container.
 *
 * it provide a fragment transaction, just create fragment to container, no more.
 *
 */
abstract class BaseContainerActivity : AmeActivity() {
    companion object {
        /** Support Robust hot fix */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Order matters. The layout must be set before setupViews, and setupViews must run before
     * createFragment, so subclass views exist before the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val proxy = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 119566)
        if (proxy.isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // This layout must contain R.id.containerId, which the transaction below fills.
        setContentView(2131690871)
        ImManager.createImService().setupStatusBar(this)
        setupViews()
        beginFragmentTransaction()
    }

    override fun onDestroy() {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 119568)
        if (proxy.isSupported) {
            return
        }
        super.onDestroy()
    }

    /**
     * setup some views before the fragment is attached.
     */
    open fun setupViews() {

    }

    /**
     * Set status bar color.
     */
    open fun setStatusBarColor() {

    }

    /**
     * Create your fragment, and pass it to replace.
     */
    abstract fun createFragment(): Fragment

    /**
     * Connect fragment with container.
     */
    private fun beginFragmentTransaction() {
        // Runs on every onCreate, including recreation; a fragment already restored under
        // "TAG_CONTAINER" is kept, otherwise a new one from createFragment is added. commitAllowingStateLoss
        // does not throw after state is saved, but that commit can be lost on restore.
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 119569)
        if (proxy.isSupported) {
            return
        }
        if (supportFragmentManager.findFragmentByTag("TAG_CONTAINER") != null) {
            return
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerId, createFragment(), "TAG_CONTAINER")
            .commitAllowingStateLoss()
    }
}
