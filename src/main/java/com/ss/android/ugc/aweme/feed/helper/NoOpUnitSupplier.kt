package com.ss.android.ugc.aweme.feed.helper

/**
 * 这是函数式接口`()->Unit`的单例 Java 对象表达式
 * */
val NoOpUnitSupplier: () -> Unit = {  }
