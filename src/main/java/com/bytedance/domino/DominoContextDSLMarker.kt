package com.bytedance.domino

/** Marks the entry points that start a domino tree. */
@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class DominoContextDSLMarker
