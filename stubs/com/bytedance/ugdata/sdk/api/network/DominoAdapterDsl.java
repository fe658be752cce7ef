/*
 * Stand-in for the ugdata SDK's network interface com.bytedance.ugdata.sdk.api.network (not
 * served by the registry): the app implements it so the SDK's requests go through the app's own
 * network stack. get4 is a GET with headers and a timeout, post2 a POST of raw bytes.
 */
package com.bytedance.ugdata.sdk.api.network;

import java.util.Map;

public interface DominoAdapterDsl {
    String get4(long timeoutInMs, String url, boolean isSSl, Map<String, String> headers) throws Exception;

    String post2(String url, byte[] data, boolean isSSl, boolean isZip, String contentType) throws HeaderModel;
}
