/*
 * Fetches hot questions page by page, ordered by hot value descending, shows them in a
 * RecyclerView and reports exposure and click events through AppFacRoute. Load-more,
 * pull-to-refresh and the retry button all go through getData and share the page field. Its
 * callback rebuilds the list on page 1, appends on later pages, switches the state view between
 * list, no-data and no-internet, and steps page back when a later page fails.
 */
package com.app.dahelifang.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.NewHotListAdapter;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.utils.DeviceInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FrgHotListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotListFrg extends BaseFragment<FrgHotListBinding> {


    private NewHotListAdapter adapter;
    private List<NewsDataBean.PageRecordsBean> list;
    /**
     * Last page requested, starting at 1; load-more pre-increments it, refresh and retry set it to
     * 1, and a failed later page steps it back.
     */
    private int page = 1;
    private int firstExposure;//第一条问题暴露

    @Override
    protected int getLayoutId() {
        return R.layout.frg_hot_list;
    }

    @Override
    protected void init() {
        mBinding.activityHotListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.activityHotListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new NewHotListAdapter(requireContext(), list);
        mBinding.activityHotListRecyclerView.setAdapter(adapter);
        mBinding.activityHotListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Exposure covers every item up to the last visible one, so last visible position
                // 5 gives num 6; the size check keeps num no larger than the list size.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (list != null && list.size() > lastVisibleItemPosition) {
                    addExposure(list, lastVisibleItemPosition + 1);
                }
            }
        });
        getData(page);
        initListener();
    }
    /**
     * Number of leading positions already counted for exposure; nothing in this class resets it,
     * so after a refresh the top positions are not reported again.
     */
    public int nowCount = 0;

    /**
     * Reports positions 0 to num - 1 that are at or past nowCount and advances nowCount by one for
     * each, so each position is sent once; with nowCount 3 and num 6, positions 3, 4 and 5 are
     * sent and nowCount ends at 6.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> list, int num) {
        if (list != null) {
            for (int i = 0; i < num; i++) {
                if (i >= nowCount) {
                    nowCount++;
                    if (list.size() > i) {
                        NewsDataBean.PageRecordsBean pageRecordsBean = list.get(i);
                        String trace_id = "";
                        // Only AI-recommended items carry a trace id, sent as Gson JSON; if that
                        // fails the error is logged and the empty string is sent.
                        if (pageRecordsBean.isAIRecommend()) {
                            try {
                                trace_id = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                            } catch (Exception e) {
                                Util.printException(e);
                            }
                        }
                        AppFacRoute.addAnswerCollect("question", pageRecordsBean.getQuestionId(), "exposure", "", i, "CL003", trace_id);
                    }
                }
            }

        }
    }

    private void initListener() {
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the adapter tagging each clicked item view with its Integer position.
                int pos = (int) v.getTag();
                NewsDataBean.PageRecordsBean pageRecordsBean = list.get(pos);
                String trace_id = "";
                if (pageRecordsBean.isAIRecommend()) {
                    try {
                        trace_id = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                AppFacRoute.addQuestionCollect(list.get(pos).getQuestionId(), "click", "点击", pos, "CL003", "MD003", "hot", "SC003", trace_id);

                // The last argument is true only when the question has at least one video.
                QuestionDetailActivity.StartObj.startActivity(requireContext(), list.get(pos).getQuestionId(), pageRecordsBean.getVideoList() != null && pageRecordsBean.getVideoList().size() > 0);
            }
        });
        // The callback pre-increments page, so each load-more asks for the page after the last one
        // requested.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                getData(++page);
            }
        });
        mBinding.activityHotListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(page);
            }
        });
        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reloads when Util.clickBef lets the click through, then restarts at page 1.
                if (Util.clickBef(v)) {
                    getData(page = 1);
                }
            }
        });
    }


    /**
     * The page parameter shadows the field, so the callback compares against the page this request
     * was for, not the current field.
     */
    private void getData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put(HotQuestionFragment.HOT_TARGET_TYPE, HotQuestionFragment.HOT_TARGET_TYPE_LIST);
        map.put("orderDirection", "desc");
        map.put("orderField", "hot_value");
        map.put("pageNumber", String.valueOf(page));
        map.put("pageSize", String.valueOf(AppConfig.PAGE_SIZE));


        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(getContext());
        map.put("session_id", "");
        // Logged-in users send their id and token as session_id; guests send an empty session_id
        // and a user id made of guest_ plus the device flag.
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            map.put("user_id", AppConfig.userInfo.userid);
            map.put("session_id", AppConfig.userInfo.getToken());
        } else {
            map.put("user_id", "guest_" + deviceInfo.getDeviceInfo4Server().device_flag);
        }
        map.put("device_id", deviceInfo.getDeviceInfo4Server().device_flag);
        SendHttpRequest.sendPost(AppConfig.GET_HOT_LIST, map, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                mBinding.activityHotListRefresh.finishRefresh();
                if (obj != null) {
                    ResponseBean response = (ResponseBean) obj;
                    if (AppConfig.REQUEST_SUCCESS.equals(response.getState()) && !TextUtils.isEmpty(response.getData())) {
                        NewsDataBean newsDataBean = Util.getGson().fromJson(response.getData(), NewsDataBean.class);
                        // Page 1 replaces the list, even when it comes back empty.
                        if (page == 1)
                            HotListFrg.this.list.clear();
                        if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() > 0) {
                            mBinding.state.publicState.setVisibility(View.GONE);
                            adapter.dismissLoading(false);
                            HotListFrg.this.list.addAll(newsDataBean.getPageRecords());
                            adapter.notifyDataSetChanged();
                            if (page == 1) {
                                addExposure(list, firstExposure);
                            }
                        } else {
                            // An empty first page shows the no-data state without a retry button;
                            // dismissLoading(true) is called for any empty page.
                            if (page == 1) {
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);

                                adapter.notifyDataSetChanged();
                            }
                            adapter.dismissLoading(true);
                        }
                        return;
                    }
                } else {
                    // A null result counts as a network failure: on page 1 the list is emptied and
                    // the no-internet state with its retry button is shown. A failing state or
                    // empty data changes neither and only reaches the rollback.
                    if (page == 1) {
                        HotListFrg.this.list.clear();
                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Steps page back so the next load-more asks for the failed page again, e.g. page
                // 3 fails and the field returns to 2; the equality check skips this if refresh or
                // retry already moved the field.
                if (page > 1 && HotListFrg.this.page == page) {
                    HotListFrg.this.page = page - 1;
                }
                adapter.dismissLoading(false);
            }
        });
    }
}
