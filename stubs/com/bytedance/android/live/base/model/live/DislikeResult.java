/*
 * Stand-in for the live SDK's model com.bytedance.android.live.base.model (not served by the
 * registry): the body of the server's answer to a room dislike, which callers do not read.
 */
package com.bytedance.android.live.base.model.live;

public class DislikeResult {
}
