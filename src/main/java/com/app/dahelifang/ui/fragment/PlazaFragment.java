/*
 * Shows a pull-to-refresh feed of recommended questions under a header that holds topic chips and
 * an activity banner. init builds the list and header, wires the listeners and calls getData,
 * which sends three independent GET requests for topics, feed and activities. On a refresh, a
 * background thread polls shared volatile flags that each callback sets, then ends the refresh
 * animation and may show a retry state. Load-more advances the shared page counter, and a failed
 * page rolls it back. Scrolling and onResume report exposure events, with nowCount ensuring each
 * position is reported at most once for the fragment's lifetime.
 */
package com.app.dahelifang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.ImageAdapter;
import com.app.dahelifang.adapter.NewsAdapter;
import com.app.dahelifang.adapter.PlazaAdapter;
import com.app.dahelifang.adapter.PlazaMediaAdapter;
import com.app.dahelifang.adapter.PlazaTitleAdapter;
import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.MediaBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.ActiveActivity;
import com.app.dahelifang.ui.activity.AllTopicActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.fenralia.app.user.utils.DeviceInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentPlazaBinding;
import com.renvivel.dahelifang.databinding.HeaderPlazaBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.dgwbanner.indicator.CircleIndicator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlazaFragment extends BaseFragment<FragmentPlazaBinding> {
    /**
     * Source tag handed to NewsAdapter so it can tell which screen the feed belongs to.
     */
    public static final String PLAZA = "plaza";

    /**
     * Feed records backing importantAdapter; positions given to the bind and click callbacks are
     * used directly as indexes into this list.
     */
    private List<NewsDataBean.PageRecordsBean> list;
    private NewsAdapter importantAdapter;
    private ImportantBean importantBean;
    private List<NewsDataBean.PageRecordsBean> importantList;
    private List<MediaBean.DataBean.PageRecordsBean> medias;
    /**
     * Current feed page, starting at 1. Load-more increments it before requesting, refresh resets
     * it to 1, and getPlazaList decrements it when a load-more request fails.
     */
    private int page = 1;
    private PlazaAdapter plazaAdapter;
    /**
     * Count of leading feed positions already reported as exposures; addExposure only reports
     * positions at or above it.
     */
    public int nowCount = 0;

    private List<Topic> titles;
    private PlazaMediaAdapter plazaMediaAdapter;
    private PlazaTitleAdapter plazaTitleAdapter;
    private ImageAdapter imageAdapter;
    private List<ActiveBean> activeBeans;
    private HeaderPlazaBinding bind;
    /**
     * The volatile load flags are written by request callbacks and read by the polling thread
     * started in getData.
     */
    private volatile boolean typeIsLoad = false;
    private volatile boolean listIsLoad = false;
    private boolean importantIsLoad = false;
    private boolean mediaIsLoad = false;
    private volatile boolean activityIsLoad = false;
    /**
     * Index 0 belongs to the feed request and index 1 to the activity request. Both are set to
     * true when a refresh starts, and each is flipped to false when its callback receives a null
     * response.
     */
    private boolean isNetWorkError[] = {true, true};
    /**
     * Number of positions onResume reports. It starts at 3 and, until the fragment has resumed,
     * the scroll listener overwrites it with the last visible position.
     */
    private int firstExposure = 3;
    /**
     * Set to true in onResume; until then, scrolling only records firstExposure instead of
     * reporting exposures.
     */
    private boolean isView = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plaza;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        mBinding.fragmentPlazaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.fragmentPlazaRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The header is inflated without a parent so its binding root can be handed to the adapter
        // as a head view.
        bind = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.header_plaza, null, false));

        activeBeans = new ArrayList<>();
        importantAdapter = new NewsAdapter(getActivity(), list, PLAZA);
        importantAdapter.addHead(bind);
        importantAdapter.setLazy(5);
        importantAdapter.setBindFinish(new NewsAdapter.OnBindFinish() {
            @Override
            public void bindFinish(View view, int index) {
                RecyclerView item_news_topic_list = view.findViewById(R.id.item_news_topic_list);
                View item_index_describe_bottom = view.findViewById(R.id.item_index_describe_bottom);
                View item_index_describe = view.findViewById(R.id.item_index_describe);
                item_index_describe.setVisibility(View.GONE);
                item_index_describe_bottom.setVisibility(View.GONE);

                // The index is read straight from list, so the adapter must pass feed positions
                // rather than raw adapter positions.
                NewsDataBean.PageRecordsBean pageRecorsBean = list.get(index);
                // Only userType "2" shows the authentication row with icon and description; every
                // other value, including null, hides it.
                if ("2".equals(pageRecorsBean.getUserType())) {
                    view.findViewById(R.id.item_index_userType_head).setVisibility(View.VISIBLE);
                    ImageView user_icon = view.findViewById(R.id.item_news_user_auth_img);
                    TextView user_desc = view.findViewById(R.id.item_news_user_auth_desc);
                    Util.loadImage(pageRecorsBean.getUserAuthIcon(), view.getContext(), user_icon);
                    user_desc.setText(pageRecorsBean.getUserAuthDesc());
                } else {
                    view.findViewById(R.id.item_index_userType_head).setVisibility(View.GONE);
                }

                // The topic row is shown only for a non-empty topic list, and a fresh horizontal
                // layout manager and adapter are created on every bind.
                if (pageRecorsBean.getTopic() != null && pageRecorsBean.getTopic().size() > 0) {
                    item_news_topic_list.setVisibility(View.VISIBLE);
                    item_news_topic_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    PlazaTitleAdapter adapter = new PlazaTitleAdapter(getContext(), pageRecorsBean.getTopic(), -1);
                    item_news_topic_list.setAdapter(adapter);
                } else {
                    item_news_topic_list.setVisibility(View.GONE);
                }
            }
        });

        // Layout params are set here because a view inflated with a null parent has none, and the
        // header must span the list width.
        bind.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        bind.headerPlazaTitleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bind.headerPlazaTitleRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bind.headerPlazaTitleRecyclerView.setFilterModel(1);
        // Spacing values are given in dp and converted to pixels.
        bind.headerPlazaTitleRecyclerView.addItemDecoration(new DecorationSpaceItem(0,
                Util.dip2px(10),
                Util.dip2px(15),
                Util.dip2px(15)));

        titles = new ArrayList<>();
        // titles is shared with the adapter; getPlazaType mutates it in place and then notifies.
        plazaTitleAdapter = new PlazaTitleAdapter(getActivity(), titles, 2);
        bind.headerPlazaTitleRecyclerView.setAdapter(plazaTitleAdapter);

        // activeBeans is shared with the banner adapter, so getActive clears and refills this same
        // list rather than replacing it.
        imageAdapter = new ImageAdapter(activeBeans);
        bind.newBanner.setAdapter(imageAdapter).setIndicator(new CircleIndicator(getContext()), false);

        importantAdapter.addHead(bind);
        mBinding.fragmentPlazaRecyclerView.setAdapter(importantAdapter);

        mBinding.fragmentPlazaRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set in init. When nothing is visible,
                // the method returns -1, which yields a read count of 0.
                int lastVisiablePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Example: with 10 records and last visible position 4, a resumed fragment reports
                // positions 0 to 4 (read count 5), while a fragment not yet resumed stores 4 in
                // firstExposure.
                if (list != null && list.size() > lastVisiablePosition) {

                    if (isView) {
                        addExposure(list, lastVisiablePosition + 1);
                    } else {
                        firstExposure = lastVisiablePosition;
                    }
                }
            }
        });

        initListener();

        // The first load uses refresh semantics, so the polling thread ends the refresh and can
        // show the empty state.
        getData(true, page);

        setOnTop(new CodeSnippet() {
            @Override
            public void code(Object respones) {
                // Scroll-to-top is skipped while the feed is empty.
                if (list.size() > 0) {
                    mBinding.fragmentPlazaRecyclerView.scrollToPosition(0);
                }
            }
        });

    }

    /**
     * Walks positions from 0 up to the smaller of readCount and the list size, reporting only
     * those at or above nowCount. Example: with nowCount 3, readCount 6 and 10 records, positions
     * 3, 4 and 5 are reported and nowCount ends at 6.
     */
    public void addExposure(List<NewsDataBean.PageRecordsBean> list, int readCount) {
        if (list != null)
            try {
                for (int i = 0; i < readCount && i < list.size(); i++) {
                    if (i >= nowCount) {
                        // nowCount advances only for positions present in the list, so positions
                        // past its end are reported once they have loaded.
                        nowCount++;
                        // nowCount is already incremented here, so a record whose report throws is
                        // still counted. The outer catch then ends the whole loop.
                        NewsDataBean.PageRecordsBean pageRecordsBean = list.get(i);
                        String id = pageRecordsBean.getQuestionId();
                        String aiId = "";
                        // AI-recommended records attach their trace id serialized as JSON. If that
                        // fails, aiId stays empty and the exposure is still sent.
                        if (pageRecordsBean.isAIRecommend()) {
                            try {
                                aiId = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                            } catch (Exception e) {
                                Util.printException(e);
                            }
                        }
                        AppFacRoute.addAnswerCollect("question", id, "exposure", "", i, "CL004", aiId);
                    }
                }
            } catch (Exception e) {
                Util.printException(e);
            }
    }

    private void initListener() {
        bind.headerPlazaActivityAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Util.clickBef gates each header click, so the navigation runs only when it
                // returns true.
                if (Util.clickBef(v)) {
                    startActivity(new Intent(getActivity(), ActiveActivity.class));
                }
            }
        });

        bind.headerPlazaMediaAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    try {
                        // The target class is looked up by name at runtime, and every public
                        // method named openAllMediaAccount is invoked statically with the context.
                        // A missing class or method failure is caught and logged, so the click
                        // does nothing.
                        Class<?> aClass = Class.forName("com.net.DaheImportantNews");
                        for (Method method : aClass.getMethods()) {
                            if (method.getName().equals("openAllMediaAccount")) {
                                method.invoke(null, getContext());
                            }
                        }
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            }
        });

        bind.headerPlazaMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    AllTopicActivity.Start.startActivity(getActivity());
                }
            }
        });

        plazaTitleAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores the item position as the view tag. The topic's lev must hold
                // a decimal integer, because Integer.parseInt throws otherwise.
                int postion = (int) v.getTag();
                TopicDetailActivity.startActivity(getActivity(),
                        titles.get(postion).getTopicId(),
                        Integer.parseInt(titles.get(postion).getLev()));
            }
        });

        importantAdapter.setLazy(5);
        // The callback requests the next page, and 10 matches the pageSize sent by getPlazaList.
        importantAdapter.enableLoading(10, false, 1, new CodeSnippet() {
            @Override
            public void code(Object respones) {
                // The page is incremented before the request and is rolled back in getPlazaList if
                // the request fails.
                getPlazaList(false, ++page);
            }
        });

        mBinding.fragmentPlazaRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                importantAdapter.setLazy(5);
                // The assignment resets page to 1 before the refresh is sent, so later load-more
                // calls continue from page 2.
                getData(true, page = 1);
            }
        });

        importantAdapter.setOnItemClickMore(new BaseBindRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                // A null record at the clicked position is ignored rather than opening the detail
                // screen.
                NewsDataBean.PageRecordsBean recordsBean = list.get(position);
                if (recordsBean != null)
                    QuestionDetailActivity.StartObj.startActivity(getContext(), recordsBean.getQuestionId());
            }
        });

        bind.headerIndexAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    try {
                        // Same runtime lookup as the media header, here invoking
                        // openAllImportantNews with the activity and 0.
                        Class<?> aClass = Class.forName("com.net.DaheImportantNews");
                        for (Method method : aClass.getMethods()) {
                            if (method.getName().equals("openAllImportantNews")) {
                                method.invoke(null, getActivity(), 0);
                            }
                        }
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            }
        });

    }


    private void getData(boolean isRef, int pageNum) {
        // The flags are reset before the requests are sent; otherwise a stale true from the
        // previous refresh could let the thread finish before the new callbacks arrive.
        if (isRef) {
            activityIsLoad = false;
            listIsLoad = false;
            typeIsLoad = false;
            isNetWorkError[0] = true;
            isNetWorkError[1] = true;
            // Poll until the type, list and activity requests have finished, then end the refresh.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls every 100 ms. An interrupt only logs and retries, so the thread exits
                    // solely through the return below once all three flags are true.
                    while (true) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            Util.printException(e);
                            continue;
                        }
                        // Only the type, list and activity flags gate completion.
                        if (typeIsLoad && listIsLoad)
                            if (activityIsLoad) {
                                Util.awaitUpdateUi(0, new CodeSnippet() {
                                    @Override
                                    public void code(Object respones) {
                                        mBinding.fragmentPlazaRefresh.finishRefresh();
                                        // The no-network state appears only when both tracked
                                        // requests got null responses and neither the feed nor the
                                        // activities hold any item.
                                        if (!isNetWorkError[0] && !isNetWorkError[1] && (list == null || list.size() == 0) && (activeBeans == null || activeBeans.size() == 0)) {
                                            mBinding.state.publicState.setVisibility(View.VISIBLE);
                                            mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                                            mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                                            mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                                            mBinding.state.publicStateBtn.setOnClickListener(new OnClickDeWeight() {
                                                @Override
                                                public void onClickDeWeight(View v) {
                                                    mBinding.state.publicState.setVisibility(View.GONE);
                                                    mBinding.fragmentPlazaRefresh.autoRefreshAnimationOnly();
                                                    // Retry hides the state, plays the refresh animation
                                                    // and repeats getData with the same page number it
                                                    // was shown for.
                                                    getData(true, pageNum);
                                                }
                                            });
                                        }
                                    }
                                });
                                return;
                            }
                    }
                }
            }).start();
        }

        // The three requests are independent and their callbacks may arrive in any order, each
        // updating its own part of the header or feed.
        getPlazaType(isRef, pageNum);
        getPlazaList(isRef, pageNum);
        getActive(isRef, pageNum);
    }

    private void getActive(boolean isRef, int pageNum) {
        HashMap<String, String> params = new HashMap<>();

        SendHttpRequest.sendGet(AppConfig.GET_NOW_ACTIVITY, params, new CodeSnippet() {
            @Override
            public void code(Object respones) {
                // The flag is set before any checks, so failed or empty responses also count as
                // finished for the polling thread.
                if (isRef) {
                    activityIsLoad = true;
                }

                if (respones != null) {
                    mBinding.state.publicState.setVisibility(View.GONE);
                    ResponseBean activityBean = (ResponseBean) respones;

                    LogUtil.e("activeBeans", activityBean.getData());
                    // Success needs the state to equal AppConfig.REQUEST_SUCCESS and a non-empty
                    // data string; anything else falls through to the hide logic below.
                    if (AppConfig.REQUEST_SUCCESS.equals(activityBean.getState()) && !TextUtils.isEmpty(activityBean.getData())) {

                        List<ActiveBean> activeBean = Util.getGson().fromJson(activityBean.getData(), new TypeToken<List<ActiveBean>>() {
                        }.getType());


                        if (activeBean.size() > 0) {
                            bind.plazaActivityOut.setVisibility(View.VISIBLE);
                            bind.newBanner.setVisibility(View.VISIBLE);
                            bind.plazaActivityOutLine.setVisibility(View.VISIBLE);
                            // A refresh clears the banner before appending, so repeated refreshes
                            // do not duplicate slides; a non-refresh call appends.
                            if (isRef) {
                                activeBeans.clear();
                                imageAdapter.notifyDataSetChanged();
                            }
                            activeBeans.addAll(activeBean);

                            imageAdapter.notifyDataSetChanged();

                            // With a single slide, auto-play is stopped; with two or more, it is
                            // started.
                            if (activeBeans.size() == 1) {
                                bind.newBanner.stop();
                            } else {
                                bind.newBanner.start();
                            }
                        } else {
                            // An empty success response clears the banner and hides the section,
                            // its divider line and the banner itself.
                            activeBeans.clear();
                            imageAdapter.notifyDataSetChanged();
                            bind.plazaActivityOut.setVisibility(View.GONE);
                            bind.plazaActivityOutLine.setVisibility(View.GONE);
                            bind.newBanner.setVisibility(View.GONE);
                        }
                        // The return skips the trailing check, which is only for failed or null
                        // responses.
                        return;

                    } else {
                        // A failed state hides only the outer section here; the check below hides
                        // the rest when no slides remain.
                        bind.plazaActivityOut.setVisibility(View.GONE);
                    }
                } else {
                    isNetWorkError[1] = false;
                }
                // After a failure, slides from an earlier load stay visible; the section is hidden
                // only when none are held.
                if (activeBeans.size() < 1) {
                    bind.plazaActivityOut.setVisibility(View.GONE);
                    bind.plazaActivityOutLine.setVisibility(View.GONE);
                    bind.newBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches media accounts through a runtime-resolved static getAccountList. Its callback
     * receives a JSON string parsed into MediaBean, and page 1 replaces the held accounts instead
     * of appending. An exception during lookup still marks the load finished on refresh.
     */
    private void getMedia(boolean isRef, int pageNum) {
        try {
            Class<?> aClass = Class.forName("com.net.DaheImportantNews");
            for (Method method : aClass.getMethods()) {
                if (method.getName().equals("getAccountList")) {
                    method.invoke(null, getActivity(), new CodeSnippet() {
                        @Override
                        public void code(Object respones) {
                            if (isRef) {
                                mediaIsLoad = true;
                            }
                            if (respones != null) {
                                String data = (String) respones;
                                MediaBean mediaBean = Util.getGson().fromJson(data, MediaBean.class);
                                if (mediaBean != null && AppConfig.REQUEST_SUCCESS.equals(mediaBean.getState()) && mediaBean.getData() != null) {
                                    if (pageNum == 1) {
                                        medias.clear();
                                    }
                                    medias.addAll(mediaBean.getData().getPageRecords());
                                    plazaMediaAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            if (isRef) {
                mediaIsLoad = true;
            }
            Util.printException(e);
        }
    }

    private void getPlazaList(boolean isRef, int pageNun) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNun));
        params.put("pageSize", String.valueOf(10));
        // Logged-in users are identified by user id; otherwise the device flag is sent with a
        // "guest_" prefix.
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            params.put("user_id", AppConfig.userInfo.getUserid());
        } else {
            params.put("user_id", "guest_" + DeviceInfo.getDeviceInfo(getContext()).getDeviceInfo4Server().device_flag);
        }
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_RECOMMEND, params, new CodeSnippet() {

            @Override
            public void code(Object respones) {
                // Any response, including a failure, swaps the initial loading placeholder for the
                // refresh layout.
                mBinding.defLoading.setVisibility(View.GONE);
                mBinding.fragmentPlazaRefresh.setVisibility(View.VISIBLE);

                if (isRef) {
                    listIsLoad = true;
                }
                if (respones != null) {
                    mBinding.state.publicState.setVisibility(View.GONE);
                    ResponseBean listResponse = (ResponseBean) respones;
                    if (AppConfig.REQUEST_SUCCESS.equals(listResponse.getState()) && !TextUtils.isEmpty(listResponse.getData())) {
                        NewsDataBean plazaList = Util.getGson().fromJson(listResponse.getData(), NewsDataBean.class);

                        // Page 1 clears the feed before adding, so a refresh replaces rather than
                        // appends.
                        if (pageNun == 1) {
                            list.clear();
                        }
                        if (plazaList.getPageRecords() != null && plazaList.getPageRecords().size() > 0) {
                            mBinding.state.publicState.setVisibility(View.GONE);
                            importantAdapter.dismissLoading(false);
                            list.addAll(plazaList.getPageRecords());
                            if (pageNun == 1) {
                                // The advertising slot is taken only from the first page, and that
                                // path uses the adapter's mNotifyDataSetChanged instead of the
                                // plain notify.
                                importantAdapter.setAdvertising(plazaList.getAd());
                                importantAdapter.mNotifyDataSetChanged();
                            } else {
                                importantAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page shows the no-data state without a retry button.
                            // An empty page passes true to dismissLoading, while the other
                            // outcomes pass false.
                            if (pageNun == 1) {
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                importantAdapter.mNotifyDataSetChanged();
                            }
                            importantAdapter.dismissLoading(true);
                        }
                        // The return skips the page rollback below, which applies only to failed
                        // or null responses.
                        return;
                    }
                } else {
                    isNetWorkError[0] = false;
                }
                // Example: load-more raised page to 3 and the request failed, so page returns to 2
                // and the next load-more asks for 3 again. The page == pageNun check leaves page
                // alone if a refresh reset it in the meantime.
                if (!isRef && page == pageNun) {
                    page--;
                }
                importantAdapter.dismissLoading(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isView = true;
        // A visible state view (empty or no-network) triggers a fresh page-1 load whenever the
        // fragment resumes.
        if (mBinding.state.publicState.getVisibility() == View.VISIBLE) {
            page = 1;
            getData(true, 1);
        }
        // Reports the positions recorded by scrolling before the fragment was resumed; nowCount
        // keeps them from being sent twice.
        addExposure(this.list, firstExposure);
    }

    private void getPlazaType(boolean isRef, int pageNum) {
        HashMap<String, String> typeParams = new HashMap<>();
        SendHttpRequest.sendGet(AppConfig.GET_PLAZA_TYPE, typeParams, new CodeSnippet() {
            @Override
            public void code(Object respones) {
                // The flag is set on every refresh callback, so a failed type request still lets
                // the refresh finish.
                if (isRef) {
                    typeIsLoad = true;
                }
                if (respones != null) {
                    ResponseBean typeBean = (ResponseBean) respones;
                    if (AppConfig.REQUEST_SUCCESS.equals(typeBean.getState()) && !TextUtils.isEmpty(typeBean.getData())) {
                        List<Topic> typeList = Util.getGson().fromJson(typeBean.getData(), new TypeToken<List<Topic>>() {
                        }.getType());
                        // Page 1 clears the topics first. The adapter is still notified when the
                        // new list is empty or null, so the chips are cleared rather than left
                        // stale.
                        if (pageNum == 1) {
                            titles.clear();
                        }
                        if (typeList != null && typeList.size() > 0) {
                            titles.addAll(typeList);
                        }

                        plazaTitleAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
