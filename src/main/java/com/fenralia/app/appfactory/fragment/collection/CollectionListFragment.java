/*
 * Shows the signed-in user's saved items in a swipeable list with pull-to-refresh and paged
 * loading. A refresh resets the page to 1 and a load-more advances it. Both disable the gestures
 * until the response from getCollectionData turns them back on. The first page replaces the
 * adapter's rows and later pages append to them. Swiping a row left reveals a delete item that
 * asks the server to remove the item and then drops it from the adapter. A tap converts the row
 * into an ArticleItem and catalog pair and hands them to NewsItemClickUtils to open. The page
 * counter is the state shared by the refresh, load and response paths.
 */
package com.fenralia.app.appfactory.fragment.collection;

import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.priromex.R;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.newsmodule.model.collection.BaseMode;
import com.fenralia.app.newsmodule.model.collection.CollectionListMode;
import com.fenralia.app.newsmodule.model.collection.CollectionMeta;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.user.controller.BaseController;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CollectionListFragment extends AppNavFragment implements AdapterView.OnItemClickListener,OnRefreshListener ,OnLoadMoreListener, SwipeMenuListView.OnMenuItemClickListener {
    /**
     * One-based page to request; refresh sets it to 1 and load-more increments it before the
     * request.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int perPage = 20;
    private TextView emptyTipsText;
    private CollectionListAdapter adapter;
    private XSmartRefreshLayout ptrLayout;
    private SwipeMenuListView listView;

    @Override
    public void initView() {
        loadingView = findViewById(R.id.mLoadingView);
        emptyTipsText = (TextView) findViewById(R.id.emptyTipsText);
        ptrLayout = (XSmartRefreshLayout) findViewById(R.id.mXSmartRefreshLayout);
        listView = (SwipeMenuListView) findViewById(R.id.mCatalogContentItemListView);
        // Both gestures start enabled; refresh and load-more turn them off and the response
        // handlers turn them back on.
        ptrLayout.setEnableRefresh(true);
        ptrLayout.setEnableLoadMore(true);
        ptrLayout.setOnRefreshListener(this);
        ptrLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CollectionListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        listView.setOnItemClickListener(this);
        listView.setOnMenuItemClickListener(this);

        // Builds the single swipe action: a red delete item 60-dimen wide with white text, whose
        // title size is converted from a 16-dimen pixel value to dp. As the only item, it arrives
        // as index 0 in onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getActivity());
                swipeMenuItem.setBackground(new ColorDrawable(0xffff3a30));
                int Width = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen60);
                swipeMenuItem.setWidth(Width);
                swipeMenuItem.setTitle(getContext().getResources().getString(R.string.shanchu));
                swipeMenuItem.setTitleSize(Utility.px2DP(getActivity(),getActivity().getResources().getDimensionPixelSize(R.dimen.dimen16)));
                swipeMenuItem.setTitleColor(0xffffffff);
                menu.addMenuItem(swipeMenuItem);
            }
        };
        listView.setMenuCreator(creator);

        // With isshow false this override passes the loading state straight to the base class
        // rather than to the local empty view.
        showStateView("loading", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, so changes made elsewhere show up.
        onRefresh(ptrLayout);
    }

    protected void getCollectionData() {
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        // A signed-out user gets the empty state at once, with no request.
        if (userInfo.isLogin()) {
            DataInvokeUtil.getLanmeLorApi().getCollectionList(userInfo.getUserid(), page, perPage)
                    .compose(TransUtils.fastJSonTransform(CollectionListMode.class))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseController().new BaseObserver<CollectionListMode>() {
                        @Override
                        public void onNext(CollectionListMode mode) {
                            // Every response ends the refresh and load animations and re-enables
                            // refresh; load-more is set again below only when the state flag is
                            // true.
                            closeStateView();
                            ptrLayout.finishRefresh();
                            ptrLayout.finishLoadMore();
                            ptrLayout.setEnableRefresh(true);
                            if (mode.isState()) {
                                boolean isMore =  true;
                                // More pages exist only when the last page is beyond the current
                                // one. For example, page 3 of lastPage 3 disables load-more, while
                                // page 2 of 3 keeps it on.
                                if(!(mode.getPaging().getLastPage() > mode.getPaging().getPage())) isMore = false;
                                ptrLayout.setEnableLoadMore(isMore);
								if (mode.getData() != null && mode.getData().getMeta() != null) {
									List<CollectionMeta> metas = (List) mode.getData().getMeta();
									if (page == 1) {
										// On page 1 the old rows are cleared and redrawn before
										// the new ones are checked, so an empty result leaves no
										// stale rows behind the empty view.
										if (adapter.getMetas() != null)
											adapter.getMetas().clear();
										adapter.notifyDataSetChanged();
										if (metas.size() == 0) {
											emptyTipsText.setText(R.string.nocollectionnews);
											showStateView("noContent", true);
										} else {
											// setMetas clears again before adding, so the earlier
											// clear causes no duplicate rows.
											adapter.setMetas(metas);
										}
									} else {
										adapter.addMetas(metas);
									}
								}
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed later page steps the counter back so the next load-more retries it.
                            if (page > 1) page--;
                            // Both gestures are re-enabled so the user can retry after a network
                            // error.
                            ptrLayout.setEnableLoadMore(true);
                            ptrLayout.setEnableRefresh(true);
                            ptrLayout.finishRefresh();
                            ptrLayout.finishLoadMore();
                            emptyTipsText.setText(R.string.nocollectionnews);
                            showStateView("network", true);
                        }
                    });
        } else {
            showStateView("noContent", true);
            emptyTipsText.setText(R.string.nocollectionnews);
        }

    }

    private void deleteCollection(final CollectionMeta meta) {
        DataInvokeUtil.getLanmeLorApi().deleteCollection(meta.getId(), UserInfo.getUserInfo(getActivity()).getUserid(), "DELETE")
                .compose(TransUtils.fastJSonTransform(BaseMode.class))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseController().new BaseObserver<BaseMode>() {
                    @Override
                    public void onNext(BaseMode mode) {
                        if (mode.isState()) {
                            // The row leaves the list only after the server reports success;
                            // otherwise the list is unchanged.
                            adapter.getMetas().remove(meta);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the delete item built by the menu creator.
        if (index == 0) {
            deleteCollection(adapter.getMeta(position));
        }
        // Returning false lets the swipe menu close after the click.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectionMeta collectionMeta = adapter.getMeta(position);

        ArticleItem articleItem=new ArticleItem();
        // Fields are copied across, and the item URL fills both url and htmlUrl.
        articleItem.setId(collectionMeta.getSource_id());
        articleItem.setLogo(collectionMeta.getLogo());
        articleItem.setTitle(collectionMeta.getTitle());
        articleItem.setSummary(collectionMeta.getSummary());
        articleItem.setUrl(collectionMeta.getUrl());
        articleItem.setHtmlUrl(collectionMeta.getUrl());
        Pair<Integer,CatalogItem> stringCatalogItemPair=convertToCatalogItem(collectionMeta.getSource(),collectionMeta.getType());
        articleItem.setType(stringCatalogItemPair.first);
        // Source 6 items also put their id and title on the catalog. Unless the mapped type is 10,
        // the catalog itself is opened in place of the article.
        if(collectionMeta.getSource()==6){
            stringCatalogItemPair.second.setCatid(""+collectionMeta.getSource_id());
            stringCatalogItemPair.second.setCatname(""+collectionMeta.getTitle());
            NewsItemClickUtils.OpenItemNewsHandle(getActivity(),stringCatalogItemPair.first,articleItem.getType()!=10?stringCatalogItemPair.second:articleItem,stringCatalogItemPair.second);
        }else {
            NewsItemClickUtils.OpenItemNewsHandle(getActivity(),stringCatalogItemPair.first,articleItem,stringCatalogItemPair.second);
        }

    }

    // Maps the collection source and item type to the news type and catalog used to open the item
    private Pair<Integer,CatalogItem> convertToCatalogItem(int type,int sub){
        // For example, source 6 with item type 100001 gives news type 10011 and catalog type "16",
        // while source 6 with any other unmatched item type keeps that type. Sources other than 3,
        // 4, 5 and 6 keep the item type and get catalog type "1".
        int newtyp=sub;
        CatalogItem catalogItem=new CatalogItem();
        if(type==3){
            catalogItem.setCatalog_type("7");
            newtyp=1008611;
        }else if(type==4){
            catalogItem.setCatalog_type("36");
            newtyp=911;
        }else if(type==5){
            catalogItem.setCatalog_type("4");
            newtyp=8;
        }else if(type==6){
            catalogItem.setCatalog_type("16");
            if(sub==100001){
                newtyp=10011;
            }else if(sub==100002){
                newtyp=10010;
            }
        }else {
            catalogItem.setCatalog_type("1");
        }
        return new Pair<>(newtyp,catalogItem);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Both gestures stay off until the response arrives, so a refresh and a load-more do not
        // overlap.
        ptrLayout.setEnableLoadMore(false);
        ptrLayout.setEnableRefresh(false);
        // The page advances before the request; a failed load rolls it back, so the next
        // load-more retries that page.
        page++;
        getCollectionData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ptrLayout.setEnableLoadMore(false);
        ptrLayout.setEnableRefresh(false);
        // Resetting to 1 makes the response replace the rows instead of appending to them.
        page = 1;
        getCollectionData();
    }

    @Override
    public void showStateView(final String state, boolean isshow) {

        View stateView = findViewById(R.id.not_data_dhlf);

        // Only a shown "noContent" state uses this fragment's own empty view; every other state,
        // and any hide, goes to the base class.
        if ("noContent" == state && isshow) {

            stateView.setVisibility(View.VISIBLE);
        } else {
            super.showStateView(state, isshow);
        }
    }

    @Override
    public void closeStateView() {
        super.closeStateView();
        // Also hides this fragment's own empty view, which showStateView may have shown for the
        // no-content state.
        View stateView = findViewById(R.id.not_data_dhlf);

        stateView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_collection_list;
    }
}
