package com.ss.android.ugc.aweme.sticker.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The poll of a vote sticker: its id and its options. */
public class VoteStruct implements Serializable {
    @SerializedName("vote_id") private long voteId;
    @SerializedName("options") private List<OptionsBean> options;

    public long getVoteId() { return voteId; }
    public List<OptionsBean> getOptions() { return options; }

    /** One option of the poll; its text is a JSON object (index, text). */
    public static class OptionsBean implements Serializable {
        @SerializedName("option_id") private long optionId;
        @SerializedName("option_text") private String optionText;

        public long getOptionId() { return optionId; }
        public String getOptionText() { return optionText; }
    }
}
