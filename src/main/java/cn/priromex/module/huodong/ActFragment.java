/*
 * Shows activity categories for one city in a pull-to-refresh list whose adapter carries a search
 * bar and a banner carousel as header views. onCreate settles the city from the "actCity"
 * preferences and requests categories before any view exists, and onCreateView builds the view
 * once and returns the same rootView on later calls. Pull-down reloads both categories and banner,
 * and the shared isRefreshComplete flag decides whether a category success ends the refresh. A
 * city picked in CityListActivity comes back through onActivityResult, which saves it and reloads.
 */
package cn.priromex.module.huodong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.ScrollView.AutoScrollViewBanner;
import cn.priromex.framework.ScrollView.IBanner;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.Recommend;
import cn.priromex.module.base.basis.RecommendData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.news.citylist.CityListActivity;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActFragment extends BaseFragment {
    /**
     * Set from the arguments in onCreate, then replaced by setLocationName and later by
     * onActivityResult; every category request and the More and search clicks read it.
     */
    private String cityId;
    private String cityName;
    private boolean changeTheme;
    private View rootView;

    //头部
    private RelativeLayout mRootSearch;
    private TextView tvLocation;

    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView recyclerView;

    private List<ActivityCategoryEntity> actCategoryList;
    private ActRecycleAdapter actRecycleAdapter;
    private boolean rootViewExist;
    /**
     * Request code passed to startActivityForResult for CityListActivity and matched again in
     * onActivityResult.
     */
    private final int CHANGE_CITY = 1001;

    private AutoScrollViewBanner mBannerView;
    /**
     * Kept index-aligned with listImg so that a banner click position maps to the same Recommend.
     */
    List<Recommend> autoScrollRecommends = new ArrayList<>();
    ArrayList<IBanner> listImg = new ArrayList<>();

    public static ActFragment newInstance(String cityId) {
        ActFragment fragment = new ActFragment();
        Bundle args = new Bundle();
        args.putString("cityId", cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Falls back to "0" when no arguments were set; setLocationName below then replaces this
        // value with the saved or default city, so the first request uses that one.
        cityId = args != null ? args.getString("cityId") : "0";
        this.actCategoryList = new ArrayList<>();
        // The adapter wraps this same list instance, which the category callback passes to
        // NetRequest.addList.
        actRecycleAdapter = new ActRecycleAdapter(actCategoryList);

        setLocationName();

        // Runs before onCreateView, while isRefreshComplete is still false, so a success here does
        // not call onRefreshComplete.
        requestActCategoryList(cityId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        if (changeTheme) {
            changeTheme = false;
            rootViewExist = false;
            rootView = inflater.inflate(R.layout.fragment_act, null);
            return rootView;
        }
        // A View may have only one parent, so a kept rootView is detached from its old container
        // before it is returned again; the listeners and headers set the first time stay in place.
        if (rootView != null) {
            rootViewExist = true;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_act, container, false);
        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) rootView
                .findViewById(R.id.pullToRefreshRecycle);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();

        // Headers go into the adapter before it is attached, so the first layout already shows the
        // search bar and banner above the categories.
        addHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(actRecycleAdapter);

        // The two flags select only the end (pull-up) loading layout, so these labels change the
        // load text while the pull-down labels keep their defaults.
        pullToRefreshRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string
                .pull_is_loading));
        pullToRefreshRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string
                .pull_up_to_load));
        pullToRefreshRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string
                .pull_release_to_load));

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Nothing here clears this flag, so from the first pull-down on, every category
                // success ends the refresh animation.
                isRefreshComplete = true;
                requestActCategoryList(cityId);
                NewsManager.getInstance().requestGetRecommendLunbo(lunboListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }, 3);
            }
        });

        // Initial banner load; errors are only printed, leaving the banner with whatever slides it
        // already had.
        NewsManager.getInstance().requestGetRecommendLunbo(lunboListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, 3);

        actRecycleAdapter.setOnMoreClick(new ActRecycleAdapter.OnRecycleMoreClick() {

            @Override
            public void MoreClick(View v, int position) {
                // position is the index the adapter reports for the clicked row, used directly
                // against actCategoryList for the category id and name.
                ActListActivity.JumpActListActivity(getActivity(), cityId, actCategoryList.get(position)
                        .getCategoryId(), actCategoryList.get(position).getName());
            }
        });

        return rootView;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 头部轮播图
    ///////////////////////////////////////////////////////////////////////////
    private void addHeader() {
        View searchHead = LayoutInflater.from(getContext()).inflate(R.layout.act_head_search, null, false);
        mRootSearch = (RelativeLayout) searchHead.findViewById(R.id.rlSearch);
        tvLocation = (TextView) searchHead.findViewById(R.id.tvLocation);
        /**
         * 幻灯布局和数据
         */
        mBannerView = new AutoScrollViewBanner(getActivity(), 16, 9);
        mBannerView.setStyle(AutoScrollViewBanner.STYLE_QUANZI);
        mBannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String imgUrl, String srcUrl, String id, String title,
                                    String intro) {
                // Indexes autoScrollRecommends with the banner position, which works because
                // lunboListener fills it and listImg in the same order.
                Recommend recommend = autoScrollRecommends.get(position);
                getLunboDesc(recommend);
            }
        });

        mRootSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActActivity.JumpSearchActActivity(getActivity(), cityId);
            }
        });

        tvLocation.setText(cityName);
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                startActivityForResult(intent, CHANGE_CITY);
            }
        });

        // Added in this order, so the search bar sits above the banner at the top of the list.
        actRecycleAdapter.addHeaderView(searchHead);
        actRecycleAdapter.addHeaderView(mBannerView);

        int[] attrsArray = new int[]{
                R.attr.quanzi_search_color
        };
        // Reads the theme's quanzi_search_color; the second getColor argument is used when the
        // theme does not define it, and recycle releases the array, so it must not be read
        // afterwards.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrsArray);
        int mainColor = typedArray.getColor(0, 0xffffff);
        typedArray.recycle();
        // The cast needs the rlSearch background to be a GradientDrawable (a shape drawable); any
        // other background type throws ClassCastException here.
        GradientDrawable mGrad = (GradientDrawable) mRootSearch.getBackground();
        mGrad.setColor(mainColor);
    }


    /**
     * Gates onRefreshComplete in the category success callback; set by pull-down and by each city
     * change.
     */
    private boolean isRefreshComplete = false;
    private Response.Listener<RecommendData> lunboListener  = new Response.Listener<RecommendData>() {
        @Override
        public void onResponse(RecommendData response) {
            // Both lists are cleared together and refilled in step, keeping their indexes matched
            // for the click handler.
            listImg.clear();
            autoScrollRecommends.clear();
            for (int i = 0; i < response.getRecommendList().size(); i++) {
                // Only the first three recommendations are kept: with five in the response,
                // indexes 0 to 2 become slides and 3 and 4 are skipped, while an empty response
                // leaves the banner with no slides.
                if (i < 3) {
                    Recommend recommend = response.getRecommendList().get(i);
                    // Takes the text before the first comma: icons "a.jpg,b.jpg" give "a.jpg", and
                    // a value without a comma is used whole.
                    String imageUrl = (recommend.getRecommendIcons().split(","))[0];
                    listImg.add(new IBanner() {
                        @Override
                        public String getImageUrl() {
                            return imageUrl;
                        }

                        @Override
                        public String getSrcUrl() {
                            return null;
                        }

                        @Override
                        public String getId() {
                            return null;
                        }

                        @Override
                        public String getTitle() {
                            return null;
                        }

                        @Override
                        public String getIntro() {
                            return null;
                        }
                    });
                    autoScrollRecommends.add(recommend);
                }
            }
            mBannerView.initData(listImg);
        }
    };


    /**
     * 设置城市
     */
    private void setLocationName() {
        // A missing saved cityId reads as an empty string, which triggers the fallback below; each
        // field is written with its own editor and a synchronous commit.
        SharedPreferences pref = getActivity().getSharedPreferences("actCity", Context.MODE_PRIVATE);
        cityId = pref.getString("cityId", "");
        cityName = pref.getString("cityName", "");
        if (cityId.equals("")) {
            // The located city is used only when its province contains 河南 and it has a city code;
            // otherwise the fixed default 410100/郑州 is used, and either choice is saved so later
            // launches skip this branch.
            if (TabActivity.locateCity.getProvince() != null && TabActivity.locateCity.getProvince().contains
                    ("河南") && TabActivity.locateCity.getCity_code() != null) {
                cityId = TabActivity.locateCity.getCity_code();
                cityName = changeCityName(TabActivity.locateCity.getCity());
                pref.edit().putString("cityId", cityId).commit();
                pref.edit().putString("cityName", cityName).commit();
            } else {
                cityId = "410100";
                cityName = "郑州";
                pref.edit().putString("cityId", cityId).commit();
                pref.edit().putString("cityName", "郑州").commit();
            }
        }
    }

    /**
     * Drops one trailing 市: "郑州市" gives "郑州", "郑州" is returned unchanged, and an empty string
     * passes through thanks to the length check.
     */
    private String changeCityName(String locateCityName) {
        if (locateCityName.length() > 0 && String.valueOf(locateCityName.charAt(locateCityName
                .length()-1)).equals("市")) {
            return locateCityName.substring(0, locateCityName.length()-1);
        } else {
            return locateCityName;
        }
    }

    /**
     * 活动列表
     */
    private void requestActCategoryList(final String cityId) {
        // The cityId parameter, not the field, is captured for getsParams, so the request carries
        // the id it was called with.
        NetRequest.GetRequest("/activity/getActivityCategoryList", ActivityCategoryListEntity.class, new HttpHandler<ActivityCategoryListEntity>
                () {
            @Override
            public void reqSuccess(ActivityCategoryListEntity response) {
                // Type 3 is passed to NetRequest.addList, and its returned list is stored back in
                // the field before the adapter is told to redraw.
                actCategoryList = NetRequest.addList(actCategoryList, response.getData(), 3);
                actRecycleAdapter.notifyDataSetChanged();
                if (isRefreshComplete) {
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            }

            @Override
            public void reqFail(ActivityCategoryListEntity response) {
                pullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void reqError(String response) {
                pullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> map = new HashMap<>();
                map.put("cityId", cityId);
                return map;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新城市
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CITY) {
            Log.w(TAG, "onActivityResult-city");
            cityId = data.getStringExtra("cityId");
            cityName = data.getStringExtra("cityName");
            SharedPreferences pref = getActivity().getSharedPreferences("actCity", Context.MODE_PRIVATE);
            // Three outcomes: a non-empty returned name is saved and loaded; with none returned
            // and nothing saved, the default city is saved and loaded; otherwise the saved city is
            // restored. Each sets isRefreshComplete and reloads the categories.
            if (cityName != null && !cityName.equals("")) {
                pref.edit().putString("cityId", cityId).commit();
                pref.edit().putString("cityName", cityName).commit();
                tvLocation.setText(cityName);
                isRefreshComplete = true;
                requestActCategoryList(cityId);
            } else if (TextUtils.isEmpty(pref.getString("cityName", ""))){
                cityId = "410100";
                cityName = "郑州";
                pref.edit().putString("cityId", "410100").commit();
                pref.edit().putString("cityName", "郑州").commit();
                tvLocation.setText("郑州");
                isRefreshComplete = true;
                requestActCategoryList("410100");
            } else {
                cityId = pref.getString("cityId", "");
                cityName = pref.getString("cityName", "");
                tvLocation.setText(cityName);
                isRefreshComplete = true;
                requestActCategoryList(cityId);
            }

        }
    }
}
