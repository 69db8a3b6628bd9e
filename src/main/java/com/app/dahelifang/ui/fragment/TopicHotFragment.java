/*
 * Shows a topic's hot question list, loaded by one GET in getNews and displayed by NewsAdapter,
 * and logs exposure and click events through AppFacRoute. The list field is the same instance the
 * adapter holds, so getNews changes it in place and then notifies the adapter. Exposure reporting
 * uses nowCount as a cursor over list indexes. Scroll events move that cursor forward once the
 * fragment has resumed; before that, they only record in firstExposure how far onResume should
 * report. init must run before any listener fires, because it creates list and adapter and reads
 * topicId from the hosting TopicDetailActivity.
 */
package com.app.dahelifang.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.NewsAdapter;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentTopicQuestionBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TopicHotFragment extends BaseFragment<FragmentTopicQuestionBinding> {

    private NewsAdapter adapter;
    private List<NewsDataBean.PageRecordsBean> list;
    /**
     * Only ever set to 1 in this class; refresh and retry reset it, and getNews clears the list
     * when it is 1.
     */
    private int page = 1;
    private String topicId;
    /**
     * 已上报曝光的条目数
     * */
    private int nowCount = 0;
    /**
     * Exclusive bound that onResume passes to addExposure; the default 3 reports indexes 0 to 2 if
     * they are loaded by then.
     */
    private int firstExposure = 3;
    /**
     * Set in onResume; until then scroll positions only move firstExposure and report nothing.
     */
    private boolean isView = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_question;
    }

    @Override
    protected void init() {
        // Throws NullPointerException when the fragment has no activity, and ClassCastException
        // when the host is not a TopicDetailActivity.
        topicId = Objects.requireNonNull((TopicDetailActivity) getActivity()).getTopicId();
        mBinding.plazaQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.plazaQuestionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        // The adapter gets this same list instance, so every clear or addAll below must be
        // followed by notifyDataSetChanged.
        adapter = new NewsAdapter(getActivity(), list,"plaza", 2);
        mBinding.plazaQuestionRecyclerView.setAdapter(adapter);
        mBinding.plazaQuestionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见item的位置
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Positions outside the list are skipped. With no visible row the position is -1,
                // which passes this check but leads only to an empty report or a firstExposure of
                // 0.
                if (list != null && list.size() > lastPosition) {
                    if(isView) {
                        addExposure(list, lastPosition + 1);
                    } else {
                        // onResume reports indexes below this value, the row at lastPosition
                        // included.
                        firstExposure = lastPosition + 1;
                    }
                }
            }
        });
        getNews(page);
        initListener();
    }

    /**
     * Reports every index below position that is at or above nowCount, so each index is reported
     * at most once. With nowCount 3 and position 6, indexes 3, 4 and 5 are sent and nowCount
     * becomes 6. Indexes beyond the list size are not counted and are left for a later call.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> list, int position) {
        if(list == null) {
            return;
        }
        for(int i = 0; i< position && i < list.size(); i++) {
            if(i >= nowCount) {
                nowCount += 1;
                boolean isAIRecommend = list.get(i).isAIRecommend();
                // Stays empty unless the record is AI-recommended and its trace id serializes; it
                // holds Gson's JSON text, so a string id arrives wrapped in quotes.
                String traceId = "";
                if(isAIRecommend) {
                    try {
                        traceId = Util.getGson().toJson(list.get(i).getRecommend().getTrace_id());
                    } catch (Exception ex) {
                        Util.printException(ex);
                    }
                }
                // Apart from traceId, the record's questionId and its list index are the only
                // arguments that vary between exposures.
                AppFacRoute.addAnswerCollect("question", list.get(i).getQuestionId(), "exposure", "", i, "CL007", traceId);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isView = true;
        // Reports rows that were already on screen before the fragment became visible; nowCount
        // skips any index sent earlier, so repeated resumes send nothing twice.
        addExposure(list, firstExposure);
    }

    private void initListener(){
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as the list index; a missing or non-Integer tag
                // throws here.
                int position = (Integer) v.getTag();
                NewsDataBean.PageRecordsBean pageRecordsBean = list.get(position);
                pageRecordsBean.getQuestionType();
                String traceId = "";
                if(pageRecordsBean.isAIRecommend()) {
                    try {
                        traceId = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                    } catch (Exception ex) {
                        Util.printException(ex);
                    }
                }
                // The click is logged before navigation, with traceId built by the same rule as
                // for exposures.
                AppFacRoute.addQuestionCollect(list.get(position).getQuestionId(), "click","点击", position,"CL0013", "","","", traceId);
                // The boolean argument is true only when the record has a non-null, non-empty
                // video list.
                QuestionDetailActivity.StartObj.startActivity(getActivity(), list.get(position).getQuestionId(), list.get(position).getVideoList() != null && list.get(position).getVideoList().size() > 0);
            }
        });
        mBinding.plazaQuestionRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNews(page);
            }
        });
        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry runs only when Util.clickBef(v) returns true; it resets page as
                // onRefresh does and shows the refresh animation while sending the request
                // directly.
                if (Util.clickBef(v)) {
                    mBinding.plazaQuestionRefresh.autoRefreshAnimationOnly();
                    page = 1;
                    getNews(page);
                }
            }
        });
    }
    /**
     * 获取热点列表
     * */
    private void getNews(int pageNumber){
        // pageNumber is not sent: the request carries topicId both in the URL and as a parameter,
        // plus a user_id.
        Map<String,String> params = new HashMap<>();
        params.put("topicId", topicId);
        // Logged-in users send their own id; everyone else, including when userInfo is null, sends
        // the guest id.
        if(AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            params.put("user_id", AppConfig.userInfo.getUserid());
        } else {
            params.put("user_id", AppConfig.getGuestId());
        }
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_HOT_TOPIC+topicId,params,
                new CodeSnippet() {
                    @Override
                    public void code(Object obj) {
                        // The pull-to-refresh header is stopped on every response, whatever its
                        // outcome.
                        mBinding.plazaQuestionRefresh.finishRefresh();
                        if (obj != null) {
                            ResponseBean responseBean = (ResponseBean) obj;
                            // Any other state, or empty data, skips to dismissLoading(false) below
                            // and leaves the list and state view unchanged.
                            if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                                NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                                // The list is cleared only for page 1, before the new records are
                                // added.
                                if (pageNumber == 1) {
                                    list.clear();
                                }
                                if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() > 0) {
                                    mBinding.state.publicState.setVisibility(View.GONE);
                                    adapter.dismissLoading(false);
                                    list.addAll(newsDataBean.getPageRecords());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page shows the no-data image without the
                                    // retry button; dismissLoading(true) runs for an empty page of
                                    // any number.
                                    if (pageNumber == 1) {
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
                            // A null result changes the view only for page 1: it clears the list
                            // and shows the dhlf_no_internet image with the retry button.
                            if (pageNumber == 1) {
                                list.clear();
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                                mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        adapter.dismissLoading(false);
                    }
                });
    }
}
