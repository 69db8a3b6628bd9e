/*
 * Runs one keyword search against two result lists, experts and Q&A, shown as two pages of a
 * swipeable pager with tab titles and a sliding underline. The shared field currentPage, kept in
 * step by the page-change listener, decides which list a search button press or pull gesture
 * queries. Expert searches go through MediaManager, and their MediaData results are handled by
 * this activity's own onResponse and onErrorResponse. Q&A searches are built here as Gson requests
 * with their own anonymous callbacks. Both paths dismiss the shared progress dialog, end the pull
 * animation and hand page counting to that list's adapter.
 */
package cn.priromex.module.zhiku;

import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.MyViewPagerAdapter;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter4;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.qa.QaAdapter4;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.me.mineZhiku.SubmitAskActivity;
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
 * 专家问答搜索页面
 */
public class ZhikuSearchActivity extends BasisActivity implements View.OnClickListener,
        Response.Listener<MediaData>, Response.ErrorListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private ImageView btnBack;
    private EditText editTextKeyword;// 搜索的关键字
    private TextView textViewSearch;  // 搜索的按钮
    private MediaAdapter4 mediaAdapter;  // 专家的adapter
    /**
     * Last keyword read from the input box; loadQa puts it in the request, so it must be set
     * before each Q&A request.
     */
    String word;
    ProgressDialog pd;  // 进度对话框

    // 搜索结果viewpager
    private MyViewPager viewPager;// 页卡内容
    private List<View> views;// Tab页面列表
    private TextView textView1, textView2;//状态栏目的两个栏目
    private ImageView imageView;// 动画图片
    private int offset = 0;// 动画图片偏移量
    /**
     * Index of the page the underline currently sits under; onPageSelected uses it as the
     * animation's start point before updating it.
     */
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private View view1;
    private View view2;

    private PullToRefreshListView pullListViewExpert;  // 专家列表的View
    private PullToRefreshListView pullListViewQa;      // 问答列表的view
    private QaAdapter4 qaAdapter = null;   // 问答的adapter
    /**
     * Changed only in onPageSelected; the search and pull handlers branch on it to choose between
     * the expert request and loadQa.
     */
    private int currentPage = 0;  // 当前viewPager所处的页面位置 0是专家  1是问答

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_qa_search);

        // initViewPager must run first: it inflates both pages and assigns pullListViewExpert and
        // pullListViewQa, which the setAdapter calls below dereference.
        initViewPager();

        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ZhikuSearchActivity.this.finish();
            }
        });

        editTextKeyword = (EditText) findViewById(R.id.et_keyword);
        textViewSearch = (TextView) findViewById(R.id.tv_search);
        textViewSearch.setOnClickListener(this);

        // Each list gets its own adapter, and the response handlers and pull-up handler read and
        // update paging through it (getPage, pageAdd1).
        mediaAdapter = new MediaAdapter4(this, this);
        qaAdapter = new QaAdapter4(this);
        pullListViewExpert.setAdapter(mediaAdapter);
        pullListViewQa.setAdapter(qaAdapter);
        editTextKeyword.requestFocus();
        // One dialog is shared by both searches; it is shown only on a search button press and
        // dismissed in every response and error callback.
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
    }

    // 初始化viewpage
    private void initViewPager() {
        // The underline's width and offset must be computed before the page-change listener is
        // created below, because that listener computes its step size from offset and bmpW when it
        // is constructed.
        InitImageView();
        textView1 = (TextView) findViewById(R.id.textView_expert);
        textView2 = (TextView) findViewById(R.id.textView_qa);
        textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
        textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        views = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.activity_person_page_left, null);
        pullListViewExpert = (PullToRefreshListView) view1.findViewById(R.id.pull_refresh_list_news);
        pullListViewExpert.setOnRefreshListener(this);
        // BOTH lets the list be pulled down to restart the search at page 0 and pulled up to fetch
        // the next page.
        pullListViewExpert.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewExpert.setOnItemClickListener(this);
        // Only the end-side loading layout (false, true) gets these labels, so the texts apply to
        // the pull-up gesture.
        pullListViewExpert.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListViewExpert.getLoadingLayoutProxy(false, true)
                .setPullLabel(getString(R.string.pull_up_to_load));
        pullListViewExpert.getLoadingLayoutProxy(false, true)
                .setReleaseLabel(getString(R.string.pull_release_to_load));
        view2 = inflater.inflate(R.layout.activity_person_page_right, null);
        pullListViewQa = (PullToRefreshListView) view2.findViewById(R.id.pull_refresh_list_dynamic);
        pullListViewQa.setOnRefreshListener(this);
        pullListViewQa.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewQa.setOnItemClickListener(this);
        pullListViewQa.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListViewQa.getLoadingLayoutProxy(false, true)
                .setPullLabel(getString(R.string.pull_up_to_load));
        pullListViewQa.getLoadingLayoutProxy(false, true)
                .setReleaseLabel(getString(R.string.pull_release_to_load));
        views.add(view1);
        views.add(view2);
        // Page 0 is the expert list and page 1 the Q&A list; currentPage values 0 and 1 refer to
        // this order throughout.
        viewPager.setAdapter(new MyViewPagerAdapter(views));
        viewPager.setCurrentItem(0);
        // The first title is marked selected by hand because the page listener is attached only
        // afterwards and does not fire for the initial item.
        textView1.setSelected(true);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }
    // 初始化动画
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.imageView_underline);
        bmpW = BitmapFactoryInstrumentation.decodeResource(getResources(),
                R.mipmap.viewpager_underline_short).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centers the underline within the left half of the screen: for a 1080-pixel-wide screen
        // and a 100-pixel image, offset = (540 - 100) / 2 = 220, leaving 220 pixels on each side.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
                            long id) {
        // Both lists share this handler, so the item type tells which screen to open: an expert
        // goes to its personal page, while a Q&A entry is passed as a serializable extra to the
        // detail screen.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Media) {
            Media currentMedia = (Media) item;
            goPersonalPage(currentMedia.getUserId(),currentMedia.getmType(),0);
        } else if (item instanceof Qanswers) {
            Qanswers qanswers = (Qanswers) item;
            Bundle bundle = new Bundle();
            bundle.putSerializable("qanswers", qanswers);
            Intent intent = new Intent(this, ZhikuQaDescActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_search:   // 点击搜索
            {
                word = editTextKeyword.getText().toString().trim();
                // An empty keyword shows a toast and breaks out before the dialog is shown or any
                // request is sent.
                if (word.equals("")) {
                    MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
                    break;
                }
                pd.show();   // 显示进度条


                // The search button queries only the page on screen; the other list keeps its old
                // results until it is searched while visible.
                if (currentPage == 0) {   // 当前是专家页面
                    mediaAdapter.onPullDownToRefresh();
                    // Always asks for page 0 with the keyword just read; the MediaData result is
                    // handled by onResponse below.
                    MediaManager.getInstance().requestSearch(this, this, 0, 3, word);
                } else {   // 当前是问答页面
                    qaAdapter.onPullDownToRefresh();
                    loadQa(0);
                }
            }
            break;

            case R.id.button_ask: // 点击提问
            {
                // Asking requires login; otherwise the login screen opens and no question screen
                // is started.
                if (!DemoHXSDKHelper.getInstance().isLogined()) {   // 如果没有登录
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The clicked view's tag must hold the row's Media; its user id and nickname
                    // are passed on as extras.
                    Media media = (Media) v.getTag();
                    Intent intentAsk = new Intent(this, SubmitAskActivity.class);
                    intentAsk.putExtra("expertId", media.getUserId());
                    intentAsk.putExtra("expertName", media.getNickname());
                    startActivity(intentAsk);
                }
            }
            break;

        }
    }

    /**
     * Builds a GET URL for one page of Q&A results for the current keyword, with 30 items per page
     * plus the user id, app version, device id and token as query parameters, then queues it on
     * the shared Volley queue.
     */
    private void loadQa(int pageNum) {
        String url = null;
        Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/search/search").buildUpon()
                .appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", "" + pageNum)
                .appendQueryParameter("type", "4")
                .appendQueryParameter("keywords", "" + word)
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "YOUR_APP_ID")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        url = uriBuilder.build().toString();
        GsonRequest<QaData> request = new GsonRequest<>(Request.Method.GET, url, QaData.class,
                new Response.Listener<QaData>() {
                    @Override
                    public void onResponse(QaData response) {
                        pd.dismiss();
                        pullListViewQa.onRefreshComplete();
                        // A status code of 0 counts as success; any other code shows the server's
                        // message without passing new data to the adapter.
                        if (response.getStatusCode() == 0) {
                            // A page size of 0 lets the adapter show its empty-result tip;
                            // otherwise pageAdd1 runs, and the next pull-up reads the adapter's
                            // page through getPage. handleNewData runs in both cases.
                            if (response.getPageSize() == 0) {
                                qaAdapter.tipWhenPagesizeZero();
                            } else {
                                qaAdapter.pageAdd1();
                            }
                            qaAdapter.handleNewData(response.getQaList());
                        } else {
                            pd.dismiss();
                            pullListViewQa.onRefreshComplete();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                        // Runs after success and failure alike, but not in the error listener
                        // below.
                        qaAdapter.resetPullDirection();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley failures end the dialog and the pull animation and show the
                        // error's message.
                        pd.dismiss();
                        pullListViewQa.onRefreshComplete();
                        MainApplication.getInstance().myToast(error.getMessage(), false, false);
                    }
                });

        RequestManager.getRequestQueue().add(request);
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The keyword is reread from the box on every pull, so edited text is searched even if the
        // button was not pressed.
        word = editTextKeyword.getText().toString().trim();
        if (word != null && !"".equals(word)) {
            if (currentPage == 0) {
                mediaAdapter.onPullDownToRefresh();
                MediaManager.getInstance().requestSearch(this, this, 0, 3, word);
            } else if (currentPage == 1) {
                qaAdapter.onPullDownToRefresh();
                loadQa(0);
            }
        } else {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            // The refresh animation is ended here because no request is sent whose callback would
            // end it.
            refreshView.onRefreshComplete();
        }
    }

    // 上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        word = editTextKeyword.getText().toString().trim();
        if (word != null && !"".equals(word)) {
            // Both adapters get onPullUpToRefresh, but only the visible page's request is sent,
            // using that adapter's current page number.
            mediaAdapter.onPullUpToRefresh();
            qaAdapter.onPullUpToRefresh();
            if (currentPage == 0) {
                MediaManager.getInstance().requestSearch(this, this, mediaAdapter.getPage(), 3, word);
            } else if (currentPage == 1) {
                loadQa(qaAdapter.getPage());
            }
        } else {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            refreshView.onRefreshComplete();
        }
    }
    // 专家列表的回调
    @Override
    public void onResponse(MediaData response) {
        // Handles expert results only; the Q&A list uses the anonymous listener in loadQa.
        pd.dismiss();
        pullListViewExpert.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            if (response.getPageSize() == 0) {
                mediaAdapter.tipWhenPagesizeZero();
            } else {
                mediaAdapter.pageAdd1();
            }
            // Same rule as the Q&A callback: status 0 is success, a page size of 0 triggers the
            // adapter tip instead of pageAdd1, and resetPullDirection runs after either outcome.
            mediaAdapter.handleNewData(response.getMediaList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        mediaAdapter.resetPullDirection();
    }
    // 专家列表的回调
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        pd.dismiss();
        pullListViewExpert.onRefreshComplete();
        // After the local cleanup, the error is passed on to BasisActivity's handler.
        super.onErrorResponse(volleyError);
    }

    // 每次点击页卡
    private class ViewPagerTitleOnClickListener implements View.OnClickListener {
        private int index = 0;

        public ViewPagerTitleOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Only changes the page; currentPage, the title selection and the underline are then
            // updated by onPageSelected.
            viewPager.setCurrentItem(index);
        }
    }
    // 页卡切换监听
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Step width for one page: two margins plus the image width, which is half the screen
         * width up to rounding; with the numbers above, 220 * 2 + 100 = 540.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                ZhikuSearchActivity.this.currentPage = 0;
                textView1.setSelected(true);
                textView2.setSelected(false);
            } else if (position == 1) {
                ZhikuSearchActivity.this.currentPage = 1;
                textView1.setSelected(false);
                textView2.setSelected(true);
            }
            Animation animation;
            // Moves from the old page's position to the new one's; going from page 0 to 1 with a
            // step of 540 runs from 0 to 540 pixels. currIndex is updated only afterwards, so the
            // start uses the previous page.
            animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            // Fill-after keeps the underline at its end position once the 300 ms animation
            // finishes instead of snapping back.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imageView.startAnimation(animation);
        }

    }
}
