/*
 * Holds one feed item as Gson maps it from the feed api, plus transient client state that
 * serialization skips. Most members are plain accessors, but a few derive their answers: the
 * author uid falls back to a bare id field, the image and forward checks test the image list and
 * the wrapped item, and the live, prohibited and self-see checks read the author and status, with
 * null counting as false. update copies every instance field from a newer copy by reflection, then
 * restores the five transient fields. Identity is the aweme id: equals and hashCode use aid alone,
 * so two copies of one item match.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.cloudgame.CloudGameStruct;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import java.io.Serializable;
import java.util.List;

/** One feed item (a video, an image post, a live card or a forward) as the feed api sends it. */
public class Aweme implements Serializable, Cloneable {
    /**
     * Key of the item: equals and hashCode compare only this field, so an item with a null aid is
     * equal only to itself.
     */
    @SerializedName("aweme_id") private String aid;
    @SerializedName("group_id") private String groupId;
    @SerializedName("aweme_activity") private AwemeActivity awemeActivity;
    @SerializedName("desc") private String desc;
    @SerializedName("create_time") private long createTime;
    @SerializedName("aweme_type") private int awemeType;
    @SerializedName("author") private User author;
    /**
     * Only a fallback: getAuthorUid prefers the author object's uid whenever that object and its
     * uid are both present.
     */
    @SerializedName("author_user_id") private String authorUid;
    @SerializedName("music") private Music music;
    @SerializedName("video") private Video video;
    @SerializedName("image_infos") private List<ImageInfo> imageInfos;
    @SerializedName("statistics") private AwemeStatistics statistics;
    @SerializedName("status") private AwemeStatus status;
    @SerializedName("poi_info") private PoiStruct poiStruct;
    @SerializedName("relation_label") private RelationDynamicLabel relationLabel;
    @SerializedName("feed_relation_label") private RelationLabelNew feedRelationLabel;
    @SerializedName("video_labels") private List<AwemeLabelModel> videoLabels;
    @SerializedName("video_text") private List<AwemeTextLabelModel> textVideoLabels;
    @SerializedName("interaction_stickers") private List<InteractStickerStruct> interactStickerStructs;
    /**
     * A forward nests another Aweme here; isForwardAweme tests only whether this field is present.
     */
    @SerializedName("forward_item") private Aweme forwardItem;
    @SerializedName("repost_from_group_id") private String repostFromGroupId;
    @SerializedName("repost_from_user_id") private String repostFromUserId;
    @SerializedName("is_ads") private boolean isAd;
    @SerializedName("raw_ad_data") private AwemeRawAd awemeRawAd;
    @SerializedName("is_top") private int isTop;
    @SerializedName("rate") private int rate;
    @SerializedName("is_familiar") private boolean familiar;
    @SerializedName("is_story") private boolean story;
    @SerializedName("story_group") private StoryGroupStruct storyGroup;
    @SerializedName("is_from_dongchedi") private boolean fromDongCheDi;
    @SerializedName("enterprise_type") private int enterpriseType;
    @SerializedName("law_critical_country") private boolean lawCriticalCountry;
    @SerializedName("with_promotional_music") private boolean withPromotionalMusic;
    @SerializedName("is_hot_search") private boolean hotSearchAweme;
    @SerializedName("take_down_reason") private int takeDownReason;
    @SerializedName("take_down_desc") private String takeDownDesc;
    @SerializedName("request_id") private String requestId;
    @SerializedName("cloud_game") private CloudGameStruct cloudGame;
    /** The favourites folder the item is kept in, logged with its shares. */
    @SerializedName("folder_id") private String folderId;
    /** Client-side state, never sent by the server. */
    private transient boolean cleanMode;
    /**
     * Transient like cleanMode, so Java serialization drops it and Gson skips it by default, and
     * update keeps it across a refresh.
     */
    private transient boolean fromDouPlusGuideAnimate;
    /** A place's theme list marks the first and last item of a hot spot and the spot's name. */
    private transient boolean firstInSpot;
    private transient boolean lastInSpot;
    private transient String hotSpot;

