package com.bytedance.domino.dsl

/** Keeps the receivers of nested view blocks apart in the view DSL. */
@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class DominoViewDslMarker
