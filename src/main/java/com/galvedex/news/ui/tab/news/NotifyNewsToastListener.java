/*
 * Callback that passes notice text to a host for display.
 */
package com.galvedex.news.ui.tab.news;

public interface NotifyNewsToastListener {
    void notifyText(String text);
}
