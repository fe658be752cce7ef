package com.bytedance.jedi.codegen.anno

/** Marks a member that the view model offers to its views as a service. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class OutService
