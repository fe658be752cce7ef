/*
 * Holds three callbacks given by the caller and returns each one unchanged from its own getter:
 * one for when a subscriber subscribes, one for an error with its Throwable, and one for a
 * received list.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c

internal class FollowerListCallbacks(
	private val onSubscribe: (IdentitySubscriber) -> Unit,
	private val onErrorCallback: (IdentitySubscriber, Throwable) -> Unit,
	private val onDataCallback: (IdentitySubscriber, List<Any>) -> Unit
) : c<Any, IdentitySubscriber> {
	/**
	 * Each getter returns the stored lambda itself, so calling it twice gives the same instance.
	 */
	override fun a(): (IdentitySubscriber) -> Unit {
		return onSubscribe
	}
	override fun b(): (IdentitySubscriber, Throwable) -> Unit {
		return onErrorCallback
	}
	override fun c(): (IdentitySubscriber, List<Any>) -> Unit {
		return onDataCallback
	}
}
