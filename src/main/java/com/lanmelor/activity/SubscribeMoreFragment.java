/*
 * Shows subscribable public accounts in two modes: a category browser and a search. Categories
 * load once per view, from the navigation id when the fragment was opened with a catalog argument,
 * or otherwise from the user's access token and id. updateNumberType turns them into radio tabs,
 * and checking the first tab fetches that category's first page. The fragment's callback methods
 * then fill the main list. Search goes through the inner SearchCallback into a second list. The
 * two flows share only the controller and the loaded category items, which also limit search to
 * this navigation's tags. The controller is released when the view is destroyed.
 */
package com.lanmelor.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.NoPaddingTopFragment;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.AppFontToolKt;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanmelor.adapter.SubscribeMoreAdapter;
import com.lanmelor.controler.LanmeLorDetailController;
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback;
import com.lanmelor.interfaces.IGetSubscribeNumberTypeCallback;
import com.lanmelor.interfaces.ILanmeLorGetAccessToken;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.model.attentionlist.PublicNumberList;
import com.lanmelor.model.attentionlist.PublicNumberType;
import com.lanmelor.model.attentionlist.SearchPublicNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own callback for the category load, for each category page and for the main
 * list's pull-to-refresh and load-more gestures. Search results go to a separate SearchCallback,
 * so responses from the two lists never reach the same handler.
 */
public class SubscribeMoreFragment extends AppNavFragment implements NoPaddingTopFragment, ILanmeLorGetAccessToken, RadioGroup.OnCheckedChangeListener, IGetSubscribeNumberTypeCallback, OnRefreshListener, OnLoadMoreListener, IGetSpecialNumberTypeCallback<PublicNumberList> {

    private XSmartRefreshLayout xSmartRefreshLayout;
    private ImageView backImage;
    protected TextView cancelTextView;

