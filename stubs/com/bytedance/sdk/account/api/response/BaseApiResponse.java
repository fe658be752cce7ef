/*
 * Stand-in for the account SDK's com.bytedance.sdk.account.api.response.BaseApiResponse (not served
 * by the registry): the base of the account API's answers; the app only passes it along.
 */
package com.bytedance.sdk.account.api.response;

public class BaseApiResponse {
}
