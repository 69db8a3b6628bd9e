/*
 * Shows paged search results for a keyword in a list with pull-to-refresh and load-more. getData
 * records the keyword through SearchDataInvoker and requests page pageIndex of perPage items. Its
 * callback replaces the adapter's data for page 1, appends for later pages, and then ends the
 * refresh and load-more animations. Refresh resets pageIndex to 1, and load-more raises it before
 * requesting. initView must run first, because getData needs the invoker and adapter it creates.
 * Only keyWord is kept across recreation, through the saved instance state.
 */
package com.fenralia.app.appfactory.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.priromex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenralia.app.appfactory.adaptor.SearchResultAdapter3;
import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.model.SearchAppResult;
import com.fenralia.app.newsmodule.model.SearchByesItemResult;
import com.fenralia.app.newsmodule.model.SearchMsgReciver;
import com.fenralia.app.newsmodule.model.SearchNewsItem;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.SearchDataInvoker;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @desc 搜索结果列表
 */

public class SearchResultFragment extends BaseFragment implements DataInvokeCallBack<SearchMsgReciver>, SearchDataInvoker.SearchByesCallback {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private String keyWord;
    private SearchDataInvoker invoker;
    private SearchResultAdapter3 searchResultAdapter;
    private String type;
    /**
     * One-based page number sent with each request; a new keyword or a refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request.
     */
    private int perPage = 10;

    /**
     * Maps a tab label to a type: 综合 and 资讯 both give "", 视频 gives "5", and any other label leaves
     * type null. A null label makes the switch throw a NullPointerException.
     */
    public static SearchResultFragment getInstance(String keyWord, String type) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.keyWord = keyWord;
        switch (type) {
            case "综合":
                fragment.type = "";
                break;
            case "资讯":
                fragment.type = "";
                break;
            case "视频":
                fragment.type = "5";
                break;
        }
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_search_result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the keyword is restored, so pageIndex starts again at 1 after recreation.
        if (savedInstanceState != null) {
            String keyWord = savedInstanceState.getString("keyWord");
            if (keyWord != null) {
                this.keyWord = keyWord;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keyWord", keyWord);
    }

    /**
     * Called before initView, getData finds invoker null and sends nothing; initView then loads
     * the stored keyword itself.
     */
    public void updateKeyword(String keyWord) {
        this.keyWord = keyWord;
        pageIndex = 1;
        getData(keyWord);
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.mLoadingView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        invoker = new SearchDataInvoker(this);
        invoker.setContext(getContext());
        // The loading view stays up until one of the callbacks calls closeStateView.
        showStateView("loading", false);
        // The recycler is set up before getData runs, because getData calls setKeyWord on the
        // adapter.
        initRecycler();
        initRefresh();
        getData(keyWord);
    }

    private void getData(String keyWord) {
        // A null or empty keyword, or a missing invoker, sends no request.
        if (TextUtils.isEmpty(keyWord) || invoker == null) {
            return;
        }
        // The keyword is recorded before the search starts, including on refresh and load-more of
        // the same keyword.
        invoker.saveSeachData(keyWord);
        searchResultAdapter.setKeyWord( keyWord);
        invoker.searchNewsAndApp(keyWord, pageIndex, perPage, true, false, new SearchDataInvoker.SearchCallBack() {
            @Override
            public void resultData(SearchMsgReciver newList, SearchAppResult appResult) {
                closeStateView();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (newList != null) {
                    // Page 1 replaces the list, and later pages append. For example, loading page
                    // 3 after two full pages grows the list from 20 to up to 30 items.
                    if (pageIndex == 1) {
                        searchResultAdapter.getData().clear();
                        searchResultAdapter.getData().addAll(newList.searchNewsItems);
                    } else {
                        searchResultAdapter.getData().addAll(newList.searchNewsItems);
                    }
                    // With no more data, finishLoadMoreWithNoMoreData puts the layout in its
                    // no-more-data state, so the footer stops offering further loads.
                    if (newList.haveMore()) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A null result clears the list whatever the page, which leaves the adapter's
                    // empty view showing.
                    searchResultAdapter.getData().clear();
                }
                searchResultAdapter.notifyDataSetChanged();
            }

            @Override
            public void fault() {
                // Page 1 is not decremented, so the index never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeStateView();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling to refresh starts over from the first page, and the page 1 branch of the
                // callback replaces the list.
                pageIndex = 1;
                getData(keyWord);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the request and rolled back on failure, so a failed
                // load retries that page next time.
                pageIndex++;
                getData(keyWord);
            }
        });
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchResultAdapter = new SearchResultAdapter3(R.layout.adaptor_search_result3);
        searchResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchResultAdapter.bindToRecyclerView(recyclerView);
        // The empty_new layout is shown while the adapter holds no items, for example after a null
        // result.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_new, null);
        searchResultAdapter.setEmptyView(emptyView);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The cast assumes every adapter item is a SearchNewsItem.
                SearchNewsItem data = (SearchNewsItem) adapter.getData().get(i);
                ArticleItem newsList = new ArticleItem();
                if (data == null) {
                    return;
                }
                // The item's own ArticleItem is edited in place before it is opened: its summary
                // and content are cleared, and its big-image flag is set.
                newsList = data.articleItem;
                // The big-image style is used only when the server config's content_list_images
                // value equals "4".
                newsList.isBigImageStyle = AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getContent_list_images().equals("4");
                newsList.setSummary("");
                newsList.setContent("");
                // A new, empty CatalogItem is passed, so the opened page gets no catalog context
                // from this list.
                NewsItemClickUtils.OpenItemNewsHandle(getActivity(), newsList.getType(), newsList, new CatalogItem());
            }
        });
    }


    /**
     * The DataInvokeCallBack hooks are empty; search results arrive through the SearchCallBack
     * passed in getData.
     */
    @Override
    public void success(SearchMsgReciver result) {

    }

    @Override
    public void fault(Object errorLog) {

    }

    /**
     * SearchByesCallback error only hides the state view and stops both animations, and pageIndex
     * is left as it is.
     */
    @Override
    public void onError() {
        closeStateView();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Results delivered through this callback are ignored.
     */
    @Override
    public void onSuccess(SearchByesItemResult result) {

    }
}
