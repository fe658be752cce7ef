/*
 * Stores a subscribe callback, an error callback and a data callback supplied at construction, and
 * exposes each one unchanged through the a, b and c overrides.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c

internal class FollowerListCallbacks2(
	private val onSubscribe: (IdentitySubscriber) -> Unit,
	private val onErrorCallback: (IdentitySubscriber, Throwable) -> Unit,
	private val onDataCallback: (IdentitySubscriber, List<Any>) -> Unit
) : c<Any, IdentitySubscriber> {
	override fun a(): (IdentitySubscriber) -> Unit {
		return onSubscribe
	}

	override fun b(): (IdentitySubscriber, Throwable) -> Unit {
		return onErrorCallback
	}

	/**
	 * The list passed to this callback has elements typed as Any, so the receiver must cast them.
	 */
	override fun c(): (IdentitySubscriber, List<Any>) -> Unit {
		return onDataCallback
	}
}
