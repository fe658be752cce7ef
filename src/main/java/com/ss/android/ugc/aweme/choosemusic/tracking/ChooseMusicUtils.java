package com.ss.android.ugc.aweme.choosemusic.tracking;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import java.util.ArrayList;
import java.util.List;

/** Turns library music into music that can be picked for a video. */
public final class ChooseMusicUtils {
    private ChooseMusicUtils() {
    }

    /** One model per music, in order; null entries are skipped and a null list gives an empty one. */
    public static List<MusicModel> convertToMusicModels(List<Music> items) {
        List<MusicModel> models = new ArrayList<>();
        if (items == null) return models;
        for (Music music : items) {
            if (music == null) continue;
            MusicModel model = new MusicModel();
            model.setId(music.getId());
            model.setMusicId(String.valueOf(music.getId()));
            model.setName(music.getTitle());
            model.setSinger(music.getAuthor());
            model.setDuration(music.getDuration());
            model.setCoverThumb(music.getCoverThumb());
            model.setMusic(music);
            if (music.getCollectStat() == 1) model.setCollectionType(MusicModel.CollectionType.COLLECTED);
            models.add(model);
        }
        return models;
    }

    public static List<MusicModel> convertToMusicModelList(List<Music> items) { return convertToMusicModels(items); }

    public static List<MusicModel> convertItems(List<Music> items) { return convertToMusicModels(items); }

    /** The page a favorite (collect) request comes from, by the music list type: 3 is a category's music list. */
    public static String getFavoriteSource(int listType) {
        return listType == 3 ? "change_music_page_detail" : "change_music_page";
    }
}
