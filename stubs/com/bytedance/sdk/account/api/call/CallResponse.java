/*
 * Stand-in for the account SDK's com.bytedance.sdk.account.api.call.CallResponse (not served by
 * the registry): the answer of an account call; the app only passes it along.
 */
package com.bytedance.sdk.account.api.call;

public class CallResponse {
}
