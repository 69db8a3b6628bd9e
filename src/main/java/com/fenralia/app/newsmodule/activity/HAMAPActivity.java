/*
 * Shows a paged list of records, 15 per request, and lets the user follow or unfollow each
 * record's user or open an author page. onCreate builds the views, then getAccessToken either
 * fetches the list directly (not logged in) or first requests a token through
 * SpiderAttentionInvoker, whose success or fault callback then starts onRefresh. The Method field
 * tags which invoker request is pending, because token, follow and unfollow replies all arrive in
 * the same success callback. Both pull gestures are turned off while a list request runs;
 * onFinished turns refresh back on, and onSuccess turns load-more on only when the server reports
 * another page.
 */
package com.fenralia.app.newsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenralia.app.assembly.views.XRefreashListView;
import com.fenralia.app.model.activity.BaseBackActivity4NoDetail;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.hamap.HAMAPAdapter;
import com.fenralia.app.newsmodule.adaptor.hamap.OnAttentionListener;
import com.fenralia.app.newsmodule.guanzhu.GuanZhuModel;
import com.fenralia.app.newsmodule.guanzhu.PageRecords;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.SpiderAttentionInvoker;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.ModuleReferenceConfig;
import com.fenralia.app.view.AttentionSimpleDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class HAMAPActivity extends BaseBackActivity4NoDetail implements XRefreashListView.IXListViewListener, OnAttentionListener,
        Callback.CommonCallback<GuanZhuModel>, DataInvokeCallBack<SpiderFactoryReceiver> {
    private XRefreashListView mListView = null;
    private HAMAPAdapter adapter = null;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<PageRecords> itemList;
    /**
     * Page numbers start at 1; onRefresh resets to 1 and onLoadMore increments before requesting.
     */
    private int pageNum = 1;
    /**
     * Read by onSuccess to choose between replacing the list (refresh) and appending to it (load
     * more).
     */
    private boolean isRefresh = true;
    private AttentionSimpleDialog dialog;
    private UserInfo userInfo = null;

    private SpiderAttentionInvoker invoker;
    private final int ACCESS_TOKEN = 100;
    private final int ATTENTION = 101;
    private final int UN_ATTENTION = 102;
    /**
     * Holds only the most recent invoker request type, so success interprets each reply by
     * whichever request was started last.
     */
    private int Method;
    /**
     * The row whose follow state is being changed; success flips its flag when the server
     * confirms.
     */
    private PageRecords record;

    public int getLayoutResID() {
        return R.layout.activityhamap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // initViews must run first, because the token and list callbacks use mListView, adapter
        // and dialog.
        getAccessToken();

        setTitle(getIntent().getStringExtra("title"));
    }

    private void initViews() {
        mListView = (XRefreashListView) mRootView.findViewById(R.id.listView);
        // Both gestures stay off until the first response arrives, so no second request overlaps
        // the initial load.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);

        itemList = new ArrayList<PageRecords>();
        adapter = new HAMAPAdapter(this, itemList);
        adapter.setOnAttentionListener(this);
        mListView.setAdapter(adapter);

        dialog = new AttentionSimpleDialog(this);
        dialog.setCancelable(false);
    }

    private void getListData() {
        // When no user was loaded, null is sent as the token.
        DataInvokeUtil.guanzhuliebiao(pageNum, 15, userInfo != null ? userInfo.getCmsAccessToken() : null, this);
    }

    private void getAccessToken() {
        // Logged in: the list is not fetched here but after the token reply, since success and
        // fault both call onRefresh.
        if (UserInfo.isLogin(this)) {
            invoker = new SpiderAttentionInvoker(this);
            userInfo = UserInfo.getUserInfo(HAMAPActivity.this);
            Method = ACCESS_TOKEN;
            invoker.spiderAuth(userInfo.getToken(), userInfo.getUserid());
        } else {
            getListData();
        }
    }

    @Override
    public void Attention(PageRecords pageRecords) {
        record = pageRecords;
        // userInfo stays null unless the user was logged in when getAccessToken last ran; login is
        // opened with request code 123, and onActivityResult reruns getAccessToken.
        if (userInfo == null) {
            ToastUtil.show(HAMAPActivity.this, R.string.please_login);
            Intent intent = new Intent();
            intent.setClassName(HAMAPActivity.this, ModuleReferenceConfig.LoginActivity);
            startActivityForResult(intent, 123);
        } else {
            // The non-cancelable dialog blocks repeat taps until success or fault dismisses it.
            dialog.show();
            // The row's current state picks the call: a followed user is unfollowed, otherwise
            // followed.
            if (pageRecords.getAttention()) {
                Method = UN_ATTENTION;
                invoker.unAttention(userInfo.getCmsAccessToken(), pageRecords.getUserId());
            } else {
                Method = ATTENTION;
                invoker.attention(userInfo.getCmsAccessToken(), pageRecords.getUserId());
            }
        }
    }

    @Override
    public void AuthorHome(String url) {
        // An empty url is ignored; otherwise the page opens through the shared news click handler
        // as an article with an empty title.
        if (!TextUtils.isEmpty(url)) {
            ArticleItem article = new ArticleItem();
            article.setTitle("");
            article.setType(4);
            article.setLinkNews(false);
            article.setUrl(url);
            NewsItemClickUtils.OpenItemNewsHandle(HAMAPActivity.this, 4, article, new CatalogItem(), 2, false, true);
        }
    }

    @Override
    public void onRefresh() {
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        isRefresh = true;
        pageNum = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        isRefresh = false;
        // For example, with page 1 shown, load-more requests page 2 and, because isRefresh is
        // false, its records are appended after page 1's.
        pageNum = pageNum + 1;
        getListData();
    }

    @Override
    public void onSuccess(GuanZhuModel result) {
        // Runs first so the spinners stop and refresh is re-enabled even when the server reports
        // failure.
        onFinished();
        if (result.getSuccess()) {
            if (result.getData().getHasNextPage()) {
                mListView.setPullLoadEnable(true);
            } else {
                mListView.setPullLoadEnable(false);
            }
            if (result.getData().getPageRecords() != null) {
                // Refresh clears the old rows before adding, so a reload with 15 records shows
                // exactly those 15.
                if (isRefresh) {
                    itemList.clear();
                }
                itemList.addAll(result.getData().getPageRecords());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        onFinished();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        onFinished();
    }

    @Override
    public void onFinished() {
        // Load-more is not re-enabled here; only onSuccess decides that from hasNextPage.
        mListView.stopLoadMore();
        mListView.stopRefresh();
        mListView.setPullRefreshEnable(true);
    }


    @Override
    public void success(SpiderFactoryReceiver receiver) {
        // The dialog is only shown for follow and unfollow requests, so the token reply finds it
        // already hidden.
        if (dialog.isShowing()) dialog.dismiss();
        if (receiver.state) {
            if (Method == ACCESS_TOKEN) {
                // An empty token leaves the stored token as it was.
                if (!TextUtils.isEmpty(receiver.access_token)) {
                    if (userInfo != null) {
                        userInfo.setCmsAccessToken(receiver.access_token);
                        userInfo.saveUserInfo(HAMAPActivity.this);
                    }
                }
                // The list loads with or without a new token.
                onRefresh();
            } else if (Method == ATTENTION) {
                record.setAttention(true);
                adapter.notifyDataSetChanged();
            } else if (Method == UN_ATTENTION) {
                record.setAttention(false);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The server message is shown; a failed token request still loads the list.
            ToastUtil.show(this, "" + receiver.message);
            if (Method == ACCESS_TOKEN) onRefresh();
        }
    }

    @Override
    public void fault(Object error) {
        if (dialog.isShowing()) dialog.dismiss();
        // A failed token, follow or unfollow request still reloads the list from the first page,
        // so the list shows the server's follow state.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every return from the login screen, including a cancelled login, so userInfo and
        // the list are rebuilt from the current login state.
        getAccessToken();
    }
}
