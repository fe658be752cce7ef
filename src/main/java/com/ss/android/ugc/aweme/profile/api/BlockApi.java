/*
 * Sends user block requests to the server's /aweme/v1/user/block/ endpoint through one Retrofit
 * service that is created when the class loads. enqueueBlock and enqueueBlockRequest pass a
 * Callable to TaskExecutor, together with the caller's Handler and a message id. That Callable
 * ends in fetchBlock, which makes the blocking HTTP call and returns the parsed BlockStruct. Every
 * method first asks PatchProxy whether a Robust patch covers it; if one does, the patch's result
 * is returned and the method body is skipped.
 */
package com.ss.android.ugc.aweme.profile.api;

import android.os.Handler;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.concurrent.Callable;

public final class BlockApi {
    /**
     * Robust patch hook shared by the static methods here. Each method passes it to
     * PatchProxy.proxy with its own id (155472, 155475 or 155474), so a loaded patch can replace
     * that method.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built once, when the class is initialized, and reused by every fetchBlock call, so all block
     * requests share one Retrofit instance and base URL.
     */
    private static final BlockService blockService = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(BlockService.class);

    public static void enqueueBlock(final Handler handler, final String userId, final String secUserId, final int blockType) {
        if (PatchProxy.proxy(new Object[]{handler, userId, secUserId, Integer.valueOf(blockType)}, null, patchRedirect, true, 155472).isSupported) {
            return;
        }
        // The anonymous Callable always sends source 0. It is submitted with message id 30, which
        // differs from the 31 and 32 used by enqueueBlockRequest, so the handler can tell which
        // path a reply came from.
        TaskExecutor.getInstance().submit(handler, new Callable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final Object call() throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 155471);
                if (result.isSupported) {
                    return result.result;
                }
                // Second patch point, checked against BlockApi's hook under id 155476. It can
                // supply the BlockStruct before any network request is made.
                PatchProxyResult blockResult = PatchProxy.proxy(new Object[]{userId, secUserId, Integer.valueOf(blockType)}, null, BlockApi.patchRedirect, true, 155476);
                if (blockResult.isSupported) {
                    return (BlockStruct) blockResult.result;
                }
                return BlockApi.fetchBlock(userId, secUserId, blockType, 0);
            }
        }, 30);
    }

    /**
     * Unlike enqueueBlock, this forwards the caller's source to BlockCallable. Source 1 is
     * delivered under message id 32, and any other value, such as 0 or 2, under 31.
     */
    public static void enqueueBlockRequest(final Handler handler, String userId, String secUserId, int blockType, int source) {
        if (PatchProxy.proxy(new Object[]{handler, userId, secUserId, Integer.valueOf(blockType), Integer.valueOf(source)}, null, patchRedirect, true, 155475).isSupported) {
            return;
        }
        // the message id delivered to the handler depends on the source
        TaskExecutor.getInstance().submit(handler, new BlockCallable(userId, secUserId, blockType, source), source == 1 ? 32 : 31);
    }

    /**
     * Blocks the calling thread until the response arrives, because execute() is synchronous. Both
     * enqueue methods reach it from a TaskExecutor task, not from their own caller's thread.
     */
    public static BlockStruct fetchBlock(String userId, String secUserId, int blockType, int source) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, secUserId, Integer.valueOf(blockType), Integer.valueOf(source)}, null, patchRedirect, true, 155474);
        if (result.isSupported) {
            return (BlockStruct) result.result;
        }
        // Exceptions thrown by execute() pass straight up to the caller, which is why the method
        // declares throws Exception.
        return blockService.block(userId, secUserId, blockType, source).execute().body();
    }

    public interface BlockService {
        /**
         * Each argument becomes a query parameter of the GET: user_id, sec_user_id, block_type and
         * source.
         */
        @GET("/aweme/v1/user/block/")
        Call<BlockStruct> block(@Query(a = "user_id") String userId, @Query(a = "sec_user_id") String secUserId, @Query(a = "block_type") int blockType, @Query(a = "source") int source);
    }
}
