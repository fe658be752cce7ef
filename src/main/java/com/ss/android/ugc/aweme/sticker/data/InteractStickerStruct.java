package com.ss.android.ugc.aweme.sticker.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** An interactive sticker placed on a video; stickers are drawn in order of index. */
public class InteractStickerStruct implements Serializable {
    @SerializedName("type") private int type;
    @SerializedName("index") private int index;
    @SerializedName("vote_info") private VoteStruct voteStruct;

    public int getType() { return type; }
    public int getIndex() { return index; }
    public VoteStruct getVoteStruct() { return voteStruct; }
}
