/*
 * Shows one public account's article list, using the Account passed in the intent under
 * "media_account". The title bar shows the account name plus a right-hand text that reflects
 * isFocused and toggles following through MediaFocusTask or MediaCancelFocusTask. A header with
 * the account intro, avatar and blurred background is attached only when an account was passed.
 * Articles load through ArticleNewsTask, a paged AbstractListTask that shares the list, page
 * counter and two lock flags with this activity. Tapping an article builds an AccountIntro and
 * opens MediaWebViewActivity; onActivityResult and onResume keep the follow label in step with
 * mAccount.isFocused.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountIntro;
import com.galvedex.news.model.selfmedia.ArticleBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.ArticleNewsAdapter;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.loader.AbstractListTask;
import com.galvedex.news.ui.loader.BlurTask;
import com.galvedex.news.ui.loader.Callback;
import com.galvedex.news.ui.loader.MediaCancelFocusTask;
import com.galvedex.news.ui.loader.MediaFocusTask;
import com.galvedex.news.ui.refresh.XListView;
import com.galvedex.news.ui.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 公眾號文章欄目列表
 */
public class ArticleNewsActivity extends BaseActivity implements XListView.IXListViewListener, android.view.View.OnClickListener, AdapterView.OnItemClickListener {


    private TitleBarContainer mTitleBar;
    protected static final String tag = "ArticleNewsActivity";
    private XListView mListView;
    private LinkedList<ArticleBean> list;
    private ArticleNewsAdapter mAdapter;
    /**
     * Page counter shared with each ArticleNewsTask; this class never sets it itself.
     */
    private AtomicInteger loadPage = new AtomicInteger(0);
    private AtomicBoolean taskRunning = new AtomicBoolean(false);
    /**
     * Extra lock handed only to ArticleNewsTask, through the seven-argument AbstractListTask
     * constructor; this activity never reads it.
     */
    private AtomicBoolean loadLock = new AtomicBoolean(false);
    /**
     * Account supplied by the caller. isFocused on this object drives the right title text and
     * which follow task the right button starts.
     */
    private Account mAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.article_news);

            // AddMediaActivity sends the account under this key with isFocused reset to false.
            mAccount = (Account) getIntent().getSerializableExtra("media_account");
            if (mAccount != null) {
                com.galvedex.news.tool.Log.e("DevTrace", "get account from intent --> success "+mAccount.isFocused);
            } else {
                com.galvedex.news.tool.Log.e("DevTrace", "get account from intent --> empty");
            }
            // Uses public_name only when an account is present; otherwise the title is left empty.
            mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), mAccount != null ? mAccount.public_name : "", true);
            // The right text says subscribed only when an account exists and is focused; a missing
            // account shows the not-subscribed text.
            mTitleBar.setLeftMenuResource(R.drawable.back_red, false)
                    .setRightTextResource((mAccount != null && mAccount.isFocused) ? R.string.media_reserved : R.string.media_not_reserved, false);
            mTitleBar.setLeftOnClickListener(this);
            mTitleBar.setRightOnClickListener(this);

            mListView = (XListView) findViewById(R.id.refreshList);
            enableLoad(true);
            mListView.setAutoLoadEnable(false);
            mListView.setXListViewListener(this);

            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            mListView.setRefreshTime(format.format(new Date()));

            mListView.setOnItemClickListener(this);

            list = new LinkedList<ArticleBean>();
            mAdapter = new ArticleNewsAdapter(getLayoutInflater());
            mListView.setAdapter(mAdapter);

            View headview = getLayoutInflater().inflate(R.layout.article_news_top, null);
            ImageView top_image = (ImageView) headview.findViewById(R.id.top_image);
            TextView intro_text = (TextView) headview.findViewById(R.id.intro_text);
            CircleImageView iconView = (CircleImageView) headview.findViewById(R.id.article_head_icon);

            // Without an account the header view is built but never attached, and no avatar or
            // blur load is started.
            if (mAccount != null) {
                if (!StringUtils.isEmpty(mAccount.synopsis)) {
                    intro_text.setVisibility(View.VISIBLE);
                    intro_text.setText(mAccount.synopsis);
                }
                mListView.setHeadCustomView(headview);

                ImageUtility.displayImage(mAccount.headface_url, iconView, Options.getUserIconDisplayOptions());
                // The background header image is filled from the same avatar URL by BlurTask, off
                // the main thread.
                new BlurTask(top_image).execute(mAccount.headface_url);
            }
            // The first load is started in onCreate; onRefresh and onLoadMore pass 11 and 12 to
            // the same method.
            loadArticle(14);

        } catch (Resources.NotFoundException ex) {
            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with request code 1002 reports result 2001 to mark the account followed
        // or 2002 to mark it unfollowed. onResume runs after this callback and redraws the title
        // text from the updated flag.
        if(requestCode == 1002){
            if(resultCode == 2001){
                mAccount.isFocused = true;
            } else if(resultCode == 2002){
                mAccount.isFocused = false;
            }
        }
    }

    private void enableLoad(boolean isEnable) {
        mListView.setPullRefreshEnable(isEnable);
        mListView.setPullLoadEnable(isEnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        com.galvedex.news.tool.ActivityUtils.goBack(this);
    }


    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_icon_left_layout:
                    // The title bar's back button finishes directly, without going through
                    // onBackPressed and ActivityUtils.goBack as the system back key does.
                    finish();
                    break;
                case R.id.title_icon_right_layout:
                    LoginBean bean = DaHeApplication.getInstance().getmLoginBean();
                    // The current flag picks the opposite action. Each callback flips isFocused
                    // and the title text only once its task calls cleanData, so the label changes
                    // after the task reports back.
                    if (mAccount.isFocused) {
                        new MediaCancelFocusTask(this, bean, mAccount, new Callback() {
                            @Override
                            public void cleanData(int dataCount) {
                                if(mAccount != null){
                                    mAccount.isFocused = false;
                                    mTitleBar.setRightTextResource(R.string.media_not_reserved, false);
                                }
                            }
                        }).execute();
                    } else {
                        new MediaFocusTask(this, bean, mAccount, new Callback() {
                            @Override
                            public void cleanData(int dataCount) {
                                if(mAccount != null){
                                    mAccount.isFocused = true;
                                    mTitleBar.setRightTextResource(R.string.media_reserved, false);
                                }
                            }
                        }).execute(bean);
                    }
                    break;
            }
        } catch (Exception ex) {
            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Subtracts one for the header row, so position 1 reads the first article; a null item
            // is skipped.
            ArticleBean bean = mAdapter.getItem(position - 1);
            if (bean != null) {
                AccountIntro intro = new AccountIntro();
                intro.info = bean.intro;
                // The intro's more field carries the article's content, and the account name comes
                // from mAccount rather than the article.
                intro.more = bean.content;
                intro.token = bean.token;
                intro.title = bean.title;
                intro.public_name = mAccount.public_name;
                intro.picture_url = bean.getCover();
                ActivityUtils.gotoOtherPageWithSerializable(this, MediaWebViewActivity.class, "media_account_intro",
                        intro);
            }
        } catch (Exception ex) {
            com.galvedex.news.tool.Log.e(tag, ex.getMessage(), ex);
        }

    }

    @Override
    public void onRefresh() {
        loadArticle(11);
    }

    @Override
    public void onLoadMore() {
        loadArticle(12);
    }


    public void loadArticle(int loadstyle) {
        // Loads requested while a task is running are dropped; offline, the list shows a
        // no-network text instead.
        if (!taskRunning.get()) {
            if (NetService.isConnected(this)) {
                new ArticleNewsTask(loadstyle).execute();
            } else {
                mListView.showText(R.string.no_network);
            }
        }
    }

    private class ArticleNewsTask extends AbstractListTask<ArticleBean> {

        public ArticleNewsTask(int loadstyle) {
            super(mActivity, mListView, loadstyle, list, taskRunning, loadPage, loadLock);
        }

        @Override
        public List<ArticleBean> fetchData(int nextPage, boolean isDrag, boolean isCanceled) {
            // Pages by the account's token, so this needs an account to have been passed in the
            // intent.
            return getDaheManager().getAccountArticles(mAccount.token, nextPage);
        }

        @Override
        public void updateAdapter(List<ArticleBean> list) {
            mAdapter.updateList(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the back icon and the follow label on each resume, picking up any isFocused
        // change made while another screen was in front.
        mTitleBar.setLeftMenuResource(R.drawable.back_red, false)
                .setRightTextResource((mAccount != null && mAccount.isFocused) ? R.string.media_reserved : R.string.media_not_reserved, false);
    }
}
