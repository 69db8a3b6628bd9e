/*
 * Shows a web page inside a fragment for a news article or an outside link, and builds an
 * ArticleItem and CatalogItem from either the query parameters of the launching Intent's data Uri
 * or its extras. When the item has a positive id and is not one of the excluded types, onCreate
 * first fetches the article detail through NewsDetailInvoker, and DetialCallBack then loads the
 * page. Otherwise initPage loads argUrl right away. The nested MyWebViewFragment intercepts every
 * navigation, sends page titles back through a local broadcast that myReceiver handles, and
 * installs the TopbackHandle that onBackPressed uses. Share grid setup, read statistics and
 * behavior events all use the same articleItem and catalogItem fields, which later steps change in
 * place.
 */
package com.fenralia.app.newsmodule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.util.RuntimeTickerTapeTime;
import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.assembly.views.BadgeView;
import com.fenralia.app.cache.UserRecommend;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.model.news.ReadDataReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke;
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter;
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate;
import com.fenralia.app.newsmodule.fragment.webview.WebViewFragment;
import com.fenralia.app.newsmodule.utils.Addintegral;
import com.fenralia.app.newsmodule.utils.BehaviorInvoker;
import com.fenralia.app.newsmodule.utils.CollectionController;
import com.fenralia.app.newsmodule.utils.NewsDetailInvoker;
import com.fenralia.app.newsmodule.utils.ReadStatusInvoker;
import com.fenralia.app.newsmodule.utils.SBShareUtils;
import com.fenralia.app.newsmodule.utils.ShareGridClickUtil;
import com.fenralia.app.newsmodule.utils.WebViewLinkCMSNewsHandle;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.share.utils.ShareGridDataUtil;
import com.fenralia.app.share.view.SharePopGridWindow;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.CollectionBody;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.SDKNewsItemJump;
import com.fenralia.app.utils.WebViewUtils;
import com.fenralia.app.view.WebBrowser;
import com.lanmelor.details.MediaAuthorDetailActivity;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

/**
 * The like and collection callbacks from ILikesNumUpdate and CollectStatusListener have empty
 * bodies, so their results change nothing on this screen.
 */
