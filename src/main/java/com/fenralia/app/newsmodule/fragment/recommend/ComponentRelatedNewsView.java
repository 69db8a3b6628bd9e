/*
 * Shows a list of related articles inside a component view. When a result arrives, every article
 * gets the same style object and a fallback show switch, and the view is made visible. A new
 * adapter is then bound to the list, and the click listener is attached. Tapping a row opens that
 * article through NewsItemClickUtils, together with the adapter's catalog item. onItemClick
 * depends on onDataSuccess having run first, because the listener and the adapter are only set
 * there.
 */
package com.fenralia.app.newsmodule.fragment.recommend;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.CMSFieldStyle;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.NewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;

import java.util.List;

public class ComponentRelatedNewsView extends BaseComponentRelatedView implements AdapterView.OnItemClickListener {


    private ListView articleListView = null;

    private NewsListItemStyleAdaptor articlesAdapter = null;

    /**
     * One style instance, built with its default constructor, is attached to every article passed
     * to onDataSuccess.
     */
    private CMSFieldStyle cmsFieldStyle = new CMSFieldStyle();

    public ComponentRelatedNewsView(Context context) {
        super(context);
    }


    @Override
    public int setLayoutRes() {
        return R.layout.component_related_recommendation_new;
    }

    @Override
    public void initOtherViews() {
        articleListView = (ListView) Utility.findViewById(mRootView, R.id.articleListView);
    }

    @Override
    public void onDataSuccess(ArticleListData data) {
        List<ArticleItem> articles = data.articleList;
        // A null or empty list leaves the visibility, adapter and listener exactly as they were.
        if (articles!= null && articles.size()!= 0){
            for (ArticleItem article: articles){
                article.setCmsCustomStyle(cmsFieldStyle);
                // Only a missing switch is filled in, so an article that already carries its own
                // value keeps it.
                if (article.mShowSwitch==null){
                    article.mShowSwitch = showSwitch;
                }
            }

            // Both the inflated root and this view are made visible, since either one may have
            // been hidden before data arrived.
            this.mRootView.setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            CatalogItem catalogItem = new CatalogItem();

            // Each successful result builds a new adapter with an empty CatalogItem, and that
            // adapter replaces the previous one.
            articlesAdapter = new NewsListItemStyleAdaptor(getContext(), catalogItem);
            articlesAdapter.isEssenceList = true;
            articlesAdapter.isNewsDetailRecommend = true;
            articlesAdapter.microLiveListAdapter.isappfacDetailUse = true;
            articlesAdapter.setListContentData(articles);
            // This lookup runs again in case initOtherViews did not find the list.
            if (articleListView == null) {
                articleListView = (ListView) Utility.findViewById(mRootView, R.id.articleListView);
            }
            articleListView.setAdapter(articlesAdapter);
            articlesAdapter.notifyDataSetChanged();



            // The listener is registered only after the adapter exists, so onItemClick never sees
            // a null adapter.
            articleListView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onDataFault(Object param) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is used unchanged because no header is added to this list here.
        ArticleItem item = articlesAdapter.getItem(position);
        NewsItemClickUtils.OpenItemNewsHandle(getContext(), item.getType(), item, articlesAdapter.catalogItem);

    }


}
