/*
 * Holds three caller-supplied callbacks and returns each one unchanged from its own accessor, with
 * no logic of its own.
 */
package com.ss.android.ugc.aweme.comment.widgets

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c
import com.ss.android.ugc.aweme.comment.model.GifEmoji

class SubscriberCallbacks(
        private val success: (IdentitySubscriber) -> Unit,
        private val error: (IdentitySubscriber, Throwable) -> Unit,
        private val result: (IdentitySubscriber, List<GifEmoji>) -> Unit
) : c<GifEmoji, IdentitySubscriber> {
    /**
     * a gives the state-only callback, b the error one, and c the one taking the GIF list.
     */
    override fun a(): (IdentitySubscriber) -> Unit = success

    override fun b(): (IdentitySubscriber, Throwable) -> Unit = error

    override fun c(): (IdentitySubscriber, List<GifEmoji>) -> Unit = result
}
