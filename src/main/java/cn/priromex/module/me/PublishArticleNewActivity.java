package cn.priromex.module.me;

/** 发布文章, as My Articles names it: the article publishing screen. */
public class PublishArticleNewActivity extends PublishArticleActivity {
}
