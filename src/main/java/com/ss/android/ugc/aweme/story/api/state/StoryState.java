package com.ss.android.ugc.aweme.story.api.state;

/**
 * Mutable holder: enabled starts false and text starts null until assigned.
 */
public final class StoryState {
  public boolean enabled;
  
  public String text;
}
