/*
 * Shows a paged list of message notes for the signed-in user, fetched fifteen at a time into a
 * pull-to-refresh RecyclerView. Refresh resets pageNum to 1 and load-more increments it; both call
 * loadData, which requests that page and, on reply, replaces or extends the adapter's data. When
 * the user is not signed in, loadData shows a login dialog instead, and login events reload from
 * page 1. Fragments opened from navigation load on first resume or selection through autoRefresh,
 * while others load as soon as their view is created.
 */
package com.fenralia.app.msg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.views.InnerDialogView;
import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyMsgNoteFragment extends AppNavFragment implements OnRefreshLoadMoreListener, InnerDialogView.InnerDialogListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    /**
     * One-based page index shared by refresh, load-more and the reply check in loadData.
     */
    protected int pageNum = 1;
    protected int pageSize = 15;
    MsgNoteAdapter msgNoteAdapter;
    /**
     * Both flags are set on every loadData call; attached gates onResume and checkInited gates
     * choosed.
     */
    boolean attached = false;
    boolean checkInited = false;

    boolean misFromNav;

    public MyMsgNoteFragment(boolean isFromNav) {
        misFromNav = isFromNav;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mymsgnote;
    }

    public MyMsgNoteFragment() {
        this(true);
    }

    @Override
    public void initView() {
        innerDialogView = new InnerDialogView(getActivity());
        innerDialogView.setTitle(getActivity().getResources().getString(R.string.mediacloudapp_no_login_msg));
        innerDialogView.setOkayLabel(R.string.go_to_login);
        innerDialogView.setCancelLabel(R.string.cancel);
        innerDialogView.setDialogContent(R.string.mediacloudapp_no_login_msg);
        innerDialogView.dialogListener = this;
        msgNoteAdapter = new MsgNoteAdapter(this.getActivity());
        loadingView =  findViewById(R.id.mLoadingView);
        initStateView();
        // Tapping the state image retries with the current pageNum, unless a load is already shown
        // as running.
        loadingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!currentState.equals("loading")){
                    showStateView("loading",false);
                    loadData();
                }
            }
        });
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        recyclerView.setLayoutManager(ViewUtils.generateRecyclerLinearLayoutManager(getActivity(), true));
        recyclerView.setAdapter(msgNoteAdapter);
        refresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         if(misFromNav){
             SecondFloorHandlerKt.initFStyle(this,null,null);
         }
         // A fragment not opened from navigation loads page 1 at once, without first showing the
         // loading state.
         if(!misFromNav){
             loadData();
         }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum advances before the request, so after pages 1 and 2 the next call asks for page
        // 3.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next reply replace the adapter contents instead of appending.
        pageNum = 1;
        loadData();
    }

    InnerDialogView innerDialogView;
    void loadData(){
        // Returns before touching the flags when detached, so later lifecycle calls can still
        // trigger loading.
        if(getActivity() == null ) return;
        innerDialogView.dismiss();
        attached = true;
        checkInited = true;
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        // A signed-out user gets the login dialog and no request is sent; the flags are still set.
        if(!userInfo.isLogin()){
            innerDialogView.attachView(getRealyContentView());
            return;
        }
        try {
            // The message user id comes from the stored raw user JSON; a parse error lands in the
            // outer catch, and a missing key gives an empty id.
            JSONObject object = new JSONObject(userInfo.getOriginData());
            String messageUserId = object.optString("messageUserId");
            // Captured at request time; e.g. after load-more sets pageNum to 3 and a pull refresh
            // resets it to 1, the page-3 reply finds 3 != 1 and returns before touching the
            // indicators.
            final int requestPage = pageNum;
            DataInvokeUtil.getLanmeLorApi().getMsgNoteList(messageUserId, pageNum, pageSize)
                    .compose(TransUtils.fastJSonTransform(MsgNoteResult.class))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<MsgNoteResult>() {
                        @Override
                        public void accept(MsgNoteResult msgNoteResult) throws Exception {
                            if (requestPage != pageNum) return;
                            refresh.finishRefresh();
                            // haveMore decides whether load-more stays available or is closed with
                            // the no-more-data footer.
                            if (msgNoteResult.haveMore())
                                refresh.finishLoadMore();
                            else
                                refresh.finishLoadMoreWithNoMoreData();
                            // Page 1 replaces the list and later pages append to it. A late reply
                            // for a page other than the current one is ignored.
                            if (requestPage == 1) {
                                msgNoteAdapter.setData(msgNoteResult.data.getMeta());
                            } else {
                                msgNoteAdapter.getData().addAll(msgNoteResult.data.getMeta());
                            }
                            msgNoteAdapter.notifyDataSetChanged();
                            // The empty state is judged on the whole adapter, so a later page that
                            // returns nothing keeps the list shown when earlier pages had items.
                            if(msgNoteAdapter.getItemCount() == 0){
                                showStateView("noContent",true);
                            }else {
                                closeStateView();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // On failure, both the refresh and the load-more indicator are
                            // finished here.
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                            // The network state is shown on any failure, including a load-more
                            // when items are already listed.
                            showStateView("network",false);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void innerDialogOkAction() {
            LoginUtils.invokeLogin(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginState(LoginEvent event) {
        if(getActivity() == null) return;
        if (UserInfo.isLogin(getActivity())) {
            innerDialogView.dismiss();
            // Stops any indicator still running before reloading. pageNum is reset, so a
            // reload after a logout starts from page 1.
            refresh.finishRefresh();
            refresh.finishLoadMore();
            pageNum = 1;
            showStateView("loading",false);
            loadData();
        } else {
            // On logout only the dialog is attached; the adapter keeps any notes already loaded
            // beneath it.
            closeStateView();
            innerDialogView.attachView(getRealyContentView());
        }
    }

    @Override
    public void choosed() {
        super.choosed();
        if(getActivity() != null){
            if(!checkInited) {
                // After a 500 ms delay, autoRefresh starts the refresh animation and calls
                // onRefresh, which reloads page 1.
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    refresh.autoRefresh();
                    }
                },500);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the first automatic refresh on resume only if no load has happened yet and the
        // fragment has been chosen or is at navigation index 0.
        if(!attached && (hadChoosed || navigateIndex ==0)){
            refresh.autoRefresh();
        }
    }

    @Override
    public void innerDialogCancelAction() {

    }

}
