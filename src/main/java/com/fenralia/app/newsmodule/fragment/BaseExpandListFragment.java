/*
 * Serves as the abstract base for a news list shown in an ExpandableListView inside a SmartRefresh
 * layout, with a header container that holds a ComponentContainer for embedded video.
 * Pull-to-refresh and load-more callbacks are sent on to the no-argument onRefresh and onLoadMore,
 * and BaseDataInvokeCallBack undoes the paging state when a request fails. The scroll listener,
 * gun and handleScroller share a saved position and a scroll flag, so one action jumps to the top
 * and the next jumps back. A local broadcast receiver and the lifecycle and visibility callbacks
 * pause, resume or stop the embedded player.
 */
package com.fenralia.app.newsmodule.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.XRefreashExpandableListView;
import com.fenralia.app.cloud.ijkplayersdk.video.MultiUtils;
import com.fenralia.app.cloud.ijkplayersdk.video.MultiVideoMannager;
import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.model.adaptor.BaseExpandableListAdapterX;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.LBSChooseListener;
import com.fenralia.app.newsmodule.view.ComponentContainer;
import com.fenralia.app.newsmodule.view.LocationChooseHeader;
import com.fenralia.app.reslib.enums.ToolBarActionF5OrTop;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

/**
 * T is an adapter over group keys of type K, which are held in the Parent list, and a List of E
 * rows per key, which are held in the Child map; onDestroy clears both collections.
 */
