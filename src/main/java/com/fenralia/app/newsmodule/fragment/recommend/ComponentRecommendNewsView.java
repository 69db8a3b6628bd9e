/*
 * Renders related articles as a ListView below the shared header from BaseComponentRelatedView. It
 * supplies the layout and the list lookup to the base constructor and restyles the text title with
 * the server main color. On a non-empty result, it tags each article with the shared style and
 * show switch, reveals the block and binds a new NewsListItemStyleAdaptor. Tapping a row opens
 * that article through NewsItemClickUtils.
 */
package com.fenralia.app.newsmodule.fragment.recommend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.CMSFieldStyle;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.NewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import java.util.List;

/**
 * 推荐新闻组件
 */

public class ComponentRecommendNewsView extends BaseComponentRelatedView implements AdapterView.OnItemClickListener {

    /**
     * initOtherViews sets this during the base constructor, but this initialiser runs after that
     * constructor and sets it back to null, so onDataSuccess looks the list up again.
     */
    private ListView articleListView = null; //列表文章

    private NewsListItemStyleAdaptor articlesAdapter = null; //列表适配器
    /**
     * A single style instance shared by every article from every load.
     */
    private CMSFieldStyle cmsFieldStyle = new CMSFieldStyle();


    public ComponentRecommendNewsView(@NonNull Context context) {
        super(context);


    }

    @Override
    public int setLayoutRes() {
        return R.layout.component_related_recommendation;
    }

    @Override
    public void initOtherViews() {
        articleListView = (ListView) Utility.findViewById(mRootView, R.id.articleListView);
    }

    @Override
    public void setMoreStyle(ComponentItem componentItem) {
        super.setMoreStyle(componentItem);

    }

    @Override
    public void setTitleStyles(ComponentItem componentItem) {
        super.setTitleStyles(componentItem);

        Resources resources = getContext().getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
        int marginlr = resources.getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);

        // Replaces what the base applied: the title gets a main-color background with white text,
        // whatever its alignment.
        mTextTitle.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
        mTextTitle.setTextColor(Color.WHITE);

        if (componentItem.getText_align() == 2) { // 左对齐
            mTitleView.setVisibility(View.GONE);
        }

        // The under-line is always hidden here, even for a centred title whose line the base had
        // tinted.
        mTopDownViewLine.setVisibility(View.GONE);

        // With a white main color, the white text would not show, so the background switches to
        // the configured content_show_top_color string, parsed by Color.parseColor.
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor() == Color.WHITE) {
            String color = AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getContent_show_top_color();
            Log.i("navigate_color", "navigate_color selected " + color);
            mTextTitle.setTextColor(Color.WHITE);
            mTextTitle.setBackgroundColor(Color.parseColor(color));
        }

    }

    @Override
    public void onDataSuccess(ArticleListData articleListData) {
        List<ArticleItem> articleItemList = articleListData.articleList;

        // A null or empty list returns early, leaving the view and its root GONE, as the base
        // constructor set them.
        if (articleItemList == null || articleItemList.size() == 0) {
            return;

        }

        for (ArticleItem articleItem : articleItemList) {
            articleItem.setCmsCustomStyle(cmsFieldStyle);
            articleItem.mShowSwitch = showSwitch;
        }

        mRootView.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);

        // A new adapter with a blank CatalogItem is built on each success and replaces any earlier
        // one.
        CatalogItem catalogItem = new CatalogItem();
        articlesAdapter = new NewsListItemStyleAdaptor(getContext(), catalogItem);
        articlesAdapter.isEssenceList = true;
        articlesAdapter.isNewsDetailRecommend = true;
        articlesAdapter.microLiveListAdapter.isappfacDetailUse = true;

        articlesAdapter.setListContentData(articleItemList);
        // This lookup restores the list that the field initialiser cleared.
        if (articleListView == null) {
            articleListView = (ListView) Utility.findViewById(mRootView, R.id.articleListView);
        }
        articleListView.setAdapter(articlesAdapter);
        articlesAdapter.notifyDataSetChanged();
        articleListView.setOnItemClickListener(this);

    }

    /**
     * Nothing to undo on failure, because the block was never made visible.
     */
    @Override
    public void onDataFault(Object errormsg) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly; no header views are added to this list.
        ArticleItem articleItem = articlesAdapter.getItem(position);
        NewsItemClickUtils.OpenItemNewsHandle(getContext(), articleItem.getType(), articleItem, articlesAdapter.catalogItem);
    }
}
