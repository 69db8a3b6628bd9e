package com.lanmelor.model.listitem;

import com.fenralia.app.model.news.ArticleItem;

/** An article of a self-media account's list, as the follow feed lists it. */
public class LanmeLorListItem extends ArticleItem {
}
