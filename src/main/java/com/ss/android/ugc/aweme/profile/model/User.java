/*
 * Maps the server's user JSON onto fields through Gson's SerializedName names, with getters and,
 * for the fields a client changes, setters; nested static classes take the smaller objects (story
 * block, permissions, fans group, live anchor). Identity rests on uid alone: equals and hashCode
 * read nothing else, so two snapshots of one user with different counts are equal. syncEquals
 * instead compares the whole serialized object, letting a cache tell a changed snapshot of the
 * same user from an unchanged one. clone gives a shallow copy that keeps sharing lists and nested
 * objects with its source.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.bytedance.jedi.model.merge.SyncComparable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.io.Serializable;
import java.util.List;

/** A user as the server sends it: identity, display fields and the relation to the viewer. */
public class User implements Serializable, Cloneable, SyncComparable<User> {
    /**
     * Shared by every syncEquals call on every User; Gson instances are thread-safe, so concurrent
     * comparisons may use it together, and being static it is left out of the JSON it produces.
     */
    private static final Gson GSON = new Gson();

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only field equals and hashCode read; a user whose uid is null is equal to no other
     * instance.
     */
    @SerializedName("uid") private String uid;
    @SerializedName("sec_uid") private String secUid;
    @SerializedName("short_id") private String shortId;
    @SerializedName("unique_id") private String uniqueId;
    @SerializedName("nickname") private String nickname;
    /** Where the account was registered ("hotsoon": from the partner app). */
    @SerializedName("register_from") private String registerFrom;
    /**
     * The viewer's own name for this user; setRemarkName lets the name a CommitRemarkNameResponse
     * returns be written back.
     */
    @SerializedName("remark_name") private String remarkName;
    @SerializedName("signature") private String signature;
    @SerializedName("city") private String city;
    @SerializedName("gender") private int gender;
    /**
     * Three sizes of one avatar, each a UrlModel; only the thumb has a setter.
     */
    @SerializedName("avatar_thumb") private UrlModel avatarThumb;
    @SerializedName("avatar_medium") private UrlModel avatarMedium;
    @SerializedName("avatar_larger") private UrlModel avatarLarger;
    @SerializedName("custom_verify") private String customVerify;
    @SerializedName("enterprise_verify_reason") private String enterpriseVerifyReason;
    @SerializedName("verification_type") private int verificationType;
    @SerializedName("weibo_verify") private String weiboVerify;
    /**
     * The viewer's follow relation to this user, the same field a FollowStatus returns after a
     * follow action; setFollowStatus writes such a result back.
     */
    @SerializedName("follow_status") private int followStatus;
    /** Whether the user let the partner app link the account (1) and its follow relations (1); 0 not yet. */
    @SerializedName("aweme_hotsoon_auth") private int awemeHotsoonAuth;
    @SerializedName("aweme_hotsoon_auth_relation") private int awemeHotsoonAuthRelation;
    /** The phone bound to the account, null when none is. */
    @SerializedName("bind_phone") private String bindPhone;
    /**
     * The other direction of the relation, matching FollowStatus's follower_status.
     */
    @SerializedName("follower_status") private int followerStatus;
    /** Whether the viewer blocked this user. */
    @SerializedName("is_block") private boolean block;
    /**
     * A long, unlike the int following and favoriting counts, so a follower count above
     * 2,147,483,647 still fits.
     */
    @SerializedName("follower_count") private long followerCount;
    @SerializedName("favoriting_count") private int favoritingCount;
    /** A friend's videos that the account has not watched yet, and when the last of them came. */
    @SerializedName("unread_video_count") private int unReadVideoCount;
    @SerializedName("unread_last_time") private long unReadLastTime;
    @SerializedName("following_count") private int followingCount;
    @SerializedName("secret") private boolean secret;
    @SerializedName("recommend_reason") private String recommendReason;
    @SerializedName("request_id") private String requestId;
    /**
     * Public besides its getter and setter; isLive tests it against 0, so a user parsed without
     * room_id (0) is not live and one with room_id 12345 is.
     */
    @SerializedName("room_id") public long roomId;
    @SerializedName("is_new_recommend") private boolean newRecommend;
    @SerializedName("need_addr_card") private boolean needAddrCard;
    @SerializedName("has_story") private boolean hasStory;
    @SerializedName("has_unread_story") private boolean hasUnreadStory;
    /**
     * Gson leaves a member absent from the JSON at its default, so this and the other nested
     * objects and lists below may be null, and the booleans and counts above read false or 0 when
     * the server left them out.
     */
    @SerializedName("story_block_info") private StoryBlockInfo storyBlockInfo;
    @SerializedName("commerce_permission") private CommercePermission commercePermission;
    @SerializedName("general_permission") private GeneralPermission generalPermission;
    @SerializedName("r_fans_group_info") private FansGroupInfo rFansGroupInfo;
    @SerializedName("live_anchor_info") private LiveAnchorInfo liveAnchorInfo;
    @SerializedName("cover_url") private List<UrlModel> coverUrls;
    @SerializedName("video_cover") private VideoCover videoCover;
    /**
     * Typed as Aweme, the type RecommendAwemeItem names, so these videos are full feed items.
     */
    @SerializedName("recommend_aweme_items") private List<Aweme> recommendAwemeItems;
    /**
     * Each entry carries just a uid and an avatar.
     */
    @SerializedName("relative_user_infos") private List<RelativeUserInfo> relativeUserInfos;
    @SerializedName("urge_detail") private UrgeStruct urgeDetail;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getSecUid() { return secUid; }
    public void setSecUid(String secUid) { this.secUid = secUid; }
    public String getShortId() { return shortId; }
    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public String getNickname() { return nickname; }
    public String getRegisterFrom() { return registerFrom; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getRemarkName() { return remarkName; }
    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public String getSignature() { return signature; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public int getGender() { return gender; }
    public UrlModel getAvatarThumb() { return avatarThumb; }
    public void setAvatarThumb(UrlModel avatarThumb) { this.avatarThumb = avatarThumb; }
    public UrlModel getAvatarMedium() { return avatarMedium; }
    public UrlModel getAvatarLarger() { return avatarLarger; }
    public String getCustomVerify() { return customVerify; }
    public String getEnterpriseVerifyReason() { return enterpriseVerifyReason; }
    public int getVerificationType() { return verificationType; }
    public String getWeiboVerify() { return weiboVerify; }
    public int getFollowStatus() { return followStatus; }
    public void setFollowStatus(int followStatus) { this.followStatus = followStatus; }
    public int getAwemeHotsoonAuth() { return awemeHotsoonAuth; }
    public void setAwemeHotsoonAuth(int auth) { this.awemeHotsoonAuth = auth; }
    public int getAwemeHotsoonAuthRelation() { return awemeHotsoonAuthRelation; }
    public void setAwemeHotsoonAuthRelation(int auth) { this.awemeHotsoonAuthRelation = auth; }
    public String getBindPhone() { return bindPhone; }
    public int getFollowerStatus() { return followerStatus; }
    public void setFollowerStatus(int followerStatus) { this.followerStatus = followerStatus; }
    public boolean isBlock() { return block; }
    public void setBlock(boolean block) { this.block = block; }
    public long getFollowerCount() { return followerCount; }
    public void setFollowerCount(long followerCount) { this.followerCount = followerCount; }
    public int getFavoritingCount() { return favoritingCount; }
    public int getUnReadVideoCount() { return unReadVideoCount; }
    public void setUnReadVideoCount(int unReadVideoCount) { this.unReadVideoCount = unReadVideoCount; }
    public long getUnReadLastTime() { return unReadLastTime; }
    public void setUnReadLastTime(long unReadLastTime) { this.unReadLastTime = unReadLastTime; }
    public int getFollowingCount() { return followingCount; }
    public void setFollowingCount(int followingCount) { this.followingCount = followingCount; }
    /** A private account: only approved followers see its lists. */
    public boolean isSecret() { return secret; }
    public String getRecommendReason() { return recommendReason; }
    public void setRecommendReason(String recommendReason) { this.recommendReason = recommendReason; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    /** A user is live while a room id is set. */
    public boolean isLive() { return roomId > 0; }
    public boolean isNewRecommend() { return newRecommend; }
    public boolean isNeedAddrCard() { return needAddrCard; }
    public boolean isHasStory() { return hasStory; }
    public boolean getHasUnreadStory() { return hasUnreadStory; }
    public void setHasUnreadStory(boolean hasUnreadStory) { this.hasUnreadStory = hasUnreadStory; }
    public StoryBlockInfo getStoryBlockInfo() { return storyBlockInfo; }
    public CommercePermission getCommercePermission() { return commercePermission; }
    public GeneralPermission getGeneralPermission() { return generalPermission; }
    public FansGroupInfo getrFansGroupInfo() { return rFansGroupInfo; }
    public LiveAnchorInfo getLiveAnchorInfo() { return liveAnchorInfo; }
    /** The profile's cover images, the current one first. */
    public List<UrlModel> getCoverUrls() { return coverUrls; }
    /** The video chosen as the profile's cover (its id and start offset), or null. */
    public VideoCover getVideoCover() { return videoCover; }
    /**
     * May be null when the user JSON has no recommend_aweme_items; the list itself is returned,
     * not a copy, so changes to it change this user.
     */
    public List<Aweme> getRecommendAwemeItems() { return recommendAwemeItems; }
    public List<RelativeUserInfo> getRelativeUserInfos() { return relativeUserInfos; }
    public UrgeStruct getUrgeDetail() { return urgeDetail; }

    /**
     * Object.clone copies field by field: the copy holds the same lists, UrlModels and nested
     * objects as this user, so adding to its coverUrls list also changes this user's, while
     * reassigning a field on the copy leaves this one unchanged.
     */
    @Override
    public User clone() {
        try {
            // User implements Cloneable, so Object.clone does not throw here; the AssertionError
            // turns that unreachable checked case into an unchecked failure.
            return (User) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        // A null uid never matches: two users both parsed without uid are unequal unless they are
        // one instance, which the identity check above already answers with true.
        return uid != null && uid.equals(((User) o).uid);
    }

    /**
     * Consistent with equals because it hashes the same uid alone; every user without uid hashes
     * to 0.
     */
    @Override
    public int hashCode() { return uid == null ? 0 : uid.hashCode(); }

    /** Whether [other] carries the same data (equals compares the uid only), so a cache sync writes only changes. */
    @Override
    public boolean syncEquals(User other) {
        // Serializes both users with the shared Gson and compares the strings, so any serialized
        // difference, such as follower_count 10 against 11 under one uid, returns false; the cost
        // grows with the whole object, nested lists and recommended videos included; a null other
        // returns false.
        return other != null && GSON.toJson(this).equals(GSON.toJson(other));
    }

    /** Whether this user is blocked from the viewer's stories. */
    public static class StoryBlockInfo implements Serializable {
        @SerializedName("is_blocked") private boolean blocked;
        public boolean isBlocked() { return blocked; }
    }

    public static class CommercePermission implements Serializable {
        @SerializedName("enterprise") public int enterprise;
        @SerializedName("head_image") public int headImage;
    }

    public static class GeneralPermission implements Serializable {
        @SerializedName("following_follower_list_toast") private int followingFollowerListToast;
        public int getFollowingFollowerListToast() { return followingFollowerListToast; }
    }

    public static class FansGroupInfo implements Serializable {
        @SerializedName("schema") private String schema;
        @SerializedName("download_url") private String downloadUrl;
        public String getSchema() { return schema; }
        public String getDownloadUrl() { return downloadUrl; }
    }

    public static class LiveAnchorInfo implements Serializable {
        @SerializedName("is_global_switch") private boolean globalSwitch;
        public boolean isGlobalSwitch() { return globalSwitch; }
    }
}
