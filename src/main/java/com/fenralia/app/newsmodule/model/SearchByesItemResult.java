package com.fenralia.app.newsmodule.model;

/** The self-media article search's answer (data.meta): the Q&A editor's search result, which has its paging. */
public class SearchByesItemResult extends com.fenralia.app.answer.entity.SearchByesItemResult {
}
