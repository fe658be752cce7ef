/*
 * Base fragment for a profile cover preview page. It inflates a FrameLayout container, then on
 * view creation reads the self flag, cover type and preview type from arguments, loads widgets
 * into that container and calls the onPreInit hook, in that order. Views are found through a
 * per-fragment id cache that is emptied when the view is destroyed. The view model and the
 * activity helper are both created on first access.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.an
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.widget.WidgetManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewViewModel
import com.ss.android.ugc.aweme.profile.cover.widget.PreviewOperatorWidget
import java.util.HashMap

/**
 * 封面图片预览
 */
abstract class ProfileCoverPreviewFragment: JediBaseFragment(), View.OnClickListener {
    var container: FrameLayout? = null
    private var isSelf: Boolean = false
    private var coverType: Int = 0
    var previewType: Int = 0
    var widgetManager: WidgetManager? = null
    /**
     * The key is the view model class name, so every access through the fragment's
     * ViewModelProvider returns the same instance.
     */
    private val viewModelLazy: lifecycleAwareLazy<JediViewModel<*>> = lifecycleAwareLazy(this,{
        ProfileCoverPreviewViewModel::class.java.name
    },{
        val factory = (this as an<*>).a()
        val viewModel: JediViewModel<*> = ViewModelProviders.of(this, factory).get(ProfileCoverPreviewViewModel::class.java.name, ProfileCoverPreviewViewModel::class.java)

        // take may return null, in which case no binding is done; binding always runs before
        // initialize.
        viewModel.binderStore.take(ProfileCoverPreviewViewModel::class.java)?.binding(viewModel)
        viewModel.initialize {
            this
        }
        return@lifecycleAwareLazy viewModel
    })

    private val activityHelperLazy: Lazy<ActivityHelper> = lazy {
        // The !! throws if the helper is first requested while the fragment has no activity. After
        // the first access the same helper is kept.
        ActivityHelper(activity!!)
    }

    /**
     * Created on the first lookup and cleared in onDestroyView, so views from a destroyed
     * hierarchy are not handed out again.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot false, the layout is returned as the fragment's view instead of being
        // added to the parent. It is also kept in container for setupWidgets.
        this.container = inflater.inflate(R.layout.profile_cover_preview_layout, container, false) as FrameLayout
        return this.container
    }

    open fun onPreInit() {

    }

    override fun clearCachedViews() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * 根据id返回视图
     */
    override fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }

        var result = cachedViews!![id]

        // On a miss the current view hierarchy is searched. If there is no view or no match, null
        // is returned and nothing is cached, so a later call tries again.
        if (result == null) {
            result = view?.findViewById(id) ?: return null
            cachedViews!![id] = result
        }

        return result
    }

    /** [findCachedView] under the name the page's helpers call it by. */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    val viewModel: ProfileCoverPreviewViewModel
        get() = viewModelLazy.value as ProfileCoverPreviewViewModel

    fun getActivityHelper(): ActivityHelper {
        return activityHelperLazy.value
    }

    open fun readArguments() {
        // Missing arguments give not-self, cover type 0 and preview type 0.
        isSelf = arguments?.getBoolean("key_is_self") ?: false
        coverType = arguments?.getInt("key_cover_type") ?: 0
        previewType = arguments?.getInt("key_preview_type", 0) ?: 0
    }

    open fun setupWidgets() {
        widgetManager = WidgetManager.from(this, container)

        // For example, the owner's own profile with previewType 0 gets the operator widget.
        // previewType 1, or another user's profile, does not.
        if (previewType != 1 && isSelf) {
            widgetManager?.load(R.id.operator_widget, PreviewOperatorWidget())
        }

        (findCachedView(R.id.back_view) as FrameLayout).setOnClickListener(this)
    }

    open fun closePage() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupWidgets relies on isSelf and previewType, so readArguments must run first.
        readArguments()
        setupWidgets()
        onPreInit()
    }

    override fun onClick(v: View?) {
        // A null view returns early, and only back_view is handled.
        when(v?.id ?: return) {
            R.id.back_view -> {
                closePage()
            }
        }
    }
}
