/*
 * Shows the hot list: it pages questions from the server ordered by hot_value and reports each
 * shown row once for exposure tracking. init builds the RecyclerView over the shared list, adds a
 * scroll listener and fetches page 1. Load-more, pull-to-refresh and the retry button all go
 * through getData, whose callback clears or appends to list. The scroll listener and addExposure
 * share nowCount, the number of leading positions already reported, so scrolling back never
 * reports a row twice. An item tap logs a click and opens QuestionDetailActivity.
 */
package com.app.dahelifang.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.NewHotListAdapter;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.fragment.HotQuestionFragment;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.utils.DeviceInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityHotListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotListActivity extends BaseActivity<ActivityHotListBinding> {


    private List<NewsDataBean.PageRecordsBean> list;
    private NewHotListAdapter adapter;
    private int page = 1;
    private int firstExposure;
    /**
     * Positions 0 to nowCount-1 have already had their exposure reported; this class only ever
     * increments it.
     */
    public int nowCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_list;
    }

    @Override
    protected void init() {
        loading(true);
        mBinding.toolBar.publicToolBarTitle.setText("热榜");
        mBinding.activityHotListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.activityHotListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new NewHotListAdapter(this, list);
        mBinding.activityHotListRecyclerView.setAdapter(adapter);
        mBinding.activityHotListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hands rows 0 through the last visible position to addExposure; the size check
                // keeps that count within the loaded list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // With an empty list findLastVisibleItemPosition returns -1, so size becomes 0 and
                // nothing is reported.
                if (list != null && list.size() > lastVisibleItemPosition) {
                    addExposure(list, lastVisibleItemPosition + 1);
                }
            }
        });
        getData(page);
        initListener();
    }

    /**
     * Reports each position from nowCount up to size-1 and advances nowCount once per position.
     * For example, nowCount 5 and size 8 reports 5, 6 and 7 and leaves nowCount at 8; a size at or
     * below nowCount does nothing.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> list, int size) {
        if (list == null) {
            return;
        }

        for (int i = 0; i < size; i++) {
            if (i >= nowCount) {
                nowCount = nowCount + 1;
                if (list.size() > i) {
                    String recommend = "";
                    NewsDataBean.PageRecordsBean pageRecordsBean = list.get(i);
                    // For AI-recommended items the trace id is serialized as JSON; any exception,
                    // such as one from a null recommend object, is logged and recommend stays
                    // empty.
                    if (pageRecordsBean.isAIRecommend()) {
                        try {
                            recommend = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                        } catch (Exception e) {
                            Util.printException(e);
                        }
                    }

                    //曝光
                    AppFacRoute.addAnswerCollect("question", pageRecordsBean.getQuestionId(), "exposure", "", i,"CL003",recommend);
                }
            }
        }
    }

    private void initListener() {
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the adapter position.
                int position = (int) v.getTag();
                NewsDataBean.PageRecordsBean bean = list.get(position);
                String recommend = "";
                if (bean.isAIRecommend()) {
                    try {
                        recommend = Util.getGson().toJson(bean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                // Logs the click before opening the detail screen; the last argument is true only
                // when the question has a non-empty video list.
                AppFacRoute.addQuestionCollect( list.get(position).getQuestionId(), "click", "点击", position,"CL003","MD003","hot","SC003",recommend);
                QuestionDetailActivity.StartObj.startActivity(HotListActivity.this,list.get(position).getQuestionId(),bean.getVideoList()!= null && bean.getVideoList().size() > 0);
            }
        });
        // Load-more bumps page before the request; a failed fetch in getData can step it back.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object data) {
                page++;
                getData(page);
            }
        });
        mBinding.activityHotListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; the callback ends the refresh animation.
                page = 1;
                getData(page);
            }
        });
        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    loading(true);
                    page = 1;
                    getData(page);
                }
            }
        });

    }

    /**
     * Builds form parameters: the hot-list target type, descending hot_value order, page and size,
     * and identity fields. A logged-in user sends their user id and token as session_id, while a
     * guest sends "guest_" plus the device flag and an empty session_id; device_id is sent either
     * way.
     */
    private void getData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put(HotQuestionFragment.HOT_TARGET_TYPE, HotQuestionFragment.HOT_TARGET_TYPE_LIST);
        map.put("orderDirection","desc");
        map.put("orderField","hot_value");
        map.put("pageNumber",String.valueOf(page));
        map.put("pageSize",String.valueOf(AppConfig.PAGE_SIZE));
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(getContext());

        map.put("session_id","");
        if(AppConfig.userInfo != null && AppConfig.userInfo.isLogin()){
            map.put("user_id", AppConfig.userInfo.userid);
            map.put("session_id", AppConfig.userInfo.getToken());
        }else{
            map.put("user_id","guest_" + deviceInfo.getDeviceInfo4Server().device_flag);
        }

        map.put("device_id",deviceInfo.getDeviceInfo4Server().device_flag);
        SendHttpRequest.sendPost(AppConfig.GET_HOT_LIST,map, new CodeSnippet() {
            @Override
            public void code(Object data) {
                // The refresh spinner and the loading view are closed on every outcome, before the
                // branches run.
                mBinding.activityHotListRefresh.finishRefresh();
                loading(false);
                if (data != null) {
                    ResponseBean res = (ResponseBean) data;
                    if (AppConfig.REQUEST_SUCCESS.equals(res.getState())) {
                        if (!TextUtils.isEmpty(res.getData())) {
                            NewsDataBean model = Util.getGson().fromJson(res.getData(), NewsDataBean.class);
                            // Page 1 replaces the list and later pages append; the page parameter
                            // decides, not the field.
                            if (page == 1) {
                                list.clear();
                            }
                            if (model.getPageRecords() != null && model.getPageRecords().size() > 0) {
                                mBinding.state.publicState.setVisibility(View.GONE);
                                adapter.dismissLoading(false);
                                list.addAll(model.getPageRecords());
                                adapter.notifyDataSetChanged();

                                if (page == 1){
                                    addExposure(list, firstExposure);
                                }
                            } else {
                                if (page == 1) {
                                    mBinding.state.publicState.setVisibility(View.VISIBLE);
                                    mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                    mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                    adapter.notifyDataSetChanged();
                                }

                                adapter.dismissLoading(true);
                            }
                            // A parsed response returns here; a non-success state or empty data
                            // falls through to the rollback.
                            return;
                        }
                    }
                } else {
                    // A null response on page 1 clears the list and shows the no-internet state
                    // with a retry button; on later pages the loaded rows are kept.
                    if (page == 1) {
                        list.clear();
                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Rolls back only while the field still matches this request. A failed page 4
                // leaves page at 3, so the next load-more asks for 4 again, but a refresh that set
                // page to 1 in the meantime is not undone.
                if (page > 1 && HotListActivity.this.page == page) {
                    HotListActivity.this.page--;
                }
                adapter.dismissLoading(false);
            }
        });
    }

}
