/*
 * Declares the RemoteImageView bindings for the DSL: the url setter, the loader factory that
 * RemoteImageViewRenderer passes to resolveProxy, an exact-class type check and a constructor.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

@JvmField
var remoteImageViewRedirect: ChangeQuickRedirect? = null

@JvmField
val urlSetter: (RemoteImageView, com.bytedance.domino.data.PropertyTuple1<UrlModel>) -> Unit = RemoteImageViewUrlSetter

@JvmField
val loaderFactory: (String) -> RemoteImageViewLoader<RemoteImageView> = RemoteImageViewLoaderFactory

private val isRemoteImageView: (View) -> Boolean = RemoteImageViewTypeCheck

/**
 * Builds the view from the context alone; the Boolean argument is ignored.
 */
private val createRemoteImageView: (Context, Boolean) -> RemoteImageView = { context, _ -> RemoteImageView(context) }
