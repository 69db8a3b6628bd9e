/*
 * Shows a fragment listing articles related to one article, with pull-to-refresh and paged
 * loading. initView reads the fragment arguments, wires the list to an adapter, and starts the
 * first request. getRelateNewsList turns off both pull gestures and sends one of three request
 * forms. RelateArticledDataCallBack turns the gestures back on whether the request succeeds or
 * fails. The page field is shared between the refresh, load-more and callback paths: onRefresh
 * resets it, onLoadMore advances it, and success either replaces or appends the list depending on
 * its value.
 */
package com.fenralia.app.newsmodule.fragment.recommend;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenralia.app.assembly.views.XRefreashListView;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.NewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.utils.ComponentRelativeInvoker;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关信息列表
 */
public class RelatedListFragment extends BaseFragment implements AdapterView.OnItemClickListener, XRefreashListView.IXListViewListener {
    private XRefreashListView mXRListView;
    private View mLoadingView;
    private View mEmptyContent;

    private NewsListItemStyleAdaptor articlesAdapter = null;
    private List<ArticleItem> listArticles = null;
    /**
     * Pages are 1-based, and every request asks for perPage (20) items.
     */
    private int page = 1;
    private int perPage = 20;
    private RelateArticledDataCallBack relateArticledDataCallBack;
    private ComponentRelativeInvoker componentRelativeInvoker;

    private String componentId;

    private String article_id;
    private int type;

    ComponentItem componentItem;


    /**
     * The field starts as an empty string but is overwritten from the arguments in initView.
     * TextUtils.isEmpty treats both null and empty as having no catalog id.
     */
    String tipoff_catalogid = "";
    public String article_title;

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_fragment_related;
    }

    @Override
    public void initView() {
        // The request parameters come from the fragment arguments under these keys. The component
        // item decides the logged-in branch in getRelateNewsList.
        componentItem = getFragmentArguments().getParcelable("data");
        componentId = getFragmentArguments().getString("componentId");
        article_id = getFragmentArguments().getString("article_id");
        tipoff_catalogid = getFragmentArguments().getString("tipoff_catalogid");
        article_title = getFragmentArguments().getString("article_title");
        type = getFragmentArguments().getInt("type");

        mXRListView = (XRefreashListView) findViewById(R.id.relatedListView);
        mXRListView.setXListViewListener(this);
        // 下拉刷新功能
        mXRListView.setPullRefreshEnable(true);
        // 设置上拉加载更多不可用
        mXRListView.setPullLoadEnable(false);
        mLoadingView = findViewById(R.id.mLoadingView);
        mEmptyContent = findViewById(R.id.mEmptyContent);
        CatalogItem catalogItem = new CatalogItem();

        articlesAdapter = new NewsListItemStyleAdaptor(getContext(), catalogItem);
        listArticles = new ArrayList<>();
        // The callback adds articles to listArticles and then calls notifyDataSetChanged, so the
        // adapter is not given a new list again.
        articlesAdapter.setListContentData(listArticles);
        articlesAdapter.listView = mXRListView;
        mXRListView.setAdapter(articlesAdapter);
        mXRListView.setOnItemClickListener(this);
        // The first request goes out at once, with page still at 1.
        getRelateNewsList();

    }




    public void getRelateNewsList() {
        // Both gestures are turned off while a request is pending, so a second pull cannot start
        // another request. Either callback method turns them back on.
        mXRListView.setPullRefreshEnable(false);
        mXRListView.setPullLoadEnable(false);

        // A new callback and a new invoker are created for each request.
        relateArticledDataCallBack = new RelateArticledDataCallBack();
        componentRelativeInvoker = new ComponentRelativeInvoker(relateArticledDataCallBack);
        // There are three cases. A logged-in user with a component of type 1004 or 1005 sends the
        // user id. Otherwise, a non-empty tipoff catalog id sends an ArticleListData flagged as a
        // tipoff detail, plus the extra argument 5. Any other case sends the plain request with
        // type.
        if (UserInfo.isLogin(getContext()) && componentItem != null && (componentItem.getType() == 1004
                || componentItem.getType() == 1005)) {
            componentRelativeInvoker.getContentComponent(article_title, componentId,
                    article_id, UserInfo.getUserInfo(getContext()).getUserid(), null, type, page, perPage);
        } else {
            if (!TextUtils.isEmpty(tipoff_catalogid)) {
                ArticleListData aaa = new ArticleListData();
                aaa.isBaoLiaoDetailComp = true;
                componentRelativeInvoker.getContentComponent(article_title, componentId,
                        article_id, null, null, tipoff_catalogid, page, perPage, 5, aaa);
            } else {
                componentRelativeInvoker.getContentComponent(article_title, componentId,
                        article_id, null, null, type, page, perPage);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Page 1 makes the success callback clear the list before adding the results.
        page = 1;
        getRelateNewsList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so success appends. For example, page 2 adds up
        // to 20 more items after the first 20.
        ++page;
        getRelateNewsList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position includes header rows. For example, with one header, position 3 maps to
        // adapter index 2. Header or footer taps fall outside the range and are ignored.
        int positionX = position - mXRListView.getHeaderViewsCount();
        if (positionX >= 0 && positionX < articlesAdapter.getCount()) {
            ArticleItem item = articlesAdapter.getItem(positionX);
            NewsItemClickUtils.OpenItemNewsHandle(getContext(), item.getType(), item, articlesAdapter.catalogItem);
        }
    }


    class RelateArticledDataCallBack implements DataInvokeCallBack<ArticleListData> {

        @Override
        public void success(ArticleListData data) {
            // Both indicators are stopped, since this callback cannot tell whether a refresh or a
            // load-more started the request.
            mXRListView.stopLoadMore();
            mXRListView.stopRefresh();
            mXRListView.setPullRefreshEnable(true);
            // Load-more is enabled only when the response's more flag is true.
            mXRListView.setPullLoadEnable(data.more);

            mLoadingView.setVisibility(View.GONE);

            // If state is false, the list and the empty view are left untouched; only the loading
            // view is hidden.
            if (data.state) {
                if (page == 1) {
                    listArticles.clear();
                }
                listArticles.addAll(data.articleList);
                articlesAdapter.notifyDataSetChanged();
                // The empty view is shown only when the list is still empty after the merge.
                if (listArticles.size() == 0) {
                    mEmptyContent.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void fault(Object param) {
            mXRListView.stopLoadMore();
            mXRListView.stopRefresh();
            mXRListView.setPullRefreshEnable(true);
            // After a failure, load-more stays off until a later success turns it on again.
            mXRListView.setPullLoadEnable(false);
            mLoadingView.setVisibility(View.GONE);
        }
    }

}