public class WebViewPageActivity extends BaseBackActivity implements ILikesNumUpdate, CollectionController.CollectStatusListener {
    /**
     * Request code used by both start helpers. onActivityResult passes every result to
     * SocialShareControl whatever its code.
     */
    public static final int REQUEST = 17;
    String argUrl;
    WebViewFragment fragment;
    protected NewsDetailInvoker newsDetailInvoker;
    /**
     * Defaults to 2 and is replaced by the "tag" query parameter or the "tag" extra. It is passed
     * to the fragment and to the WebViewUtils delay-login checks.
     */
    protected int tokenTag = 2;
    String newsType;
    ReadStatusInvoker readStatusInvoker;
    protected ShareGridDataUtil shareGridDataUtil;
    protected SharePopGridWindow sharePopWindow;
    protected ArticleItem articleItem;
    protected DetialCallBack detialCallBack;
    /**
     * Read from the "LinkType" extra with a default of 0. When it equals 1008611, the share
     * listener swaps in the share title and share image.
     */
    protected int linkType = 0;
    NewsLikePresenter newsLikePresenter;
    CatalogItem catalogItem;
    /**
     * Set by MyWebViewFragment.initWebViewClient. While it is non-null, back presses go through
     * it, so the web history is walked back before the activity closes.
     */
    public TopbackHandle topbackHandle;
    private CollectionController collectionController;

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_activity_link_webview;
    }

    /**
     * Puts title and url both into the query of a Uri with no scheme or host and into an
     * ArticleItem extra. Because data is set, onCreate takes the Uri branch and builds a new
     * ArticleItem from the query, so the "data" extra is not read there.
     */
    public static void start(String title, String url, Activity activity) {
        Uri.Builder uBuilder = new Uri.Builder();
        uBuilder.appendQueryParameter("title", title);
        uBuilder.appendQueryParameter("url", url);
        Intent intent = new Intent();
        ArticleItem item = new ArticleItem();
        item.setTitle(title);
        item.setUrl(url);
        intent.putExtra("data", item);
        intent.setData(uBuilder.build());
        intent.setClass(activity, WebViewPageActivity.class);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * Same as the other start, but the title is three spaces. setHtmlTitle shows the page's own
     * title only while the article title is exactly that string, so this form lets the document
     * title show in the bar as long as nothing replaces the item title first.
     */
    public static void start(String url, Activity activity) {
        Uri.Builder uBuilder = new Uri.Builder();
        uBuilder.appendQueryParameter("title", "   ");
        uBuilder.appendQueryParameter("url", url);
        Intent intent = new Intent();
        ArticleItem item = new ArticleItem();
        item.setTitle("   ");
        item.setUrl(url);
        intent.putExtra("data", item);
        intent.setData(uBuilder.build());
        intent.setClass(activity, WebViewPageActivity.class);
        activity.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle saveBundle) {
        // There are two launch forms: a data Uri whose query carries articleid, title, cname, tag
        // and url, or plain extras. Both fill the fields before super.onCreate runs.
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String articleid = data.getQueryParameter("articleid");
            String title = data.getQueryParameter("title");
            String cname = data.getQueryParameter("cname");
            String tag = data.getQueryParameter("tag");
            argUrl = data.getQueryParameter("url");
            try {
                String argUrlA = data.toString();
                Log.w("APPTAG", "gettui:" + argUrlA);
                String prifex = "gwa" + this.getPackageName().replaceAll("\\.", "") + "://browser?url=";
                if (argUrlA.contains(prifex)) {
                    argUrl = URLDecoder.decode(argUrlA.replace(prifex, ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            catalogItem = new CatalogItem();
            catalogItem.setCatname(cname);
            articleItem = new ArticleItem();
            // Parse errors are swallowed. A non-numeric articleid such as "abc" throws before the
            // tag is read, which leaves the id unset and tokenTag at 2. The title has already been
            // set by then.
            try {
                articleItem.setTitle(title);
                if (!TextUtils.isEmpty(articleid)) {
                    articleItem.setId(Long.valueOf(articleid));
                }
                if (!TextUtils.isEmpty(tag)) {
                    tokenTag = Integer.valueOf(tag);
                }
            } catch (Exception e) {
            }
        } else {
            // In the extras form the catalog and data parcelables may be absent, which leaves
            // catalogItem or articleItem null.
            newsType = intent.getStringExtra("newsType");
            argUrl = intent.getStringExtra("url");
            tokenTag = intent.getIntExtra("tag", 2);
            catalogItem = intent.getParcelableExtra("catalog");
            articleItem = intent.getParcelableExtra("data");
        }
        linkType = intent.getIntExtra("LinkType", 0);
        super.onCreate(saveBundle);
        RuntimeTickerTapeTime.record(" super.onCreate(");
        // The detail request is made only for a positive id and a type other than 8, 1008611 or
        // 1001011. The page then loads only from DetialCallBack. Every other item loads argUrl at
        // once.
        if (articleItem != null && articleItem.getType() != 8 && articleItem.getType() != 1008611 &&
                articleItem.getType() != 1001011 && articleItem.getId() > 0) {
            try {
                detialCallBack = new DetialCallBack();
                NewsDetailInvoker invoker = new NewsDetailInvoker(detialCallBack);
                // The catalog id is sent as an empty string when there is no catalog.
                invoker.getArticleById(articleItem.getId() + "", UserInfo.getUserInfo(this).getUserid(), catalogItem != null ? catalogItem.getCatid() : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            initPage(argUrl);
        }
        // If the URL points to an author page, checkNative starts that page and calls finish, yet
        // the rest of onCreate still runs.
        checkNative(argUrl);
        initShare();
        newsLikePresenter = new NewsLikePresenter(this, this);
        setNewsTitle();
        regisBrodCast();
        //非组件内跳转时记录阅读量
        if (articleItem != null && !articleItem.isLinkNews() && articleItem.getFromComponent() != 1) {
            readStatus();
            getAppLinkUrlCustomParam(articleItem.getUrl());
        }
        // Created after articleItem and catalogItem have their final launch values. onResume
        // depends on this field being set.
        collectionController = new CollectionController(this, catalogItem, articleItem, this);
        showPageTransition();
        onPageStart();

        // The More button is shown for types 8, 4 and 1008611 and hidden for all others. Any
        // exception here, such as a missing view, is only logged.
        try {
            if (articleItem != null && articleItem.getType() == 8) {
                findViewById(R.id.mTitlebar_More).setVisibility(View.VISIBLE);
            } else if (articleItem != null && articleItem.getType() == 4) {
                findViewById(R.id.mTitlebar_More).setVisibility(View.VISIBLE);
            } else if (this.articleItem != null && articleItem.getType() == 1008611) {
                findViewById(R.id.mTitlebar_More).setVisibility(View.VISIBLE);
            } else this.findViewById(R.id.mTitlebar_More).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a "click" behavior event for the article id. The trace id is attached only when the id
     * string equals AppFacRoute.acid. biz_item_id becomes, for example, "article_123".
     */
    protected void onPageStart() {
        CollectionBody collectionBody = new CollectionBody(this);
        collectionBody.item_type = "article";
        collectionBody.item_id = String.valueOf(articleItem.getId());
        collectionBody.action_type = "click";
        collectionBody.action_value = "点击";
        if (collectionBody.item_id.equals(AppFacRoute.acid)) {
            collectionBody.trace_id = AppFacRoute.tcid;
        }
        collectionBody.content_location = "CL001";     //内容位置标识
        collectionBody.biz_item_id = collectionBody.item_type + "_" + collectionBody.item_id;
        //埋点发送
        CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "new collect:" + s);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "new collect: failed");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 300 ms apart close the page at once. For example, presses at t and
        // t+200 finish on the second one. Because lastTime starts at 0, the first press always
        // takes the normal path.
        long now = System.currentTimeMillis();
        Log.e("(now - lastTime) ", "" + (now - lastTime));
        if (now - lastTime < 300) {    // 快速连续返回时直接关闭页面
            finish();
            return;
        } else {
            lastTime = now;
            if (topbackHandle != null) {
                topbackHandle.handleBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * When the URL query holds dyuserid and appfactory_type equals "spider", as in
     * "?dyuserid=42&appfactory_type=spider", the author detail page opens with that id and this
     * activity finishes. It is also called for each intercepted navigation.
     */
    public void checkNative(String url) {
        Map<String, String> paramsMap = WebViewUtils.getUrlParms(url);
        if (paramsMap.containsKey("dyuserid") && paramsMap.containsKey("appfactory_type") && paramsMap.get("appfactory_type").equals("spider")) {
            MediaAuthorDetailActivity.start(this, paramsMap.get("dyuserid"));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The collection state is checked again on every resume, so the grid label matches after
        // the user returns from another screen.
        collectionController.checkCollection();
    }

    /**
     * Returns the MD5 of the URL when the id is 0 and the URL is non-empty. Otherwise it returns
     * the id as text, so id 123 gives "123". A null item gives "0".
     */
    private String convertappfacSourceId(ArticleItem articleItem) {
        if (articleItem != null) {
            if (articleItem.getId() == 0 && !TextUtils.isEmpty(articleItem.getUrl())) {
                return MD5.md5(articleItem.getUrl());
            } else {
                return "" + articleItem.getId();
            }

        }
        return "0";
    }

    /**
     * Sends a read-statistics request with the arguments (id, 1, 0). Both outcomes are only
     * logged, with the captured id.
     */
    private void addReads(String article_id) {
        ReadStatusInvoker invoker = new ReadStatusInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                Log.d(TAG, "readStatusInvoker  article_id  " + article_id + "success");
            }

            @Override
            public void fault(Object err) {
                Log.d(TAG, "readStatusInvoker  article_id  " + article_id + "fault");
            }
        });
        invoker.readStatistics(article_id, 1, 0);
    }

    /**
     * Shows the bottom bar with a question hint and hides its button. The badge shows the fetched
     * comment count and opens CommentActivity with the fetched item. A tap on the bar opens the
     * question screen for a logged-in user and the login flow otherwise.
     */
    private void showComment(ArticleItem data) {
        final View commentLay = findViewById(R.id.lemesaylinly);
        View sayimage = commentLay.findViewById(R.id.letmeSaybtn);
        sayimage.setVisibility(View.GONE);
        TextView layTextView = findViewById(R.id.letmeSay);
        if (layTextView != null) {
            layTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            layTextView.setHint("    追问一下...");
        }
        commentLay.setVisibility(View.VISIBLE);
        final BadgeView badgeViewComments = findViewById(R.id.badgeView_comments);
        badgeViewComments.setBadgeText(data.getCommentCount() + "");
        badgeViewComments.setBadgeTextBgColor(getResources().getDimensionPixelOffset(R.dimen.dimen8), Color.RED);
        badgeViewComments.setVisibility(View.VISIBLE);
        // The number on the badge is shown only for a positive count. At zero the badge view stays
        // visible but without text.
        if (data.getCommentCount() > 0) {
            badgeViewComments.showBadgeText(true);
        } else {
            badgeViewComments.showBadgeText(false);
        }

        badgeViewComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                intent.setClass(WebViewPageActivity.this, CommentActivity.class);
                startActivity(intent);
            }
        });
        CommentPopupWindow.SubmitCommentListener makeComment = new CommentPopupWindow.SubmitCommentListener() {
            @Override
            public void success() {
                data.setCommentCount(data.getCommentCount() + 1);
                badgeViewComments.setBadgeText(data.getCommentCount() + "");
            }

            @Override
            public void failed() {

            }
        };
        commentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's own articleItem, not the fetched data, for the title, id and
                // type.
                if (articleItem == null) return;
                if (UserInfo.isLogin(v.getContext())) {
                    // The target class is resolved by name through Reflect at run time. The
                    // arguments are the context, an empty string, the title, the id cast to int,
                    // and the type.
                    Reflect.on("com.fenralia.app.answer.activity.AddQuestionActivity").call("startActivity",
                            v.getContext(), "", articleItem.getTitle(), (int) articleItem.getId(), articleItem.getType());
                } else {
                    LoginUtils.invokeLogin(v.getContext());
                }
            }
        });
    }

    /**
     * 注册广播,用来接收网页的分享与标题通知
     */
    private void regisBrodCast() {
        // Registered in onCreate and unregistered in onDestroy. Both actions come from
        // WebViewFragment broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WebViewFragment.ACTION);
        intentFilter.addAction(WebViewFragment.TITLEACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The share flag comes from the launching Intent, not from the broadcast. When the
            // flag is false the sharing entries are removed, and when it is true the More
            // container is shown.
            if (intent.getAction().equals(WebViewFragment.ACTION)) {
                boolean isShare = getIntent().getBooleanExtra("share", false);
                clearShareItem(isShare);
                if (isShare)
                    mTitlebar_MoreContainer.setVisibility(View.VISIBLE);

            } else if (intent.getAction().equals(WebViewFragment.TITLEACTION)) {
                // A title from the fragment replaces the catalog name and the bar title. It
                // replaces the article title only when getAppLinkUrlCustomParam has not set the
                // custom-title flag.
                String title = intent.getStringExtra("title");
                if (catalogItem != null) {
                    catalogItem.setCatname(title);
                }
                if (articleItem != null && !articleItem.isCustomTitileFlag) {
                    articleItem.setTitle(title);
                }
                setTitle(title);
            }
        }
    };

    /**
     * Holds the creation time until onDestroy turns it into elapsed whole seconds. For example,
     * 95,400 ms becomes 95 by integer division.
     */
    private long viewTime = System.currentTimeMillis();

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver gets no broadcasts after teardown
        // starts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        viewTime = System.currentTimeMillis() - viewTime;
        viewTime = viewTime / 1000;
        sendCollect((int) viewTime);
        super.onDestroy();
    }

    /**
     * Sends a "view" event at location CL011 with the stay time in seconds as action_value. Any
     * exception, such as one from a null articleItem, is only logged.
     */
    private void sendCollect(int time) {
        try {
            CollectionBody collectionBody = new CollectionBody(this);
            collectionBody.item_type = "article";
            collectionBody.item_id = String.valueOf(articleItem.getId());
            collectionBody.action_type = "view";
            collectionBody.action_value = "" + time;
            collectionBody.content_location = "CL011";
            collectionBody.biz_item_id = collectionBody.item_type + "_" + collectionBody.item_id;
            collectionBody.action_value = time + "";
            //埋点发送
            CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
                @Override
                public void onSuccess(String s) {
                    Log.e(TAG, "new collect:" + s);
                }

                @Override
                public void onFail() {
                    Log.e(TAG, "new collect: failed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server config value base picks the title: 0 is the frame-type title, 1 is the catalog
     * name, 2 is the article title, and 3 is empty. Any other value leaves the title unchanged.
     */
    protected void setNewsTitle() {
        int base = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getBase();
        if (base == 0) {
            setFrameTypeTitle();
        } else if (base == 1) {
            setTitle(catalogItem != null ? catalogItem.getCatname() : "");
        } else if (base == 2) {
            setTitle(articleItem != null ? articleItem.getTitle() : "");
        } else if (base == 3) {
            setTitle("");
        }
    }


    /**
     * Points are added only for link items whose type is not 1001011 and whose content is not
     * "95599", and only when a movie with a study flag exists. The flag "1" passes "1", and any
     * other value passes "0".
     */
    protected void addIntegral() {
        if (articleItem != null && articleItem.isLinkNews() && articleItem.getType() != 1001011 && !"95599".equals(articleItem.getContent())) {
            if (articleItem.getMovie() != null && articleItem.getMovie().getIsStudyContent() != null) {
                Addintegral.addintegral(this, 2, "1".equals(articleItem.getMovie().getIsStudyContent()) == true ? "1" : "0");
            }
        }
    }

    /**
     * Destroys the read invoker, then removes the fragment at once, allowing state loss. Removal
     * errors are swallowed, and the finally block makes sure super.finish and the like-invoker
     * cleanup still run.
     */
    @Override
    public void finish() {
        if (readStatusInvoker != null) readStatusInvoker.destory();
        readStatusInvoker = null;
        try {
            if (fragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fragment);
                transaction.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
        } finally {
            super.finish();
            if (newsLikePresenter != null) {
                newsLikePresenter.addLikeDataInvoke.destory();
            }
        }
    }

    /**
     * On a successful state, it records keywords and loads the fetched URL when it is a network
     * URL, or argUrl otherwise. It then merges the non-null title and summary into the local item
     * unless the local type is 1008611, and shows the comment bar. A false state or a fault only
     * loads argUrl.
     */
    class DetialCallBack implements DataInvokeCallBack<ArticleItemReciver> {
        @Override
        public void success(ArticleItemReciver articleItemReciver) {
            if (articleItemReciver.state) {
                UserRecommend.addItemKeyWord(articleItemReciver.articleItem, WebViewPageActivity.this);
                if (articleItemReciver.articleItem != null && URLUtil.isNetworkUrl(articleItemReciver.articleItem.getUrl())) {
                    initPage(articleItemReciver.articleItem.getUrl());
                } else {
                    initPage(argUrl);
                }
                if (articleItemReciver.articleItem != null && articleItem.getType() != 1008611) {
                    if (articleItemReciver.articleItem.getTitle() != null)
                        articleItem.setTitle(articleItemReciver.articleItem.getTitle());
                    if (articleItemReciver.articleItem.getSummary() != null)
                        articleItem.setSummary(articleItemReciver.articleItem.getSummary());
                    if (articleItem.isLinkNews() && articleItem.getFromComponent() != 1)
                        setNewsTitle();
                    showComment(articleItemReciver.articleItem);
                }
                // The read id comes from the local item after the merge, so it is the numeric id,
                // or the URL's MD5 when the id is 0.
                addReads(convertappfacSourceId(articleItem));
                addIntegral();
            } else {
                initPage(argUrl);
            }
        }

        @Override
        public void fault(Object err) {
            initPage(argUrl);
        }
    }

    @Override
    protected boolean needLoadTopSecondBgSkin() {
        return super.subClassgetNeedTopSecondBgSkin();
    }

    /**
     * 返回自定义配置的导航条样式
     */
    @Override
    protected AppFactoryGlobalConfig.ServerAppConfigInfo.NavigateBarStyle getNewsDetailNavigateBarStyle() {
        // Type 8 uses the topic bar and non-link items get null. Link items, and a null item, use
        // the link-news bar.
        if (articleItem != null && articleItem.getType() == 8) {//专题
            return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getTopicNewsBar();
        } else if (articleItem != null && !articleItem.isLinkNews()) {
            return null;
        } else
            return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getLinkNewsBar();
    }

    /**
     * Supplied by MyWebViewFragment and called from onBackPressed instead of the default back
     * behavior.
     */
    interface TopbackHandle {
        void handleBack();
    }

    /**
     * The activity field is set through setActivity and cleared in onDestroy. The weak reference
     * is set only by the one-argument constructor and is read in onPageFinished.
     */
    public static class MyWebViewFragment extends WebViewFragment {
        WebViewPageActivity activity;
        boolean firstPage = true;
        private WeakReference<WebViewPageActivity> weakReference;
        /**
         * Set when shouldOverrideUrlLoading loads a network URL, then reset by onSetTitle. As a
         * result, at most one title broadcast goes out per intercepted load.
         */
        boolean isLoadUrlRecive = false;
        int count = 0;

        public MyWebViewFragment() {
        }

        public MyWebViewFragment(WebViewPageActivity webViewPageActivity) {
            weakReference = new WeakReference<>(webViewPageActivity);
        }

        public String getUrl() {
            return mWebBrowser.getUrl();
        }

        /**
         * Returns this so initPage can chain it after the constructor. An activity that is not a
         * WebViewPageActivity is ignored.
         */
        public MyWebViewFragment setActivity(Activity activity) {
            if (activity instanceof WebViewPageActivity) {
                this.activity = (WebViewPageActivity) activity;
            }
            return this;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            this.activity = null;
        }

        @Override
        protected void onSetTitle(String title) {
            super.onSetTitle(title);
            // The share title takes the page title unless the title is empty or appears within the
            // current URL, as a raw URL title would.
            if (!Util.isEmp(title) && !getUrl().contains(title)) {
                articleItem.setShareTitle(title);
            }
            // The article title changes only after at least two intercepted loads. It also needs a
            // title that is not a network URL and does not contain ".htm" in any case, so
            // "index.HTML" is skipped.
            if (this.invokeShouldLoaderUrlTimes < 2) return;
            if (this.articleItem != null && !TextUtils.isEmpty(title) && !URLUtil.isNetworkUrl(title) && title.toLowerCase().indexOf(".htm") == -1) {
                this.articleItem.setTitle(title);
            }
            if (!isLoadUrlRecive) return;
            Log.w("APPTAG", "recive title:" + title);
            // The "APPTAG" content value bypasses the type, activity and title filters, but the
            // earlier return already requires isLoadUrlRecive. The title is URL-decoded as UTF-8,
            // so "a%20b" becomes "a b". Input like "a%zz" throws, and no broadcast is sent.
            boolean needSend = isLoadUrlRecive && getActivity() != null && this.articleItem.getType() != 8 && !TextUtils.isEmpty(title) && !URLUtil.isNetworkUrl(title) && title.toLowerCase().indexOf(".htm") == -1;
            if ("APPTAG".equals(this.articleItem.getContent()) || needSend) {
                // 向自身页面广播 主要向 外链填充页面广播
                Intent intent = new Intent(TITLEACTION);
                try {
                    intent.putExtra("title", URLDecoder.decode(title, "UTF-8"));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isLoadUrlRecive = false;
        }

        @Override
        protected void initWebViewClient() {
            // The back handler is installed only when setActivity supplied the activity. It goes
            // back through the WebView history and finishes the activity when there is none.
            if (activity != null) {
                activity.topbackHandle = new TopbackHandle() {
                    @Override
                    public void handleBack() {
                        if (mWebBrowser != null && mWebBrowser.canGoBack()) {
                            mWebBrowser.goBack();
                        } else if (activity != null) {
                            activity.finish();
                        }
                    }
                };
            }
            super.initWebViewClient();
            // The referrer extra is read as an int, and the value 1 marks the browser as opened
            // from the image-text fragment.
            int refer = activity.getIntent().getIntExtra(Intent.EXTRA_REFERRER, 0);
            if (refer == 1) {
                mWebBrowser.isFromImgTxtFrg = true;
            }
            mWebBrowser.setWebViewClient(new WebBrowser.WebClient(getActivity(), mWebBrowser) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the loading image and passes the document title to the activity
                    // through the weak reference. It then marks that the first page is over.
                    super.onPageFinished(view, url);
                    setLoadImageGone();
                    WebViewPageActivity pageActivity = weakReference.get();
                    if (pageActivity != null) {
                        pageActivity.setHtmlTitle(view.getTitle());
                    }
                    firstPage = false;
                }

                // Always returns true, so the WebView never navigates by itself. Each allowed load
                // is started through loadUrl below. The URL is first used to save cookies, checked
                // for the author jump, and cleaned of a doubled question mark.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d(TAG, "shouldOverrideUrlLoading  :::::::: " + url);
                    WebBrowser.saveCookie(url, view.getContext());
                    activity.checkNative(url);
                    String urlWithParms = WebViewUtils.replaceDoubleQuesMark(url);
                    if (activity != null && articleItem != null && articleItem.getFromComponent() != 1) {
                        String temDecodeString = "";
                        try {
                            temDecodeString = URLDecoder.decode(afterMgSignUrlOrgin, "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                temDecodeString = URLDecoder.decode(temDecodeString.replaceAll("%", "%25"), "utf-8");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }

                        try {
                            temDecodeString = URLDecoder.decode(afterMgSignUrlOrgin, "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                temDecodeString = URLDecoder.decode(temDecodeString.replaceAll("%", "%25"), "utf-8");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // For non-component items, the custom share title, summary and logo are
                        // read again from each intercepted URL.
                        activity.getAppLinkUrlCustomParam(urlWithParms);
                    }

                    // Once componentFirst has been cleared by an earlier intercept, a component
                    // item is reset to 0, so later pages are treated as ordinary items.
                    if (!componentFirst && articleItem.getFromComponent() == 1) {
                        articleItem.setFromComponent(0);
                    }
                    componentFirst = false;

                    isComplete = false;
                    Map<String, String> params = WebViewUtils.getUrlParms(urlWithParms);
                    // The parameter name comes from the logoUrl string resource. A non-empty value
                    // becomes both the item logo and the custom share logo.
                    String temLogo = getResources().getString(R.string.logoUrl);
                    //gwa的自定义logo设置
                    if (params != null && params.containsKey(temLogo) && !TextUtils.isEmpty(params.get(temLogo))) {
                        if (activity != null && activity.articleItem != null) {
                            activity.articleItem.setLogo(params.get(temLogo));
                            if (activity.articleItem.getCustomColumns() != null) {
                                activity.articleItem.getCustomColumns().setShare_logo(params.get(temLogo));
                            }
                        }
                    }

                    // The CMS handler and the SDK jump check get the first chance. Only when
                    // neither takes the URL is it loaded in place as a network URL, or passed to
                    // matchDefaultUrl otherwise.
                    if (!WebViewLinkCMSNewsHandle.handleCMSNews(urlWithParms, activity, articleItem, activity != null ? activity.catalogItem : null)
                            && !SDKNewsItemJump.isMoreFunSDK(activity, urlWithParms)) {
                        Log.d(TAG, "shouldOverrideUrlLoading not handle jump ");
                        if (URLUtil.isNetworkUrl(urlWithParms)) {
                            firstPage = false;
                            HashMap<String, String> parms = WebViewUtils.getUrlParms(urlWithParms);
                            //判断是否对该链接中的参数做webview延迟加载
                            boolean needDelayLoad = WebViewUtils.judgeDelayLoginParam(getActivity(), activity.tokenTag, parms);
                            if (needDelayLoad) {
                                boolean delayLoadAgain = WebViewUtils.judgeDelayLoginParamAndRefresh(getActivity(), activity.tokenTag, parms);
                                if (delayLoadAgain) {
                                    locationUrl = webBrowser.getUrl();
                                }
                                delayLoginTag = true;
                                getLoginInfo();
                                return true;
                            }
                            // Counts the loads for the onSetTitle gate and arms one title
                            // broadcast for this load.
                            invokeShouldLoaderUrlTimes++;
                            isLoadUrlRecive = true;
                            loadUrl(view, urlWithParms);
                        } else {
                            matchDefaultUrl(urlWithParms);
                        }
                    }
                    Log.d(TAG, "shouldOverrideUrlLoading deal by application ");
                    return true;
                }
            });
        }
    }


    /**
     * Resets the item URL to the launch URL rather than the page that is open now. For linkType
     * 1008611 it uses the share title and image. It falls back to the document title as share
     * title, then hands off to ShareGridClickUtil.
     */
    class ShareGirdItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                String argUrlTp = argUrl;
                articleItem.setUrl(argUrlTp);
            } catch (Exception e) {
            }
            if (linkType == 1008611) {
                if (!TextUtils.isEmpty(articleItem.getShareTitle())) {//有分享title时使用分享title
                    articleItem.setTitle(articleItem.getShareTitle());
                }
                if (!TextUtils.isEmpty(articleItem.getShareImage())) {
                    articleItem.setLogo(articleItem.getShareImage());
                }
            }
            if (TextUtils.isEmpty(articleItem.getShareTitle())) {
                articleItem.setShareTitle(htmlTitle);
            }
            ShareGridClickUtil.ShareGridClickHandle(collectionController, shareGridDataUtil, position, articleItem, catalogItem, WebViewPageActivity.this, newsLikePresenter);
        }
    }

    /**
     * 点击更多,弹出分享菜单
     */
    @Override
    protected void moreClicked() {
        // The comment entry is removed when the article disallows comments ("0") or the member
        // setting is not positive. A logged-out user is sent to SMS login and the popup is not
        // shown. Otherwise the collection label follows the current state.
        super.moreClicked();
        if ("0".equals(articleItem.getIsComment()) || !(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getIs_member() > 0)) {
            shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
        }

        if (!UserInfo.getUserInfo(this).isLogin()) {
            Intent intent = new Intent();
            String clsname = "com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity";
            intent.setClassName(this, clsname);
            intent.putExtra("ispwd", true);
            startActivity(intent);
            Util.showToast(this, "您还没有登陆，请您先登陆");
            return;
        } else {
            if (collectionController.isCollected()) {
                shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.CancelCollection);
            } else {
                shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.Collection);
            }
        }
        sharePopWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);
        sharePopWindow.show(mRootView);
    }

    /**
     * 不允许分享时,移除各分享平台项
     */
    private void clearShareItem(boolean isShare) {
        // Only the six sharing and copy-link entries are removed. Collection and other entries
        // stay.
        if (!isShare) {
            if (shareGridDataUtil != null) {
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.WeiXinFriend);
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.WeiXinCircle);
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.SinaWeiBo);
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.QQ);
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.QQZone);
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.CopyLink);
            }
        }
    }

    /**
     * Hides the More container and returns when the "share" extra is false. Otherwise it builds
     * the grid without comment and likes, and drops collection unless the "collection" extra is
     * true.
     */
    protected void initShare() {
        boolean isShare = getIntent().getBooleanExtra("share", false);
        if (!isShare && mTitlebar_MoreContainer != null) {
            mTitlebar_MoreContainer.setVisibility(View.GONE);
            return;
        }
        if (articleItem != null && mTitlebar_MoreContainer != null) {
            mTitlebar_MoreContainer.setVisibility(View.VISIBLE);
            sharePopWindow = new SharePopGridWindow(this);
            sharePopWindow.setShareGirdListener(new ShareGirdItemListener());
            shareGridDataUtil = new SBShareUtils();
            shareGridDataUtil.initBaseShareGridData(this);
            shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
            shareGridDataUtil.removeGridItem(ShareGridDataUtil.Likes);
            boolean collection = getIntent().getBooleanExtra("collection", false);
            if (!collection) {
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.Collection);
            }
            if (articleItem != null && articleItem.getType() == 15) {
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
            }
        }
        clearShareItem(isShare);
    }

    /**
     * Each call makes a new fragment that replaces any earlier one in the webFragment container.
     * The item URL is overwritten with url. The commit is done at once, so the fragment field
     * points to an attached fragment on return.
     */
    protected void initPage(String url) {
        RuntimeTickerTapeTime.record(" initPage");
        fragment = new MyWebViewFragment(this).setActivity(this);
        Bundle rguments = new Bundle();
        if (articleItem == null)
            articleItem = new ArticleItem();
        articleItem.setUrl(url);
        rguments.putParcelable("data", articleItem);
        rguments.putString("url", url);
        rguments.putParcelable("catalog", catalogItem);
        rguments.putInt("tag", tokenTag);
        if (!TextUtils.isEmpty(newsType)) {
            rguments.putString("newsType", newsType);
        }
        fragment.setArguments(rguments);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.webFragment, fragment);
        transaction.show(fragment);
        transaction.commitNowAllowingStateLoss();
        RuntimeTickerTapeTime.record(" finish");
    }

    /**
     * The toolbar back button goes through onBackPressed, so the double-press timing and the web
     * history apply to it too.
     */
    @Override
    protected void backHandle() {
        onBackPressed();
    }

    /**
     * Decodes the URL once as UTF-8. If that fails, it turns each % into %25 and decodes again, so
     * "a%zz" ends as "a%zz". The parameter shadows the argUrl field, which stays unchanged.
     */
    protected void getAppLinkUrlCustomParam(String argUrl) {
        if (!TextUtils.isEmpty(argUrl) && articleItem != null) {
            String temDecodeString = "";
            try {
                temDecodeString = URLDecoder.decode(argUrl, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                temDecodeString = argUrl;
                try {
                    temDecodeString = URLDecoder.decode(temDecodeString.replaceAll("%", "%25"), "utf-8");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            argUrl = temDecodeString;
            String customTitle = WebViewUtils.getAppShareTitle(argUrl);
            // The custom-title flag is set only when the share-title parameter is present. It
            // stops later broadcast titles from replacing this title.
            if (WebViewUtils.conatinARG4(argUrl)) {
                articleItem.isCustomTitileFlag = true;
                // An empty custom value becomes " \t", which TextUtils.isEmpty treats as
                // non-empty.
                if (TextUtils.isEmpty(customTitle))
                    customTitle = " \t";
                articleItem.setTitle(customTitle);
            } else {
                articleItem.isCustomTitileFlag = false;
            }

            String customSummary = WebViewUtils.getAppShareSummary(argUrl);
            if (WebViewUtils.conatinARG5(argUrl)) {
                if (TextUtils.isEmpty(customSummary))
                    customSummary = " \t";
                articleItem.setSummary(customSummary);
            } else articleItem.setSummary("");

            String customLogo = WebViewUtils.getAppShareLogo(argUrl);
            if (WebViewUtils.conatinARG6(argUrl)) {
                articleItem.setLogo(customLogo);
                if (articleItem.getCustomColumns() != null) {
                    articleItem.getCustomColumns().setShare_logo(customLogo);
                }
                // A custom logo that is not a network URL is cleared back to an empty string in
                // both places.
                if (!URLUtil.isNetworkUrl(customLogo)) {
                    articleItem.setLogo("");
                    if (articleItem.getCustomColumns() != null) {
                        articleItem.getCustomColumns().setShare_logo("");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareControl.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Holds the time of the last back press that was not a fast repeat, and starts at 0.
     */
    private long lastTime = 0;

    /**
     * 记录阅读数量
     */
    public void readStatus() {

        // canInvoke is fixed when this is called. The statistics request is always sent. Analysis
        // runs only when canInvoke is true, using the server's virtualIncrement on success or 1 on
        // failure.
        final boolean canInvoke = articleItem.getType() != 1008611 && articleItem.isLinkNews() && !"95599".equals(articleItem.getContent());
        DataInvokeCallBack callBack = new DataInvokeCallBack<ReadDataReciver>() {
            @Override
            public void success(ReadDataReciver data) {
                if (canInvoke)
                    AnalysisUtils.readsAnalysis(getApplicationContext(), articleItem, data.virtualIncrement);
            }

            @Override
            public void fault(Object err) {
                if (canInvoke)
                    AnalysisUtils.readsAnalysis(getApplicationContext(), articleItem, 1L);
            }
        };
        // Kept in a field so that finish can destroy it.
        readStatusInvoker = new ReadStatusInvoker(callBack);
        readStatusInvoker.readStatistics(articleItem.getId() + "", 1);
        pushBehavior();
    }


    @Override
    public void updateLikesSuccess(AddLikeDataInvoke.AddLikeDataReciver likes) {
    }

    @Override
    public void updateLikesNum(int num) {

    }

    @Override
    public void updateLikesFault(Object msg) {

    }

    @Override
    public void onCollectionOk(boolean collected, String msg) {
    }

    @Override
    public void onCollectionErr(String msg) {

    }

    @Override
    public void onCollectionStatus(boolean collected) {
    }


    /**
     * Sends the read behavior for the article id with no callback, so the outcome is not observed
     * here.
     */
    protected void pushBehavior() {
        BehaviorInvoker behaviorInvoker = new BehaviorInvoker(null);
        behaviorInvoker.readStatistics(this, articleItem.getId());
    }


    /**
     * Set from each finished page's document title and used as the fallback share title.
     */
    private String htmlTitle;

    public String getHtmlTitle() {
        return htmlTitle;
    }

    /**
     * Always stores the title. The bar is updated only while the article title is exactly three
     * spaces, the value that the url-only start gives.
     */
    public void setHtmlTitle(String userSetTitle) {
        //仅当标题为"   "的时候展示网页标题
        if (articleItem != null && articleItem.getTitle() != null && articleItem.getTitle().equals("   ")) {
            if (mTitlebar_name != null) {
                mTitlebar_name.setText(userSetTitle);
            }
        }
        this.htmlTitle = userSetTitle;
    }
}
