/*
 * Lists the apps the user has authorized and lets each row open that app's detail screen. The
 * adapter inflates one row layout per holder and passes AuthDiff to its base class. For each
 * AuthInfoModel, bind fills in the name, the labelled authorization time and the icon, then
 * installs a click listener tied to that model. A click builds an AuthAppInfoFragment for the
 * model and asks the hosting AuthManagementActivity to show it through replace, so these rows must
 * be shown inside that activity.
 */
package com.ss.android.ugc.aweme.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel
import com.ss.android.ugc.aweme.setting.repository.AuthDiff
import com.ss.android.ugc.aweme.setting.ui.AuthAppInfoFragment
import com.ss.android.ugc.aweme.setting.ui.AuthManagementActivity

class AuthAppListAdapter(parent: LifecycleOwner) : JediBaseSingleTypeAdapter<AuthInfoModel>(parent, AuthDiff()) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The row is inflated with attachToRoot false, so parent only supplies layout parameters, and
     * the returned holder starts unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, AuthInfoModel> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(parent), this, changeQuickRedirect, false, 166052)
        if (proxy.isSupported) {
            return proxy.result as JediViewHolder<out JediStore, AuthInfoModel>
        }
        val context = parent.context
        // Layout of a single authorized app entry
        val itemView = LayoutInflater.from(context).inflate(2131694005, parent, false)
        return AuthAppListAdapter.AuthInfoItemViewHolder(itemView)
    }

    class AuthInfoItemViewHolder(@JvmField val view: View) : JediSimpleViewHolder<AuthInfoModel>(view) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val appIcon: RemoteImageView

        private val nameView: DmtTextView

        private val timeView: DmtTextView

        /**
         * The three child views are looked up once per holder and reused by every later bind call.
         */
        init {
            nameView = view.findViewById<View>(2131165763) as DmtTextView
            timeView = view.findViewById<View>(2131165764) as DmtTextView
            appIcon = view.findViewById<View>(2131165762) as RemoteImageView
        }

        /**
         * Each bind installs a new ItemClickListener that replaces the earlier one, so a click on
         * a reused row always opens the model most recently bound to it.
         */
        override fun bind(authInfoModel: AuthInfoModel) {
            val proxy = PatchProxy.proxy(arrayOf<Any>(authInfoModel), this, changeQuickRedirect,
                false, 166051)
            if (proxy.isSupported) {
                return
            }
            nameView.text = authInfoModel.name
            // Label text followed by the authorization time
            timeView.text = view.context.getString(2131559318) + authInfoModel.authorizedTime
            RemoteImageLoader.load(appIcon, authInfoModel.icon)
            view.setOnClickListener(ItemClickListener(this, authInfoModel))
        }

        class ItemClickListener(private val holder: AuthInfoItemViewHolder, private val model: AuthInfoModel) : View.OnClickListener {

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            /**
             * ClickAgent is told about the click before navigation happens. The cast below needs
             * the row's context to be an AuthManagementActivity: any other host throws
             * ClassCastException, and a null context reaches the explicit throw.
             */
            override fun onClick(v: View?) {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false,
                    166050)
                if (proxy.isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                val authAppInfoFragment = AuthAppInfoFragment.newInstance(model)
                val context = holder.view.context
                if (context != null) {
                    (context as AuthManagementActivity).replace(authAppInfoFragment, false)
                } else {
                    throw TypeCastException("null cannot be cast to non-null type com.ss.android.ugc.aweme.setting.ui.AuthManagementActivity")
                }
            }
        }
    }
}
