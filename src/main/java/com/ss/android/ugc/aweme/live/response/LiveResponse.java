/*
 * Fixes the base response envelope's second type parameter to Extra.
 */
package com.ss.android.ugc.aweme.live.response;

public final class LiveResponse<T> extends LiveBaseResponse<T, Extra> {}
