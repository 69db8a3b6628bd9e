/*
 * Static helpers that connect a home-page recommendation block to the app's networking and
 * navigation layers. Asynchronous results go back through CodeSnippet.code as a string, and null
 * stands for failure or no data. Each callback checks codeSnippet for null before using it, but
 * getSname does not. Several methods read entry 0 of the server config's navigate list, so they
 * only act when that list is non-empty. openNews and openAllImportantNews build an ArticleItem or
 * an Intent and hand it to the news click handler or to NavigateActivity.
 */
package com.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.util.CodeSnippet;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.cache.UserRecommend;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.activity.NavigateActivity;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.XUtils3BaseCallBack;
import com.fenralia.app.utils.ViewUtils;

/**
 * Description:首页推荐接口
 */
public class DaheImportantNews {
    /**
     * 获取首页推荐动态
     *
     * @param codeSnippet
     */
    public static void getHomeImportantNews(Context context, CodeSnippet codeSnippet) {
        // The results of both calls are discarded here.
        UserRecommend.getUserKeyWords(context);
        UserInfo.getUserInfo(context).getTag();
        // Always reads the first navigate entry, page 1 with 3 items; an empty navigate list
        // reports null to the callback.
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).getNavigates().size() == 0) {
            if (codeSnippet != null) {
                codeSnippet.code(null);
            }
            return;
        }
        // The last argument is an empty ArticleListData that serves as the parse target for the
        // response.
        DataInvokeUtil.getArticleListById(AppFactoryGlobalConfig.getAppServerConfigInfo(context).
                getNavigates().get(0).getId(), 1, 3, "", new LoadNetworkBack<ArticleListData>() {
            @Override
            public void Suceess(ArticleListData obj) {
                if (codeSnippet != null) {
                    try {
                        // Concatenating with "" turns a null orginData into the text "null" rather
                        // than null. The try block catches an exception from the snippet, or a
                        // NullPointerException when obj is null, so it does not escape Suceess.
                        codeSnippet.code(obj.orginData + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            @Override
            public void Failure(Object error) {
                // Failure and otherData both report null, so a caller cannot tell a network error
                // from an unexpected payload.
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
                
            }
            
            @Override
            public void otherData(String obj) {
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
            }
        }, new ArticleListData());
    }
    
    /**
     * Copies a MetaBean onto a fresh ArticleItem and opens it. A null metaBean does nothing.
     */
    public static void openNews(ImportantBean.DataBean.MetaBean metaBean, Context context) {
        ArticleItem articleItem = new ArticleItem();
        if (metaBean != null) {
            // This parse is outside any try block. A type of "1" gives 1, but a null or
            // non-numeric type throws NumberFormatException to the caller.
            articleItem.setType(Integer.parseInt(metaBean.getType()));
            articleItem.setTitle(metaBean.getTitle());
            articleItem.setUrl(metaBean.getUrl());
            if (metaBean.getContent() != null) {
                // Content that contains a "<video" tag is skipped, which leaves the item's content
                // unset.
                if (!metaBean.getContent().contains("<video")) {
                    articleItem.setContent(metaBean.getContent());
                }
            }
            articleItem.setLogo(metaBean.getLogo());
            // An id that does not parse as a long is only logged, and the item opens without its
            // id set.
            try {
                articleItem.setId(Long.parseLong(metaBean.getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The big-image style is used only when the config's content_list_images is exactly
            // "4".
            articleItem.isBigImageStyle = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getContent_list_images().equals("4");
            // A new, empty CatalogItem is passed as the catalog.
            NewsItemClickUtils.OpenItemNewsHandle(context, articleItem.getType(), articleItem, new CatalogItem());
        }
    }
    
    /**
     * Opens NavigateActivity for navigate entry 0's id, with index as an extra. When there are no
     * navigate entries, nothing happens.
     */
    public static void openAllImportantNews(Context context, int index) {
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).
                getNavigates().size() > 0) {
            String id = AppFactoryGlobalConfig.getAppServerConfigInfo(context).
                    getNavigates().get(0).id;
            Intent intent = new Intent();
            // The Uri carries only a query part, with no scheme or path. For id 12 it reads
            // ?id=12&showSecond=true&title=…&navname=…, with the Chinese values percent-encoded by
            // appendQueryParameter.
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("id", id);
            builder.appendQueryParameter("showSecond", "true");
            builder.appendQueryParameter("title", "频道");
            builder.appendQueryParameter("navname", "频道");
            // index travels as an int extra, separate from the Uri data.
            intent.putExtra("index", index);
            intent.setData(builder.build());
            intent.setClass(context, NavigateActivity.class);
            // The activity is started from the host Activity found for context, not from context
            // directly.
            ViewUtils.searchTintContextHostActivity(context).startActivity(intent);
        }
    }
    
    /**
     * Hands back entry 0's sname synchronously, or "" when there are no entries. codeSnippet is
     * not null-checked here, so it must be non-null.
     */
    public static void getSname(Context context, CodeSnippet codeSnippet) {
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).
                getNavigates().size() > 0) {
            codeSnippet.code(AppFactoryGlobalConfig.getAppServerConfigInfo(context).
                    getNavigates().get(0).sname);
        } else {
            codeSnippet.code("");
        }
    }
    
    public static void openAllMediaAccount(Context context) {
        SspAttentionMoreActivity.start(context);
    }
    
    /**
     * 获取账号列表
     *
     * @param context
     * @param codeSnippet
     */
    public static void getAccountList(Context context, CodeSnippet codeSnippet) {
        // Requests page 1 with 10 items using the user's CMS access token. On success the raw
        // response string is passed through unchanged.
        DataInvokeUtil.guanzhuliebiao(1, 10, UserInfo.getUserInfo(context).getCmsAccessToken(), new XUtils3BaseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (codeSnippet != null) {
                    codeSnippet.code(result);
                }
            }
            
            @Override
            public void onError(Throwable throwable, boolean b) {
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
            }
        });
    }
    
    /**
     * 关注账号
     */
    public static void attentionAccount(Context context, String author_id, CodeSnippet codeSnippet) {
        // Same contract as the home-news callback: orginData text on success, null on failure or
        // otherData. No try block wraps the success path here, so an exception thrown by the
        // snippet propagates.
        DataInvokeUtil.attention(UserInfo.getUserInfo(context).getCmsAccessToken(), author_id, new LoadNetworkBack<SpiderFactoryReceiver>() {
            @Override
            public void Suceess(SpiderFactoryReceiver obj) {
                if (codeSnippet != null) {
                    codeSnippet.code(obj.orginData + "");
                }
            }
            
            @Override
            public void Failure(Object error) {
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
            }
            
            @Override
            public void otherData(String obj) {
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
            }
        }, new SpiderFactoryReceiver());
    }
    
    /**
     * 取消关注
     */
    public static void unAttentionAccount(Context context, String author_id, CodeSnippet codeSnippet) {
        // Mirrors attentionAccount with the same token, author_id and callback contract, but calls
        // unAttention.
        DataInvokeUtil.unAttention(UserInfo.getUserInfo(context).getCmsAccessToken(), author_id, new LoadNetworkBack<SpiderFactoryReceiver>() {
            @Override
            public void Suceess(SpiderFactoryReceiver obj) {
                if (codeSnippet != null) {
                    codeSnippet.code(obj.orginData + "");
                }
            }
            
            @Override
            public void Failure(Object error) {
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
            }
            
            @Override
            public void otherData(String obj) {
                if (codeSnippet != null) {
                    codeSnippet.code(null);
                }
            }
        }, new SpiderFactoryReceiver());
    }
    
}
