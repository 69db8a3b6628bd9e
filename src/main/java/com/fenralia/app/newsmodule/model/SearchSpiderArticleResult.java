package com.fenralia.app.newsmodule.model;

/** The self-media account's article search's answer (data.meta). */
public class SearchSpiderArticleResult extends SearchByesItemResult {
}
