package com.fenralia.app.newsmodule.model;

/** The self-media account's article search's answer (data.meta: the articles found, with their accounts). */
public class SearchSpiderArticleResult extends com.fenralia.app.answer.entity.DataResultModel<java.util.List<SpiderArticleItem>> {
}
