/*
 * Runs the search start screen: a header of search-history chips and hot-word chips sits above a
 * list of hot articles, all loaded through SearchDataInvoker on create and on every resume.
 * Submitting a keyword (the keyboard action, a chip tap, or a keyword passed in the intent) hands
 * it to SearchResultActivity and finishes this screen. The activity also keeps a paged result
 * list: setSearchedData sends pageIndex, perPage and the invokeNews/invokeApp flags to
 * searchNewsAndApp, and resultData routes news and app results into two success overloads. Page 1
 * replaces the adapter data and later pages append to it. loadMore, refresh and fault all share
 * pageIndex, and fault also reads isSearchHot. When the server config turns on third-party search,
 * a two-tab indicator switches between news and app results and reruns the search from page 1.
 */
package com.fenralia.app.appfactory.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.priromex.R;

import com.fenralia.app.appfactory.adaptor.HotArticleSearchAdaptor;
import com.fenralia.app.asr.SearchAppAdapter;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.EditTextWithDel;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.newsmodule.adaptor.search.SearchListItemRecyclerAdaptor;
import com.fenralia.app.newsmodule.model.HotSearchMsgReciver;
import com.fenralia.app.newsmodule.model.SearchAppResult;
import com.fenralia.app.newsmodule.model.SearchHistoryItem;
import com.fenralia.app.newsmodule.model.SearchHotArticleItem;
import com.fenralia.app.newsmodule.model.SearchHotWordItem;
import com.fenralia.app.newsmodule.model.SearchMsgReciver;
import com.fenralia.app.newsmodule.model.SearchNewsItem;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.SearchDataInvoker;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.newsmodule.view.WrapLinearLayout;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.util.AppFontToolKt;
import com.fenralia.app.utils.DefaultBgUtil;
import com.fenralia.app.utils.LogUtil;
import com.fenralia.app.view.RecyclerViewHF;
import com.fenralia.app.view.SimpleDialog;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseBackActivity implements DataInvokeCallBack<SearchMsgReciver>, View.OnClickListener, BaseRecyclerAdapter.ItemClickListener, SearchDataInvoker.SearchCallBack, OnRefreshLoadMoreListener {

    protected TextView cancel;
    /**
     * Keyword sent with every page request in setSearchedData, and handed to both result adapters
     * before the request goes out.
     */
    protected String searchKeyWords;
    protected View topBar;
    protected EditTextWithDel searchText;
    /**
     * Created in initSimple and set to null in finish. Its results come back to this activity
     * through success, fault and resultData.
     */
    SearchDataInvoker searchDataInvoker;

    private WrapLinearLayout searchHotWrapper;
    private View searchHotWordsTab;
    private WrapLinearLayout searchHistoryWrapper;
    private View searchHistoryTab;
    private View searchHotArticleTab;
    private View clearIcon;
    private View llSearchResultContainer;
    private RecyclerViewHF mResultRecyclerView;

    private RecyclerViewHF hotWordRecyclerView;
    private HotArticleSearchAdaptor mHasAdaptor;
    private View headerView;
    private View searchNoData;
    /**
     * Cancelable dialog. It is dismissed on every success, on fault and in finish.
     */
    SimpleDialog simpleDialog;
    private XSmartRefreshLayout refreshLayout;
    private SearchListItemRecyclerAdaptor mSIRAdaptor;
    SearchAppAdapter searchAppAdapter;
    /**
     * One-based page number. refresh resets it to 1, loadMore increases it, and fault steps it
     * back when it is above 1. Page 1 replaces the adapter data and any higher page is appended.
     */
    int pageIndex = 1;
    /**
     * Page size sent with every searchNewsAndApp request.
     */
    final int perPage = 10;
    private int open_category = 0;
    int mainColor = DefaultBgUtil.getTintColor(this);
    MagicIndicator tabLayout;
    private boolean isPolitics = false;
    /**
     * Source flags for searchNewsAndApp. The tab click handler always sets exactly one of them,
     * and the defaults query news only, which matches the first tab being selected.
     */
    boolean invokeNews = true;
    boolean invokeApp = false;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search_new;
    }

    @Override
    public int getStatusBarColor() {
        // Same colour that onCreate applies to the title bar, so the status bar and title bar
        // match.
        return Color.parseColor("#FFBF00");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitileBar.setBackgroundColor(Color.parseColor("#FFBF00"));
        // The extra is optional and defaults to false when it is absent.
        isPolitics = getIntent().getBooleanExtra("isPolitics",false);

        // Order matters here. initSimple creates searchDataInvoker, which initSearch needs.
        // findViews must run before the recycler set-up and the listeners, because those
        // dereference the views it looks up.
        initSimple();


        findViews();

        // The character filter is installed before the intent keyword is written into the field
        // further down.
        setEditTextInhibitInputSpeChat(searchText);

        // Depends on headerView, which findViews inflates.
        initNoneRecyclerView();
        initSearchResultRecyclerView();

        setClickListener();

        initSearch();

        // A keyword can arrive under the ATTACH_DATA action string. When it is missing or empty,
        // the keyboard is toggled and the field takes focus. Otherwise the field is filled, the
        // cursor is moved to the end, and search starts SearchResultActivity and finishes this
        // activity straight away.
        String imei = getIntent().getStringExtra("android.intent.action.ATTACH_DATA");
        if (TextUtils.isEmpty(imei)) {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            searchText.requestFocus();
        } else {
            searchText.setText(imei);
            searchText.setSelection(searchText.getText().length());

            search(imei);
        }

        tabLayout = (MagicIndicator) findViewById(R.id.tab);

        final String[] title = new String[]{"资讯", "应用"};

        // Unless search_thirdparty equals 1, the tab bar is hidden and no navigator is built.
        // Searches then stay news-only because invokeNews defaults to true.
        if(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.search_thirdparty!=1){
            tabLayout.setVisibility(View.GONE);
            return;
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The helper only drives the indicator's selection animation here; handlePageSelected is
        // called by hand on every tab click.
        final FragmentContainerHelper helper = new FragmentContainerHelper();
        helper.attachMagicIndicator(tabLayout);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                AppFontToolKt.setTextViewFont(colorTransitionPagerTitleView);
                // Selected and normal colours are identical, so the title text never changes
                // colour and only the indicator line marks the selected tab.
                colorTransitionPagerTitleView.setSelectedColor(0xff333333);
                colorTransitionPagerTitleView.setNormalColor(0xff333333);
                colorTransitionPagerTitleView.setText(title[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 is the news tab and index 1 the apps tab. After the flags flip,
                        // onRefresh resets pageIndex to 1, so the new source always starts from
                        // its first page.
                        if(index==0){
                            invokeNews =true;
                            invokeApp = false;
                        }else {
                            invokeNews = false;
                            invokeApp = true;
                        }
                        helper.handlePageSelected(index);

                        onRefresh(refreshLayout);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.dimen3));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.dimen18));
                indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.dimen3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // This local shadows the field of the same name and is read from the server config
                // for the given context.
                int mainColor = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getMainColor();
                indicator.setColors(mainColor);
                return indicator;
            }
        });

        tabLayout.setNavigator(commonNavigator);
        // Marks the first tab as selected at start, matching the invokeNews default.
        helper.handlePageSelected(0);
    }

    /**
     * Sets up the result list with mSIRAdaptor attached first. searchAppAdapter is only built here
     * and is swapped in by success(SearchAppResult) when page 1 of app results arrives.
     */
    private void initSearchResultRecyclerView() {
        LinearLayoutManager headLinearLayout = new LinearLayoutManager(this);
        headLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);

        mResultRecyclerView.setHasFixedSize(false);
        // With no item animator, page appends and full refreshes apply without change animations.
        mResultRecyclerView.setItemAnimator(null);
        mResultRecyclerView.setLayoutManager(headLinearLayout);
        mResultRecyclerView.setNestedScrollingEnabled(false);
        mSIRAdaptor = new SearchListItemRecyclerAdaptor(this);
        mResultRecyclerView.setAdapter(mSIRAdaptor);
        searchAppAdapter = new SearchAppAdapter(this,R.layout.voice_search_appitem);

        mSIRAdaptor.setItemClickListener(this);
    }

    /**
     * Builds the hot-article list and adds headerView as its header row, so the history and
     * hot-word chips scroll together with the articles.
     */
    private void initNoneRecyclerView() {
        LinearLayoutManager headLinearLayout = new LinearLayoutManager(this);
        headLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);

        hotWordRecyclerView.setHasFixedSize(false);
        hotWordRecyclerView.setItemAnimator(null);
        hotWordRecyclerView.setLayoutManager(headLinearLayout);
        hotWordRecyclerView.setNestedScrollingEnabled(false);
        mHasAdaptor = new HotArticleSearchAdaptor(this);
        mHasAdaptor.setItemClickListener(this);
        hotWordRecyclerView.setAdapter(mHasAdaptor);
        hotWordRecyclerView.addHeaderView(headerView);
    }

    /**
     * Reads open_search_category from config, hides the back container, and creates the dialog and
     * the data invoker. It must run before the first initSearch call.
     */
    private void initSimple() {

        open_category = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.open_search_category;

        mTop_backContainer.setVisibility(View.GONE);
        simpleDialog = new SimpleDialog(this);
        simpleDialog.setCancelable(true);
        searchDataInvoker = new SearchDataInvoker(this);
        searchDataInvoker.setContext(this);
    }

    private void findViews() {

        mResultRecyclerView = Utility.findViewById(mRootView, R.id.recyclerViewResult);
        llSearchResultContainer = Utility.findViewById(mRootView, R.id.ll_search_result);

        hotWordRecyclerView = Utility.findViewById(mRootView, R.id.recyclerView);
        // Any touch on the hot list hides the keyboard. Returning false lets the list still scroll
        // and handle clicks.
        hotWordRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBroad();
                return false;
            }
        });
        // The parent is null, so the attach flag has no effect and the view is added later as a
        // list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.hot_search_head, null, true);
        searchHistoryWrapper = Utility.findViewById(headerView, R.id.search_list_wrapper);
        searchHistoryTab = Utility.findViewById(headerView, R.id.tab_search_history);

        searchHotWrapper = Utility.findViewById(headerView, R.id.search_hot_wrapper);
        searchHotArticleTab = Utility.findViewById(headerView, R.id.hot_article_tab);
        searchHotWordsTab = Utility.findViewById(headerView, R.id.hot_words_tab);

        clearIcon = Utility.findViewById(headerView, R.id.clearIcon);
        searchText = Utility.findViewById(mRootView, R.id.searchText);
        searchNoData = Utility.findViewById(mRootView, R.id.search_no_data);
        refreshLayout = Utility.findViewById(mRootView, R.id.refreshLayout);
        // Pull-to-refresh is turned off, so the gesture only loads more pages; refresh is reached
        // through the tab clicks instead.
        refreshLayout.setEnableRefresh(false);
        cancel = Utility.findViewById(mRootView, R.id.cancel);
        topBar = Utility.findViewById(mRootView, R.id.topBar);

        // Only clearIcon is wired here. Each chip gets its own listener when it is created.
        clearIcon.setOnClickListener(this);
    }

    private void initSearch() {
        initSearchHistory();
        initSearchHot();
    }

    /**
     * Reloads history and hot data every time the screen becomes visible, so on first start
     * initSearch runs twice: once from onCreate and once from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initSearch();
    }

    /**
     * True while a hot-data request is outstanding. fault reads it to decide between hiding the
     * hot sections and rolling back pageIndex.
     */
    private boolean isSearchHot;

    private void initSearchHot() {
        isSearchHot = true;
        if (searchDataInvoker != null) {
            // Asks for both hot articles and hot words; the reply arrives in success as a
            // HotSearchMsgReciver.
            searchDataInvoker.getSearchHot(SearchDataInvoker.HOT_BOTH);
        }
    }

    /**
     * Replaces the hot-article list wholesale rather than appending to it.
     */
    private void initHotArticleWrapper(List<SearchHotArticleItem> hotArticles) {
        List<SearchHotArticleItem> hotArticles1 = hotArticles;
        mHasAdaptor.setData(hotArticles1);
        mHasAdaptor.notifyDataSetChanged();
    }

    private void initHotwordsWrapper(List<SearchHotWordItem> hotwordes) {
        // Old chips are cleared before the null check, so a null list leaves the wrapper empty.
        searchHotWrapper.removeAllViews();
        if (null == hotwordes) return;
        for (int i = 0; i < hotwordes.size(); i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SearchHotWordItem searchHotwordsItem = hotwordes.get(i);
            String hotName = searchHotwordsItem.getHotName();
            // Names longer than five characters are cut; for example "abcdefg" is shown as
            // "abcde...". The tag keeps the full item, so tapping the chip searches with the
            // untruncated name.
            if (!TextUtils.isEmpty(hotName) && hotName.length() > 5) {
                hotName = hotName.substring(0, 5) + "...";
            }
            // A failure to apply the app font is ignored and the chip keeps the default font.
            try {
                AppFontToolKt.setTextViewFont(textView);
            } catch (Exception e) {
            }
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setText("" + hotName);
            textView.setTextSize(16);
            textView.setTag(searchHotwordsItem);
            textView.setBackground(getResources().getDrawable(R.drawable.search_text_bgs));
            textView.setGravity(Gravity.CENTER);
            textView.setMinWidth((int) getResources().getDimension(R.dimen.dimen40));
            searchHotWrapper.addView(textView);
            // All chips share the activity's onClick, which tells them apart by the type of their
            // tag.
            textView.setOnClickListener(SearchActivity.this);
        }
    }

    private void setClickListener() {
        cancel.setOnClickListener(this);
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field rebuilds the history chips from storage.
                if (searchText.getText().length() == 0) {
                    initSearchHistory();
                }
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {

                boolean handled = false;
                // Accepts either the keyboard search action or a hardware Enter key. Empty text is
                // not submitted, and false is returned so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                } else if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    handled = true;
                }

                if (handled && !TextUtils.isEmpty(searchText.getText())) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Load-more events reach loadMore through onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Rebuilds the history chips from stored history. It returns early once finish has set the
     * invoker to null, and hides the whole history section when there are no entries.
     */
    protected void initSearchHistory() {
        if (searchDataInvoker == null) return;
        List<SearchHistoryItem> searchHistory = searchDataInvoker.getSearchHistory();
        searchHistoryWrapper.removeAllViews();
        if (searchHistory == null || searchHistory.size() == 0) {
            hideSearchHistory();
            return;
        }
        showSearchHistoryView();
        // 最新的搜索记录排在前面
        Collections.reverse(searchHistory);
        for (int i = 0; i < searchHistory.size(); i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SearchHistoryItem searchHistoryItem = searchHistory.get(i);
            String data = searchHistoryItem.getData();
            // Same five-character truncation as the hot words; the full entry stays in the tag for
            // the click handler.
            if (!TextUtils.isEmpty(data) && data.length() > 5) {
                data = data.substring(0, 5) + "...";
            }
            try {
                AppFontToolKt.setTextViewFont(textView);
            } catch (Exception e) {
            }
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setText("" + data);
            textView.setTag(searchHistoryItem);
            textView.setTextSize(14);
            textView.setBackground(getResources().getDrawable(R.drawable.search_text_bgs));
            textView.setGravity(Gravity.CENTER);
            textView.setMinWidth((int) getResources().getDimension(R.dimen.dimen40));
            searchHistoryWrapper.addView(textView);
            textView.setOnClickListener(this);
        }
    }

    /**
     * 打开搜索结果页面并关闭当前页面
     *
     * @param data
     */
    protected void search(String data) {
        Intent i = new Intent(this, SearchResultActivity.class);
        // The result screen reads the keyword from the "keyWord" extra. Because finish follows,
        // pressing back on that screen does not return here.
        i.putExtra("keyWord", data);
        startActivity(i);
        finish();
    }

    /**
     * Requests pageIndex for the current keyword and source flags. On page 1 the footer's
     * no-more-data state is reset so load-more works again after an earlier search ran out of
     * pages.
     */
    protected void setSearchedData(){
        refreshLayout.autoRefresh();

        if(pageIndex==1){
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }

        mSIRAdaptor.searchKeyWords = searchKeyWords;
        searchAppAdapter.setKeyWord(searchKeyWords);

        // Results come back through resultData, and failures through fault.
        searchDataInvoker.searchNewsAndApp(searchKeyWords, pageIndex, perPage,invokeNews, invokeApp,this);
    }

    /**
     * Runs on every search, since search calls it. After the invoker is destroyed and set to null,
     * initSearchHistory and initSearchHot return without doing anything.
     */
    @Override
    public void finish() {
        super.finish();
        simpleDialog.dismiss();
        if (searchDataInvoker != null)
            searchDataInvoker.destory();
        searchDataInvoker = null;
    }

    @Override
    protected void renderTitleBarIconColor() {
        super.renderTitleBarIconColor();

        // Returns when the configured colour is empty. A parse failure is printed rather than
        // thrown.
        String icon_clr = getContent_show_top_color();
        if (TextUtils.isEmpty(icon_clr)) {
            return;
        }
        int iColor = -1;
        try {
            iColor = Color.parseColor(icon_clr);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by showSearchResultView and cleared by hiddeSearchResultView; it decides what back does.
     */
    private boolean isSearchResultShow;

    @Override
    public void onBackPressed() {
        // While results are shown, back returns to the start state instead of leaving: results are
        // hidden, the hot list is shown, the field is cleared (the text watcher then rebuilds the
        // history), and the keyboard and focus come back.
        if (isSearchResultShow) {
            hiddeSearchResultView();
            showSearchNoneView();
            searchText.setText("");
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            searchText.requestFocus();
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void success(SearchMsgReciver data) {
        // Any successful reply ends an outstanding hot-data request.
        if (isSearchHot) isSearchHot = false;
        refreshLayout.finishRefresh();
        // The two reply kinds are told apart by exact simple class name. A HotSearchMsgReciver,
        // which is cast further down, therefore never enters the news branch.
        if (data.getClass().getSimpleName().equals(SearchMsgReciver.class.getSimpleName())) {
            // The reply's more flag decides whether the footer may load again or shows no more
            // data.
            if (data.more) refreshLayout.finishLoadMore();else refreshLayout.finishLoadMoreWithNoMoreData();
            simpleDialog.dismiss();
            // Page 1 also reattaches mSIRAdaptor, because an earlier app search may have swapped
            // searchAppAdapter into the same list.
            if (pageIndex == 1) {
                mSIRAdaptor.setData(data.searchNewsItems);
                mResultRecyclerView.setAdapter(mSIRAdaptor);
            } else {
                mSIRAdaptor.getData().addAll(data.searchNewsItems);
            }
            if(mSIRAdaptor.getData().size()!=0){
                if (pageIndex == 1) mResultRecyclerView.notifyDataSetChanged();
                else {
                    // After the append, the count is the old size plus the new rows, so the
                    // inserted range starts at count minus new rows. For example, 10 existing rows
                    // plus 10 new ones give a count of 20, and rows 10 to 19 are reported as
                    // inserted.
                    int lastSize = mSIRAdaptor.getItemCount();
                    int thisSize = data.searchNewsItems.size();
                    mResultRecyclerView.notifyItemRangeInserted(lastSize-thisSize,thisSize);
                }
            }

            mSIRAdaptor.getItemCount();
            // A news reply always switches from the hot list to the result container, even when it
            // holds no rows.
            showSearchResultView();
            hiddeSearchNoneView();
        } else if (data.getClass().getSimpleName().equals(HotSearchMsgReciver.class.getSimpleName())) {
            HotSearchMsgReciver hotSearchMsg = (HotSearchMsgReciver) data;
            // Each hot section is hidden when its list is null or empty, independently of the
            // other.
            if (hotSearchMsg.hotArticles == null || hotSearchMsg.hotArticles.size() == 0) {
                hideHotArticles();
            } else {
                showHotArticles();
                initHotArticleWrapper(hotSearchMsg.hotArticles);
            }

            if (hotSearchMsg.hotwordes == null || hotSearchMsg.hotwordes.size() == 0) {
                hideHotWords();
            } else {
                showHotWords();
                initHotwordsWrapper(hotSearchMsg.hotwordes);
            }
        }
    }
    /**
     * Swaps the result list for the empty-state view. The visibility checks avoid repeating
     * setVisibility calls.
     */
    private void showNoDataContent(){
        if(refreshLayout.getVisibility()!=View.GONE){
            refreshLayout.setVisibility(View.GONE);
        }
        if(searchNoData.getVisibility()!=View.VISIBLE){
            searchNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showNoDataContent: brings the result list back and hides the empty-state view.
     */
    public void hiddenNoDataContent(){
        if(refreshLayout.getVisibility()!=View.VISIBLE){
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if(searchNoData.getVisibility()!=View.GONE){
            searchNoData.setVisibility(View.GONE);
        }
    }

    private void showHotWords() {
        searchHotWordsTab.setVisibility(View.VISIBLE);
    }

    private void hideHotWords() {
        if (searchHotWordsTab.getVisibility() != View.GONE) {
            searchHotWordsTab.setVisibility(View.GONE);
        }
    }

    private void hideHotArticles() {
        if (searchHotArticleTab.getVisibility() != View.GONE) {
            searchHotArticleTab.setVisibility(View.GONE);
        }
    }

    private void showHotArticles() {
        if (searchHotArticleTab.getVisibility() != View.VISIBLE) {
            searchHotArticleTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops both refresh and load-more, dismisses the dialog and shows a failure toast. A failed
     * hot request hides both hot sections. Any other failure undoes the page advance made by
     * loadMore.
     */
    @Override
    public void fault(Object data) {
        LogUtil.i("faultABC");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        simpleDialog.dismiss();
        ToastUtil.show(this, R.string.search_fail);
        if (isSearchHot) {
            isSearchHot = false;
            hideHotArticles();
            hideHotWords();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    public void loadMore() {
        // The page advances before the request. fault() steps it back when the request fails.
        pageIndex ++ ;
        setSearchedData();
    }

    /**
     * Resetting to page 1 makes the success handlers replace the list instead of appending to it.
     */
    public void refresh() {
        pageIndex = 1;
        setSearchedData();
    }

    /**
     * Installs one filter on the field. setFilters replaces the whole filter array, so any filters
     * the field had before are dropped.
     */
    public void setEditTextInhibitInputSpeChat(EditTextWithDel editText) {

        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // If any character in the inserted text matches the set, returning an
                        // empty string drops the whole insertion. Returning null keeps it as
                        // typed. For example, pasting "a&b" inserts nothing, while "ab" goes
                        // through.
                        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}\\[\\]<>/~！@#￥%&*|{}【】]");
                        Matcher m = p.matcher(source.toString());
                        if (m.find()) {
                            return "";
                        }
                        return null;
                    }
                }
        });
    }

    /**
     * Dispatches clicks from cancel, clearIcon and the chips. Exceptions are printed, not
     * rethrown.
     */
    @Override
    public void onClick(View v) {
        try {
            // cancel is a TextView, so it has to be matched before the generic TextView branch.
            // Cancel then behaves exactly like back.
            if (v == cancel) {
                onBackPressed();
            } else if (v == clearIcon) {
                // Clears the stored history, then hides the history section without rebuilding it.
                searchDataInvoker.clearSearchHistory();
                hideSearchHistory();
            } else if (v instanceof TextView) {
                Object tagged = v.getTag();
                // The chip's tag type decides the source. The full text from the tag, not the
                // truncated label, is put into the field and searched.
                if (tagged instanceof SearchHistoryItem) {
                    SearchHistoryItem item = (SearchHistoryItem) tagged;
                    searchText.setText(item.getData());
                    searchText.setSelection(searchText.getText().length());
                    search(item.getData());
                } else if (tagged instanceof SearchHotWordItem) {
                    SearchHotWordItem item = (SearchHotWordItem) tagged;
                    searchText.setText(item.getHotName());
                    searchText.setSelection(searchText.getText().length());
                    search(item.getHotName());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void hideSearchHistory() {
        searchHistoryWrapper.setVisibility(View.GONE);
        searchHistoryTab.setVisibility(View.GONE);
    }

    public void showSearchHistoryView() {
        searchHistoryWrapper.setVisibility(View.VISIBLE);
        searchHistoryTab.setVisibility(View.VISIBLE);
    }

    private void showSearchResultView() {
        isSearchResultShow = true;
        llSearchResultContainer.setVisibility(View.VISIBLE);
    }

    private void hiddeSearchResultView() {
        isSearchResultShow = false;

        if (llSearchResultContainer.getVisibility() != View.GONE) {

            llSearchResultContainer.setVisibility(View.GONE);
        }

    }

    private void hiddeSearchNoneView() {
        if (hotWordRecyclerView.getVisibility() != View.GONE) {
            hotWordRecyclerView.setVisibility(View.GONE);
        }
    }

    private void showSearchNoneView() {

        if (hotWordRecyclerView.getVisibility() != View.VISIBLE) {
            hotWordRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the tapped article from either the result list or the hot list. The catalog id and
     * name are blanked first.
     */
    @Override
    public void onItemClick(int position, boolean onItemChildView, BaseRecyclerAdapter baseRecyclerAdapter) {
        if (baseRecyclerAdapter == mSIRAdaptor) {
            SearchNewsItem item = mSIRAdaptor.getItem(position);
            if (item != null) {
                item.catalogItem.setCatid("");
                item.catalogItem.setCatname("");
                try {
                    // Removes "tag" from the article's raw JSON and reserializes it into
                    // orginData. If this fails, the error is printed and the article still opens.
                    item.articleItem.orginDataObject.remove("tag");
                    item.articleItem.orginData = item.articleItem.orginDataObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Types 4 and 1008611 use the longer opener overload with the extra arguments
                // shown. Every other type uses the short one, and news results first set
                // isBigImageStyle when content_list_images equals "4".
                if (4 == item.articleItem.getType() || 1008611 == item.articleItem.getType()) {
                    NewsItemClickUtils.OpenItemNewsHandle(this, item.articleItem.getType(), item.articleItem, item.catalogItem, 0, true, true);
                } else {
                    item.articleItem.isBigImageStyle = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_images().equals("4");
                    NewsItemClickUtils.OpenItemNewsHandle(this, item.articleItem.getType(), item.articleItem, item.catalogItem);
                }
            }
        } else if (baseRecyclerAdapter == mHasAdaptor) {
            SearchHotArticleItem item = mHasAdaptor.getItem(position);
            if (item != null) {
                item.catalogItem.setCatid("");
                item.catalogItem.setCatname("");
                try {
                    item.articleItem.orginDataObject.remove("tag");
                    item.articleItem.orginData = item.articleItem.orginDataObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (4 == item.articleItem.getType() || 1008611 == item.articleItem.getType()) {
                    NewsItemClickUtils.OpenItemNewsHandle(this, item.articleItem.getType(), item.articleItem, item.catalogItem, 0, true, true);
                } else {

                    NewsItemClickUtils.OpenItemNewsHandle(this, item.articleItem.getType(), item.articleItem, item.catalogItem);
                }
            }
        }
    }


    /**
     * Receives the news reply, the app reply, or both. The hot list is hidden first, and each
     * non-null reply goes to its matching success overload. If that reply's adapter ends up with
     * no rows, the empty-state view is shown.
     */
    @Override
    public void resultData(SearchMsgReciver reciver, SearchAppResult result) {
        hotWordRecyclerView.setVisibility(View.GONE);

        if(reciver!=null)success(reciver);
        if(mSIRAdaptor.getItemCount() == 0 && reciver!=null)showNoDataContent();

        if(result != null)success(result);
        if(searchAppAdapter.getItemCount() == 0 && result!=null)showNoDataContent();

            // When no app reply arrives, the tab bar and result container are shown and the
            // empty-state view is hidden.
            if(result == null){
                tabLayout.setVisibility(View.VISIBLE);
                showSearchResultView();
                hiddeSearchNoneView();
                hiddenNoDataContent();
            }

    }

    /**
     * Handles app results. Page 1 swaps searchAppAdapter into the list with the new meta list, and
     * later pages append to it. haveMore decides the footer state, and the list is then fully
     * refreshed and scrolled to position 0.
     */
    public void success(SearchAppResult data) {
        simpleDialog.dismiss();
        refreshLayout.finishRefresh();
        if (pageIndex == 1) {
            searchAppAdapter.setData(data.data.getMeta());
            mResultRecyclerView.setAdapter(searchAppAdapter);
        } else {
            searchAppAdapter.getData().addAll(data.data.getMeta());
        }

        if(data.haveMore()){
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mResultRecyclerView.notifyDataSetChanged();
        mResultRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * The no-argument failure callback runs the same cleanup as fault(Object).
     */
    @Override
    public void fault() {
        fault("");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

}