public abstract class BaseExpandListFragment<T extends BaseExpandableListAdapterX<Parent,Child,K,E>, Parent extends List<K>, Child extends Map<K, List<E>>,K,E>
        extends AppNavFragment implements XRefreashExpandableListView.IXListViewListener , OnRefreshLoadMoreListener, ToolBarActionF5OrTop {
    protected T adaptor;
    protected Child childGropData;
    protected Parent groupLabel;
    /**
     * These hold the first visible position and its top offset in pixels; setScrollParams writes
     * them and handleScroller uses them to jump back.
     */
    protected int lastSelectedPosition ;
    protected int lastSelectedPositionOffset= 0;
    /**
     * The value stays at -1 until onScroll reports a count; while it is -1, the idle handling in
     * onScrollStateChanged does nothing.
     */
    private int visibleItemCount = -1;
    protected boolean isLoading = false;
    protected boolean attached = false;
    protected final String SaveAdaptor ="SaveAdaptor";
    protected final String SaveArgs ="SaveArgs";
    protected XSmartRefreshLayout refreshLayout;
    protected int pageNum = 1;
    protected final int pageSize = 20;
    protected ComponentContainer componetContainer;
    protected LinearLayout headerViewContainer;
    protected TextView emptyTipsText;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_expandlist_newslist;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header container is built before any view exists, with the ComponentContainer as its
        // first child; initOther later gives it the list view and the root view.
        headerViewContainer = new LinearLayout(getActivity());
        headerViewContainer.setOrientation(LinearLayout.VERTICAL);
        componetContainer = new ComponentContainer(getActivity());
        headerViewContainer.addView(componetContainer);
    }

    @Override
    protected void initOther() {
        super.initOther();
        componetContainer.setmListView(mCatalogContentItemListView);
        componetContainer.setRootView(mRootView);
        mCatalogContentItemListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: if the first onScroll saw 8 visible rows, stopping with row 10 at the
                // top sets flag 2 and stopping at row 3 sets flag 1; a flag that is already set is
                // not set again.
                if(visibleItemCount == -1) return;
                if(scrollState == SCROLL_STATE_IDLE){//AbsListView：不运动时
                    if(view.getFirstVisiblePosition() >= visibleItemCount
                            && !hasScrollerFlag(2)){
                        setScrollerFlag(2);
                    }
                    else if(view.getFirstVisiblePosition() < visibleItemCount
                            && !hasScrollerFlag(1)){
                        setScrollerFlag(1);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
                // The parameter hides the field, so the field is reached through the qualified
                // name; it is taken only while it is -1 or 0, so a first report of 0 is replaced
                // by the next report.
                if (BaseExpandListFragment.this.visibleItemCount == -1 || BaseExpandListFragment.this.visibleItemCount == 0){
                    BaseExpandListFragment.this.visibleItemCount = visibleItemCount;
                }
            }
        });
    }


    public View mEmptyContent;

    public ExpandableListView mCatalogContentItemListView;

    @Override
    public void initView() {

    }

    public void doRefresh() {
        if(componetContainer!=null){
            componetContainer.stopWindows();
            componetContainer.stopUpSmallVideoUi();
        }
    }

    @Override
    public void onDestroy() {
        // This undoes the registration that registerMulti makes in onAttach.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        if(this.childGropData != null)this.childGropData.clear();
        if(this.groupLabel != null)this.groupLabel.clear();
        super.onDestroy();
    }

    /**
     * Every failed request goes through this path: it clears isLoading, steps pageNum back by one
     * and ends both the refresh and the load-more animations.
     */
    public abstract class BaseDataInvokeCallBack<CallBack> implements DataInvokeCallBack<CallBack> {
        @Override
        public void fault(Object reqInvoker) {
            isLoading = false;
            pageNum --;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A state view is shown only when an adapter exists but has no child data: "noContent"
            // without a request invoker, "network" with one; otherwise, including when there is no
            // adapter, the state view is closed.
            if(BaseExpandListFragment.this.adaptor != null && (BaseExpandListFragment.this.adaptor.getBaseExpandableLisChilds() == null || BaseExpandListFragment.this.adaptor.getBaseExpandableLisChilds().size() == 0)){
                if (reqInvoker == null) {
                    showStateView("noContent",false);
                }
                else {
                    showStateView("network",false);
                }
            }else{
                closeStateView();
            }
        }
    }

    /**
     * Both SmartRefresh callbacks are final and call the no-argument versions, so subclasses
     * handle pulls and loads in one place.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    //区域选择头
    protected final void addLBSChosoeHeader(CatalogItem catalog){
        // Nothing is added unless the catalog carries an LBS item; the header height comes from a
        // dimension resource.
        if(catalog==null || catalog.getLbsItem()==null)return;
        LocationChooseHeader lbsView = new LocationChooseHeader(BaseExpandListFragment.this.getActivity());
        lbsView.catalogItem=catalog;
        int headerheight=getActivity().getResources().getDimensionPixelSize(R.dimen.dime_fifty);
        lbsView.tag=FGTag.TagID;
        lbsView.setVisiableHeight(headerheight);
        mCatalogContentItemListView.addHeaderView(lbsView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 with RESULT_OK is passed to LBSChooseListener; any other result
        // goes to the superclass alone.
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                LBSChooseListener.getInstance().onActivityResult(data,this);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        registerMulti();
    }

    @Override
    public void onPause() {
        super.onPause();

        // When MultiVideoMannager reports a hand pause, the pause is skipped here and onResume
        // skips the restart under the same check, so a player the user paused stays paused.
        if (componetContainer != null && componetContainer.mMultiVideoPlayer != null && !MultiVideoMannager.getInstace().isHandPause) {
            componetContainer.mMultiVideoPlayer.onPause();
        }
    }

    boolean isVisible = false;
    @Override
    public void onResume() {
        if (componetContainer != null && componetContainer.mMultiVideoPlayer != null && !MultiVideoMannager.getInstace().isHandPause) {
            componetContainer.mMultiVideoPlayer.onStart();
        }
        if(emptyTipsText == null){
            emptyTipsText = (TextView)Utility.findViewById(mRootView,R.id.emptyTipsText);
        }
        super.onResume();
        // An automatic refresh runs while attached is false and either hadChoosed is set or
        // navigateIndex is 0.
        if(!attached && (hadChoosed || navigateIndex == 0)){
            onRefresh();
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Log.i("test", "mReceiver action:"+action);
                if (action == null || componetContainer == null || componetContainer.mMultiVideoPlayer == null) return;
            if (action.equals(MultiUtils.outFullbord)) {
                componetContainer.mMultiVideoPlayer.outFullScreen();
            }else if (action.equals(MultiUtils.closeThe)){
                stopThePlayer();
                // Clearing isExcode after the stop lets the next stopThePlayer call run its stop
                // steps again.
                isExcode=false;
            }

        }
    };

    /**
     * This latch for stopThePlayer becomes true once the stop steps have run; choosed and the
     * close broadcast clear it.
     */
    boolean isExcode =false;


    private void registerMulti()

    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MultiUtils.outFullbord);
        intentFilter.addAction(MultiUtils.closeThe);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, intentFilter);
    }



    @Override
    public void unChosoed() {
        super.unChosoed();
        stopThePlayer();
    }

    private void stopThePlayer(){
        // Example: two unChosoed calls in a row stop the windows once, while isHiden is set on
        // every call.
        if(componetContainer!=null&&!isExcode){
            componetContainer.stopWindows();
            componetContainer.stopUpSmallVideoUi();
            isExcode=true;
        }
        MultiVideoMannager.getInstace().isHiden = true;
    }


    @Override
    public void choosed() {
        super.choosed();
        isExcode = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("test","player:setUserVisibleHint");
        isVisible = isVisibleToUser;
        if (isVisibleToUser){
            Log.i("test","player:hiden?:visible");
        }else {
            Log.i("test","player:hiden?:GONE");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("test","player:onHiddenChanged:"+hidden);
        // Unlike stopThePlayer, hiding always stops the windows, whatever isExcode holds.
        if (hidden){
            if (componetContainer != null) {
                componetContainer.stopWindows();
                componetContainer.stopUpSmallVideoUi();
            }
            MultiVideoMannager.getInstace().isHiden = true;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout is found and wired before super.onViewCreated runs, so the field is already
        // set during that call.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        super.onViewCreated(view, savedInstanceState);

        SecondFloorHandlerKt.navPaddingTopMatch(BaseExpandListFragment.this);
    }

    @Override
    final public void f5() {
        mCatalogContentItemListView.setSelection(0);
        // The refresh starts after a 200 ms delay, once the list has jumped to the top.
        refreshLayout.autoRefresh(200);
    }

    @Override
    final public void gun() {
        // The current spot is saved and flag 1 is set before the jump, so the next handleScroller
        // call restores that spot.
        setScrollParams();
        setScrollerFlag(1);
        mCatalogContentItemListView.setSelection(0);
    }

    @Override
    public boolean handleScroller() {
        // Flag 1 restores the saved spot and sets flag 2; flag 2 saves the current spot, sets flag
        // 1, collapses the spinner and goes to row 0. Example: at row 35 with offset -40, a flag-2
        // call saves (35, -40) and the next call returns there. With neither flag set, nothing
        // moves, yet true is still returned.
        if(hasScrollerFlag(1)){
            setScrollerFlag(2);
            mCatalogContentItemListView.setSelectionFromTop(lastSelectedPosition,lastSelectedPositionOffset);
            return true;
        }
        else if(hasScrollerFlag(2)){
            setScrollParams();
            setScrollerFlag(1);
            refreshLayout.getRefreshKernel().moveSpinner(0,false);
            mCatalogContentItemListView.requestFocusFromTouch();
            mCatalogContentItemListView.setSelection(0);
        }
        return true;
    }

    private void setScrollParams(){
        lastSelectedPosition = mCatalogContentItemListView.getFirstVisiblePosition();
        View item = mCatalogContentItemListView.getChildAt(0);
        // With no child on screen, the previous offset is kept and paired with the new position.
        if(item != null)lastSelectedPositionOffset = item.getTop();
    }
}
