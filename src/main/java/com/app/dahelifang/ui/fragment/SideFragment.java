/*
 * Shows a paged, pull-to-refresh list of nearby questions with a city header, fetched from the
 * nearby endpoint by location. On init the fragment reads the device location, loads page 1 and
 * wires listeners. Picking a city in the chooser switches requests to that city's coordinates
 * until the chooser returns no city. The page field, the shared list and nowCount tie paging,
 * failure rollback and exposure reporting together. Each list item is reported once as an exposure
 * as it scrolls into view, and the counter resets whenever page 1 reloads.
 */
package com.app.dahelifang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.SideNewsAdapter;
import com.app.dahelifang.bean.CityBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.ChangeCityActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.user.utils.Md5Encryption;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentSideBinding;
import com.renvivel.dahelifang.databinding.HeaderSideBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SideFragment extends BaseFragment<FragmentSideBinding> {
    public static final String SIDE = "side";
    /**
     * Page number of the last requested page. It starts at 1, rises on load-more and is rolled
     * back when that load fails.
     */
    private int page = 1;
    private SideNewsAdapter adapter;
    private List<NewsDataBean.PageRecordsBean> list;
    private HeaderSideBinding bind;

    /**
     * Located city and coordinates, used while isCurrent is true. getLocation overwrites these
     * defaults when it finds a usable address.
     */
    private String currentCity = "郑州市";
    private String currentLatitude = "34.7931790";
    private String currentLongitude = "113.7027790";
    private String countryCode = "";
    /**
     * True while requests use the located coordinates, false after a city is picked in the
     * chooser.
     */
    private boolean isCurrent = true;

    private String city;
    private String longitude;
    private String latitude;
    /**
     * City name and county code sent with every request, from either the located position or the
     * chosen city.
     */
    private String nowCity = "郑州市";
    private String nowCode = "";

    /**
     * Number of leading list items already reported as exposures.
     */
    public int nowCount = 0;
    /**
     * Visible item count to report on resume. It starts at 3 and is replaced by the last visible
     * position from scrolls made while isView is false.
     */
    private int firstExposure = 3;
    private boolean isView = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_side;
    }

    @Override
    protected void init() {
        mBinding.fragmentSideRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        mBinding.fragmentSideRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new SideNewsAdapter(getActivity(),list,SIDE);

        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the list items.
        bind = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.header_side, null, false));
        adapter.addHead(bind);
        adapter.setLazy(5);
        mBinding.fragmentSideRecyclerView.setAdapter(adapter);

        mBinding.fragmentSideRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After each scroll, items up to the last visible position are reported. Before
                // the fragment is viewed, that position is only kept in firstExposure for
                // onResume.
                int position = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (null != list && list.size() > position) {
                    if (isView) {
                        addExposure(list, position + 1);
                    } else {
                        firstExposure = position;
                    }
                }
            }
        });

        getLocation();
        getData(page);
        initListener();

        // The scroll-to-top action does nothing while the list is empty.
        setOnTop(new CodeSnippet() {
            @Override
            public void code(Object object) {
                if (list.size()>0){
                    mBinding.fragmentSideRecyclerView.scrollToPosition(0);
                }
            }
        });
    }

    private void initListener() {
        bind.headerSideCity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    Intent intent = new Intent(getActivity(), ChangeCityActivity.class);
                    intent.putExtra("currentCity",currentCity);
                    // Request code 1000 is the one onActivityResult checks for the chosen city.
                    startActivityForResult(intent,1000);
                }
            }
        });

        // Load-more advances the page field first, so getData sees the new page, and the failure
        // path can roll it back.
        adapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object object) {
                page++;
                getData(page);
            }
        });

        adapter.setOnItemClick(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The adapter stores the item index in each clicked view's tag.
                int position = (int) v.getTag();
                String traceId = "";
                // The trace id is only read for recommended items. If serializing it throws,
                // traceId stays empty and the click is still reported.
                if (list.get(position).isAIRecommend()) {
                    try {
                        traceId = Util.getGson().toJson(list.get(position).getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                AppFacRoute.addQuestionCollect(list.get(position).getQuestionId(),"click","点击",position,"CL002", "MD002","personal", "SC002",traceId);
                // The last argument is true only when the question has at least one video.
                QuestionDetailActivity.StartObj.startActivity(getActivity(), list.get(position).getQuestionId(),
                        list.get(position).getVideoList() != null && list.get(position).getVideoList().size() > 0);
            }
        });
        mBinding.fragmentSideRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1, so the response handler clears the list and
                // the exposure counter.
                adapter.setLazy(5);
                page = 1;
                getData(page);
            }
        });

        // The retry button on the error state restarts from page 1 and shows the refresh
        // animation.
        mBinding.state.publicStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    mBinding.fragmentSideRefresh.autoRefreshAnimationOnly();
                    page = 1;
                    getData(page);
                }
            }
        });

    }

    /**
     * Reports indices below position that lie past nowCount. For example, with nowCount 0,
     * position 4 and three items, indices 0 to 2 are sent and nowCount becomes 3. Index 3 is sent
     * on a later call once it exists. Any exception ends the loop after logging, so items counted
     * before it stay counted.
     */
    public void addExposure(List<NewsDataBean.PageRecordsBean> list,int position){
        if (list == null) {
            return;
        }
        try {
            for (int i = 0; i < position; i++) {
                // nowCount grows only for indices inside the list, so indices past the end are
                // reported once items arrive there.
                if (i >= nowCount) {
                    if (list.size() > i) {
                        nowCount++;
                        NewsDataBean.PageRecordsBean bean = list.get(i);
                        String id = bean.getQuestionId();
                        String trace_id = "";
                        if (bean.isAIRecommend()) {
                            try {
                                trace_id = Util.getGson().toJson(bean.getRecommend().getTrace_id());
                            } catch (Exception e) {
                                Util.printException(e);
                            }
                        }
                        AppFacRoute.addAnswerCollect("question", id, "exposure", "", i, "CL002", trace_id);
                    }
                }
            }
            return;
        } catch (Exception e) {
            Util.printException(e);
            return;
        }
    }
    /**
     * The page argument is captured by the callback. That lets a late response be checked against
     * the current page field before rolling it back.
     */
    private void getData(int page) {
        HomeRequestBean bean = new HomeRequestBean();
        bean.setPageSize(AppConfig.PAGE_SIZE);
        bean.setPageNumber(page);

        bean.setSession_id("");
        DeviceInfo device = DeviceInfo.getDeviceInfo(getContext());
        // A logged-in user sends their id and token. A guest sends the MD5 of the device flag as
        // session id and "guest_" plus that flag as user id, so the earlier empty session id is
        // always replaced.
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            bean.setUser_id(AppConfig.userInfo.userid);
            bean.setSession_id(AppConfig.userInfo.getToken());
        } else {
            bean.setSession_id(Md5Encryption.getMD5Str(device.getDeviceInfo4Server().device_flag));
        }
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            /*未登录状态传设备号*/
            bean.setUser_id("guest_" +device.getDeviceInfo4Server().device_flag);
        }
        bean.setDevice_id(device.getDeviceInfo4Server().device_flag);

        // The chosen city's coordinates replace the located ones once a city has been picked.
        if (isCurrent){
            bean.setLongitude(currentLongitude);
            bean.setLatitude(currentLatitude);
        }else {
            bean.setLongitude(longitude);
            bean.setLatitude(latitude);
        }

        bean.setCity(nowCity);
        bean.setCounty_code(nowCode);

        String json = Util.getGson().toJson(bean);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        SendHttpRequest.sendPost(AppConfig.GET_NEARBY, new CodeSnippet() {
            @Override
            public void code(Object data) {
                // Every response, success or not, ends the refresh animation and swaps the loading
                // view for the list.
                mBinding.fragmentSideRefresh.finishRefresh();
                mBinding.defLoading.setVisibility(View.GONE);
                mBinding.fragmentSideRefresh.setVisibility(View.VISIBLE);
                if (data != null) {
                    ResponseBean responseBean = (ResponseBean) data;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                        // A fresh first page drops old items and resets the exposure count, so the
                        // new items are reported again.
                        if (page == 1){
                            list.clear();
                            nowCount = 0;
                        }
                        if (null != newsDataBean.getPageRecords() && newsDataBean.getPageRecords().size() > 0) {//非空list
                            mBinding.state.publicState.setVisibility(View.GONE);
                            adapter.dismissLoading(false);
                            // Each record is stamped with "1" for question type and content type
                            // before it reaches the adapter.
                            for (int i=0;i<newsDataBean.getPageRecords().size();i++){
                                newsDataBean.getPageRecords().get(i).setQuestionType("1");
                                newsDataBean.getPageRecords().get(i).setContentType("1");
                            }
                            list.addAll(newsDataBean.getPageRecords());

                            // Only the first page carries the ad into the adapter and uses the
                            // adapter's own full refresh. Later pages use a plain notify.
                            if (page == 1){
                                adapter.setAdvertising(newsDataBean.getAd());
                                adapter.mNotifyDataSetChanged();
                            }else {
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty first page shows the no-data state without a retry button.
                            // Any empty page passes true to dismissLoading.
                            if (page == 1){//已无数据
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.GONE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_data);
                                adapter.mNotifyDataSetChanged();
                            }
                            adapter.dismissLoading(true);
                        }
                        // A successful response returns here, so the rollback below runs only on
                        // failure.
                        return;
                    }
                } else {//提示错误
                    // A null response on page 1 clears the list and shows the no-connection state
                    // with a retry button. A non-null but failed or empty response skips this and
                    // only reaches the rollback.
                    if (page == 1){
                        list.clear();
                        mBinding.state.publicState.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                        adapter.notifyDataSetChanged();
                    }
                }
                // A failed load-more undoes its page++ so the next attempt asks for the same page.
                // For example, if page 3 fails, the field goes back to 2. The rollback is skipped
                // if a refresh has already moved the field elsewhere.
                if (page > 1 && SideFragment.this.page == page) {
                    SideFragment.this.page--;
                }
                adapter.dismissLoading(false);
            }
        },requestBody);
    }

    private void getLocation() {
        try {
            // The location provider is looked up by name and its public getLocalAddress method is
            // called statically. If the class or call fails, the exception is only logged and the
            // default location stays.
            Class<?> clz = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
            Method[] methods = clz.getMethods();
            for (Method m : methods) {
                String name = m.getName();//方法名
                if (name.equals("getLocalAddress")) {
                    Object location = m.invoke(null);
                    if (location != null) {
                        // The address string is split on "@" into longitude, latitude, city and
                        // county code. It is used only with at least four parts and the first
                        // three neither empty nor "null".
                        String[] localAddress = location.toString().split("@");
                        if (localAddress.length > 3 && !TextUtils.isEmpty(localAddress[0]) && !TextUtils.isEmpty(localAddress[1]) && !TextUtils.isEmpty(localAddress[2])
                                && !"null".equals(localAddress[0]) && !"null".equals(localAddress[1]) && !"null".equals(localAddress[2])) {
                            currentLongitude = localAddress[0];
                            currentLatitude = localAddress[1];
                            currentCity = localAddress[2];
                            countryCode = localAddress[3];
                            // A missing county code falls back to the IP-based address when one is
                            // available.
                            if (Util.isEmp(countryCode) || "null".equals(countryCode)) {
                                if (AppConfig.ipAddressBean != null) {
                                    countryCode = AppConfig.ipAddressBean.getCounty_code() + "";
                                }
                            }
                            bind.headerSideCity.setText(currentCity);
                        } else {
                            // An unusable address switches to the IP-based city with empty
                            // coordinates. With no IP data, the defaults stay.
                            if (AppConfig.ipAddressBean != null) {
                                currentLongitude = "";
                                currentLatitude = "";
                                currentCity = AppConfig.ipAddressBean.getCity();
                                countryCode = AppConfig.ipAddressBean.getCounty_code() + "";
                                bind.headerSideCity.setText(currentCity);
                            }
                        }
                        // The located values become the request city and code even when neither
                        // branch changed them.
                        nowCity = currentCity;
                        nowCode = countryCode;
                    }
                }
            }
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 with data marks a completed choice. A null city in that result returns
        // to the located position.
        if (requestCode == 1000 && resultCode == 1001 && data != null) {
            CityBean bean = (CityBean) data.getSerializableExtra("City");
            if (bean != null) {
                bind.headerSideCity.setText(bean.getCityName());
                longitude = String.valueOf(bean.getLongitude());
                latitude = String.valueOf(bean.getLatitude());
                nowCity = bean.getCityName();
                // A chosen city is sent without a county code.
                nowCode = "";
                isCurrent = false;
            } else {
                isCurrent = true;
                bind.headerSideCity.setText(currentCity);
                nowCity = currentCity;
                nowCode = countryCode;
            }
            mBinding.fragmentSideRefresh.autoRefreshAnimationOnly();
            page = 1;
            getData(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isView = true;
        // A visible error or empty state means the last load failed, so the current page is
        // requested again.
        if (mBinding.state.publicState.getVisibility() == View.VISIBLE){
            getData(page);
        }
        // Items seen before the fragment became visible are reported here, using the count kept by
        // the scroll listener.
        addExposure(list, firstExposure);
    }
}
