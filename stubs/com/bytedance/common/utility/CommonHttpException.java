/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry):
 * an HTTP request that failed or was answered with an error status.
 */
package com.bytedance.common.utility;

import java.io.IOException;

public class CommonHttpException extends IOException {
    public CommonHttpException(int responseCode, String message) {
        super(responseCode + " " + message);
    }
}
