package com.galvedex.news.ui.refresh;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter interface. The list adapter must implement this interface.
 */
public interface PinnedSectionedHeaderAdapter {

  /**
   * Configures the pinned header view to match the first visible list item.
   */
  public View getSectionHeaderView(
      int position, View recycledHeaderView, ViewGroup parent);

  public int getSectionHeaderViewType(int position);

  /**
   * Maps a flat list position to the index of the section that contains it.
   */
  public int getSectionForPosition(int position);

  /**
   * True when the position is a header row rather than a section item.
   */
  public boolean isSectionHeader(int position);

  public abstract int getCount();

}
