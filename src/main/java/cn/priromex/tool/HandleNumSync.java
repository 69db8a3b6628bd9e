/*
 * Applies changed comment and like counts from a UniformNumSync to an item shown in a list, then
 * refreshes its adapter. Callers build the request with the nested Builder, giving the adapter,
 * the item and one of the three TYPE constants, and updateNews casts the item to News, Comment or
 * Dynamic to match. Comment counts also go into CommentHelper's local cache so getCommentCount can
 * later prefer them. A commentCount of -1 means no comment change, and good set to false means
 * newStarTotal is ignored.
 */
package cn.priromex.tool;

import cn.priromex.module.base.UniformAdapter;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.dynamic.Dynamic;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.praise.PraiseHelper;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class HandleNumSync {
    public static final int TYPE_NEWS=1,TYPE_COMMMENT=2,TYPE_DYNAMIC=3;
    public static void updateNews(UniformNumSync uniform){
        // A null item ends the call before any cache write or adapter refresh.
        if(uniform.obj==null)
            return;
        Gson mGson = new Gson();
        if(uniform.type==TYPE_NEWS){
            News news=(News)uniform.obj;
            // The cache write happens before the entity type is checked, so entity types 3 and 4,
            // which change no field, still update the stored count.
            if(uniform.commentCount!=-1) {
                String key = PraiseHelper.getKey(news.getType(), news.getContentId());//type类型是模块名，ContentId是这个模块中的id
                CommentHelper.saveCommentCount(key, uniform.commentCount);
            }
             // For news of type 1, entity types 1, 5, 6, 7, 8, 9 and 10 carry the counts on the
             // news item itself, while type 2 keeps them inside the nested entity JSON.
             if (news.getType() == 1) {
                if (news.getEntityType() == 1||news.getEntityType()==10
                        ||news.getEntityType()==5||news.getEntityType()==7
                        ||news.getEntityType()==8||news.getEntityType()==6) {//10是栏目，5是专题，7是直播，8是投票,news是1
                    if(uniform.commentCount!=-1)
                        news.setCommentTotal(uniform.commentCount);
                    if(uniform.good)
                        news.setStarTotal(uniform.newStarTotal);
                    uniform.adapter.updateUI();
                } else if (news.getEntityType() == 2) {
                    // 数目存在内嵌的entity里，需解析后再写回
                    JsonElement entity=news.getEntity();
                    // The nested entity is parsed into a News, updated, turned back into a JSON
                    // tree and stored on the outer item; if parsing yields null nothing is written
                    // and the adapter is not refreshed.
                    News newsInNews=GsonInstrumentation.fromJson(mGson,entity,News.class);
                    if(newsInNews!=null) {
                        if(uniform.commentCount!=-1)
                            newsInNews.setCommentTotal(uniform.commentCount);
                        if (uniform.good)
                            newsInNews.setStarTotal(uniform.newStarTotal);

                        JsonElement jsonElement =mGson.toJsonTree(newsInNews);
                        news.setEntity(jsonElement);
                        uniform.adapter.updateUI();
                    }
                } else if (news.getEntityType() == 3) {
                    //社区类型暂不处理
                } else if (news.getEntityType() == 4) {
                    //不处理点赞和评论数
                } else if (news.getEntityType() == 9) {
                    if(uniform.commentCount!=-1)
                        news.setCommentTotal(uniform.commentCount);
                    if(uniform.good)
                        news.setStarTotal(uniform.newStarTotal);
                    uniform.adapter.updateUI();
                }
            }else if(news.getType()==4){
                // News of type 4 is updated only for entity types 1 and 2; every other combination
                // leaves the item and adapter untouched.
                if(news.getEntityType()==1||news.getEntityType()==2){
                    if(uniform.commentCount!=-1)
                        news.setCommentTotal(uniform.commentCount);
                    if(uniform.good)
                        news.setStarTotal(uniform.newStarTotal);
                    uniform.adapter.updateUI();
                }
            }
        }else if(uniform.type==TYPE_COMMMENT){
            // Comments and dynamics cache their count under the comment id as text, not under a
            // PraiseHelper key; a dynamic's counts live on its embedded comment.
            Comment comment=(Comment) uniform.obj;
            if(uniform.commentCount!=-1)
                CommentHelper.saveCommentCount(comment.getCommentId()+"",uniform.commentCount);
            if(uniform.commentCount!=-1)
                comment.setCommentTotal(uniform.commentCount);
            if(uniform.good)
                comment.setStarTotal(uniform.newStarTotal);
            uniform.adapter.updateUI();
        }else if(uniform.type==TYPE_DYNAMIC){
            Dynamic dynamic=(Dynamic) uniform.obj;
            if(uniform.commentCount!=-1)
                CommentHelper.saveCommentCount(dynamic.getComment().getCommentId()+"",uniform.commentCount);
            if(uniform.commentCount!=-1)
                dynamic.getComment().setCommentTotal(uniform.commentCount);
            if(uniform.good)
                dynamic.getComment().setStarTotal(uniform.newStarTotal);
            uniform.adapter.updateUI();
        }
    }

    /**
     * The adapter, item and type are fixed at build time; the count fields are package-visible and
     * read directly by updateNews.
     */
    public static class UniformNumSync {
        final UniformAdapter adapter;
        final Object obj;
        final int type;
        int commentCount;
        boolean good;
        int newStarTotal;

        private UniformNumSync(Builder builder) {
            adapter = builder.adapter;
            obj = builder.obj;
            type = builder.type;
            commentCount = builder.commentCount;
            good = builder.good;
            newStarTotal = builder.newStarTotal;
        }

        public static final class Builder {
            private UniformAdapter adapter;
            private Object obj;
            private int type;
            /**
             * Defaults to 0, not -1, so a caller that wants comment counts left alone must pass -1
             * explicitly, or else 0 is cached and shown.
             */
            private int commentCount;
            private boolean good;
            private int newStarTotal;

            /**
             * This form leaves the item null, which makes updateNews return without doing
             * anything.
             */
            public Builder() {
            }

            public Builder(UniformAdapter adapter,Object obj,int type) {
                this.adapter = adapter;
                this.obj=obj;
                this.type=type;
            }

            public Builder commentCount(int val) {
                commentCount = val;
                return this;
            }

            public Builder good(boolean val) {
                good = val;
                return this;
            }

            public Builder newStarTotal(int val) {
                newStarTotal = val;
                return this;
            }

            public UniformNumSync build() {
                return new UniformNumSync(this);
            }
        }
    }
}
