/*
 * Shows two pull-to-refresh feed lists on the two pages of a ViewPager, with a pair of tab titles
 * and a sliding underline image that marks the selected page. The left page is loaded through
 * DynamicManager with this activity as the Volley listener, so the activity's own onResponse and
 * onErrorResponse serve only that list. The right page builds its own GET request with inline
 * listeners. currentPage, kept up to date by the page-change listener, decides which list a pull
 * gesture reloads, and each DynamicAdapter keeps its own page counter that drives paging. Tapping
 * an item opens NewsCommentAgainActivity with that item's news and comment.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.MyViewPagerAdapter;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.dynamic.Dynamic;
import cn.priromex.module.base.dynamic.DynamicAdapter;
import cn.priromex.module.base.dynamic.DynamicData;
import cn.priromex.module.base.dynamic.DynamicManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.news.NewsCommentAgainActivity;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友动态界面
 */
public class FriendsDynamicActivity extends BasisActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>,
        Response.Listener<DynamicData>, Response.ErrorListener{

    private ViewPager viewPager;//页卡内容
    private List<View> views;// Tab页面列表

    private ImageView imageView;// 动画图片
    private TextView textView1;
    private TextView textView2;
    private View view1, view2, view3;//各个页卡

    /**
     * Pixel gap left of the underline inside its half-screen tab, set by InitImageView; together
     * with bmpW it sizes the underline's step between tabs.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Page the underline currently sits under; the next slide animation starts from it.
     */
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度

    private PullToRefreshListView pullListViewDynamicLeft;
    private DynamicAdapter dynamicAdapterLeft = null;
    private PullToRefreshListView pullListViewDynamicRight;
    private DynamicAdapter dynamicAdapterRight = null;
    /**
     * Index of the page shown, 0 for the left list and 1 for the right; pull gestures read it to
     * pick which request to send.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_dynamic);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.friends_dynamic));

        // initViewPager must run first, because it assigns both list views that the adapters are
        // attached to here, and the requests below finish into those adapters.
        initViewPager();
        dynamicAdapterLeft = new DynamicAdapter(FriendsDynamicActivity.this);
        dynamicAdapterRight = new DynamicAdapter(FriendsDynamicActivity.this);
        pullListViewDynamicLeft.setAdapter(dynamicAdapterLeft);
        pullListViewDynamicRight.setAdapter(dynamicAdapterRight);
        //获取关注人动态
        DynamicManager.getInstance().requestGetDynamics(this, this, 0, MainApplication.getInstance().getUserId_2(), 3);
        //获取好友动态
        loadDynamicRight(2, 0);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // InitImageView sets offset and bmpW, which the page-change listener created at the end of
        // this method reads in its field initialisers, so it has to run before that listener
        // exists.
        InitImageView();
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        textView1 = (TextView) findViewById(R.id.textView_attention);
        textView2 = (TextView) findViewById(R.id.textView_friends);
        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
        viewPager = (ViewPager) findViewById(R.id.vPager);
        views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.activity_friend_dynamic_pager_left, null);
        // Both pages use the same list id in different inflated layouts, so each lookup is scoped
        // to its own inflated view rather than to the activity.
        pullListViewDynamicLeft = (PullToRefreshListView) view1.findViewById(R.id.pull_refresh_list_dynamic);
        pullListViewDynamicLeft.setOnRefreshListener(this);
        // BOTH enables pull-down (reload from page 0) and pull-up (next page), and both gestures
        // are routed to this activity's OnRefreshListener2 methods.
        pullListViewDynamicLeft.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewDynamicLeft.setOnItemClickListener(this);
        view2 = inflater.inflate(R.layout.activity_friend_dynamic_pager_right, null);
        pullListViewDynamicRight = (PullToRefreshListView) view2.findViewById(R.id.pull_refresh_list_dynamic);
        pullListViewDynamicRight.setOnRefreshListener(this);
        pullListViewDynamicRight.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewDynamicRight.setOnItemClickListener(this);

        views.add(view1);
        views.add(view2);
        viewPager.setAdapter(new MyViewPagerAdapter(views));
        viewPager.setCurrentItem(0);
        // 初始选中第一个对象
        textView1.setTextColor(getResources().getColor(R.color.jsh_red));
        textView1.setSelected(true);
        // Registered after setCurrentItem(0), so the start state is not reported to it; the first
        // tab's highlight is applied by hand just above, and currIndex and currentPage already
        // default to 0.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the list's own adapter, so the position needs no header
        // correction; the instanceof check ignores rows whose item is not a Dynamic.
        Object obj = parent.getItemAtPosition(position);
        if(obj instanceof Dynamic){
            Bundle bundle = new Bundle();
            Dynamic dynamic = (Dynamic) obj;
            News news = dynamic.getNews();
            Comment comment = dynamic.getComment();
            // News goes in as a Serializable and Comment as a Parcelable, so each type must
            // implement the matching interface.
            bundle.putSerializable("news", news);
            bundle.putParcelable("comment", comment);
            Intent intent = new Intent(this, NewsCommentAgainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 获取好友动态
     * @param type 动态类型
     * @param pageNum 页号
     */
    private void loadDynamicRight(int type, final int pageNum) {
        // The query carries a fixed page size of 30, the requested page, the user id, the feed
        // type, and the common app, device and token fields. Each value is turned into text with +
        // "", so a null field is sent as the text "null".
        Uri.Builder uriBuilder = Uri.parse("https://api.news.example/wemedia/getDynamic").buildUpon()
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum + "")
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2() + "")
                .appendQueryParameter("type", type + "")
                .appendQueryParameter("v", MainApplication.version + "")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId + "")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
        String url = uriBuilder.build().toString();
        GsonRequest<DynamicData> request = new GsonRequest<DynamicData>(Request.Method.GET,
                url, DynamicData.class,
                new Response.Listener<DynamicData>() {
                    @Override
                    public void onResponse(DynamicData response) {
                        // Completing the refresh first stops the pull spinner on every path,
                        // including the early return below.
                        pullListViewDynamicRight.onRefreshComplete();
                        if (response.getStatusCode() == 0) {
                            // When the page is empty, the user is told there is nothing more if
                            // the adapter reports isRefresh; otherwise the list is emptied. Either
                            // way the method returns before the page counter moves.
                            if (response.getPageSize() == 0) {//返回数据为空
                                if (dynamicAdapterRight.isRefresh()) {
                                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                                } else {
                                    dynamicAdapterRight.clear();
                                    dynamicAdapterRight.notifyDataSetChanged();
                                }
                                return;
                            }
                            // Advancing the adapter's page counter only after a non-empty page
                            // keeps pull-up requests, which send getPage(), from moving past data
                            // that never arrived.
                            dynamicAdapterRight.pageAdd1();
                            dynamicAdapterRight.handleNewData(response.getDynamicList());
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                        // Reached after new data or after a server error message, but not after an
                        // empty page.
                        dynamicAdapterRight.resetPullDirection();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transport failure the spinner stops and Volley's message is shown.
                pullListViewDynamicRight.onRefreshComplete();
                MainApplication.getInstance().myToast(error.getMessage(), false, false);
            }
        });
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        // Decodes the underline bitmap only to read its pixel width.
        bmpW = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.viewpager_underline).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the underline in the left half of the screen. For example, a 1080-pixel screen
        // and a 200-pixel bitmap give (540 - 200) / 2 = 170.
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        // The translation is applied through the image matrix, which moves the drawn bitmap rather
        // than the view.
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Maps a tab title to a page. The click only switches the pager, and the pager then calls
     * onPageSelected, which updates the colours and the underline.
     */
    private class ViewPagerTitleOnClickListener implements View.OnClickListener{
        private int index = 0;

        public ViewPagerTitleOnClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 动态列表下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Both adapters are told a pull-down started, but only the visible page's feed is
        // requested again from page 0.
        dynamicAdapterRight.onPullDownToRefresh();
        dynamicAdapterLeft.onPullDownToRefresh();
        if(currentPage == 0) {
            DynamicManager.getInstance().requestGetDynamics(this, this, 0, MainApplication.getInstance().getUserId_2(), 3);
        }else if(currentPage == 1) {
            loadDynamicRight(2, 0);
        }
    }

    /**
     * 动态列表上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the page number held by the visible page's adapter, which pageAdd1
        // advances after each non-empty page received.
        dynamicAdapterLeft.onPullUpToRefresh();
        dynamicAdapterRight.onPullUpToRefresh();
        if(currentPage == 0) {
            DynamicManager.getInstance().requestGetDynamics(this, this, dynamicAdapterLeft.getPage(),
                    MainApplication.getInstance().getUserId_2(), 3);
        }else if(currentPage == 1) {
            loadDynamicRight(2, dynamicAdapterRight.getPage());
        }
    }

    /**
     * Handles failures of the DynamicManager request for the left page; both adapters' pull states
     * are reset before the base class reports the error.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dynamicAdapterLeft.resetPullDirection();
        dynamicAdapterRight.resetPullDirection();
        pullListViewDynamicLeft.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(DynamicData response) {
        pullListViewDynamicLeft.onRefreshComplete();

        // Status 0 means success; any other code shows the server's message.
        if (response.getStatusCode() == 0) {
            // A response for page 1 replaces the left list instead of extending it.
            if (response.getPage() == 1)
                dynamicAdapterLeft.clear();
            // On an empty page the adapter shows its own notice, and the method returns before the
            // counter or the data change.
            if (response.getPageSize() == 0) {
                dynamicAdapterLeft.tipWhenPagesizeZero();
                return;
            }
            dynamicAdapterLeft.pageAdd1();
            dynamicAdapterLeft.handleNewData(response.getDynamicList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        dynamicAdapterLeft.resetPullDirection();
    }

    /**
     * Drives the tab highlight, currentPage and the underline animation from page changes.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * one is the distance between two tab positions: offset on both sides plus the bitmap
         * width, which is about half the screen width after integer rounding. With the 1080/200
         * example, 170 * 2 + 200 = 540. These values are read once when the listener is built, so
         * offset and bmpW must already be set.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if(position == 0){
                currentPage = 0;
                textView1.setTextColor(getResources().getColor(R.color.jsh_red));
                textView1.setSelected(true);
                textView2.setTextColor(getResources().getColor(R.color.black));
                textView2.setSelected(false);
            }else if(position == 1){
                currentPage = 1;
                textView1.setTextColor(getResources().getColor(R.color.black));
                textView1.setSelected(false);
                textView2.setTextColor(getResources().getColor(R.color.jsh_red));
                textView2.setSelected(true);
            }
            // Slides the underline from the old tab to the new one, for example from 0 to 540 when
            // going to page 1. currIndex is updated only after the start point has been taken from
            // it.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            // fillAfter keeps the underline at the end point once the 300 ms animation finishes,
            // since a TranslateAnimation does not move the view itself.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imageView.startAnimation(animation);
        }
    }

}
