/*
 * Single-method callback that receives a comment count as an int.
 */
package com.galvedex.news.ui.loader;

public interface CommentCountUpdater {
     public void updateCount(int count);
}
