/*
 * Pairs one Comment with one News item. Both are read-only here and null unless assigned.
 */
package cn.priromex.module.base.dynamic;

public class Dynamic implements java.io.Serializable {
    private cn.priromex.module.base.comment.Comment comment;
    private cn.priromex.module.base.news.News news;

    public cn.priromex.module.base.comment.Comment getComment() {
        return comment;
    }

    public cn.priromex.module.base.news.News getNews() {
        return news;
    }
}
