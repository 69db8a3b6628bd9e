/*
 * Shows a topic's video questions in a paged list with pull-to-refresh, load-more, tap-to-open and
 * exposure logging. init reads the topic id from TopicDetailActivity, sets up the adapter over
 * list and requests page 1. Every change to the rows happens in getNews's callback, which tags
 * each record before adding it. Once an empty page arrives, page is set to a sentinel that halts
 * load-more, and only a refresh or retry resumes paging by setting page back to 1. The first
 * exposure report runs in onResume, not on the page 1 response.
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
import com.renvivel.dahelifang.databinding.FragmentTopicVideoBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TopicVideoFragment extends BaseFragment<FragmentTopicVideoBinding> {

    /**
     * page holds the last requested page or the 999999 sentinel, nowCount counts leading positions
     * already logged, and firstExposure is the row count onResume logs, 3 unless a scroll before
     * resume changed it.
     */
    private int page = 1, nowCount = 0,firstExposure = 3;

    private String topicId;
    private boolean isView = false;

    private NewsAdapter adapter;
    private List<NewsDataBean.PageRecordsBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_video;
    }

    @Override
    protected void init() {
        topicId = ((TopicDetailActivity) Objects.requireNonNull(getActivity())).getTopicId();
        mBinding.topicVideoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.topicVideoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new NewsAdapter(getActivity(), list, "plaza", 3);
        mBinding.topicVideoRecyclerView.setAdapter(adapter);
        mBinding.topicVideoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Positions past the loaded rows are ignored; with an empty list the last visible
                // position is -1, so the limit passed is 0 and nothing is logged.
                if (list != null && list.size() > lastVisibleItem) {
                    if (isView) {
                        addExposure(list, (lastVisibleItem + 1));
                    } else {
                        // Before resume, the count of visible rows is stored, the last visible
                        // position plus one.
                        firstExposure = lastVisibleItem + 1;
                    }
                }
            }
        });
        getNews(page);
        initListener();
    }

    /**
     * Walks positions 0 up to the limit minus one; nowCount rises by one per report as i climbs in
     * order, so each position is logged at most once for the fragment's life, refreshes included.
     * Example: nowCount 2, limit 5, 4 rows loaded: positions 2 and 3 are logged, nowCount becomes
     * 4, and position 4 is logged on a later scroll once it loads.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> list, int lastVisibleItem) {
        if (list != null) {
            for (int i = 0; i < lastVisibleItem; i++) {
                // nowCount advances only for rows already loaded, so rows not yet loaded are
                // reported once they arrive.
                if (i >= nowCount && list.size() > i) {
                    nowCount++;
                    AppFacRoute.addAnswerCollect("question", list.get(i).getQuestionId(), "exposure", "", i, "CL009");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isView = true;
        // If page 1 has not arrived yet, nothing is logged and nowCount stays 0; those rows are
        // then logged by later scrolls, since the page 1 response here does not call addExposure.
        // On later resumes positions already counted are skipped.
        addExposure(list, firstExposure);
    }

    private void initListener() {
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the view tag; the click is logged with it, then the
                // detail screen opens with true when the question has at least one video.
                int index = (int) v.getTag();
                //埋点
                AppFacRoute.addQuestionCollect(list.get(index).getQuestionId(), "click", "点击", index, "CL0014", "", "", "", "");
                QuestionDetailActivity.StartObj.startActivity(getActivity(), list.get(index).getQuestionId(), (list.get(index).getVideoList() != null && list.get(index).getVideoList().size() > 0));
            }
        });

        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object data) {
                // 999999 is the sentinel set when an empty page arrives; without this check
                // load-more would keep stepping page forward and requesting further pages.
                if (page == 999999) {
                    return;
                }

                page++;
                getNews(page);
            }
        });

        mBinding.topicVideoRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 also clears the sentinel, so load-more works again after a
                // refresh.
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
                    mBinding.topicVideoRefresh.autoRefreshAnimationOnly();
                    page = 1;
                    getNews(page);
                }
            }
        });
    }

    /**
     * The parameter shadows the field; inside the callback the field is reached as
     * TopicVideoFragment.this.page, which later calls may already have changed.
     */
    private void getNews(int page) {
        //请求话题视频列表
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_VIDEO + topicId, params, new CodeSnippet() {
            @Override
            public void code(Object data) {
                // Any exception in the callback, including a Gson parse failure, is caught and
                // printed, and the rest of that callback is skipped.
                try {
                    //停止刷新
                    mBinding.topicVideoRefresh.finishRefresh();

                    if (data != null) {
                        ResponseBean responseBean = (ResponseBean) data;
                        // A non-success state or empty body skips both returning branches and
                        // reaches the page rollback below without touching the list or the state
                        // view.
                        if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                            NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);

                            // Clearing only after page 1 data has parsed keeps the old rows on
                            // screen if a refresh fails.
                            if (page == 1) {
                                list.clear();
                            }

                            // On any page an empty or missing record list passes true to
                            // dismissLoading and sets the sentinel; on page 1 it also shows the
                            // no-data image with the retry button hidden. Because this branch
                            // returns, the rollback below never undoes the sentinel.
                            if (newsDataBean.getPageRecords() == null || newsDataBean.getPageRecords().size() <= 0) {
                                //无数据
                                if (page == 1) {
                                    mBinding.state.publicState.setVisibility(View.VISIBLE);
                                    mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                    mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.dismissLoading(true);
                                TopicVideoFragment.this.page = 999999;
                            } else {
                                try {
                                    mBinding.state.publicState.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Util.printException(e);
                                }
                                adapter.dismissLoading(false);
                                // Every record gets questionType and contentType "1" before it
                                // reaches the adapter, whatever the server sent for them.
                                for (int i = 0; i < newsDataBean.getPageRecords().size(); i++) {
                                    newsDataBean.getPageRecords().get(i).setQuestionType("1");
                                    newsDataBean.getPageRecords().get(i).setContentType("1");
                                }
                                list.addAll(newsDataBean.getPageRecords());
                                adapter.notifyDataSetChanged();
                            }

                            return;
                        }
                    } else {
                        // A null response shows the retry state only on page 1; a failed later
                        // page leaves the rows as they are.
                        if (page == 1) {
                            list.clear();
                            mBinding.state.publicState.setVisibility(View.VISIBLE);
                            mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                            mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                            mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Comparing with the field skips the rollback when a refresh has reset page
                    // meanwhile. Example: page 4 fails while the field is still 4, so it drops to
                    // 3 and the next load-more asks for 4 again.
                    if (page > 1 && TopicVideoFragment.this.page == page) {
                        TopicVideoFragment.this.page = page - 1;
                    }
                    adapter.dismissLoading(false);
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
    }
}
