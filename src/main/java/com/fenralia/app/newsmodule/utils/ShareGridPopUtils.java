/*
 * Shows share panels for an article and sends each tapped cell to ShareGridClickUtil. Each method
 * builds or receives an SBShareUtils list, removes the cells excluded by the caller's flags or by
 * the panel, gives that list to the window's adapter and shows the window at the anchor view. The
 * click listener reads the label from the same list at tap time, so positions match the cells left
 * after removal. The context is cast to Activity on each tap, so callers must pass an Activity.
 */
package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.view.PosterShareGridPop;
import com.fenralia.app.share.utils.ShareGridDataUtil;
import com.fenralia.app.share.view.SharePopGridWindow;

public class ShareGridPopUtils {

    //新闻页面,默认,只要分享功能
    public static void show(final Context context, final ArticleItem articleItem, final CatalogItem catalogItem,
                            boolean onClickHandle,boolean collection,View ancorView) {

        // A fresh list per call. Comment and Likes are always removed here, and Collection only
        // when collection is false.
        final SBShareUtils shareGridDataUtil=new SBShareUtils();
        SharePopGridWindow sharePopGridWindow=new PosterShareGridPop(context);
        sharePopGridWindow.setShareGirdListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //处理分享事件
                ShareGridClickUtil.ShareGridClickHandle(shareGridDataUtil,i,articleItem,catalogItem,(Activity) context,null);

            }
        });
        // The list is filled after the listener is set but before it reaches the adapter, so
        // removals happen before anything is shown.
        shareGridDataUtil.initBaseShareGridData(context);
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
        if(!collection){//无收藏功能
            shareGridDataUtil.removeGridItem(ShareGridDataUtil.Collection);
        }
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Likes);

        sharePopGridWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);
        sharePopGridWindow.show(ancorView);

    }
    //海报分享
    public static void showPosterShare(final Context context, final ArticleItem articleItem, final CatalogItem catalogItem,
                            boolean onClickHandle,boolean collection, final SBShareUtils shareGridDataUtil, View ancorView) {


        // A plain SharePopGridWindow; the removals below act on the SBShareUtils the caller
        // supplied.
        SharePopGridWindow sharePopGridWindow=new SharePopGridWindow(context);
        sharePopGridWindow.setShareGirdListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //处理分享事件
                String label = shareGridDataUtil.BaseShareGridData.get(i).label;
                // The SharePoster cell is not passed to ShareGridClickUtil, so this listener does
                // nothing for it.
                if(!SBShareUtils.SharePoster.equals(label)){
                  ShareGridClickUtil.ShareGridClickHandle(shareGridDataUtil,i,articleItem,catalogItem,(Activity) context,null);
                }



            }
        });
        // Comment stays only when onClickHandle is true; Likes is always removed.
        if(!onClickHandle)shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
        if(!collection){//无收藏功能
            shareGridDataUtil.removeGridItem(ShareGridDataUtil.Collection);
        }
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Likes);
        sharePopGridWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);
        sharePopGridWindow.show(ancorView);

    }


    //海报分享
    public static void showPosterShare(final Context context, final ArticleItem articleItem, final CatalogItem catalogItem,
                                       boolean onClickHandle,boolean collection, View ancorView) {

       final SBShareUtils shareGridDataUtil=new SBShareUtils();
        // Fills a new list with initPostShareGrid, then hands it to the overload above.
        shareGridDataUtil.initPostShareGrid(context);
        showPosterShare(context,articleItem,catalogItem,onClickHandle,collection,shareGridDataUtil,ancorView);

    }
}
