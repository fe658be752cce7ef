/*
 * Holds one pickable piece of music. Gson fills it using the serialized names on its fields, and
 * callers can also set it through its accessors. clone makes a shallow copy.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music;
import java.io.Serializable;

/** A piece of music that can be picked for a video: online from the music library, or a local file. */
public class MusicModel implements Serializable, Cloneable {
    public enum MusicType { ONLINE, LOCAL }

    public enum CollectionType { NOT_COLLECTED, COLLECTED }

    /**
     * id is a numeric key and musicId is a string key; each is read from its own field, and
     * nothing here keeps them consistent.
     */
    @SerializedName("id") private long id;
    @SerializedName("music_id") private String musicId;
    @SerializedName("name") private String name;
    @SerializedName("singer") private String singer;
    /** Length in seconds. */
    @SerializedName("duration") private int duration;
    @SerializedName("is_original") private boolean original;
    @SerializedName("is_artist") private boolean artist;
    /**
     * Starts as NOT_COLLECTED, and the class has a no-argument constructor, so Gson keeps this
     * value when collect_type is missing.
     */
    @SerializedName("collect_type") private CollectionType collectionType = CollectionType.NOT_COLLECTED;
    @SerializedName("log_pb") private LogPbBean logPb;
    @SerializedName("cover_thumb") private UrlModel coverThumb;
    /**
     * Has no serialized name, so Gson uses the field name; it stays ONLINE unless setMusicType
     * changes it.
     */
    private MusicType musicType = MusicType.ONLINE;
    /** For local music: the duration text read from the file. */
    private String localMusicDuration;
    /** The server's music this one was made from, with its owner; null for local music. */
    private Music music;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getMusicId() { return musicId; }
    public void setMusicId(String musicId) { this.musicId = musicId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSinger() { return singer; }
    public void setSinger(String singer) { this.singer = singer; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    /**
     * original and artist have no setters, so only Gson or clone give them values.
     */
    public boolean isOriginal() { return original; }
    public boolean isArtist() { return artist; }
    public CollectionType getCollectionType() { return collectionType; }
    public void setCollectionType(CollectionType collectionType) { this.collectionType = collectionType; }
    public LogPbBean getLogPb() { return logPb; }
    public UrlModel getCoverThumb() { return coverThumb; }
    public void setCoverThumb(UrlModel coverThumb) { this.coverThumb = coverThumb; }
    public MusicType getMusicType() { return musicType; }
    public void setMusicType(MusicType musicType) { this.musicType = musicType; }
    /**
     * localMusicDuration also has no setter.
     */
    public String getLocalMusicDuration() { return localMusicDuration; }
    public Music getMusic() { return music; }
    public void setMusic(Music music) { this.music = music; }

    @Override
    public MusicModel clone() {
        try {
            return (MusicModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, since the class implements Cloneable; rethrowing it
            // unchecked spares callers a catch.
            throw new AssertionError(e);
        }
    }
}
