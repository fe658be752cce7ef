/*
 * Fetches the list of nearby cities from the server, sending the device's last known coordinates
 * and a location-permission flag. getNearbyCities reads the static cityListApi proxy, blocks on
 * its future and rethrows failures in a converted form. A patch hook at the start can supply the
 * whole result instead.
 */
package com.ss.android.ugc.aweme.feed.api;

import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.api.ApiConstants;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.feed.model.NearbyCities;
import com.ss.android.ugc.aweme.location.LocationProvider;
import com.ss.android.ugc.aweme.poi.PoiLocation;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.concurrent.ExecutionException;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class CityListApiManager {

  public static ChangeQuickRedirect patchRedirect;

  public static NearbyCities getNearbyCities() throws Exception {
    // When the patch proxy reports the call as supported, its result is returned and no network
    // request is made.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 100150);
    if (result.isSupported) {
      return (NearbyCities) result.result;
    }
    try {
      String latitude;
      String longitude;
      Context context = AppContextManager.INSTANCE.getApplicationContext();
      PoiLocation lastLocation =
          LocationProvider.getInstance(context).getLastLocation();

      int i;
      if (lastLocation != null) {
        longitude = String.valueOf(lastLocation.longitude);
        latitude = String.valueOf(lastLocation.latitude);
      } else {
        latitude = "";
        longitude = latitude;
      }
      if (LocationProvider.isLocationPermissionGranted()) {
        i = 1;
      } else {
        i = 0;
      }

      // get() blocks the calling thread until the request finishes, so this method waits for the
      // network.
      return cityListApi.getCities(longitude, latitude, i).get();
    } catch (ExecutionException e) {
      // ExecutionException only wraps the real failure, so it is converted by ExceptionCompat
      // before being rethrown; other exceptions propagate unchanged.
      throw ExceptionCompat.getCompatibleException(e);
    }
  }

  /**
   * Built once during class initialization against ApiConstants.BASE_URL, so every call shares one
   * Retrofit proxy.
   */
  private static CityListApiManager.CityListApi cityListApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(
      false).createNewRetrofit(ApiConstants.BASE_URL).create(CityListApiManager.CityListApi.class);

  public interface CityListApi {

    @GET("/aweme/v1/city/list/")
    ListenableFuture<NearbyCities> getCities(@Query("longitude") String longitude, @Query("latitude")
        String latitude, @Query("location_permission") int locationPermission);
  }
}
