/*
 * Plain mutable holder of three int counters and a visibility flag, with no behavior.
 */
package com.ss.android.ugc.aweme.story.api.model;

public final class StoryStats {
  public int count;
  
  public int index;
  
  public int total;
  
  public boolean visible;
}
