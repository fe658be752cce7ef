/*
 * Wraps a CompletableSubject as a no-argument function whose call completes that subject; it also
 * reports the owner class, the name and the JVM signature of onComplete for reflection.
 */
package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import io.reactivex.subjects.CompletableSubject
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnCompleteReference(receiver: CompletableSubject) : FunctionReference(0, receiver), () -> Any? {
    override operator fun invoke() = (receiver as CompletableSubject).onComplete()

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CompletableSubject::class.java)

    override val name: String
        get() = "onComplete"

    override fun getSignature() = "onComplete()V"
}
