/*
 * Shows a two-column grid of articles, loaded one page at a time by catalog ID through
 * NewsListDataInvoker. initArgs creates the callback by reflection and then builds the invoker
 * that reports to it. It has to run before initView, because initView's first refresh calls that
 * invoker. refresh and loadMore set pageIndex and call load. On success the callback replaces the
 * adapter's data on page 1 or appends it on later pages, and it shows or hides the floating button
 * group. On failure it rolls pageIndex back and picks a state view. Tapping an item opens it by
 * its type.
 */
package com.fenralia.app.style.ssp.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.newsmodule.fragment.nav2.BaseRecyclerListFragment;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.NewsListDataInvoker;
import com.fenralia.app.style.ssp.listadpter.SpaceItem;
import com.fenralia.app.style.ssp.listadpter.SspVideoGridAdapter;
import com.fenralia.app.utils.LogUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.ViewUtils;
import com.fenralia.app.view.floatwin.FloatButtonGroup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

public class SspProgramLib extends BaseRecyclerListFragment<SspVideoGridAdapter> implements BaseRecyclerAdapter.ItemClickListener {
    private final int LOGIN = 1;
    private final int REFRESH = 2;
    /**
     * Decides what a tap on the loading image does: LOGIN opens login, and any other value shows
     * loading and refreshes.
     */
    private int Mode = REFRESH;
    /**
     * Set by initCallBackInstance. It stays null if the reflective construction throws, and the
     * invoker is then built with null.
     */
    protected BaseDataInvokeCallBack<? extends BaseMessageReciver> dataCallback;
    private NewsListDataInvoker dataInvoker;

    @Override
    public SspVideoGridAdapter getRecyclerAdapter() {
        SspVideoGridAdapter sspVideoGridAdapter = new SspVideoGridAdapter(getActivity());
        sspVideoGridAdapter.setItemClickListener(this);
        return sspVideoGridAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return gridLayoutManager;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds dimen3 spacing between cells, plus dimen10 horizontal padding on the list.
        recyclerView.addItemDecoration(new SpaceItem(getActivity().getResources().getDimensionPixelSize(R.dimen.dimen3)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setPadding((int) getResources().getDimension(R.dimen.dimen10),0, (int) getResources().getDimension(R.dimen.dimen10),0);
        loadingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Mode == LOGIN) {
                    LoginUtils.invokeLogin(getActivity());
                } else {
                    showStateView("loading", false);
                    refresh();
                }
            }
        });
        // The first load starts as soon as the view is set up.
        refresh();
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        initCallBackInstance();
        initDataInvoker();
    }

    protected void refresh() {
        pageIndex = 1;
        load();
    }

    protected void loadMore() {
        // Incremented before the request; fault decrements it again, so if page 3 fails, pageIndex
        // returns to 2 and the next load-more asks for 3 again.
        pageIndex++;
        load();
    }

    private void load() {
        // Every request resets Mode, so the loading image's next tap retries the load.
        Mode = REFRESH;
        dataInvoker.getArticleListById(catalogID, pageIndex, perPageSize);
    }

    protected void initDataInvoker() {
        dataInvoker = new NewsListDataInvoker(dataCallback);
    }

    /**
     * A subclass may return a different callback class. It must be an inner class whose first
     * public constructor takes only the enclosing fragment, because initCallBackInstance passes
     * only this.
     */
    protected Class<? extends BaseDataInvokeCallBack<? extends BaseMessageReciver>> getDataInvokeCallBackClass() {
        return BaseNewsDataInvokeCallBack.class;
    }

    private void initCallBackInstance() {
        Class<? extends BaseDataInvokeCallBack<? extends BaseMessageReciver>> dataInvokeCallBackClass = getDataInvokeCallBackClass();
        try {
            // inner class: the constructor takes the enclosing fragment as its argument
            dataCallback = (BaseDataInvokeCallBack<? extends BaseMessageReciver>) dataInvokeCallBackClass.getConstructors()[0].newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the failure handling shared by all callbacks; subclasses supply success.
     */
    public abstract class BaseDataInvokeCallBack<T> implements DataInvokeCallBack<T> {

        @Override
        public void fault(Object msg) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
            // On a failed first refresh this leaves pageIndex at 0 until the next refresh sets it
            // back to 1.
            pageIndex--;

            // An empty list with a non-null message shows the network state, and an empty list
            // with a null message shows noContent. Otherwise the state view closes and the
            // existing items stay; this also happens when the adapter is null.
            if (msg != null && recyclerAdapter != null && (recyclerAdapter.getData() == null || recyclerAdapter.getData().size() == 0)) {
                showStateView("network", false);
            } else if (recyclerAdapter != null && (recyclerAdapter.getData() == null || recyclerAdapter.getData().size() == 0)) {
                showStateView("noContent", false);
            } else {
                closeStateView();
            }

            // The toast appears in every failure case, even when older items are still on screen.
            ViewUtils.showToast(getActivity(), "获取数据失败");
        }
    }

    public class BaseNewsDataInvokeCallBack extends BaseDataInvokeCallBack<ArticleListData> {

        @Override
        public void success(ArticleListData result) {

            // Only page 1 ends the pull-to-refresh; later pages finish through the load-more calls
            // below.
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            }
            // When more is false, the footer switches to its no-more-data state; otherwise it just
            // ends the load.
            if (!result.more) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }

            // Every success checks the float fields again, so the float window is shown or hidden
            // to match the latest page.
            JSONObject data = result.orginData.optJSONObject("data");
            if (FloatButtonGroup.haveFloatField(data)) {
                initFloatWin(data);
            } else {
                hideFloatWin();
            }

            // A null articleList leaves both the list and the state view as they were.
            if (result.articleList != null) {
                closeStateView();
                if (pageIndex == 1) {
                    // Page 1 replaces the data, so a refresh never shows the old items together
                    // with the new ones.
                    recyclerAdapter.getData().clear();
                }
                recyclerAdapter.getData().addAll(result.articleList);
                int startIndex = recyclerAdapter.getItemCount();
                LogUtil.i("result.componentItems "+result.componentItems.size());
                try {
                    // A failure while adding components is caught and only printed, so the
                    // articles already added still display.
                    addComponent(result.componentItems);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (pageIndex == 1) {
                    // Page 1 cleared the old data, so the whole list is redrawn.
                    recyclerView.notifyDataSetChanged();
                } else {
                    recyclerView.notifyItemRangeInserted(startIndex,result.articleList.size());
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, boolean homePage, BaseRecyclerAdapter adapter) {
        ArticleItem item = recyclerAdapter.getItem(position);
        // The item's type selects how NewsItemClickUtils opens it.
        int widget = item.getType();
        NewsItemClickUtils.OpenItemNewsHandle(getContext(), widget, item, catalogItem);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataInvoker != null) {
            // Releases the invoker with the fragment; the null check covers the case where
            // initArgs never ran.
            dataInvoker.destory();
        }
    }
}
