/*
 * Builds a JSONObject whose single request_id entry is the given string, so "abc" gives
 * {"request_id":"abc"}. A null or empty string, or an exception from put, yields null.
 */
package com.ss.android.ugc.aweme.story.request;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public final class RequestParams {
  public static ChangeQuickRedirect redirect;
  
  public static JSONObject buildRequestParams(String paramString) {
    ChangeQuickRedirect changeQuickRedirect = redirect;
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 191046);
    // A supported Robust patch supplies the returned object directly and skips the checks below.
    if (result.isSupported)
      return (JSONObject)result.result; 
    if (TextUtils.isEmpty(paramString))
      return null; 
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put("request_id", paramString);
      return jSONObject;
    } catch (Exception exception) {
      return null;
    }
  }
}
