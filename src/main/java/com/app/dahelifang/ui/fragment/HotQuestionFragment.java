/*
 * Shows a scrollable feed with two parts: a header with at most three hot questions, and a paged
 * list of news items below it. Both are fetched by POST from the same endpoint and told apart by a
 * target type. init builds both lists, puts the header into the news adapter and starts the first
 * load. getData sends both requests; on a refresh, a background thread waits for both callbacks to
 * set their flags before it ends the pull-to-refresh and may show an empty state. Scrolling and
 * onResume feed addExposure, which reports each list position once by keeping a counter per list.
 * Clicks record a collect event, then open a question screen or, for articles, a method found by
 * reflection.
 */
package com.app.dahelifang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.HotListAdapter;
import com.app.dahelifang.adapter.NewsAdapter;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.request.HotRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.HotListActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.user.utils.Md5Encryption;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentHotQuestionBinding;
import com.renvivel.dahelifang.databinding.HeaderHotQuestionBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HotQuestionFragment extends BaseFragment<FragmentHotQuestionBinding> {
    /**
     * Binding of the header layout; newsAdapter receives it through addHead, so the hot list
     * scrolls together with the news items.
     */
    private HeaderHotQuestionBinding bind;

    /**
     * Source tag passed to NewsAdapter and to the click events recorded on this screen.
     */
    public static final String HOT = "hot";


    /**
     * Request keys: the hot header asks with target type "2" as a map entry, and the news list
     * asks with 1 in its request bean.
     */
    public static final String HOT_TARGET_TYPE = "targetType";
    public static final String HOT_TARGET_TYPE_LIST = "2";
    public static final int HOT_TARGET_TYPE_NEWS = 1;
    /**
     * Items shown in the header; getHotList keeps at most the first three records of page 1.
     */
    private List<NewsDataBean.PageRecordsBean> list;

    private HotListAdapter hotListAdapter;
    /**
     * Current news page; the load-more callback raises it and a refresh sets it back to 1. The
     * header reloads only through getData.
     */
    private int page = 1;

    private NewsAdapter newsAdapter;

    /**
     * Set by the two response callbacks and polled from the refresh-waiting thread, hence
     * volatile; each refresh clears them first.
     */
    private volatile boolean hotListIsLoad = false;
    private volatile boolean newsIsLoad = false;
    /**
     * Index 0 belongs to the hot list and index 1 to the news list. An entry turns false only when
     * its callback gets a null response, and the empty state needs both to be false.
     */
    private boolean[] isNetWorkError = {true, true};

    private List<NewsDataBean.PageRecordsBean> newsList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_question;
    }

    @Override
    protected void init() {
        mBinding.fragmentHotQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.fragmentHotQuestionRecyclerView.setItemAnimator(new DefaultItemAnimator());

        newsList = new ArrayList<>();

        newsAdapter = new NewsAdapter(getActivity(), newsList, HOT);

        // The header is inflated and bound on its own so its hot-question list can be set up
        // before newsAdapter takes it.
        bind = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.header_hot_question, null, false));

        bind.headerHotListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        bind.headerHotListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        hotListAdapter = new HotListAdapter(getActivity(), list);

        bind.headerHotListRecyclerView.setAdapter(hotListAdapter);
        newsAdapter.addHead(bind);
        mBinding.fragmentHotQuestionRecyclerView.setAdapter(newsAdapter);
        // Reports exposures while scrolling. With last visible position 4 and ten news items,
        // positions 0 to 4 go to addExposure, which skips those already counted.
        mBinding.fragmentHotQuestionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


                int lastItem = layoutManager.findLastVisibleItemPosition();
                if (newsList != null) {
                    if (newsList.size() > lastItem) {
                        // Until onResume has set isView, only the last visible position is kept,
                        // in firstExposure, for onResume to report.
                        if (isView) {
                            addExposure(newsList, false, lastItem + 1);
                        } else
                            firstExposure = lastItem;

                    }
                }
            }
        });

        initListener();

        // Loads page 1 of both lists and starts the refresh-waiting thread.
        getData(true, page);

        // Registered with the base class; it scrolls to the top only when there are news items.
        setOnTop(new CodeSnippet() {
            @Override
            public void code(Object obj) {
                if (newsList.size() > 0) {
                    mBinding.fragmentHotQuestionRecyclerView.scrollToPosition(0);
                }
            }
        });
    }


    private void initListener() {
        bind.headerHotAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Util.clickBef decides whether this click may go ahead before the hot list screen
                // opens.
                if (Util.clickBef(v)) {
                    Intent intent = new Intent(getActivity(), HotListActivity.class);
                    startActivity(intent);
                }
            }
        });

        hotListAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter stores each item's position in the view tag, and that position
                // indexes list directly.
                int index = (int) v.getTag();
                NewsDataBean.PageRecordsBean bean = list.get(index);
                // The trace id is sent in its JSON form. It stays empty for items not marked as AI
                // recommended, or when serialising fails.
                String TraceID = "";
                if (bean.isAIRecommend()) {
                    try {
                        TraceID = Util.getGson().toJson(bean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                AppFacRoute.addQuestionCollect(list.get(index).getQuestionId(), "click", "点击", index, "CL003", "MD003", HOT, "SC003", TraceID);
                // The last argument tells the detail screen whether the question has at least one
                // video.
                QuestionDetailActivity.StartObj.startActivity(getActivity(), list.get(index).getQuestionId(), bean.getVideoList() != null && bean.getVideoList().size() > 0);
            }
        });


        newsAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int index = (int) v.getTag();
                // Content type "1" is a question whose id comes from the nested question object;
                // any other type is handled as an article.
                if ("1".equals(newsList.get(index).getContentType())) {
                    NewsDataBean.PageRecordsBean bean = newsList.get(index);
                    String TraceID = "";
                    if (bean.isAIRecommend()) {
                        try {
                            TraceID = Util.getGson().toJson(bean.getRecommend().getTrace_id());
                        } catch (Exception e) {
                            Util.printException(e);
                        }
                    }
                    AppFacRoute.addQuestionCollect(newsList.get(index).getQuestion().getQuestionId(), "click", "点击", index, "CL003", "MD004", HOT, "SC004", TraceID);
                    QuestionDetailActivity.StartObj.startActivity(getActivity(), newsList.get(index).getQuestion().getQuestionId(), newsList.get(index).getQuestion().getVideoList() != null && newsList.get(index).getQuestion().getVideoList().size() > 0);
                } else {
                    // Articles are opened through the news module, looked up by reflection
                    try {
                        // If this class cannot be loaded, the exception is caught and printed and
                        // nothing opens.
                        Class<?> aClass = Class.forName("com.net.DaheImportantNews");
                        Method[] declaredMethods = aClass.getMethods();
                        ImportantBean.DataBean.MetaBean bean = new ImportantBean.DataBean.MetaBean();
                        NewsDataBean.PageRecordsBean.ArticleBean article = newsList.get(index).getArticle();
                        // Without article data, nothing is recorded and nothing opens.
                        if (article == null)
                            return;
                        bean.setId(article.getArticleId());
                        bean.setType(article.getArticleType());
                        bean.setContent(article.getContent());
                        bean.setUrl(article.getUrl());
                        bean.setTitle(article.getArticleName());

                        String logo = "";

                        // The logo is the first video's poster, else the first simple image, else
                        // empty.
                        if (article.getVideoList() != null && article.getVideoList().size() > 0) {
                            logo = article.getVideoList().get(0).getPoster();
                        } else
                            if (article.getImageSimpleList() != null && article.getImageSimpleList().size() > 0)
                                logo = article.getImageSimpleList().get(0);
                        bean.setLogo(logo);
                        // Each public method named openNews is invoked as a static method with the
                        // bean and the activity.
                        for (Method declaredMethod : declaredMethods) {
                            if (declaredMethod.getName().equals("openNews")) {
                                declaredMethod.invoke(null, bean, getActivity());
                            }
                        }
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            }
        });


        newsAdapter.setLazy(5);
        // Load-more callback: it raises page before requesting, so page 1 is followed by page 2.
        // Only the news list is paged this way.
        newsAdapter.enableLoading(10, false, 1, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                getNews(false, ++page);
            }
        });

        // Pull-to-refresh restarts both lists at page 1.
        mBinding.fragmentHotQuestionRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                newsAdapter.setLazy(5);
                getData(true, page = 1);
            }
        });

    }

    /**
     * The page parameter shadows the field, and the retry button below reuses this parameter's
     * value.
     */
    private void getData(boolean isRef, int page) {
        // Only a refresh resets the flags and starts the waiting thread; both requests are sent in
        // either case.
        if (isRef) {
            newsIsLoad = false;
            hotListIsLoad = false;
            isNetWorkError[0] = true;
            isNetWorkError[1] = true;
            // Waits up to ~10s for both requests before finishing the refresh
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls every 100 ms and stops once both loads are flagged or after 100 wakes,
                    // about ten seconds.
                    int num = 0;
                    while (true) {
                        try {
                            Thread.sleep(100);
                            num++;
                            if (newsIsLoad && hotListIsLoad) {
                                break;
                            }
                        } catch (InterruptedException e) {
                            Util.printException(e);
                        }

                        if (num >= 100) {
                            break;
                        }
                    }
                    // The refresh is finished through Util.awaitUpdateUi with no delay, not
                    // directly on this background thread.
                    Util.awaitUpdateUi(0L, new CodeSnippet() {
                        @Override
                        public void code(Object obj) {
                            mBinding.fragmentHotQuestionRefresh.finishRefresh();
                            // The no-internet panel appears only when both callbacks got a null
                            // response and neither list holds items. Its button hides the panel
                            // and refreshes again.
                            if (!isNetWorkError[0] && !isNetWorkError[1]) {
                                if ((newsList == null || newsList.size() == 0) && (list == null || list.size() == 0)){
                                    mBinding.state.publicState.setVisibility(View.VISIBLE);
                                    mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                                    mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                                    mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                                    mBinding.state.publicStateBtn.setOnClickListener(new OnClickDeWeight() {
                                        @Override
                                        public void onClickDeWeight(View view) {
                                            mBinding.state.publicState.setVisibility(View.GONE);
                                            mBinding.fragmentHotQuestionRefresh.autoRefreshAnimationOnly();
                                            getData(true, page);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }).start();
        }
        getHotList(isRef, page);
        getNews(isRef, page);
    }


    @Override
    public void onResume() {
        super.onResume();
        isView = true;
        // getData shows the state panel only after both requests came back null, so returning to
        // the screen retries from page 1.
        if (mBinding.state.publicState.getVisibility() == View.VISIBLE) {
            getData(true, page = 1);
        }
        // Reports the whole hot list, and news positions below firstExposure (3 until a scroll
        // sets it); positions already counted are skipped.
        addExposure(list, true, list.size());
        addExposure(newsList, false, firstExposure);
    }

    private boolean isView = false;
    private int firstExposure = 3;
    /**
     * Reports exposure for positions 0 to size-1, capped at the list length. nowCount (news) and
     * isHotCount (hot list) count the positions already reported, and nothing in this class resets
     * them, so a refreshed list does not report those positions again.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> beans, boolean isHot, int size) {
        if (beans != null) {
            for (int i = 0; i < size && i < beans.size(); i++) {
                try {
                    if (!isHot) {
                        // The counter moves up only for positions inside the list, so a position
                        // beyond it is counted once its data arrives.
                        if (i < nowCount)
                            continue;
                        else nowCount++;
                    } else {
                        if (i < isHotCount)
                            continue;
                        else isHotCount++;
                    }

                    String questionId;
                    NewsDataBean.PageRecordsBean b = beans.get(i);
                    NewsDataBean.PageRecordsBean.QuestionBean question = b.getQuestion();
                    NewsDataBean.PageRecordsBean.ArticleBean article = b.getArticle();
                    String TraceID = "";
                    if (b.isAIRecommend())
                        try {
                            TraceID = Util.getGson().toJson(b.getRecommend().getTrace_id());
                        } catch (Exception e) {
                            Util.printException(e);
                        }
                    String questionType = b.getQuestionType();
                    String type = "";
                    // Example: an article with questionType "2" and no nested question gives type
                    // question with the record's own questionId; an article with any other
                    // non-empty type gives an empty id.
                    if (article != null) {
                        if (Util.isEmp(questionType)){
                            type = "article";
                            questionId = article.getArticleId();
                        } else if (questionType.equals("1")) {
                            type = "article";
                            questionId = article.getArticleId();
                        } else if (questionType.equals("2")) {
                            type = "question";
                            if (question != null)
                                questionId = question.getQuestionId();
                            else {
                                questionId = b.getQuestionId();
                            }
                        } else {
                            type = "question";
                            questionId = "";
                        }
                    } else {
                        type = "question";
                        if (question != null) {
                            questionId = question.getQuestionId();
                        } else {
                            questionId = b.getQuestionId();
                        }
                    }
                    // Position i is sent as the item index, with the same trace id rule as clicks.
                    AppFacRoute.addAnswerCollect(type, questionId, "exposure", "", i, "CL003", TraceID);
                } catch (Exception e) {
                    Util.printException(e);
                    // A failure stops the remaining positions, and the counter has already moved
                    // past this one.
                    return;
                }
            }

        }
    }

    /**
     * Number of leading news and hot positions already reported.
     */
    private int nowCount = 0;
    private int isHotCount = 0;

    /**
     * Requests one news page as a JSON body. Logged-in users send their id and token; guests send
     * guest_ plus the device flag as user id and the MD5 of that flag as session.
     */
    private void getNews(boolean isRef, int page) {
        HotRequestBean btb = new HotRequestBean();
        btb.setPageSize(AppConfig.PAGE_SIZE);
        btb.setPageNumber(page);
        btb.setTargetType(HotQuestionFragment.HOT_TARGET_TYPE_NEWS);
        btb.setSession_id("");

        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(getContext());

        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            btb.setUser_id(AppConfig.userInfo.userid);
            btb.setSession_id(AppConfig.userInfo.getToken());
        } else
            btb.setSession_id(Md5Encryption.getMD5Str(deviceInfo.getDeviceInfo4Server().device_flag));

        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin())
            btb.setUser_id("guest_" + deviceInfo.getDeviceInfo4Server().device_flag);
        btb.setDevice_id(deviceInfo.getDeviceInfo4Server().device_flag);

        String s = Util.getGson().toJson(btb);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        SendHttpRequest.sendPost(AppConfig.GET_HOT_LIST, new CodeSnippet() {


            @Override
            public void code(Object obj) {


                // Either callback ends the initial loading view and shows the refresh layout.
                mBinding.defLoading.setVisibility(View.GONE);
                mBinding.fragmentHotQuestionRefresh.setVisibility(View.VISIBLE);

                // Only refresh requests report to the waiting thread.
                if (isRef)
                    newsIsLoad = true;
                if (obj != null) {
                    mBinding.state.publicState.setVisibility(View.GONE);
                    ResponseBean responseBean = (ResponseBean) obj;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        if (!TextUtils.isEmpty(responseBean.getData())) {
                            NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                            // The list is cleared only after a successful response with data, so a
                            // failed refresh keeps the old items.
                            if (page == 1)
                                newsList.clear();
                            if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() != 0) {
                                newsAdapter.dismissLoading(false);
                                newsList.addAll(newsDataBean.getPageRecords());
                                // Page 1 also takes the ad from the response and uses the
                                // adapter's own full refresh.
                                if (page == 1) {
                                    newsAdapter.setAdvertising(newsDataBean.getAd());
                                    newsAdapter.mNotifyDataSetChanged();
                                } else
                                    newsAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page ends loading with true, while the fall-through
                                // path below passes false.
                                if (page == 1)
                                    newsAdapter.mNotifyDataSetChanged();
                                newsAdapter.dismissLoading(true);
                            }
                            return;
                        }
                    }
                } else
                    isNetWorkError[1] = false;
                // Reached on a null response, a state other than success, or empty data.
                newsAdapter.dismissLoading(false);
            }
        }, body);
    }

    /**
     * Requests the hot questions as form fields on the same endpoint, ordered by hot_value
     * descending. The session stays empty for a guest whose device flag is null.
     */
    private void getHotList(boolean isRef, final int num) {
        Map<String, String> map = new HashMap<>();
        map.put(HOT_TARGET_TYPE, HOT_TARGET_TYPE_LIST);
        map.put("orderDirection", "desc");
        map.put("orderField", "hot_value");
        map.put("session_id", "");
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(getContext());
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            map.put("user_id", AppConfig.userInfo.userid);
            map.put("session_id", AppConfig.userInfo.getToken());
        } else if (deviceInfo.getDeviceInfo4Server().device_flag != null)
            map.put("session_id", Md5Encryption.getMD5Str(deviceInfo.getDeviceInfo4Server().device_flag));

        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin())
            map.put("user_id", "guest_" + deviceInfo.getDeviceInfo4Server().device_flag);

        map.put("device_id", deviceInfo.getDeviceInfo4Server().device_flag);
        SendHttpRequest.sendPost(AppConfig.GET_HOT_LIST, map, new CodeSnippet() {


            @Override
            public void code(Object obj) {

                mBinding.defLoading.setVisibility(View.GONE);
                mBinding.fragmentHotQuestionRefresh.setVisibility(View.VISIBLE);

                if (isRef)
                    hotListIsLoad = true;
                if (obj != null) {
                    mBinding.state.publicState.setVisibility(View.GONE);
                    ResponseBean responseBean = (ResponseBean) obj;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        if (!TextUtils.isEmpty(responseBean.getData())) {
                            NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                            // Only page 1 clears the list, and getData is the only caller.
                            if (num == 1)
                                list.clear();
                            if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() > 0) {
                                // Example: eight records leave three in the header; two records
                                // leave two.
                                list.addAll(newsDataBean.getPageRecords().subList(0, Math.min(newsDataBean.getPageRecords().size(), 3)));
                            }
                            hotListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else
                    isNetWorkError[0] = false;

            }
        });
    }
}
