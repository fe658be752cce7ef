package com.ss.android.ugc.aweme.story.api.state;

/**
 * Mutable holder: enabled starts false and text starts null until assigned.
 */
public final class StoryState {
  public boolean enabled;
  
  public String text;

  /** The user whose stories these are, and whether they have all been seen. */
  public String userId;

  public boolean isRead;
}
