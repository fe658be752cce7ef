package com.ss.android.ugc.aweme.feed.api;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl;
import com.ss.android.ugc.aweme.live.response.Extra;
import com.ss.android.ugc.aweme.live.response.LiveBaseResponse;

public final class FeedLiveRoomApi {

  public static ChangeQuickRedirect patchRedirect;

  /**
   * Only creates the Call; no request is sent until the caller executes or enqueues it.
   */
  public static Call<LiveBaseResponse<Room, Extra>> getRoomInfo(long toUserId, String secUserId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(toUserId), secUserId}, null, patchRedirect, true, 100193);
    if (result.isSupported) {
      return (Call) result.result;
    }
    return roomApi.queryRoomInfo(toUserId, secUserId);
  }

  public static Call<LiveBaseResponse<Room, Extra>> getTopViewRoomInfo(long toUserId,
      String secUserId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(toUserId), secUserId}, null, patchRedirect, true, 100194);
    if (result.isSupported) {
      return (Call) result.result;
    }
    return roomApi.queryTopViewLiveRoomInfo(toUserId, secUserId);
  }

  public interface RoomApi {
    /**
     * This path has no leading slash, so it is resolved relative to the base URL's path, while the
     * other endpoint's path starts at the host root.
     */
    @GET("webcast/d/topview_room/") Call<LiveBaseResponse<Room, Extra>> queryRoomInfo(
        @Query(a = "uid") long uid, @Query(a = "sec_uid") String secUid);

    @GET("/webcast/topview/room/") Call<LiveBaseResponse<Room, Extra>> queryTopViewLiveRoomInfo(
        @Query(a = "uid") long uid, @Query(a = "sec_uid") String secUid);
  }

  /**
   * The live host domain is read once here, so a domain change after class initialization does not
   * affect this proxy.
   */
  private static final RoomApi roomApi = RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(
      false).createBuilder(
      "https://" + LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false)
          .getILiveAllService().getLiveHostDomain()).build().create(RoomApi.class);
}