    public String getAid() { return aid; }
    public CloudGameStruct getCloudGame() { return cloudGame; }
    public void setAid(String aid) { this.aid = aid; }
    public String getGroupId() { return groupId; }
    public AwemeActivity getAwemeActivity() { return awemeActivity; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public long getCreateTime() { return createTime; }
    public int getAwemeType() { return awemeType; }
    public void setAwemeType(int awemeType) { this.awemeType = awemeType; }
    public User getAuthor() { return author; }
    public void setAuthor(User author) { this.author = author; }
    /** The author's uid: the author object's when present, else the bare id field. */
    public String getAuthorUid() { return author != null && author.getUid() != null ? author.getUid() : authorUid; }
    public Music getMusic() { return music; }
    public Video getVideo() { return video; }
    public List<ImageInfo> getImageInfos() { return imageInfos; }
    /** An image post carries images instead of a video. */
    public boolean isImage() { return imageInfos != null && !imageInfos.isEmpty(); }
    public AwemeStatistics getStatistics() { return statistics; }
    public AwemeStatus getStatus() { return status; }
    /**
     * A null status counts as not prohibited, and isSelfSee below treats a null status the same
     * way.
     */
    public boolean isProhibited() { return status != null && status.isProhibited(); }
    public boolean isSelfSee() { return status != null && status.isSelfSee(); }
    public PoiStruct getPoiStruct() { return poiStruct; }
    public RelationDynamicLabel getRelationLabel() { return relationLabel; }
    public void setRelationLabel(RelationDynamicLabel relationLabel) { this.relationLabel = relationLabel; }
    public RelationLabelNew getFeedRelationLabel() { return feedRelationLabel; }
    public List<AwemeLabelModel> getVideoLabels() { return videoLabels; }
    public List<AwemeTextLabelModel> getTextVideoLabels() { return textVideoLabels; }
    public List<InteractStickerStruct> getInteractStickerStructs() { return interactStickerStructs; }
    public Aweme getForwardItem() { return forwardItem; }
    /** A forward is an item that wraps another one. */
    public boolean isForwardAweme() { return forwardItem != null; }
    public String getRepostFromGroupId() { return repostFromGroupId; }
    public String getRepostFromUserId() { return repostFromUserId; }
    public String getFolderId() { return folderId; }
    public boolean isAd() { return isAd; }
    public AwemeRawAd getAwemeRawAd() { return awemeRawAd; }
    public int getIsTop() { return isTop; }
    public void setIsTop(int isTop) { this.isTop = isTop; }
    public int getRate() { return rate; }
    public boolean isFamiliar() { return familiar; }
    public boolean isStory() { return story; }
    /** A story item's group of stories. */
    public StoryGroupStruct getStoryGroup() { return storyGroup; }
    /** The item comes from the car videos' partner app. */
    public boolean isAwemeFromDongCheDi() { return fromDongCheDi; }
    public int getEnterpriseType() { return enterpriseType; }
    public boolean isLawCriticalCountry() { return lawCriticalCountry; }
    public boolean isWithPromotionalMusic() { return withPromotionalMusic; }
    public boolean isHotSearchAweme() { return hotSearchAweme; }
    public int getTakeDownReason() { return takeDownReason; }
    public String getTakeDownDesc() { return takeDownDesc; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    /** A live card carries its author's room. */
    public boolean isLive() { return author != null && author.isLive(); }
    public boolean isCleanMode() { return cleanMode; }
    public void setCleanMode(boolean cleanMode) { this.cleanMode = cleanMode; }
    public boolean isFromDouPlusGuideAnimate() { return fromDouPlusGuideAnimate; }
    public void setFromDouPlusGuideAnimate(boolean fromDouPlusGuideAnimate) { this.fromDouPlusGuideAnimate = fromDouPlusGuideAnimate; }
    public boolean isFirstInSpot() { return firstInSpot; }
    public void setFirstInSpot(boolean firstInSpot) { this.firstInSpot = firstInSpot; }
    public boolean isLastInSpot() { return lastInSpot; }
    public void setLastInSpot(boolean lastInSpot) { this.lastInSpot = lastInSpot; }
    public String getHotSpot() { return hotSpot; }
    public void setHotSpot(String hotSpot) { this.hotSpot = hotSpot; }

    /** Takes the server's newer copy of this item, keeping the client-side state. */
    public void update(Aweme newer) {
        // A null or identical source is ignored: copying from the item itself would change
        // nothing, and f.get on a null object would throw.
        if (newer == null || newer == this) return;
        // The transient state is saved first because the loop overwrites every non-static field,
        // transient ones included, with the newer copy's values.
        boolean clean = cleanMode, guide = fromDouPlusGuideAnimate;
        boolean first = firstInSpot, last = lastInSpot;
        String spot = hotSpot;
        // Each instance field is assigned by reference, so afterwards both items share the same
        // lists and nested objects such as author, video and forwardItem.
        for (java.lang.reflect.Field f : Aweme.class.getDeclaredFields()) {
            // Static fields belong to the class rather than to either item, so they are skipped.
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                // The fields are private, so access has to be opened before get and set can reach
                // them.
                f.setAccessible(true);
                f.set(this, f.get(newer));
            } catch (IllegalAccessException e) {
                // The failure is rethrown unchecked, and the fields copied before it keep their
                // new values.
                throw new IllegalStateException(e);
            }
        }
        // Restores the client state, so a refresh from the server keeps the clean mode, the guide
        // flag and the hot-spot marks.
        cleanMode = clean;
        fromDouPlusGuideAnimate = guide;
        firstInSpot = first;
        lastInSpot = last;
        hotSpot = spot;
    }

    @Override
    public Aweme clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares author, video, lists and
            // forwardItem with this item.
            return (Aweme) super.clone();
        } catch (CloneNotSupportedException e) {
            // Aweme implements Cloneable, so super.clone does not throw here.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Aweme)) return false;
        // Two items with the same aid are equal even when other fields differ, such as an older
        // and a newer copy of one video.
        return aid != null && aid.equals(((Aweme) o).aid);
    }

    @Override
    public int hashCode() { return aid == null ? 0 : aid.hashCode(); }
}
