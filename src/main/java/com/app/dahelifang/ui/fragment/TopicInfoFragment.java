/*
 * Shows a topic's article list page by page with NewsAdapter, opens a clicked article through a
 * class looked up by name at run time, and reports exposures through AppFacRoute. The page field
 * is shared by refresh, retry, load-more and the response handler. Load-more advances it before
 * requesting; the handler rolls it back when a later page fails, and sets it to 999999 once a page
 * comes back empty. Exposure works through a nowCount cursor that scroll events move after
 * onResume, while firstExposure holds the bound before then. init creates list and adapter and
 * must run before any listener fires.
 */
package com.app.dahelifang.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.NewsAdapter;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentTopicInfoBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TopicInfoFragment extends BaseFragment<FragmentTopicInfoBinding> {

    private NewsAdapter adapter;
    private List<NewsDataBean.PageRecordsBean> list;
    private String topicId;
    /**
     * Last page requested; it becomes 999999 once the server returns an empty page, which stops
     * load-more until refresh or retry resets it to 1.
     */
    private int page = 1;
    /**
     * 已上报曝光的条目数
     * */
    private int nowCount = 0;
    /**
     * Exclusive bound used by onResume; the default 3 reports indexes 0 to 2 if they are already
     * loaded.
     */
    private int firstExposure = 3;
    private boolean isView = false;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_topic_info;
    }

    @Override
    protected void init() {
        topicId = Objects.requireNonNull((TopicDetailActivity) getActivity()).getTopicId();
        mBinding.topicInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.topicInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        // The adapter shares this list instance, so every change below is followed by
        // notifyDataSetChanged.
        adapter = new NewsAdapter(getActivity(), list,"plaza", 4);
        mBinding.topicInfoRecyclerView.setAdapter(adapter);
        mBinding.topicInfoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见item的位置
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Positions outside the list are skipped; -1, returned when no row is visible,
                // passes this check but reports nothing.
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
     * Each index from nowCount up to position minus 1 that exists in the list is reported once.
     * With nowCount 0, position 3 and two loaded rows, indexes 0 and 1 are sent and nowCount
     * becomes 2, leaving index 2 for a later call.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> list, int position) {
        if(list == null) {
            return;
        }
        for(int i = 0; i< position; i++) {
            if(i >= nowCount && list.size() > i) {
                nowCount += 1;
                // Each article exposure carries its articleId and its list index.
                AppFacRoute.addAnswerCollect("article", list.get(i).getArticleId(), "exposure", "", i, "CL010");
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isView = true;
        // Reports rows visible before the fragment resumed; the nowCount cursor keeps repeated
        // resumes from reporting a row again.
        addExposure(list, firstExposure);
    }

    private void initListener(){
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                try {
                    // The opener class is resolved by name on every click; if it cannot be loaded,
                    // the exception is logged and the click does nothing.
                    Class<?> methodClass = Class.forName("com.net.DaheImportantNews");
                    Method[] methods = methodClass.getMethods();
                    ImportantBean.DataBean.MetaBean metaBean = new ImportantBean.DataBean.MetaBean();
                    // The tag is read as the list index, and a non-null record is copied into a
                    // MetaBean whose id, type, title and summary come from its article fields.
                    NewsDataBean.PageRecordsBean pageRecordsBean = list.get(position);
                    if(pageRecordsBean != null) {
                        metaBean.setId(pageRecordsBean.getArticleId());
                        metaBean.setType(pageRecordsBean.getArticleType());
                        metaBean.setTitle(pageRecordsBean.getArticleName());
                        metaBean.setSummary(pageRecordsBean.getContent());
                        // Each public method named openNews is invoked with a null receiver, so it
                        // must be static and take the MetaBean and the activity. A mismatching
                        // overload throws, is logged in the catch, and ends the loop.
                        for (Method method : methods) {
                            if (method.getName().equals("openNews")) {
                                method.invoke(null, metaBean, getActivity());
                            }
                        }
                    }
                } catch (Exception ex) {
                    Util.printException(ex);
                }
            }
        });
        // The callback requests the next page: with page 2 it asks for page 3, and once page is
        // 999999 it returns without a request.
        adapter.enableLoading(10, false, 1, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                // 999999 表示已无更多数据
                if(page == 999999) {
                    return;
                }
                // page is incremented before the request, and a failed load moves it back.
                getNews(page+=1);
            }
        });
        mBinding.topicInfoRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from page 1 also clears the 999999 end marker.
                page = 1;
                getNews(page);
            }
        });
        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry runs only when Util.clickBef(v) returns true; it resets page like a
                // refresh and sends the request directly while the animation shows.
                if (Util.clickBef(v)) {
                    mBinding.topicInfoRefresh.autoRefreshAnimationOnly();
                    page = 1;
                    getNews(page);
                }
            }
        });
    }
    /**
     * 获取资讯列表
     * */
    private void getNews(int pageNumber){
        Map<String,String> params = new HashMap<>();
        // Pages are requested 10 records at a time.
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(10));
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_INFO+topicId, params,
                new CodeSnippet() {
                    @Override
                    public void code(Object obj) {
                        // The header is stopped on every response, whatever its outcome.
                        mBinding.topicInfoRefresh.finishRefresh();
                        if (obj != null) {
                            ResponseBean responseBean = (ResponseBean) obj;
                            if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                                NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                                // Page 1 replaces the list; later pages append to it.
                                if (pageNumber == 1) {
                                    list.clear();
                                }
                                if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() > 0) {
                                    mBinding.state.publicState.setVisibility(View.GONE);
                                    adapter.dismissLoading(false);
                                    // Every record is given questionType "1" and contentType "2"
                                    // before it is added, replacing whatever values the server
                                    // sent.
                                    for(int i = 0; i< newsDataBean.getPageRecords().size(); i++) {
                                        newsDataBean.getPageRecords().get(i).setQuestionType("1");
                                        newsDataBean.getPageRecords().get(i).setContentType("2");
                                    }
                                    list.addAll(newsDataBean.getPageRecords());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (pageNumber == 1) {
                                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                                        mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // An empty page marks the end; this path returns before the
                                    // rollback below, so the 999999 is kept.
                                    page = 999999;
                                    adapter.dismissLoading(true);
                                }
                                return;
                            }
                            // A response whose state is not REQUEST_SUCCESS, or whose data is
                            // empty, shows the no-data image without a retry button on any page
                            // and then reaches the rollback.
                            mBinding.state.publicState.setVisibility(View.VISIBLE);
                            mBinding.state.publicStateBtn.setVisibility(View.GONE);
                            mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                        } else {
                            // A null result changes the view only for page 1; for later pages only
                            // the rollback and dismissLoading run.
                            if (pageNumber == 1) {
                                list.clear();
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                                mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Rolls a failed later page back so the next load-more asks for it again:
                        // a failed page 3 sets page to 2, and the next load requests 3. The page
                        // == pageNumber check leaves page alone if a refresh has reset it to 1 in
                        // the meantime.
                        if (pageNumber > 1 && page == pageNumber) {
                            page = pageNumber - 1;
                        }
                        // Reached only on failure paths, because every successful parse returns
                        // above.
                        adapter.dismissLoading(false);
                    }
                });
    }
}
