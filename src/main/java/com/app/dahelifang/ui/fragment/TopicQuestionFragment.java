/*
 * Shows a topic's questions as a paged list that can be pulled to refresh, extended by load-more
 * and tapped to open a question, and logs which rows were seen. init reads the topic id from the
 * host TopicDetailActivity, builds the adapter over list and requests page 1. Rows are added to or
 * cleared from list only in getNews's callback. Exposure logging treats nowCount as a high-water
 * mark, so each position is logged once. A count stored in firstExposure before onResume is logged
 * when page 1 arrives.
 */
package com.app.dahelifang.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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

public class TopicQuestionFragment extends BaseFragment<FragmentTopicQuestionBinding> {

    /**
     * page is the last page requested, nowCount is how many leading positions have been logged as
     * exposed, and firstExposure is the row count to log for page 1, 3 unless a scroll before
     * resume replaced it.
     */
    private int page = 1, nowCount = 0,firstExposure = 3;

    private String topicId;
    /**
     * Set in onResume; until then scrolls only update firstExposure.
     */
    private boolean isView = false;

    private NewsAdapter adapter;
    /**
     * Passed to the adapter at construction; each change to it in getNews is followed by
     * notifyDataSetChanged.
     */
    private List<NewsDataBean.PageRecordsBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_question;
    }

    @Override
    protected void init() {
        // The host is cast to TopicDetailActivity, so this fragment works only inside that
        // activity; requireNonNull throws if it has no activity.
        topicId = ((TopicDetailActivity) Objects.requireNonNull(getActivity())).getTopicId();
        mBinding.plazaQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.plazaQuestionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new NewsAdapter(getActivity(), list, "plaza", 2);
        mBinding.plazaQuestionRecyclerView.setAdapter(adapter);
        mBinding.plazaQuestionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Positions not backed by a loaded row are ignored.
                if (list != null && list.size() > lastVisibleItem) {
                    if (isView) {
                        addExposure(list, (lastVisibleItem + 1));
                    } else {
                        // Before onResume the count is only stored, the same count used after
                        // resume. Row 4 visible stores 5, so rows 0 through 4 are reported later.
                        firstExposure = lastVisibleItem + 1;
                    }
                }
            }
        });

        getNews(page);
        initListener();
    }

    /**
     * Logs positions 0 up to the limit minus one that are loaded and not yet logged; because i
     * climbs in order and nowCount rises with each report, nowCount ends at the smaller of the
     * limit and the list size. Example: nowCount 3, limit 6, 10 rows: positions 3, 4 and 5 are
     * logged and nowCount becomes 6. nowCount is not reset by a refresh, so positions already
     * logged stay logged after the list reloads.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> list, int lastVisibleItem) {
        if (list != null) {
            for (int i = 0; i < lastVisibleItem; i++) {
                if (list.size() > i) {
                    if (i >= nowCount) {
                        nowCount++;
                        AppFacRoute.addAnswerCollect("question", list.get(i).getQuestionId(), "exposure", "", i, "CL008");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isView = true;
    }

    private void initListener() {
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the view tag; the click is logged with it, then the
                // detail screen opens with true when the question has at least one video.
                int index = (int) v.getTag();
                //埋点
                list.get(index).getQuestionType();
                AppFacRoute.addQuestionCollect(list.get(index).getQuestionId(), "click", "点击", index, "CL0013", "", "", "", "");
                QuestionDetailActivity.StartObj.startActivity(getActivity(), list.get(index).getQuestionId(), (list.get(index).getVideoList() != null && list.get(index).getVideoList().size() > 0));
            }
        });

        // Each load-more steps page forward before the request; if that page fails, the callback
        // steps it back.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object data) {
                page++;
                getNews(page);
            }
        });

        mBinding.plazaQuestionRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page 1 the response clears the list before adding rows; nowCount is left as
                // it is.
                page = 1;
                getNews(page);
            }
        });

        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error state takes the refresh path with only the animation shown;
                // finishRefresh in the callback ends it.
                if (Util.clickBef(v)) {
                    mBinding.plazaQuestionRefresh.autoRefreshAnimationOnly();
                    page = 1;
                    getNews(page);
                }
            }
        });
    }

    /**
     * The parameter shadows the field; inside the callback the field is reached as
     * TopicQuestionFragment.this.page, which later calls may already have changed.
     */
    private void getNews(int page) {
        //请求话题问题列表
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_QUESTION + topicId, params, new CodeSnippet() {
            @Override
            public void code(Object data) {
                //停止刷新
                mBinding.plazaQuestionRefresh.finishRefresh();

                if (data != null) {
                    ResponseBean responseBean = (ResponseBean) data;
                    // A non-success state or empty body skips both returning branches and reaches
                    // the page rollback below without touching the list or the state view.
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);

                        // Clearing only after page 1 data has parsed keeps the old rows on screen
                        // if a refresh fails.
                        if (page == 1) {
                            list.clear();
                        }

                        // This is the only case that passes true to dismissLoading; on page 1 it
                        // also shows the no-data image with the retry button hidden.
                        if (newsDataBean.getPageRecords() == null || newsDataBean.getPageRecords().size() <= 0) {
                            //无数据
                            if (page == 1) {
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                adapter.notifyDataSetChanged();
                            }
                            adapter.dismissLoading(true);
                        } else {
                            mBinding.state.publicState.setVisibility(View.GONE);
                            adapter.dismissLoading(false);
                            list.addAll(newsDataBean.getPageRecords());
                            adapter.notifyDataSetChanged();
                            if (page == 1) {
                                // The count stored before resume is logged here, because onResume
                                // in this class does not log it; with the default 3, positions 0
                                // to 2 are logged once loaded.
                                addExposure(list, firstExposure);
                            }
                        }

                        return;
                    }
                } else {
                    // A null response shows the retry state only on page 1. A failed later page
                    // changes nothing but the loading footer, and page is stepped back below so
                    // the next load-more asks for it again.
                    if (page == 1) {
                        list.clear();
                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Comparing with the field skips the rollback when a refresh has reset page in the
                // meantime. Example: page 3 fails while the field is still 3, so it drops to 2 and
                // the next load-more asks for 3 again.
                if (page > 1 && TopicQuestionFragment.this.page == page) {
                    TopicQuestionFragment.this.page--;
                }
                adapter.dismissLoading(false);
            }
        });
    }
}
