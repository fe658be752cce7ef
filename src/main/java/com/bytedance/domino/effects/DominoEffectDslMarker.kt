package com.bytedance.domino.effects

/** Keeps the receivers of effect blocks apart. */
@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class DominoEffectDslMarker
