/*
 * Shows the entries of one micro-live article in a pull-to-refresh list, fetched through
 * MicroLiveDetailPresenter for the article passed in the arguments under "data". initView builds
 * the list and asks for the first page. The presenter answers through updateLiveItemData, which
 * keeps topic rows at the top, places refreshed rows right under them and appends loaded-more rows
 * at the end. flag marks that the next answer rebuilds the list from scratch, and isFirst marks
 * that automatic refreshing must still be started. An EventBus event switches the query order
 * between 0 and 1, clears the list and reloads it.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.microlive.Lives;
import com.fenralia.app.newsmodule.microlive.LivesType3;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroLiveDetailFragment extends BaseFragment implements IMicroLiveDetailView, IMicroLiveX, OnRefreshListener, OnLoadMoreListener {


    /**
     * 0 when the order event says descending, 1 otherwise; only order 0 starts automatic
     * refreshing, and switching to 1 cancels it.
     */
    public int mQueryOrder = 0;
    MicroLiveDetailPresenter microLiveDetailPresenter;
    XSmartRefreshLayout ptrLayout;
    RecyclerView recyclerView;
    MicroLiveDetailListAdapter microLiveDetailListAdapter;
    ArticleItem articleItem;


    /**
     * True until a response is applied; while it is true, the next response clears the list and
     * inserts the topic rows again before the new entries.
     */
    boolean flag = true;
    /**
     * Set again by a change to order 0 and by a pull-down refresh in order 0, so that the next
     * response restarts automatic refreshing.
     */
    boolean isFirst = true;
    /**
     * Number of topic rows at the head of the list; refreshed entries are inserted at this index,
     * e.g. with 2 topic rows the new entries start at position 2.
     */
    int topicSize=0;

    @Override
    public int getLayoutResID() {
        return R.layout.micrlive_detailfragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        microLiveDetailPresenter = new MicroLiveDetailPresenter(this);
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        articleItem =getFragmentArguments().getParcelable("data");
        // Pairs with the unregister in destory; from here on, changeQueryOrder receives order
        // events on the main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.mLoadingView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(null);
        ptrLayout = (XSmartRefreshLayout) findViewById(R.id.ptrLayout);
        // videoHandler is reached through the class, so this clicked index is shared by every
        // list; resetting it means no row counts as clicked when a new view is built.
        MicroLiveVideoItemHolder.videoHandler.currentClickIndex=-1;
        // 设置是否可以下拉刷新
        ptrLayout.setEnableRefresh(true);
        // 设置是否可以上拉加载
        ptrLayout.setEnableLoadMore(true);
        // 下拉刷新回调
        ptrLayout.setOnRefreshListener(this);
        // 上拉加载回调
        ptrLayout.setOnLoadMoreListener(this);
        ptrLayout.footer.findViewById(R.id.xlistview_footer_content).setBackgroundColor(Color.rgb(237, 237, 237));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        microLiveDetailListAdapter = new MicroLiveDetailListAdapter(getActivity(), R.layout.nomore_microlive);
        microLiveDetailListAdapter.articleItem=articleItem;
        recyclerView.addItemDecoration(new MicroLiveDivider(getActivity().getResources().getDimensionPixelSize(R.dimen.dime_nine)));
        recyclerView.setAdapter(microLiveDetailListAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        /**
         * 网络加载数据
         */
        refresh(null);

    }

    /**
     * Does nothing without an article; first loads and reloads pass null, while onLoadMore passes
     * the last row's date.
     */
    void  refresh(String refreshDate ){
        if (articleItem != null) {
            microLiveDetailPresenter.getMicroLiveData(articleItem.getId() + "", false, mQueryOrder,refreshDate);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (microLiveDetailPresenter != null) {
            microLiveDetailPresenter.destory();
            microLiveDetailPresenter = null;
        }

    }

    @Override
    public void destory() {
        // Clears the rows, detaches the adapter's data and unregisters from EventBus, undoing the
        // registration made in initArgs.
        microLiveDetailListAdapter.getData().clear();
        microLiveDetailListAdapter.data = null;
        microLiveDetailListAdapter = null;
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void updateVideoLiveStream(List<LivesType3> liveStreamSections) {
        if (getActivity() != null && getActivity() instanceof IMicroLiveView) {
            IMicroLiveView microLiveView = (IMicroLiveView) getActivity();
            microLiveView.updateVideoLiveStream(liveStreamSections);
        }
    }

    @Override
    public void errorCall() {
        // Unlike updateVideoLiveStream, this casts the activity without a type check, so the host
        // activity must implement IMicroLiveView whenever this runs.
        ptrLayout.finishLoadMore();
        hideLoadingView();
        IMicroLiveView microLiveView = (IMicroLiveView) getActivity();
        microLiveView.errorCall();
    }


    @Override
    public synchronized void updateLiveItemData(List<Lives> datas,List<Lives> topicDetailDatas,boolean isRefresh, boolean isHasMoreData) {
        Log.w("APPTAG", "自动刷新后的数据长度 "+(datas!=null?datas.size():0));
        hideLoadingView();
        if(datas!=null){
            // A rebuild keeps no old rows, and topicSize drops to 0 when the answer carries no
            // topic list.
            if(flag){
                microLiveDetailListAdapter.getData().clear();
                if(topicDetailDatas!=null){
                    topicSize=topicDetailDatas.size();
                    microLiveDetailListAdapter.getData().addAll(0,topicDetailDatas);
                }else {
                    topicSize=0;
                }
            }

            // Refreshed entries go right after the topic rows, e.g. with 2 topics and 3 entries
            // they take positions 2 to 4.
            if (isRefresh) {
                if(datas.size()>0){
                    /**
                     * 记录日期用于自动刷新
                     */
                    microLiveDetailPresenter.refreshDate=datas.get(0).getPublishtime();
                }
                int index=topicSize;
                microLiveDetailListAdapter.getData().addAll(index,datas);
                // A rebuilt list clears the clicked-video index; otherwise a set index is shifted by
                // the number of inserted rows so it still points at the same item, e.g. 3 becomes 8
                // after 5 new entries.
                if(flag){
                    MicroLiveVideoItemHolder.videoHandler.currentClickIndex=-1;
                }else if(MicroLiveVideoItemHolder.videoHandler.currentClickIndex>=0){
                    MicroLiveVideoItemHolder.videoHandler.currentClickIndex=MicroLiveVideoItemHolder.videoHandler.currentClickIndex+datas.size();
                }
            } else {
                // Loaded-more entries are appended after every existing row, topics included.
                int index = microLiveDetailListAdapter.getItemCount() - 1;
                microLiveDetailListAdapter.getData().addAll(datas);
            }
            /**
             * 第一次打开setRefreshDate  记录 第一条日期 用于后续 上拉加载更多
             * 第一次加载专题，setRefreshDate  为null
             */
            if(microLiveDetailListAdapter.getItemCount()>0&& TextUtils.isEmpty(microLiveDetailPresenter.refreshDate)){
                // The first non-topic row sits right after the topics, e.g. with 3 topics it is
                // row 3; the check below skips this when only topic rows exist.
                int index=(topicDetailDatas!=null?topicDetailDatas.size():0)+0;
                if(index<microLiveDetailListAdapter.getItemCount()){
                    microLiveDetailPresenter.refreshDate=microLiveDetailListAdapter.getItem(index).getPublishdate_format();
                }
            }

            // Automatic refresh starts once per reset of isFirst, and only in order 0.
            if(isFirst&&(mQueryOrder==0)){
                isFirst=false;
                Log.w("APPTAG","开始自动刷新");
                microLiveDetailPresenter.startAutoRefresh();
            }

            // finishRefresh runs for every response; the load-more footer is settled only for
            // non-refresh responses, and shows no-more-data when the presenter reports the end.
            ptrLayout.finishRefresh();
            //是否还有更多数据
            if(!isRefresh){
                if (isHasMoreData) {
                    ptrLayout.finishLoadMore();
                    ptrLayout.setNestedScrollingEnabled(false);
                } else {
                    ptrLayout.finishLoadMoreWithNoMoreData();
                    ptrLayout.setNestedScrollingEnabled(true);
                }
            }


            // A full redraw follows every change, and a list left empty switches to the no-content
            // view.
            microLiveDetailListAdapter.notifyDataSetChanged();
            if (microLiveDetailListAdapter.getData() == null || microLiveDetailListAdapter.getData().size() == 0) {
                showStateView("noContent", true);
            } else {
                closeStateView();
            }
            // After the first applied response, later ones add to the list instead of rebuilding
            // it, until a reload sets flag again.
            flag=false;
        }else {
            // A null list goes through errorCall, which also stops the load-more spinner.
            errorCall();
        }

    }


    protected void hideLoadingView() {
        if (getActivity() != null && getActivity() instanceof IMicroLiveView) {
            IMicroLiveView microLiveView = (IMicroLiveView) getActivity();
            microLiveView.hideLoadingView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeQueryOrder(ChangeMicroLiveDetailOrderEvent changeMicroLiveDetailOrderEvent){
        flag=true;

        Boolean isDesc = changeMicroLiveDetailOrderEvent.getData();
        Log.i(TAG,"changeQueryOrder is desc " + isDesc);
        // isDesc true maps to order 0 and false to 1; when the order is unchanged nothing reloads,
        // although flag has already been set.
        int newListOrder = !isDesc ? 1 : 0;
        if (this.mQueryOrder != newListOrder) {
            this.mQueryOrder = newListOrder;
            // Clearing the date lets the next response take a new one from the reloaded list.
            microLiveDetailPresenter.refreshDate = null;
            if(mQueryOrder==1){
                microLiveDetailPresenter.cancelAutoRefresh();
            }else {
                isFirst=true;
            }
            microLiveDetailListAdapter.getData().clear();
            microLiveDetailListAdapter.notifyDataSetChanged();
            ptrLayout.closeHeaderOrFooter();
            refresh(null);
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down rebuilds the list and stops automatic refreshing; in order 0, isFirst and
        // the date are reset so that the next response starts it again.
        flag = true;
        microLiveDetailPresenter.cancelAutoRefresh();
        if(mQueryOrder==0){
            isFirst=true;
            microLiveDetailPresenter.refreshDate = null;
        }
        MicroLiveDetailItemVideoPlayEvent event = new MicroLiveDetailItemVideoPlayEvent();
        event.setData(true);
        EventBus.getDefault().post(event);
        refresh(null);

    }


    /**
     * 上来加载更多
     *
     * @param refreshlayout
     */

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //根据已加载的最后一条数据的记录时间获取加载更多的数据
        String refreshDate=null;
        // With no rows, or an empty date on the last row, this falls back to refresh(null).
        int itemCount=microLiveDetailListAdapter.getItemCount();
        if(itemCount>0){
            int index=itemCount-1;
            if(!TextUtils.isEmpty(microLiveDetailListAdapter.getItem(index).getPublishdate_format())){
                refreshDate = microLiveDetailListAdapter.getItem(index).getPublishdate_format();
                Log.w(TAG,"refreshDate:"+refreshDate);
            }
        }
        refresh(refreshDate);
    }



    @Override
    public void showStateView(String state, boolean isShow) {
        // Any state other than a shown "noContent" hides the no-data view.
        View subscri = findViewById(R.id.not_data_dhlf);
        if ("noContent".equals(state) && isShow) {
            subscri.setVisibility(View.VISIBLE);
        }else {
            subscri.setVisibility(View.GONE);
        }

    }
    @Override
    public void closeStateView() {
        super.closeStateView();
        findViewById(R.id.not_data_dhlf).setVisibility(View.GONE);
    }
}
