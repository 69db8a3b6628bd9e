/*
 * Shows a topic article list built on the bannered news-list fragment. The adapter is chosen by
 * catalog style, and any positive style turns the banner off. Items are re-typed to 8, except type
 * 1001011, both when they load and before they open. Loading goes through TopicListInvokeCallBack,
 * which getDataInvokeCallBackClass hands to the base fragment. On the first page, that callback
 * moves up to maxBannerSize leading articles into the banner, replaces the list contents, and
 * updates the components. Later pages only append.
 */
package com.fenralia.app.newsmodule.fragment.topic;

import android.view.View;
import android.widget.AdapterView;

import com.fenralia.app.assembly.banner.NetImageBanner;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.adaptor.bigimg_nosliceline.BigImageNoSliceLineAdaptor;
import com.fenralia.app.newsmodule.adaptor.topic.TopicNewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.fragment.BaseNewsListFragment;
import com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.view.floatwin.FloatButtonGroup;

import org.json.JSONObject;

public  class TopicListFragment extends NewsListWidthBannerFragment {
    @Override
    public void initView() {
        super.initView();
        // The topic adapter is the default. Catalog style 51 swaps it for the big-image adapter,
        // which is also given this fragment.
        adaptor = new TopicNewsListItemStyleAdaptor(getActivity(), catalogItem);
        if (catalogItem.getCatalogStyle() == 51) {
            adaptor = new BigImageNoSliceLineAdaptor(getActivity(), catalogItem, this);
        }
        mCatalogContentItemListView.setAdapter(adaptor);
    }

    @Override
    protected void addBanner() {
        // A null catalogItem counts as style 0, which keeps the base banner behaviour. Any
        // positive style sets haveBanner to false, and the callback checks that flag before
        // filling the banner.
        int catalogStyle = 0;
        if(catalogItem!=null){
            catalogStyle = catalogItem.getCatalogStyle();
        }
        if(catalogStyle>0){
            haveBanner = false;
        }else{
            super.addBanner();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted from the position, and negative results are header taps,
        // which are ignored.
        int pos = position - mCatalogContentItemListView.getHeaderViewsCount();
        if (pos < 0) {
            return;
        }
        ArticleItem item = (ArticleItem) adaptor.getItem(pos);
        // The parent id is cleared and the type rewritten on the list's own item object, so the
        // change remains on that item after it is opened.
        item.setParentId(null);
        if (item.getType() != 1001011) {
            item.setType(8);
        }
        NewsItemClickUtils.OpenItemNewsHandle(getActivity(), item.getType(), item, catalogItem);
    }

    @Override
    public void onClick(NetImageBanner banner, int position, Object object) {
        // The banner position indexes bannerData directly, with no header offset.
        ArticleItem item = bannerData.get(position);
        NewsItemClickUtils.OpenItemNewsHandle(getActivity(), item.getType(), item, catalogItem);
    }

    @Override
    protected Class<? extends BaseNewsListFragment.BaseDataInvokeCallBack<? extends BaseMessageReciver>> getDataInvokeCallBackClass() {
        return TopicListInvokeCallBack.class;
    }

    public class TopicListInvokeCallBack extends BaseNewsListFragment.BaseDataInvokeCallBack<ArticleListData> {
        @Override
        public void success(ArticleListData data) {
            // A result that arrives when no adapter is set is dropped, and isLoading keeps its
            // current value.
            if (adaptor == null) return;
            isLoading = false;

            // Whether the float window is shown or hidden depends on whether the raw response's
            // "data" object contains float fields.
            JSONObject orginData = data.orginData;
            JSONObject body = orginData.optJSONObject("data");
            if (FloatButtonGroup.haveFloatField(body)) {
                initFloatWin(body);
            } else {
                hideFloatWin();
            }
            // Types are rewritten for the whole page before the banner split, so banner items are
            // changed too.
            for (ArticleItem item : data.articleList) {
                if (item.getType() != 1001011) {
                    item.setType(8);
                }
            }

            if (pageNum == 1) {
                mXSmartRefreshLayout.finishRefresh();
                componetContainer.updateComponent(data.componentItems);
                if (haveBanner && !needRemoveSelfBanner(data.componentItems)) {
                    bannerData.clear();
                    // The banner takes the smaller of maxBannerSize and the page size. For
                    // example, with a limit of 5 and 12 articles, 5 are removed from the front and
                    // 7 stay for the list. With 3 articles, all 3 go to the banner.
                    int sb = data.articleList.size() >= maxBannerSize ? maxBannerSize : data.articleList.size();
                    for (int i = 0; i < sb; i++) {
                        bannerData.add(data.articleList.remove(0));
                    }
                    refreshBanner();
                } else {
                    // Without a banner, its height is set to zero and its contents are cleared, so
                    // the empty banner takes no space.
                    if (banner != null) {
                        banner.defaultHeight = 0;
                        banner.cleanAll();
                        banner.updateLayout();
                    }
                }

                // The old items are cleared so that the first page replaces the list instead of
                // appending to it.
                if (adaptor.getListContentData() != null) {
                    adaptor.getListContentData().clear();
                }
            }


            if (data.more) {
                mXSmartRefreshLayout.finishLoadMore();
            } else {
                mXSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // If the adapter has no list yet, this page's list becomes the adapter's list;
            // otherwise the page is appended to it.
            if (adaptor.getListContentData() == null) {
                adaptor.setListContentData(data.articleList);
            } else {
                adaptor.getListContentData().addAll(data.articleList);
            }
            adaptor.notifyDataSetChanged();

            // The no-content state appears only when the banner, the list and the component list
            // are all empty.
            if (bannerData.size() == 0 && (adaptor.getListContentData() == null || adaptor.getListContentData().size() == 0) && data.componentList.size() == 0) {
                showStateView("noContent", false);
            } else {
                closeStateView();
            }
        }
    }
}
