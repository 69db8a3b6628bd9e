/*
 * Decides whether a web-view link should open a CMS article natively and, if so, opens it.
 * handleCMSNews first requires a marker parameter and a type parameter in the URL. It then cuts
 * the type, title and articleid values out of the raw string and fills a new ArticleItem with
 * them. A logo and a link-news flag come from the URL or the passed item. It dispatches to the
 * news or question screen only when both the id and the type are numeric; every other path returns
 * false.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.WebViewUtils;

import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewLinkCMSNewsHandle {

    /**
     * Marker substrings; a URL holding neither is left to the web view, and both are stripped from
     * the URL stored on the new item.
     */
    public final static String ARG1 = "tag=1";
    public final static String ARG2 = "isNative=true";

    /**
     * 处理CMS内容跳转
     */
    public static boolean handleCMSNews(String url, Context context, ArticleItem  articleItem, CatalogItem catalogItem) {
        // Plain substring tests, so any URL containing "tag=1" or "isNative=true" anywhere passes;
        // a null url throws here.
        if (!(url.contains(ARG1) || url.contains(ARG2))) {
            return false;
        }

        // split drops trailing empty parts, so a URL ending in "?type=" gives length 1 and is
        // rejected here.
        if (!((url.split("\\?type=").length > 1) || (url.split("&type=").length > 1))) {
            return false;
        }

        String type = "";
        String articleId = "";
        String title = "";
        int needTokenTag = 0;

        // Takes the text after the first "?type=" (or "&type=") up to the next "&"; for
        // "a?type=2&articleid=5&tag=1" this gives "2".
        if (url.contains("?type=")) {
            type = url.split("\\?type=")[1];
        } else {
            type = url.split("&type=")[1];
        }
        if (type.contains("&")) {
            type = type.split("&")[0];
        }
        needTokenTag = WebViewUtils.getNeedTokenTag(url);

        if (url.split("title=").length > 1) {
            title = url.split("title=")[1];
        }
        // The title ends at the next parameter, if any, and is then decoded.
        if (title.contains("&")) {
            title = title.split("&")[0];
        }
        if (!TextUtils.isEmpty(title)) {
            try {
                // A stray "%" not followed by two hex digits makes decode throw; the retry escapes
                // every "%" as "%25" so the text decodes with its percent signs kept literally.
                title = URLDecoder.decode(title, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    String s = title.replaceAll("%", "%25");
                    title = URLDecoder.decode(s, "utf-8");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // 非标准格式直接跳走
                    return false;
                }
            }
        }

        // The key is matched case-sensitively, and only the text up to the next "&" is kept.
        if (url.split("articleid=").length > 1) {
            articleId = url.split("articleid=")[1];
        }

        if (articleId.contains("&")) {
            articleId = articleId.split("&")[0];
        }

        ArticleItem newArticle = new ArticleItem();

        newArticle.setTitle(title);
        // Accepts an optional minus sign, digits and an optional fractional part, so "2" and "-3"
        // count as numeric.
        Pattern p = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher m = p.matcher(type);
        boolean numericType = !TextUtils.isEmpty(type) && m.matches();
        if (numericType) {
            newArticle.setType(Integer.parseInt(type));
        }
        newArticle.setUrl(url.replace(ARG1, "").replace(ARG2, ""));
        Map<String, String> urlParms = WebViewUtils.getUrlParms(url);
        // A logo given as a URL parameter wins over the logo of the passed item.
        if (urlParms != null && urlParms.containsKey("logo")) {
            newArticle.setLogo(urlParms.get("logo"));
        } else if (articleItem != null) {
            newArticle.setLogo(articleItem.getLogo());
        }
        newArticle.setLinkNews(articleItem!=null && articleItem.isLinkNews());
        if (!TextUtils.isEmpty(articleId)) {
            // A non-numeric articleid leaves the link to the web view.
            try {
                newArticle.setId(Long.valueOf(articleId));
            } catch (NumberFormatException e) {
                return false;
            }
            // Returns true only when the type was present and numeric and the item was opened.
            if (!numericType) {
                return false;
            }
            //设置大图样式
            if (newArticle.getType() == 2) {
                // The big-image flag is set only when the calling item has type 8, and then it
                // follows whether the server setting equals "4".
                if (articleItem != null && articleItem.getType() == 8) {
                    String content_list_images = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getContent_list_images();
                    if ("4".equals(content_list_images)) {
                        newArticle.isBigImageStyle = true;
                    } else {
                        newArticle.isBigImageStyle = false;
                    }
                }
                NewsItemClickUtils.OpenItemNewsHandle(context, Integer.parseInt(type), newArticle, catalogItem);
            } else if (newArticle.getType() == 123) {
                QuestionDetailActivity.StartObj.startActivity(context, articleId);
            } else {
                NewsItemClickUtils.OpenItemNewsHandle(context, Integer.parseInt(type), newArticle, catalogItem, needTokenTag);
            }
            return true;
        }else {
            return false;
        }
    }
}
