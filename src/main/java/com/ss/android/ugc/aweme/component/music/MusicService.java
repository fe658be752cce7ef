/*
 * Serves hot-music and suggested-music requests through one shared instance, and keeps the upload
 * image tip dialog flag in Keva. Each fetch runs its Retrofit call synchronously inside a Bolts
 * background task. Hot-music results then pass through a continuation that converts the MusicList
 * into MusicModels, while suggestions come back as the raw response body.
 */
package com.ss.android.ugc.aweme.component.music;

import bolts.Task;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.music.model.MusicList;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.services.RetrofitService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The music component's service. Of it the first commit keeps only its continuations
 * (HotMusicListContinuation, HotMusicPageContinuation and MusicService$6), which turn a fetched
 * MusicList into the recorder's MusicModels.
 */
public class MusicService implements IMusicService {
    private static final MusicService INSTANCE = new MusicService();

    /** The hot and suggested music; no file names their paths, so they are chosen here. */
    interface MusicApi {
        @GET("/aweme/v1/hot/music/")
        Call<MusicList> hotMusic(@Query("cursor") int cursor, @Query("count") int count);

        @GET("/aweme/v1/music/suggest/")
        Call<SuggestMusicList> suggestMusic(@Query("zip_uri") String zipUri, @Query("keyword") String keyword,
                @Query("source_id") String sourceId, @Query("option") int option);
    }

    /** The requests, made once on first use. */
    private static final class MusicApiHolder {
        /**
         * This is the holder idiom: the JVM initializes MusicApiHolder, and so builds the Retrofit
         * client, only when api() first reads API, and it does so once.
         */
        static final MusicApi API = RetrofitService.createIRetrofitServicebyMonsterPlugin(false)
                .createNewRetrofit(Api.BASE_URL).create(MusicApi.class);
    }

    private static MusicApi api() {
        return MusicApiHolder.API;
    }

    public static IMusicService createIMusicServicebyMonsterPlugin(boolean fromPlugin) {
        return INSTANCE;
    }

    @Override
    public boolean getShowUploadImgTipDialog() {
        // Defaults to true, so the tip shows until setShowUploadImgTipDialog(false) stores
        // otherwise in the "music_service" repo.
        return Keva.getRepo("music_service").getBoolean("show_upload_img_tip_dialog", true);
    }

    @Override
    public void setShowUploadImgTipDialog(boolean show) {
        Keva.getRepo("music_service").storeBoolean("show_upload_img_tip_dialog", show);
    }

    @Override
    public Task<List<MusicModel>> refreshHotMusicList() {
        // Always the first page, with cursor 0 and count 20. execute() blocks, which is why it
        // runs in callInBackground. An exception there faults the task, and the continuation then
        // maps it to null.
        return Task.callInBackground(() -> api().hotMusic(0, 20).execute().body())
                .continueWith(new HotMusicListContinuation(this));
    }

    @Override
    public Task<List<MusicModel>> refreshHotMusicList(int offset, int count, boolean forceRefresh) {
        // offset is sent as the "cursor" query and count as the page size.
        return Task.callInBackground(() -> api().hotMusic(offset, count).execute().body())
                .continueWith(new HotMusicPageContinuation(this));
    }

    @Override
    public Task<SuggestMusicList> refreshSuggestList(String zipUri, String keyword, String sourceId, int option) {
        // There is no continuation here, so a thrown call leaves the task faulted and a
        // non-success response yields a null result for the caller to handle.
        return Task.callInBackground(() -> api().suggestMusic(zipUri, keyword, sourceId, option).execute().body());
    }
}
