/*
 * Extends BaseData with one News item, which can only be read and is null until assigned.
 */
package cn.priromex.module.base.news;

public class NewsSingleData extends cn.priromex.module.base.BaseData {
    private cn.priromex.module.base.news.News news;

    public cn.priromex.module.base.news.News getNews() {
        return news;
    }
}