    // 搜索相关
    private EditText editTextWithDelSearch;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_subscribe_more;
    }

    @Override
    public void initView() {
        initViews();
        // The controller must exist before loadPublicNumberType runs, and initViews must run first
        // because it sets navigateId, which picks the request.
        lanmeLorDetailController = new LanmeLorDetailController();
        loadPublicNumberType();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SecondFloorHandlerKt.navPaddingTopMatch(this);
    }

    private void initViews() {
        // navigateId stays null unless arguments are present. It decides which category request is
        // sent and whether search is limited to tags.
        if(getArguments() != null){
            CatalogItem catalogItem = getFragmentArguments().getParcelable("catalog");
            navigateId = catalogItem.getCatid();
        }

        linearContentRoot = (LinearLayout) findViewById(R.id.frame_content);
        numberTypeRadioGroup = (RadioGroup) findViewById(R.id.RadioGroup);
        numberTypeRadioGroup.setOnCheckedChangeListener(this);

        xSmartRefreshLayout = (XSmartRefreshLayout) findViewById(R.id.ptrLayout);
        // Refresh reloads page 1 of the checked category, and load-more asks for the next page.
        xSmartRefreshLayout.setOnRefreshListener(this);
        xSmartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);

        decoration.setDrawable(getResources().getDrawable(R.drawable.subscribe_recyclerview_line));
        adapter = new SubscribeMoreAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        backImage = (ImageView) findViewById(R.id.image_back);

        vgSearchErrorBack = (ViewGroup) findViewById(R.id.search_error_back);

        initSearch();
    }

    private LinearLayout linearContentRoot;

    private ViewGroup linearSearchResult;

    private void initSearch() {
        linearSearchResult = (ViewGroup) findViewById(R.id.linear_search_result);
        cancelTextView = (TextView) findViewById(R.id.cancel);
        final LinearLayout topSearchContainer = (LinearLayout) findViewById(R.id.top_search_container);
        // Cancel leaves search mode: it shows the category content again, hides both search panels
        // and the error view, empties the box, drops focus and hides the keyboard.
        cancelTextView.setOnClickListener(v->{
            linearContentRoot.setVisibility(View.VISIBLE);
            linearSearchResult.setVisibility(View.GONE);
            searchXSmartRefreshLayout.setVisibility(View.GONE);
            cancelTextView.setVisibility(View.GONE);
            topSearchContainer.setBackgroundColor(Color.parseColor("#f5f5f5"));
            editTextWithDelSearch.setText("");
            // Dropping focus also runs the focus listener's loss branch, which hides the result
            // panel a second time.
            editTextWithDelSearch.clearFocus();
            vgSearchErrorBack.setVisibility(View.GONE);
            closeKeyBoard();
        });

        editTextWithDelSearch = (EditText) findViewById(R.id.searchText);
        editTextWithDelSearch.setOnFocusChangeListener((v, hasFocus) -> {
            Log.d(TAG, "onFocusChange " + v + "hasFocus :" + hasFocus);
            // Gaining focus opens the search panel and shows Cancel. Losing focus hides only the
            // panel, so Cancel stays visible until it is tapped.
            if (hasFocus) {
                linearSearchResult.setVisibility(View.VISIBLE);
                topSearchContainer.setBackgroundColor(Color.parseColor("#ffffff"));
                cancelTextView.setVisibility(View.VISIBLE);
            } else {
                topSearchContainer.setBackgroundColor(Color.parseColor("#f5f5f5"));
                linearSearchResult.setVisibility(View.GONE);
            }
        });
        editTextWithDelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editTextWithDelSearch.getText().length();
            }
        });

        editTextWithDelSearch.setOnEditorActionListener((v, actionId,event) -> {
            boolean handled = false;
            // Fires on the keyboard's search action, or on an Enter key event when the event is
            // not null; IME actions can arrive with a null event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchCurrentPage = 1;
                // The new instance is not registered on searchXSmartRefreshLayout, which keeps the
                // one set in initSearch. Gestures on that first instance still call search(), and
                // search() sends the current field, so responses always reach the newest instance.
                searchCallback = new SearchCallback();
                search(editTextWithDelSearch.getText().toString());
                handled = true;
            }
            return handled;
        });

        // This first instance stays the refresh and load-more listener of the search list for the
        // fragment's lifetime.
        searchCallback = new SearchCallback();
        searchXSmartRefreshLayout = (XSmartRefreshLayout) findViewById(R.id.search_XSmartRefreshLayout);
        searchXSmartRefreshLayout.setOnRefreshListener(searchCallback);
        searchXSmartRefreshLayout.setOnLoadMoreListener(searchCallback);
        searchRecyclerView = (RecyclerView) findViewById(R.id.search_recyclerView);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(requireContext());
        searchLayoutManager.setOrientation(RecyclerView.VERTICAL);
        searchRecyclerView.setLayoutManager(searchLayoutManager);
        // The search adapter starts with an empty list that later pages are appended to.
        searchRecyclerAdapter = new SubscribeMoreAdapter(new ArrayList(), requireContext());
        searchRecyclerView.setAdapter(searchRecyclerAdapter);
    }

    private ViewGroup vgSearchErrorBack;

    class SearchCallback implements IGetSpecialNumberTypeCallback<SearchPublicNumber>, OnRefreshListener, OnLoadMoreListener {
        @Override
        public void onLoadMoreSuccess(SearchPublicNumber tdata, Object object) {
            // The load-more indicator is finished before the staleness check, so it stops even
            // when the page is dropped.
            searchXSmartRefreshLayout.finishLoadMore();
            // Each new query gets its own callback, so a late page from an earlier query is dropped.
            if (this != searchCallback) {
                return;
            }
            List<PublicNumber> meta = tdata.getData().getMeta();
            for (PublicNumber publicNumber : meta) {
                // Each search result is marked type 3 before it reaches the adapter; category
                // lists use 2.
                publicNumber.setType(3);
            }
            searchRecyclerAdapter.getData().addAll(meta);
            searchRecyclerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRefreshSuccess(SearchPublicNumber tdata, Object object) {
            // A successful first page switches the screen to search results: the list is shown and
            // the category content and error view are hidden.
            searchXSmartRefreshLayout.setVisibility(View.VISIBLE);
            vgSearchErrorBack.setVisibility(View.GONE);
            linearContentRoot.setVisibility(View.GONE);
            searchXSmartRefreshLayout.finishRefresh();
            List<PublicNumber> meta = tdata.getData().getMeta();
            for (PublicNumber publicNumber : meta) {
                publicNumber.setType(3);
            }
            // An empty result clears the previous result list and shows the error/empty view.
            searchRecyclerAdapter.setData(meta);
            searchRecyclerAdapter.notifyDataSetChanged();
            if (meta.size() == 0) {
                vgSearchErrorBack.setVisibility(View.VISIBLE);
                return;
            }
        }

        @Override
        public void onRefreshFailed(Object object) {
            // On failure the previous results stay in the adapter and the error view is shown over
            // them.
            searchXSmartRefreshLayout.setVisibility(View.VISIBLE);
        searchXSmartRefreshLayout.finishRefresh();
            vgSearchErrorBack.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadMoreFailed(Object object) {
            searchXSmartRefreshLayout.finishLoadMore();
            if (this == searchCallback) {
                // The page goes back only for the current query, so a failure from a replaced
                // callback can't move the new query's page counter.
                searchCurrentPage--;
            }
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Paging repeats currentSearchName, the last submitted query, so editing the box
            // without submitting doesn't change what load-more fetches.
            searchCurrentPage++;
            SubscribeMoreFragment.this.search(currentSearchName);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            searchCurrentPage = 1;
            SubscribeMoreFragment.this.search(currentSearchName);
        }
    }


    private XSmartRefreshLayout searchXSmartRefreshLayout;


    private RecyclerView searchRecyclerView;
    private SubscribeMoreAdapter<PublicNumber> searchRecyclerAdapter;
    private String currentSearchName;
    private SearchCallback searchCallback;
    private int searchCurrentPage = 1;
    /**
     * Page size of the search request; pages are counted from 1.
     */
    private int searchPageCount = 20;

    private void search(String str) {
        currentSearchName = str;
        UserInfo userInfo = UserInfo.getUserInfo(requireContext());
        StringBuffer sb = new StringBuffer();
        // Search is limited to the tags of this navigation only when the fragment was opened with
        // a catalog; the ids are joined with commas, e.g. tags 3,7,9 give "3,7,9". Otherwise an
        // empty tag string is sent, as it is when items have not been loaded.
        if(navigateId != null && items != null){
            for (int i = 0; i < items.size(); i++) {
                sb.append(items.get(i).getAuthorTagId());
                if(i != items.size() - 1) sb.append(",");
            }
        }

        // Page and size are sent as strings; page 2 with size 20 sends "2" and "20". The callback
        // passed is the field, not the caller.
        lanmeLorDetailController.searchPublicNumberType(userInfo.getCmsAccessToken(),searchCurrentPage + "", searchPageCount + "", str,sb.toString(),searchCallback);
        closeKeyBoard();
        cancelTextView.setVisibility(View.VISIBLE);
    }


    private void closeKeyBoard() {
        //关闭键盘
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextWithDelSearch.getWindowToken(), 0);
    }


    private String navigateId = null;// 导航id

    /**
     * With a navigation id the categories are requested by that id alone; otherwise by the user's
     * access token and user id.
     */
    private void loadPublicNumberType() {
        UserInfo userInfo = UserInfo.getUserInfo(requireContext());
        if (navigateId != null) {
            lanmeLorDetailController.getPublicNumberTypeWithNavigate(navigateId, this);
        } else {
            lanmeLorDetailController.getPublicNumberType(userInfo.getCmsAccessToken(), userInfo.getUserid(), this);
        }
    }

    @Override
    public void updateAccessTokenError(String message) {

    }

    @Override
    public void updateAccess_Token(String access_token) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final RadioButton rd = (RadioButton) group.findViewById(checkedId);
    }

    private PublicNumberType.Data.SubscribeItem currentItem;
    private PublicNumberType numberType;

    private DividerItemDecoration decoration;
    private RecyclerView recyclerView;
    private SubscribeMoreAdapter<PublicNumber> adapter;
    private LanmeLorDetailController lanmeLorDetailController;
    private RadioGroup numberTypeRadioGroup;
    /**
     * Categories from the last updateNumberType call. They drive the tabs and the search tag
     * filter, and stay null until that call succeeds.
     */
    private List<PublicNumberType.Data.SubscribeItem> items;
    /**
     * 1-based page of the checked category, reset to 1 on every tab change and refresh.
     */
    private int currentPage = 1;
    private int replyCount = 20;

    @Override
    public void updateNumberType(PublicNumberType tdata) {
        Log.d(TAG, "success");
        this.numberType = tdata;
        // A response without data, or with a null or empty category list, logs and returns, so no
        // tabs are built and no page is requested.
        try {
            items = numberType.getData().getMeta();
            if (items == null || items.size() == 0) {
                Log.w(TAG, "get public num type success but items is null");
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            RadioGroup.LayoutParams layoutParams;
            final RadioButton btn = new RadioButton(requireContext());
            try {
                AppFontToolKt.setTextViewFont(btn);
            }catch (Exception e){}
            btn.setMaxLines(1);
            // TextView applies input filters to setText, so a label is cut to four characters; a
            // six-character tag name shows only its first four.
            btn.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            btn.setEllipsize(TextUtils.TruncateAt.END);
            btn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Checking a tab makes its item current and loads page 1. RadioGroup unchecks the
                // old tab, which runs this listener again and gives it the gray, normal style.
                if (isChecked) {
                    currentItem = (PublicNumberType.Data.SubscribeItem) buttonView.getTag();
                    currentPage = 1;
                    getPublicNumberTypeByTagId();
                }
                if (buttonView.isChecked()) {
                    buttonView.setTextColor(0xff222222);
                    // drawable的资源id
                    buttonView.setBackgroundResource(R.drawable.border_back_tb);
                    // 字体加粗
                    buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    buttonView.setTextColor(0xff999999);
                    buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    buttonView.setBackgroundResource(R.drawable.border_back_rignt);
                }
            });
            // Button ids are list indexes, 0 to size-1.
            btn.setId(i);
            // The tag must be set before setChecked below, because the listener reads the current
            // item from it.
            btn.setTag(items.get(i));
            btn.setText(items.get(i).getAuthorTagName());
            btn.setButtonDrawable(null);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(0xff999999);
            btn.setIncludeFontPadding(false);
            layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dimen51));
            numberTypeRadioGroup.addView(btn, layoutParams);//将按钮动态添加到RadioGroup里
            if (i == 0) {
                // Checking the first tab here runs its listener, which sends the first page
                // request for the first category.
                btn.setChecked(true);//挑中默认的显示哪个按钮
            }
            // Only the first button is checked at this point; every other button gets the
            // unchecked style.
            if (btn.isChecked()) {
                lastSelect = btn;
                btn.setGravity(Gravity.CENTER);
                btn.setTextColor(0xff222222);
                btn.setBackgroundResource(R.drawable.border_back_tb);
                btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                btn.setGravity(Gravity.CENTER);
                btn.setTextColor(0xff999999);
                btn.setBackgroundResource(R.drawable.border_back_rignt);
                btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private RadioButton lastSelect = null;


    private void getPublicNumberTypeByTagId() {
        // currentItem is null until a tab has been checked, so page requests before that only log.
        if (currentItem == null) {
            Log.e(TAG, "getPublicNumberTypeByTagId currentItem is null please check");
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(requireContext());
        lanmeLorDetailController.getPublicNumberTypeByTagId(userInfo.getCmsAccessToken(), currentPage + "", replyCount + "", currentItem.getAuthorTagId(), this);
    }

    @Override
    public void updateNumberTypeError() {
        // After a failed category load the fragment asks for page 1 of the current category. If no
        // tab was ever checked, the guard in getPublicNumberTypeByTagId logs and does nothing.
        currentPage = 1;
        getPublicNumberTypeByTagId();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        getPublicNumberTypeByTagId();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back on failure, so a failed
        // load-more retries that page next time.
        currentPage++;
        getPublicNumberTypeByTagId();
    }

    @Override
    public void onLoadMoreSuccess(PublicNumberList tData, Object reqParam) {
        // The request parameter passed back with the response is compared by reference to the
        // current item's tag id. A reply for a tab the user has left is dropped before the
        // indicator is finished.
        if (currentItem.getAuthorTagId() != reqParam) {
            // 忽略不属于当前分类的请求结果
            Log.d(TAG, "currentItem.getAuthorTagId() " + currentItem.getAuthorTagId() + "  " + reqParam.toString());
            return;
        }

        xSmartRefreshLayout.finishLoadMore();
        List<PublicNumber> meta = tData.getData().getMeta();
        for (PublicNumber publicNumber : meta) {
            publicNumber.setType(2);
        }
        // Load-more appends to the adapter's existing list.
        adapter.getData().addAll(meta);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshSuccess(PublicNumberList tData, Object reqParam) {
        if (currentItem.getAuthorTagId() != reqParam) {
            // 忽略不属于当前分类的请求结果
            Log.d(TAG, "currentItem.getAuthorTagId() " + currentItem.getAuthorTagId() + "  " + reqParam.toString());
            return;
        }

        List<PublicNumber> meta = tData.getData().getMeta();
        for (PublicNumber publicNumber : meta) {
            publicNumber.setType(2);
        }
        // Refresh replaces the list, so a tab switch never shows the previous category's items
        // under the new tab.
        adapter.setData(meta);
        xSmartRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        // backImage is the empty-state view, shown when the first page has no items and hidden
        // otherwise.
        if (meta.size() == 0) {
            showBackImage(true);
        } else {
            showBackImage(false);
        }
    }

    @Override
    public void onRefreshFailed(Object object) {
        if (currentItem.getAuthorTagId() != object) {
            // 忽略不属于当前分类的请求结果
            Log.d(TAG, "currentItem.getAuthorTagId() " + currentItem.getAuthorTagId() + "  " + object.toString());
            return;
        }

        // A failed refresh keeps the current items and shows the empty-state view.
        xSmartRefreshLayout.finishRefresh();
        showBackImage(true);
    }

    @Override
    public void onLoadMoreFailed(Object reqParam) {
        if (currentItem.getAuthorTagId() != reqParam) {
            // 忽略不属于当前分类的请求结果
            Log.d(TAG, "currentItem.getAuthorTagId() " + currentItem.getAuthorTagId() + "  " + reqParam.toString());
            return;
        }
        xSmartRefreshLayout.finishLoadMore();
        // The page goes back only when the failure belongs to the current category. A stale
        // failure leaves currentPage alone, since switching tabs already reset it to 1.
        currentPage--;
    }

    private void showBackImage(boolean sh) {
        if (sh) {
            backImage.setVisibility(View.VISIBLE);
        } else {
            backImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView created the controller.
        if (lanmeLorDetailController != null) {
            lanmeLorDetailController.destory();
        }
    }

    protected boolean whenOfflineFinishPage() {
        return true;
    }


}
