package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The stories of a story item, as the feed api sends them. */
public class StoryGroupStruct implements Serializable {
    @SerializedName("story_list") private List<Aweme> storyList;

    public List<Aweme> getStoryList() { return storyList; }
}
