/*
 * Gives the growth data SDK its network layer by implementing DominoAdapterDsl. get4 builds a
 * Retrofit service on the app's base URL, turns the header map into a Header list and blocks until
 * the GET body arrives. post2 adds the common parameters to the URL and posts the raw bytes
 * through the default NetworkClient. Both methods first let PatchProxy supply a result, and skip
 * their own body when it does.
 */
package com.ss.android.ugc.aweme.growth;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.ugdata.sdk.api.network.DominoAdapterDsl;
import com.bytedance.ugdata.sdk.api.network.HeaderModel;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.constants.ApiConstants;
import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class UGDataINetwork implements DominoAdapterDsl {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String TAG = UGDataINetwork.class.getSimpleName();

  /**
   * Package-private, so only classes in this package can create the adapter.
   */
  UGDataINetwork() {
  }

  @Override
  public final String get4(long timeoutInMs, String url, boolean isSSl,
    Map<String, String> headers)
    throws Exception {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{102400L, url, (byte) 1, headers}, this,
      changeQuickRedirect, false, 114488);
    if (result.isSupported) {
      return (String) result.result;
    }
    // A new service is built on each call, and needCommonParams(true) makes it add the shared
    // request parameters.
    UGDataApi service =
      RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)
                     .createBuilder(ApiConstants.API_BASE_URL)
                     .needCommonParams(true)
                     .build()
                     .create(UGDataApi.class);
    List<Header> newHeaders = new ArrayList<>();
    // A null or empty map gives an empty list, so the request is sent with no extra headers.
    if (headers != null && !headers.isEmpty()) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        newHeaders.add(new Header(entry.getKey(), entry.getValue()));
      }
    }
    try {
      ListenableFuture<String> stringFuture = service.doGet(url, newHeaders);
      // get() blocks the calling thread until the response completes or fails.
      return stringFuture.get();
    } catch (ExecutionException e) {
      // Unwraps the failure, so callers see the exception raised by the request itself rather than
      // the ExecutionException wrapper.
      throw (Exception) e.getCause();
    }
  }

  @Override
  public final String post2(String url, byte[] data, boolean isSSl, boolean isZip, String contentType)
    throws HeaderModel {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{url, data, (byte) 1, (byte) 0, contentType}, this,
      changeQuickRedirect, false, 114486);
    if (result.isSupported) {
      return (String) result.result;
    }
    try {
      String url0 = AppLog.addCommonParams(url, false);
      String resp =
        NetworkClient.getDefault().post(url0, data, false, contentType, false);
      return resp;
    } catch (CommonHttpException e) {
      return "";
    }
  }

  public interface UGDataApi {
    @GET ListenableFuture<String> doGet(@Url String url, @HeaderList List<Header> headers);

    @GET ListenableFuture<String> doGet(@Url String url);

    @FormUrlEncoded @POST ListenableFuture<String> doPost(@Url String url,
      @FieldMap Map<String, String> param);
  }
}
