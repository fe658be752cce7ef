/*
 * Shows the details of one authorized app and lets the user revoke its authorization. newInstance
 * stores an AuthInfoModel in the arguments, onCreate reads it into authInfo, and onViewCreated
 * fills the icon, name, time and one inflated row per scope before wiring the unbind and back
 * buttons. The unbind button opens UnbindAuthDialogFragment with this fragment set as its
 * mDeleteAuthAppInterface; requestUnbind asks the activity-scoped AuthListViewModel to delete the
 * authorization. Every method first calls PatchProxy.proxy and skips its own body when that
 * reports isSupported, and findView caches lookups until onDestroyView clears them.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.ies.dmt.ui.widget.DmtButton
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewModelFactoryProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class AuthAppInfoFragment : JediBaseFragment(), AuthUnbindListener {

    /**
     * Built on first use and scoped to the host activity under the class name key, so any other
     * fragment of that activity asking for AuthListViewModel the same way gets this same instance.
     */
    private val viewModel: Lazy<JediViewModel<*>> = lazy {
        // Checks lazyChangeQuickRedirect, not changeQuickRedirect; when supported, the returned
        // object becomes the view model instead.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.lazyChangeQuickRedirect, false, 166642)
        if (result.isSupported) {
            result.result as JediViewModel<*>
        } else {
            ViewModelProviders.of(this.requireActivity(), ViewModelFactoryProvider.factory()).get(AuthListViewModel::class.java.name, AuthListViewModel::class.java) as JediViewModel<*>
        }
    }

    /**
     * Created on the first findView call and emptied in onDestroyView, so it never outlives the
     * views it points to.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    fun getViewModel(): AuthListViewModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166649)
        return if (result.isSupported) {
            result.result as AuthListViewModel
        } else viewModel.value as AuthListViewModel
    }

    /**
     * Set only in onCreate, so reading it before then throws.
     */
    lateinit var authInfo: AuthInfoModel

    private fun AuthAppInfoFragment.clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166651).isSupported) {
            return
        }
        cachedViews?.clear()
    }

    // Looks a view up under the fragment's root view and caches the lookup by id.
    private fun AuthAppInfoFragment.findView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf(id), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166653)
        if (result.isSupported) {
            return result.result as View?
        }
        // A null entry counts as a miss, so an id with no matching view is searched again on every
        // call instead of being remembered.
        if (cachedViews == null) cachedViews = HashMap()
        val cache = cachedViews!!
        var found = cache[id]
        if (found == null) {
            // Before onCreateView or after the view is gone this returns null without touching the
            // cache.
            val root = this.view ?: return null
            found = root.findViewById<View>(id)
            cache.put(id, found)
        }
        return found
    }

    override fun requestUnbind() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166655).isSupported) {
            return
        }
        // Uses the same clientKey that the dialog was given; a null key throws here before any
        // request is made.
        getViewModel().deleteAuth(authInfo.clientKey!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(disposable: Disposable) {
                        if (PatchProxy.proxy(arrayOf(disposable), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.observerChangeQuickRedirect, false, 166645).isSupported) {
                            return
                        }
                    }

                    override fun onSuccess(response: BaseResponse) {
                        if (PatchProxy.proxy(arrayOf(response), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.observerChangeQuickRedirect, false, 166646).isSupported) {
                            return
                        }
                        // Drops the entry from the view model's own data only after the server
                        // call succeeds, so a failed request leaves the list unchanged.
                        getViewModel().clearAuth(authInfo.clientKey!!)
                        ToastBuilder.makeText(context, 2131572737).show()
                        // Leaves this detail screen, since the app it shows is no longer
                        // authorized.
                        activity?.onBackPressed()
                    }

                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(arrayOf(throwable), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.observerChangeQuickRedirect, false, 166644).isSupported) {
                            return
                        }
                        // On failure only a toast is shown; authInfo and the screen stay as they
                        // were.
                        ToastBuilder.makeText(context, 2131572736).show()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166652).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The fragment must be made with newInstance; without the "auth_info_key" argument the
        // cast fails and creation throws.
        authInfo = arguments?.getSerializable("auth_info_key") as AuthInfoModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166654).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        (findView(R.id.iv_app_icon) as RemoteImageView?).let {
            RemoteImageLoader.bindImage(it, authInfo.icon)
        }
        (findView(R.id.auth_app_name) as DmtTextView).text = authInfo.name
        (findView(R.id.auth_app_time) as DmtTextView).text = context?.getString(2131559318) + authInfo.authorizedTime
        // Each scope name gets its own inflated row added to ll_scope_content, so an empty list
        // leaves that container empty, and three names add three rows.
        authInfo.scopeNames.forEach { scope ->
            LayoutInflater.from(context).inflate(R.layout.item_auth_scope_layout, null).let {
                it.findViewById<DmtTextView>(R.id.tv_auth_scope).text = scope
                (findView(R.id.ll_scope_content) as LinearLayout).addView(it)
            }
        }

        (findView(R.id.unbind_btn) as DmtButton).setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.unbindClickChangeQuickRedirect, false, 166647).isSupported) {
                return@setOnClickListener
            }
            ClickAgent.onClick(it)
            // The dialog is given the client key, and this fragment is set as its listener so the
            // confirmed unbind can lead to requestUnbind.
            UnbindAuthDialogFragment.newInstance(authInfo.clientKey).apply {
                mDeleteAuthAppInterface = this@AuthAppInfoFragment
            }.show(fragmentManager, "unbindAuth")
        }
        (findView(R.id.auth_appinfo_title) as ButtonTitleBar).startBtn.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.backClickChangeQuickRedirect, false, 166648).isSupported) {
                return@setOnClickListener
            }
            ClickAgent.onClick(it)
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166657)
        return if (result.isSupported) {
            result.result as View?
        } else {
            // The base result is discarded; this layout is inflated without attaching, because the
            // framework adds the returned view to the container itself.
            super.onCreateView(inflater, container, savedInstanceState)
            inflater.inflate(R.layout.fragment_auth_app_info_layout, container, false)
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment.changeQuickRedirect, false, 166656).isSupported) {
            return
        }
        super.onDestroyView()
        // Runs after the views are torn down, so a later onCreateView never gets stale views from
        // the cache.
        clearViewCache()
    }

    companion object {

        /** The detail screen of this app; onCreate reads it back from "auth_info_key". */
        @JvmStatic
        fun newInstance(authInfo: AuthInfoModel) = AuthAppInfoFragment().apply {
            // The model is stored as Serializable, so it must survive being saved and restored
            // with the arguments.
            arguments = Bundle().apply { putSerializable("auth_info_key", authInfo) }
        }

        /**
         * Checked by the fragment's own methods; each redirect field below guards a different
         * group of code, and while a field stays null the ordinary bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Used only by the view model's lazy initializer.
         */
        @JvmField
        var lazyChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Used by the three callbacks of the delete request's observer.
         */
        @JvmField
        var observerChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Used by the unbind button's click listener.
         */
        @JvmField
        var unbindClickChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Used by the title bar's back button listener.
         */
        @JvmField
        var backClickChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
