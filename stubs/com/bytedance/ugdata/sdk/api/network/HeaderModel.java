/*
 * Stand-in for the ugdata SDK's com.bytedance.ugdata.sdk.api.network.HeaderModel (not served by
 * the registry): the checked exception a DominoAdapterDsl POST may throw when sending fails.
 */
package com.bytedance.ugdata.sdk.api.network;

public class HeaderModel extends Exception {
    public HeaderModel(String message, Throwable cause) {
        super(message, cause);
    }
}
