/*
 * Drives the operator controls of a profile cover preview: a text view that opens an action sheet
 * for choosing media from storage or the camera, and a button that confirms through the preview
 * view model. The views, action sheet and view model are built lazily on first use behind private
 * getters. Each entry point first asks PatchProxy whether a patch handles the call, and if so
 * returns the patch's result instead. The visibility of both controls follows the view model's
 * coverState. Media picked elsewhere returns through onActivityResult, which passes a URI to
 * handleSelectedUri; that method classifies the URI, resolves a file, and either starts
 * ProfileCoverCropActivity or shows a toast, then finishes the host activity unless no path could
 * be resolved.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.ViewModelNotCreatedException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.permission.PermissionUtils
import com.ss.android.ugc.aweme.profile.cover.ProfileCoverActionSheet
import com.ss.android.ugc.aweme.profile.cover.ProfileCoverCropActivity
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewViewModel
import com.ss.android.ugc.aweme.profile.ui.widget.StatedButton
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import kotlin.Lazy

/**
 * Acts as its own click listener, so onClick receives clicks from both the text view and the
 * button.
 */
class PreviewOperatorWidget : JediBaseWidget(), View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The lambda runs only on first access, and Kotlin's default synchronized lazy caches whatever
     * it returns, including a result supplied by a patch.
     */
    private val textViewLazy: Lazy<DmtTextView> = lazy {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 156062
        )
        if (patchProxyResult.isSupported) {
            patchProxyResult.result as DmtTextView
        } else {
            contentView.findViewById<DmtTextView>(R.id.blc)
        }
    }
    private val buttonLazy: Lazy<StatedButton> = lazy {
        val result = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 156063
        )
        if (result.isSupported) {
            result.result as StatedButton
        } else {
            contentView.findViewById<StatedButton>(R.id.f2x)
        }
    }
    /**
     * Set after a pick. On the image path, a non-null value is reused in place of a newly resolved
     * URI.
     */
    @JvmField
    var selectedFile: File? = null
    private val actionSheetLazy: Lazy<ProfileCoverActionSheet> = lazy {
        val result = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 156065
        )
        if (result.isSupported) {
            result.result as ProfileCoverActionSheet
        } else {
            ProfileCoverActionSheet(hostActivity).apply {
                // Action 1 requests read access to storage, and action 2 requests camera and write
                // access. The callbacks receive this widget, and any other id is ignored.
                actions = { actionId ->
                    when (actionId) {
                        1 -> {
                            if (!PatchProxy.proxy(
                                    arrayOf(), this@PreviewOperatorWidget, changeQuickRedirect, false, 156079
                                ).isSupported
                            ) {
                                PermissionUtils.requestPermissions(
                                    hostActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    PermissionReadCallback(this@PreviewOperatorWidget)
                                )
                            }
                        }
                        2 -> {
                            if (!PatchProxy.proxy(
                                    arrayOf(), this@PreviewOperatorWidget, changeQuickRedirect, false, 156071
                                ).isSupported
                            ) {
                                PermissionUtils.requestPermissions(
                                    hostActivity, arrayOf(
                                        Manifest.permission.CAMERA, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE
                                    ),
                                    PermissionCameraCallback(this@PreviewOperatorWidget)
                                )
                            }
                        }
                        else -> {

                        }
                    }

                }
            }
        }

    }
    private val viewModelLazy: Lazy<ProfileCoverPreviewViewModel> = lazy {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 156056
        )
        if (patchProxyResult.isSupported) {
            patchProxyResult.result as ProfileCoverPreviewViewModel
        } else {
            // If the dependency is a Fragment, it becomes the owner. Otherwise the view model is
            // scoped to the dependency as a FragmentActivity, and an IllegalStateException is
            // thrown if it is neither.
            val owner = dependency as? Fragment ?: (dependency as? FragmentActivity).let {
                return@lazy ViewModelProviders.of(
                    it ?: throw IllegalStateException(),
                    com.bytedance.jedi.arch.ViewModelFactories.factory()
                ).get(
                    ProfileCoverPreviewViewModel::class.java.name,
                    ProfileCoverPreviewViewModel::class.java
                )
            }
            // Walk up the fragment hierarchy until one of them holds the view model
            var vm: ProfileCoverPreviewViewModel? = null
            // The search starts at the owner itself, so the owner's own view model is preferred
            // over any parent's.
            var parent: Fragment? = owner
            while (true) {
                parent ?: break
                try {
                    vm = ViewModelProviders.of(parent, com.bytedance.jedi.arch.ViewModelFactories.factory()).get(
                        ProfileCoverPreviewViewModel::class.java.name,
                        ProfileCoverPreviewViewModel::class.java
                    )
                    break
                } catch (e: ViewModelNotCreatedException) {
                    // A ViewModelNotCreatedException means this level holds none, so the search
                    // moves to the parent. When a fragment with no parent is reached, parent
                    // becomes null and the loop ends.
                    parent = parent.parentFragment
                    continue
                }
            }
            // If no fragment in the chain holds the view model, the owner's activity scope is
            // used.
            return@lazy vm ?: ViewModelProviders.of(
                owner.requireActivity(),
                com.bytedance.jedi.arch.ViewModelFactories.factory()
            ).get(
                ProfileCoverPreviewViewModel::class.java.name,
                ProfileCoverPreviewViewModel::class.java
            )
        }
    }

    override fun getLayoutId() = R.layout.tf

    override fun onViewCreated() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156074
            ).isSupported
        ) return
        // The base setup runs only when no patch takes over the whole method.
        super.onViewCreated()
        if (!PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156068
            ).isSupported
        ) {
            textView.setOnClickListener(this)
            button.setOnClickListener(this)
        }
        if (!PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156076
            ).isSupported
        ) {
            // The lambda runs each time coverState changes. For example, status 2 with
            // hideOperators false still hides both controls, and only a status other than 2 with
            // hideOperators false shows them.
            selectSubscribe(viewModel, ProfileCoverPreviewState::coverState) {
                if (it.status == 2 || it.hideOperators) {
                    textView.visibility = View.GONE
                    button.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                    button.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 156072).isSupported)
            return
        // The click is reported to ClickAgent before it is dispatched, including clicks from ids
        // that are ignored.
        ClickAgent.onClick(v)
        // The ids match those used by the text view and button lookups, so a text view tap opens
        // the sheet and a button tap confirms.
        when (v?.id) {
            R.id.blc -> {
                // Checking isShowing keeps repeated taps from calling show on a sheet that is
                // already visible.
                if (!actionSheet.isShowing) {
                    actionSheet.show()
                }
            }
            R.id.f2x -> {
                viewModel.confirm(true)
            }
            else -> {
                //ignored
            }
        }
    }

    private fun showToast(type: Int) {
        if (PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 156082).isSupported)
            return
        // Both types use the same icon and differ only in the message. Any type other than 0 or 1
        // shows nothing.
        if (type == 0) {

            UIUtils.displayToastWithIcon(
                hostActivity,
                R.drawable.egr, R.string.myf
            )
        } else if (type == 1) {
            UIUtils.displayToastWithIcon(
                hostActivity,
                R.drawable.egr, R.string.qme
            )
        }
    }

    /**
     * Each getter consults PatchProxy on every access, then falls back to the cached lazy value.
     */
    private val actionSheet: ProfileCoverActionSheet
        get() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156073
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as ProfileCoverActionSheet
            } else {
                actionSheetLazy.value
            }
        }

    private val viewModel: ProfileCoverPreviewViewModel
        get() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156069
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as ProfileCoverPreviewViewModel
            } else {
                viewModelLazy.value
            }
        }

    val textView: DmtTextView
        get() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156077
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as DmtTextView
            } else {
                textViewLazy.value
            }
        }

    val button: StatedButton
        get() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 156070
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as StatedButton
            } else {
                buttonLazy.value
            }
        }

    /**
     * Besides possibly starting the crop screen, every path ends by finishing the host activity,
     * except the two early returns taken when the resolved path is empty.
     */
    private fun handleSelectedUri(uri: Uri?) {
        if (PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 156083).isSupported)
            return
        val patchProxyResult1 = PatchProxy.proxy(
            arrayOf(uri), this, changeQuickRedirect, false, 156081
        )
        // 1 for a video, 0 for an image or anything else
        val type = if (patchProxyResult1.isSupported) patchProxyResult1.result as Int
        else {
            // Video types are checked before image types, so a URI that matches both is treated as
            // a video. A null URI or an unmatched type falls through to 0.
            if (MimeType.ofVideo().any { it.checkType(hostActivity.contentResolver, uri) }) {
                1
            } else if (MimeType.ofImage().any { it.checkType(hostActivity.contentResolver, uri) }) {
                0
            } else {
                0
            }
        }
        when (type) {
            0 -> {
                // When a file was already selected, its result decides the outcome and the new URI
                // is never read. The host activity is finished whether or not the file exists.
                selectedFile?.let { file ->
                    if (!file.exists()) {
                        showToast(type)
                    } else {
                        ProfileCoverCropActivity.start(
                            hostActivity, file.absolutePath, type
                        )
                    }
                    hostActivity.finish()
                    return
                }
                // With no earlier file and a null URI, this block is skipped and the method falls
                // through to finish the host activity.
                uri?.let { uri ->
                    var selectedImagePath = com.ss.android.newmedia.MediaPathUtils.getPath(hostActivity, uri)

                    // This return skips the finish call at the end, so the host activity stays
                    // open after the toast.
                    if (StringUtils.isEmpty(selectedImagePath)) {
                        showToast(type)
                        return
                    }

                    val file = File(selectedImagePath)
                    if (!file.exists()) {
                        showToast(type)
                    } else {
                        ProfileCoverCropActivity.start(
                            hostActivity, file.absolutePath, type
                        )
                    }
                    // The file is remembered even when it does not exist, so a later image pick
                    // reuses it and shows the toast again.
                    selectedFile = file

                }
            }
            // The video path never consults selectedFile. It always resolves the given URI, but it
            // still updates selectedFile.
            1 -> {
                uri?.let { uri ->
                    var selectedImagePath = com.ss.android.newmedia.MediaPathUtils.getPath(hostActivity, uri)

                    if (StringUtils.isEmpty(selectedImagePath)) {
                        showToast(type)
                        return
                    }

                    val file = File(selectedImagePath)
                    if (!file.exists()) {
                        showToast(type)
                    } else {
                        ProfileCoverCropActivity.start(
                            hostActivity, file.absolutePath, type
                        )
                    }
                    selectedFile = file
                }
            }
            else -> {
                //do nothing
            }
        }
        // Reached after either branch that neither returned early nor matched a known type.
        hostActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(
                    requestCode,
                    resultCode,
                    data
                ), this, changeQuickRedirect, false, 156084
            ).isSupported
        ) return
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is examined.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1 -> {
                data?.let {
                    val uris = Matisse.obtainResult(data)
                    // The first Matisse result wins. For example, with results [a, b], a is used,
                    // while a null or empty list falls back to the intent's data URI, and nothing
                    // happens if both are absent.
                    val uri = if (uris.isNullOrEmpty()) {
                        data.data
                    } else {
                        uris[0]
                    }
                    uri?.let {
                        handleSelectedUri(it)
                    }
                }


            }
            // Unlike request code 1, a null intent or null data still reaches handleSelectedUri,
            // which then relies on its null handling.
            2 -> {
                val uri = data?.data
                handleSelectedUri(uri)
            }
            else -> {
                //ignored
            }
        }

    }

}
