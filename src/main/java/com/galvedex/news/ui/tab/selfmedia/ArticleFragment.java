/*
 * Fragment that shows a pull-to-refresh list of accounts in one of three modes chosen by the
 * "my_article" argument: the user's followed accounts, hot articles, or accounts in the category
 * given by "account_type". loadArticle is called on resume, on pull-down and on load-more, and
 * starts a MediaTask unless one is flagged as running. It shares the account list, running flag
 * and page counter with AbstractListTask, which calls fetchData and then updateAdapter or
 * updateEmptyAdapter. In followed mode an empty result swaps the list for a guide whose button
 * leads to adding accounts.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.SharedPreferencesHelper;
import com.galvedex.news.core.DaheManager;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.model.selfmedia.ArticleBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.ui.adapter.ArtcleAdapter;
import com.galvedex.news.ui.loader.AbstractListTask;
import com.galvedex.news.ui.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ArticleFragment extends Fragment implements XListView.IXListViewListener,
        View.OnClickListener {

    private XListView mListView;
    private ArtcleAdapter mAdapter;
    /**
     * Page counter handed to every MediaTask; the tasks advance and read it, and this fragment
     * never changes it directly.
     */
    private AtomicInteger loadPage = new AtomicInteger(0);
    /**
     * loadArticle will not start a task while this is true; each task is handed the same flag
     * instance.
     */
    private AtomicBoolean taskRunning = new AtomicBoolean(false);
    /**
     * Backing list passed to each MediaTask; it is separate from the local list fetchData returns.
     */
    private LinkedList<Account> list;
    private View noMediaBtn;
    private View notMediaLayout;
    private DaheManager mDHManager = DaHeApplication.getInstance()
            .getDaheManager();
    private static final String tag = "ArticleFragment";
    public static final int MY_ARTICLE = 1; // 我的關注
    public static final int HOT_ARTICLE = 2;
    public static final int PUBLIC_TYPE_ARTICLE = 3; // 公眾號分類

    private int pageType = MY_ARTICLE;
    private AccountType type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // An explicit 0 is ignored, so both a missing key and a value of 0 leave pageType as
        // MY_ARTICLE, while 2 selects hot articles. Arguments must have been supplied.
        if (bundle.getInt("my_article", MY_ARTICLE) != 0) {
            pageType = bundle.getInt("my_article", MY_ARTICLE);
        }
        // Used only in the category mode; it may be null, and fetchData then returns null.
        type = (AccountType) bundle.getSerializable("account_type");
        list = new LinkedList<Account>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable
                             Bundle savedInstanceState) {
        View mainView = null;
        try {
            mainView = inflater.inflate(R.layout.media_card_list, null);
            mListView = (XListView) mainView.findViewById(R.id.media_list);
            // Enables both pull-to-refresh and pull-to-load; auto-load is switched off on the next
            // line, so more pages load only on an explicit pull.
            enableLoad(true);
            mListView.setAutoLoadEnable(false);
            mListView.setXListViewListener(this);

            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            mListView.setRefreshTime(format.format(new Date()));

            notMediaLayout = mainView.findViewById(R.id.no_media_guide);
            noMediaBtn = mainView.findViewById(R.id.btn_no_media);
            noMediaBtn.setOnClickListener(this);
            // The adapter is told whether this is the followed-accounts page, so it can render
            // that mode differently.
            mAdapter = new ArtcleAdapter(getActivity(), inflater, pageType == MY_ARTICLE);
            mListView.setAdapter(mAdapter);
        } catch(Exception ex){
            com.galvedex.news.tool.Log.e(tag,ex.getMessage(),ex);
        }
        return mainView;
    }

    private void enableLoad(boolean isEnable) {
        mListView.setPullRefreshEnable(isEnable);
        mListView.setPullLoadEnable(isEnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Reloads on every resume, so accounts followed or unfollowed on other screens show up
            // when the user returns.
            loadArticle(14);
        } catch(Exception ex){
            com.galvedex.news.tool.Log.e(tag,ex.getMessage(),ex);
        }
    }

    public void loadArticle(int loadstyle) {
        // A load request made while a task is running is dropped, not queued.
        if (!taskRunning.get()) {
            getLoginBean();
            if (NetService.isConnected(getActivity())) {
                new MediaTask(loadstyle).execute();
            } else {
                mListView.showText(R.string.no_network);
            }
        }
    }

    private LoginBean getLoginBean() {
        return DaHeApplication.getInstance().getmLoginBean();
    }

    /**
     * Uses the logged-in user id when there is one with a non-null userid, and otherwise the
     * device UUID from shared preferences, so requests always carry an identifier.
     */
    private String getLoginId() {

        String id;
        LoginBean bean = DaHeApplication.getInstance().getmLoginBean();

        if ((bean != null) && (bean.userid != null)) {
            id = bean.userid;
        } else {
            id = SharedPreferencesHelper
                    .getUUID(DaHeApplication.getInstance());
        }
        return id;
    }


    private class MediaTask extends AbstractListTask<Account> {

        public MediaTask(int loadstyle) {
            super(getActivity(), mListView, loadstyle, list, taskRunning,
                    loadPage);
        }

        @Override
        public List<Account> fetchData(int nextPage, boolean isDrag,
                                       boolean isCanceled) {
            // A new local list that shadows the shared list field; the superclass decides how this
            // result is merged into the shared list.
            List<Account> list = null;
            String id = getLoginId();

            if (pageType == MY_ARTICLE) {
                // Followed accounts are fetched without nextPage, so load-more asks for the same
                // full list again.
                list = mDHManager.getFavoriteAccount(id);
            } else if (pageType == HOT_ARTICLE) {
                list = new ArrayList<Account>();
                List<ArticleBean> hots = mDHManager.getHotArticles(id, nextPage);
                if (hots != null) {
                    for (ArticleBean article : hots) {
                        // Each hot article is wrapped in a one-article Account so the same account
                        // card adapter can show it. isStrictEquals is set on each of these
                        // accounts, and attention_sgin 1 marks the account as followed.
                        Account account = new Account();
                        account.headface_url = article.headface_url;
                        account.token = article.token;
                        account.synopsis = article.intro;
                        account.public_name = article.public_name;
                        account.articleList.add(article);
                        account.isStrictEquals = true;
                        account.isFocused = (article.attention_sgin == 1) ? true : false;
                        account.setMore(article.getMore());
                        account.setApp_type(article.getApp_type());
                        list.add(account);
                    }
                }
            } else {
                // 公眾號分類
                if (type == null) {
                    // Without a category there is nothing to request, so null goes back to the
                    // task.
                    return null;
                } else {
                    // The category id is sent as a string together with the page number and the
                    // user id.
                    list = mDHManager.getPublicAccountWithArticleType(nextPage, String.valueOf(type.getCategoryid()), id);
                }

            }
            return list;
        }

        @Override
        public void updateAdapter(List<Account> list) {
            mAdapter.updateList(list);
            if (pageType == MY_ARTICLE) {
                // Only the followed mode swaps in the guide; in the other modes an empty list just
                // stays empty.
                showGuide(list == null || list.isEmpty());
            }
        }

        @Override
        public void updateEmptyAdapter() {
            if (pageType == MY_ARTICLE) {
                // Called when a load yields nothing; in followed mode that means the user follows
                // no accounts yet.
                showGuide(true);
            }

        }
    }

    /**
     * The guide and the list always get opposite visibilities. setVisibility is called only when a
     * value actually changes, so repeated calls with the same flag do nothing.
     */
    public void showGuide(boolean isShowGuide) {
        int visible = isShowGuide ? View.VISIBLE : View.GONE;
        int gone = isShowGuide ? View.GONE : View.VISIBLE;
        if (notMediaLayout.getVisibility() != visible) {
            notMediaLayout.setVisibility(visible);
        }
        if (mListView.getVisibility() != gone) {
            mListView.setVisibility(gone);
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_no_media) {
            // With no account categories loaded, the guide opens the keyword search screen;
            // otherwise it opens the category list.
            if (DaHeApplication.getInstance().mediaAccountTypes.isEmpty()) {
                ActivityUtils.gotoOtherPage(getActivity(),AddMediaActivity.class);
            }else {
                ActivityUtils.gotoOtherPage(getActivity(),MediaTypeListActivity.class);
            }
        }
    }


}
