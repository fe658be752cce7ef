/*
 * Abstraction whose create builds an instance of the given interface type T.
 */
package com.ss.android.ugc.aweme.framework.services;

public interface IRetrofit {
    <T> T create(Class<T> cls);
}
