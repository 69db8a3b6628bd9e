/*
 * Runs the news search screen: a pane of hot keywords and saved search history above a paged
 * result list. Hot keywords come from a GET request and are shown nine at a time, with the shown
 * ones rotated to the end of keywordHotList so the change button cycles through all of them.
 * Searches, whether typed or picked from a keyword grid, go through NewsManager with this activity
 * as both response and error listener, and pull-up requests the adapter's next page for the text
 * currently in the box. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and uses those events to update counts on the last opened news item.
 */
package cn.priromex.module.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.keyword.Keyword;
import cn.priromex.module.base.keyword.KeywordAdapter;
import cn.priromex.module.base.keyword.KeywordData;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.tool.HandleNumSync;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索新闻 页面
 */
public class NewsSearchActivity extends BasisActivity implements Response.ErrorListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData>,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private NewsAdapterWithRecommend newsAdapter = null;
    private PullToRefreshListView pullListView;

    private KeywordAdapter keywordAdapterSearch;
    private KeywordAdapter keywordAdapterHot;
    private TextView textViewSearch;
    private ImageView btnBack;
    private GridView gridViewHot,gridViewHistory;
    /**
     * Full hot keyword list, kept rotated so the next nine to show are always at its front.
     */
    private List<Keyword> keywordHotList;
    private RelativeLayout layoutSearchHistory,layoutKeywordRecommond;
    private TextView textViewClear,textViewChangeHotWords;
    private EditText editText;
    private ScrollView scrollView;
    /**
     * News item last opened from the results; onEvent applies count updates to it.
     */
    private News currentNews;

    SharedPreferences pref;
    /**
     * Search history as one comma-joined string, mirrored in the preferences under
     * searchHistoryWords; null means there is no history.
     */
    String searchWords;
    private Gson mGson = new Gson();
    /**
     * 从右侧进入
     */
    public static void actionStarFromRight(Context context) {
        // The context is cast to Activity for the transition, so callers must pass an Activity.
        Intent starter = new Intent(context, NewsSearchActivity.class);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);

        // Registered here and unregistered in onDestroy, so onEvent receives DataUpdateEvent only
        // while the screen exists.
        EventBus.getDefault().register(this);

        textViewSearch = (TextView) findViewById(R.id.tv_search);
        textViewSearch.setOnClickListener(this);

        gridViewHot = (GridView) findViewById(R.id.gridview_hot);
        gridViewHistory = (GridView) findViewById(R.id.gridview_history);

        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        layoutSearchHistory = (RelativeLayout) findViewById(R.id.layout_search_history);
        layoutKeywordRecommond = (RelativeLayout) findViewById(R.id.layout_recommond);

        textViewClear = (TextView) findViewById(R.id.textView_clear);
        textViewClear.setOnClickListener(this);

        editText = (EditText) findViewById(R.id.et_keyword);

        textViewChangeHotWords = (TextView) findViewById(R.id.tv_change_hot_words);
        textViewChangeHotWords.setOnClickListener(this);

        // Starts empty; the response in loadHotKeyword fills it.
        keywordAdapterHot = new KeywordAdapter(this,new KeywordData());
        gridViewHot.setAdapter(keywordAdapterHot);
        gridViewHot.setOnItemClickListener(this);


        scrollView = (ScrollView) findViewById(R.id.scrollView);

        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // Paging stays off until the first search response switches the list to PULL_FROM_END.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullListView.setOnItemClickListener(this);

        // The hot keyword section and the change button stay hidden until a non-empty keyword list
        // arrives.
        layoutKeywordRecommond.setVisibility(View.GONE);
        textViewChangeHotWords.setVisibility(View.GONE);

        loadHotKeyword();

        pref=getSharedPreferences("user",MODE_PRIVATE);
        searchWords = pref.getString("searchHistoryWords", null);
        if (searchWords != null) {
            // Rebuilds one Keyword per comma-separated entry, e.g. "a,b" gives two history items;
            // with no saved history the whole section is hidden.
            String[] wordArray = searchWords.split(",");
            List<Keyword> searchList = new ArrayList<Keyword>();
            for(String word : wordArray){
                Keyword searchWord = new Keyword();
                searchWord.setName(word);
                searchList.add(searchWord);
            }
            keywordAdapterSearch = new KeywordAdapter(this,searchList);
            gridViewHistory.setAdapter(keywordAdapterSearch);
            gridViewHistory.setOnItemClickListener(this);


        } else {
            layoutSearchHistory.setVisibility(View.GONE);
        }



        //新闻列表
        newsAdapter = new NewsAdapterWithRecommend(this, NewsAdapterWithRecommend.FROM_NORMAL);
        pullListView.setAdapter(newsAdapter);


    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            onBackPressed();
        } else if (v == textViewSearch) {
            String word = editText.getText().toString().trim();
            if(word.equals("")){
                MainApplication.getInstance().myToast("请输入要搜索的内容",false,false);
            } else {
                // The new word is appended only when it is not already in the list, so repeat
                // searches add no duplicates; commit writes synchronously before the search
                // starts.
                if (searchWords == null) {
                    searchWords = word;
                } else if(!Arrays.asList(searchWords.split(",")).contains(word)) {
                    searchWords = searchWords + "," + word;
                }
                pref.edit().putString("searchHistoryWords", searchWords).commit();


                // Hiding the scroll view with the keyword grids uncovers the result list.
                scrollView.setVisibility(View.GONE);
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //搜索
                newsAdapter.onPullDownToRefresh();
                NewsManager.getInstance().requestGetNewsSearch(NewsSearchActivity.this,NewsSearchActivity.this,0,word);
            }
        } else if (v == textViewClear) {
            // Clearing stores null under the key, so the next onCreate reads null and hides the
            // history section.
            pref.edit().putString("searchHistoryWords",null).commit();
            searchWords = null;
            layoutSearchHistory.setVisibility(View.GONE);
        } else if (v == textViewChangeHotWords){
            List<Keyword> keywordHotList9 = new ArrayList<Keyword>();
            int length = 0;
            int i;
            // Takes up to nine keywords; length ends as the index of the last one taken, and the
            // removal loop below runs to length inclusive, so it drops exactly as many as were
            // copied. With 12 keywords this shows items 0-8, the list then reads 9,10,11,0..8, and
            // the next tap shows 9,10,11,0..5.
            for(i = 0;i < keywordHotList.size() && i<= 8;i++){
                length = i;
                keywordHotList9.add(keywordHotList.get(i));
            }
            keywordAdapterHot.clear();
            keywordAdapterHot.add(keywordHotList9);
            for(int j = 0;j <= length;j++){
                keywordHotList.remove(0);
            }
            keywordHotList.addAll(keywordHotList9);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both keyword grids and the result list share this handler, so the item's type decides
        // the action: a keyword starts a page-0 search for its name, and a news item opens its
        // detail.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof Keyword) {
            Keyword keyword = (Keyword) object;
            editText.setText(keyword.getName());
            scrollView.setVisibility(View.GONE);
            NewsManager.getInstance().requestGetNewsSearch(NewsSearchActivity.this,NewsSearchActivity.this,0,keyword.getName());
        }else if(object instanceof News) {
            // Saved before opening so that a later DataUpdateEvent can be applied to this item.
            currentNews = (News)object;
            goDesc(currentNews);
        }
    }


    /**
     * 热门搜索关键字
     */
    private void loadHotKeyword() {
        // The client version, device id and token go in the query string.
        Uri.Builder uriBuilder = Uri.parse("https://api.newsportal.example/news/getHotKeywords").buildUpon()
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());


        String uri = uriBuilder.build().toString();
        GsonRequest<KeywordData> request = new GsonRequest<KeywordData>(
                Request.Method.GET,
                uri,
                KeywordData.class,
                new Response.Listener<KeywordData>() {
                    @Override
                    public void onResponse(KeywordData keywordData) {

                        if (keywordData.getStatusCode() == 0) {

                             keywordHotList = keywordData.getKeywordList();

                            if (keywordHotList.size() != 0) {
                                layoutKeywordRecommond.setVisibility(View.VISIBLE);
                                // The change button appears only when there are more keywords than
                                // one screen of nine.
                                if (keywordHotList.size() > 9) {
                                    textViewChangeHotWords.setVisibility(View.VISIBLE);
                                }

                                List<Keyword> keywordHotList9 = new ArrayList<Keyword>();
                                int i;
                                // Here i ends as the count taken, not the last index, so the
                                // removal loop below uses j < i.
                                for(i = 0;i < keywordHotList.size() && i<= 8;i++){
                                    keywordHotList9.add(keywordHotList.get(i));
                                }
                                keywordAdapterHot.clear();
                                keywordAdapterHot.add(keywordHotList9);
                                // 把已展示的关键字移到列表末尾
                                for(int j = 0;j < i;j++){
                                    keywordHotList.remove(0);
                                }
                                keywordHotList.addAll(keywordHotList9);



                            }
                        } else {
                            // A non-zero status shows the server's message and leaves the hot
                            // section hidden.
                            MainApplication.getInstance().myToast(keywordData.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        });
        RequestManager.getRequestQueue().add(request);
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops any pull spinner before the base activity handles the error.
        pullListView.onRefreshComplete();

        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(NewsData newsData) {
        // Enabling pull-from-end here means paging becomes possible only after a search has
        // answered; the end labels are set on every response.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));// 正在加载
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));// 上拉

        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));
        pullListView.onRefreshComplete();
        if (newsData.getStatusCode() == 0) {
            // An empty page means no results for a new search, so the list is cleared, or no more
            // pages while paging; both cases return before resetPullDirection.
            if (newsData.getPageSize() == 0) {
                if (newsAdapter.isRefresh()) {
                    newsAdapter.clear();
                    return;
                } else {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                    return;
                }
            } else {

                // The page counter advances only when items arrive, so a later pull-up asks for
                // the page after the last one received.
                newsAdapter.pageAdd1();
                if (newsAdapter.isRefresh()) {
                    newsAdapter.clear();
                }
                newsAdapter.add(newsData.getNewsList());

            }
        } else {
            MainApplication.getInstance().myToast(newsData.getMessage(), false, false);
        }
        newsAdapter.resetPullDirection();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullDownToRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pages for whatever text is in the box now, which may differ from the word behind the
        // current list; an empty box just ends the refresh animation.
        if(editText.getText().toString().trim().equals("")){
            MainApplication.getInstance().myToast("请输入要搜索的内容",false,false);
            pullListView.onRefreshComplete();
        }else {
            newsAdapter.onPullUpToRefresh();
            NewsManager.getInstance().requestGetNewsSearch(NewsSearchActivity.this,NewsSearchActivity.this,newsAdapter.getPage(),editText.getText().toString().trim());
        }
    }

    /**
     *
     * event bus
     */
    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {

        // Applies the comment count, good and star totals from the event to currentNews inside
        // newsAdapter.
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(newsAdapter, currentNews, 1)
                .commentCount(event.commentCount)
                .good(event.good)
                .newStarTotal(event.starTotal)
                .build();
        HandleNumSync.updateNews(uniformNumSync);
    }
}
