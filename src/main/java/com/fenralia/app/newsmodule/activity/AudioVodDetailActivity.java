package com.fenralia.app.newsmodule.activity;

/**
 * The page of an article of this kind, opened from a list by NewsItemClickUtils: the article screen, which reads
 * the article the list hands it and shows its content.
 */
public class AudioVodDetailActivity extends com.fenralia.app.newsmodule.activity.ImageTextDetailActivity {
}
