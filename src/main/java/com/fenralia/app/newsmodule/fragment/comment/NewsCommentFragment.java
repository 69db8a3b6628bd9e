/*
 * Shows the comment list for one article and lets the user post comments or replies through a
 * popup window. initView reads the article, flags and type from the fragment arguments, builds the
 * adapter and popup, and wires the listeners. initOther creates the data invoker around the inner
 * callback and requests the first page. onRefresh and onLoadMore adjust the shared page counter
 * before calling getNewsComment, and CommentListCallBack then replaces or appends adapter data and
 * switches the state view. An EventBus subscription, registered in initView and removed in
 * onDestroy, reloads the list on each OnCommentUpdate event.
 */
package com.fenralia.app.newsmodule.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.XRefreashListView;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.CommentActivity;
import com.fenralia.app.newsmodule.adaptor.comment.CommentItemHolder;
import com.fenralia.app.newsmodule.adaptor.comment.NewsCommentItemAdaptor;
import com.fenralia.app.newsmodule.datacollect.IButtonClickComment;
import com.fenralia.app.newsmodule.model.CommentListDataReciver;
import com.fenralia.app.newsmodule.model.NewsCommentItem;
import com.fenralia.app.newsmodule.utils.CommentListDataInvoker;
import com.fenralia.app.newsmodule.utils.CommentPopFactroy;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;
import com.fenralia.app.style.ssp.bean.OnCommentUpdate;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.datacollect.collect.DataCollectRequestButtonClickExpansion;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the pull-to-refresh listener of the list and as the IButtonClickComment whose
 * collectComment the popup calls on each submitted comment.
 */
public class NewsCommentFragment extends BaseFragment implements XRefreashListView.IXListViewListener, IButtonClickComment {

    public ArticleItem articleItem;

    protected View mCommentListView;

    protected View mEmptyContent;
    protected ImageView empty_img;
    protected TextView emptyTipsText;

    protected View lemesaylinly;
    protected TextView letmeSay;
    protected ImageView letmeSaybnt;

    /**
     * One-based page of the last request: onRefresh resets it to 1, onLoadMore increments it, and
     * failures step it back so the next load-more asks for the same page again; for example, a
     * failed page 2 with rows already shown returns it to 1, so the next pull requests 2.
     */
    protected int page = 1;

    protected CommentListDataInvoker commentListInvoker;

    public NewsCommentItemAdaptor newsCommentItemAdaptor;
    protected CommentListCallBack commentListCallBack;

    CommentPopupWindow commentDialogFram;
    ShareViewHolder mShareViewHolder;
    View xdebi;

    String shareUrl = null;
    /**
     * Chooses the community comment request over the regular one in getNewsComment, and is copied
     * into the adapter and the popup.
     */
    public boolean isSpider = false;
    /**
     * initView overwrites this default with getInt("type"), which yields 0 when the argument is
     * absent.
     */
    private int type = 1;

    private ComponentItem componentItem;

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_fragment_newscomment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a new adapter that copies isSpider, type and the component's show type and widget at
     * creation, so it must run after those fields are read from the arguments; later changes to
     * the fields do not reach it.
     */
    public void setAdapter() {
        newsCommentItemAdaptor = new NewsCommentItemAdaptor(getActivity());
        newsCommentItemAdaptor.isSpider = isSpider;
        newsCommentItemAdaptor.type = type;
        Log.i(TAG, "setAdapter componentItem is null ?  " + (componentItem == null));
        if (componentItem != null) {
            newsCommentItemAdaptor.show_type = componentItem.type;
            newsCommentItemAdaptor.detailComponentType = componentItem.getWidget();
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        boolean tag = getFragmentArguments().getBoolean("tag", false);
        boolean appfac = getFragmentArguments().getBoolean("appfac", false);
        articleItem = getFragmentArguments().getParcelable("data");
        isSpider = getFragmentArguments().getBoolean("isSpider", false);
        componentItem = getFragmentArguments().getParcelable("componentItem");
        type = getFragmentArguments().getInt("type");
        // Without an article the remaining setup is skipped and the adapter, popup and views stay
        // null; onRefresh returns early on the same check, and EventBus is already registered so
        // onDestroy's unregister still matches.
        if (articleItem == null) {
            Log.e("NewsCommentFragment", "articleItem be null");
            return;
        }

        shareUrl = articleItem.getUrl();
        setAdapter();
        newsCommentItemAdaptor.mShareUrl = shareUrl;
        newsCommentItemAdaptor.newsTitle = articleItem.getTitle();

        xdebi = Utility.findViewById(mRootView, R.id.xdebi);
        // The "appfac" argument hides the xdebi view; the "tag" argument below hides the button
        // that opens CommentActivity.
        if (appfac) {
            xdebi.setVisibility(View.GONE);
        }
        letmeSaybnt = Utility.findViewById(mRootView, R.id.letmeSaybtn);
        // The same tag rule is reapplied in hideInputComment and the flag is written out in
        // onSaveInstanceState.
        letmeSaybnt.setVisibility(tag ? View.GONE : View.VISIBLE);
        letmeSaybnt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoCommentActivity();
            }
        });
        mShareViewHolder = new ShareViewHolder(mRootView);
        newsCommentItemAdaptor.setShareViewHolder(mShareViewHolder);

        emptyTipsText = Utility.findViewById(mRootView, R.id.emptyTipsText);
        mEmptyContent = Utility.findViewById(mRootView, R.id.mEmptyContent);
        empty_img = Utility.findViewById(mRootView, R.id.empty_img);
        mCommentListView = Utility.findViewById(mRootView, R.id.mCommentListView);
        // the list view type varies by layout, so the adapter is set reflectively
        Utility.invokeMethod(mCommentListView, "setAdapter", new Object[]{newsCommentItemAdaptor}, new Class[]{ListAdapter.class});

        commentDialogFram = new CommentPopupWindow(getActivity());
        commentDialogFram.setOnCommentListener(new CommentPopupWindow.OnCommentListener() {
            @Override
            public void onComment(String content, String citeId, String rangeStart) {
                collectComment(content, citeId, rangeStart);
            }
        });

        commentDialogFram.type = type;
        commentDialogFram.isSpider = isSpider;
        // The popup receives the access token from the arguments, or null when none was passed.
        commentDialogFram.access_token = getFragmentArguments().getString("access_token", null);
        commentDialogFram.setAnonymousView();
        loadingView = Utility.findViewById(mRootView, R.id.mLoadingView);

        initStateView();

        // Tapping the loading view retries only when a load is not already in progress, so
        // repeated taps do not issue duplicate requests.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"loading".equals(currentState)) {
                    showStateView("loading", false);
                    onRefresh();
                }
            }

        });

        letmeSay = Utility.findViewById(mRootView, R.id.letmeSay);
        lemesaylinly = Utility.findViewById(mRootView, R.id.lemesaylinly);

        // Pull refresh and load-more are wired only for an XRefreashListView; any other list type
        // never calls onRefresh or onLoadMore itself, which is why every later cast repeats this
        // instanceof check.
        if (mCommentListView instanceof XRefreashListView) {
            XRefreashListView mCommentListView = (XRefreashListView) this.mCommentListView;
            mCommentListView.setPullRefreshEnable(true);
            mCommentListView.setPullLoadEnable(true);
            mCommentListView.setXListViewListener(this);
        }

        // Touching the list or the empty area closes the comment popup; returning false leaves the
        // event unconsumed so scrolling and clicks still reach the view.
        mCommentListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputComment();
                return false;
            }
        });
        mEmptyContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputComment();
                return false;
            }
        });

        // Opens the popup for a top-level comment (isReply false), anchored on the activity's
        // decor view, whereas replies anchor on mRootView.
        lemesaylinly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "let me say");
                commentDialogFram.setReplyText("评论");
                commentDialogFram.isReply = false;
                commentDialogFram.show(getActivity().getWindow().getDecorView());
            }
        });
        mEmptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        commentDialogFram.articleItem = articleItem;
        // Assigned to a static field, so it holds the article of whichever fragment ran initView
        // most recently.
        CommentPopFactroy.articleItem = articleItem;
        // After a successful submit the popup closes and the list reloads from page 1; a failed
        // submit leaves everything as it is.
        commentDialogFram.commentListener = new CommentPopupWindow.SubmitCommentListener() {
            @Override
            public void success() {
                hideInputComment();
                onRefresh();
            }

            @Override
            public void failed() {

            }
        };

        // Replies can come either as a NewsCommentItem or as raw JSON; both set isReply and
        // relabel the popup before showing it.
        newsCommentItemAdaptor.setOnReplyListener(new CommentItemHolder.OnReplyListener() {
            @Override
            public void onReplys(NewsCommentItem newsCommentItem) {
                commentDialogFram.isReply = true;
                commentDialogFram.setReplyData(newsCommentItem);
                commentDialogFram.setReplyText("回复");
                commentDialogFram.show(mRootView);
            }

            @Override
            public void onComment(JSONObject replyData) {
                commentDialogFram.isReply = true;
                commentDialogFram.setReplyJsData(replyData);
                commentDialogFram.setReplyText("回复");
                commentDialogFram.show(mRootView);
            }
        });

        setMicroLiveNeeds();
    }

    @Override
    protected void initOther() {
        // The invoker reports every result through this single callback, which reads the
        // fragment's page field to decide between replacing and appending.
        commentListCallBack = new CommentListCallBack();
        commentListInvoker = new CommentListDataInvoker(commentListCallBack);
        onRefresh();
    }

    /**
     * Restores the comment entry bar and re-reads the tag argument so the CommentActivity button
     * keeps the visibility chosen in initView.
     */
    protected void hideInputComment() {
        lemesaylinly.setVisibility(View.VISIBLE);
        letmeSay.setVisibility(View.VISIBLE);
        boolean tag = getFragmentArguments().getBoolean("tag", false);
        letmeSaybnt.setVisibility(tag ? View.GONE : View.VISIBLE);
        commentDialogFram.dismiss();
    }

    /**
     * Requests the page currently held in page; the regular request also sends the user id from
     * UserInfo, the community request does not.
     */
    protected void getNewsComment() {
        if (mCommentListView instanceof XRefreashListView) {
            XRefreashListView mCommentListView = (XRefreashListView) this.mCommentListView;
            mCommentListView.setRefreshTime(null);
        }
        if (articleItem != null) {
            if (isSpider) {
                commentListInvoker.getCommunityCommentList(String.valueOf(articleItem.getId()), page);
            } else {
                UserInfo userInfo = UserInfo.getUserInfo(getContext());
                commentListInvoker.getCommentList(type, String.valueOf(articleItem.getId()), page, userInfo.getUserid());
            }
        }
    }

    /**
     * Runs on the main thread, so the refresh it triggers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPause(OnCommentUpdate onCommentUpdatePause) {
        this.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (commentListInvoker != null)
            commentListInvoker.destory();
        if (commentDialogFram != null) {
            commentDialogFram.dismiss();
            commentDialogFram.destory();
            commentDialogFram = null;
        }
    }

    /**
     * Comments are recorded only with an attached activity and a logged-in user; otherwise the
     * call is logged and dropped.
     */
    @Override
    public void collectComment(String content, String citeId, String rangeStart) {
        if (getActivity() == null) {
            Log.e(TAG, "activity is null failed collectComment");
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        if (!userInfo.isLogin()) {
            Log.e(TAG, "user is not login why collect comment!");
            return;
        }
        // Concatenating with an empty string turns the catalog and article ids into the strings
        // the collector takes.
        DataCollectRequestButtonClickExpansion.operateComment(getActivity().getClass().getName(), 1, "" + articleItem.getCatalogId(), "" + articleItem.getId(), content, userInfo.getNickname(), citeId, userInfo.getUserid(), rangeStart);
    }

    /**
     * Load-more is switched off while a refresh is running; the callback re-enables it according
     * to data.more.
     */
    @Override
    public void onRefresh() {
        if (articleItem == null) {
            return;
        }
        page = 1;
        if (mCommentListView instanceof XRefreashListView) {
            XRefreashListView mCommentListView = (XRefreashListView) this.mCommentListView;
            mCommentListView.setPullLoadEnable(false);
        }
        emptyTipsText.setText("");
        getNewsComment();
    }

    /**
     * Pull refresh is switched off during a load-more; both success and fault turn it back on.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (mCommentListView instanceof XRefreashListView) {
            XRefreashListView mCommentListView = (XRefreashListView) this.mCommentListView;
            mCommentListView.setPullRefreshEnable(false);
        }
        emptyTipsText.setText("");
        getNewsComment();
    }

    public class CommentListCallBack implements DataInvokeCallBack<CommentListDataReciver> {

        @Override
        public void success(CommentListDataReciver data) {
            if (mCommentListView instanceof XRefreashListView) {
                XRefreashListView mCommentListView = (XRefreashListView) NewsCommentFragment.this.mCommentListView;
                mCommentListView.stopLoadMore();
                mCommentListView.stopRefresh();
                mCommentListView.setPullRefreshEnable(true);
                // Load-more stays available only while the server reports more pages.
                mCommentListView.setPullLoadEnable(data.more);
            }
            // The total is reported whenever the response state is true, even when the list itself
            // is null.
            if (data.state) {
                setMicroCommentNumbers(data.total);
            }
            if (data.state && data.commentList != null) {
                // Page 1 replaces the adapter contents; later pages append, or set the list
                // directly when the adapter has none yet.
                if (page == 1) {
                    newsCommentItemAdaptor.setListContentData(data.commentList);
                } else {
                    if (newsCommentItemAdaptor.getListContentData() == null) {
                        newsCommentItemAdaptor.setListContentData(data.commentList);
                    } else {
                        newsCommentItemAdaptor.getListContentData().addAll(data.commentList);
                    }
                }
                newsCommentItemAdaptor.notifyDataSetChanged();
                // A successful but empty result shows the no-content state and disables load-more.
                if (newsCommentItemAdaptor.getCount() > 0) {
                    closeStateView();
                } else {
                    emptyTipsText.setText(R.string.empty_comment);
                    showStateView("noContent", false);
                    if (mCommentListView instanceof XRefreashListView) {
                        XRefreashListView mCommentListView = (XRefreashListView) NewsCommentFragment.this.mCommentListView;
                        mCommentListView.setPullLoadEnable(false);
                    }
                }
            } else {
                // With nothing on screen the failure goes through fault(null), which itself
                // decrements page; with rows already shown only a later page is stepped back, so
                // page 1 stays at 1.
                if (newsCommentItemAdaptor.getListContentData() == null || newsCommentItemAdaptor.getListContentData().size() == 0) {
                    fault(null);
                } else if (page > 1) {
                    page--;
                }
            }
        }


        @Override
        public void fault(Object source) {
            // On a failed first page this leaves page at 0, so a later load-more asks for page 1
            // again and onRefresh resets it to 1.
            page--;
            if (source == null) {
                // A null source (the path taken from success) shows the no-content state; any
                // other source shows the network error state.
                showStateView("noContent", false);
            } else {
                showStateView("network", false);
            }
            emptyTipsText.setText(R.string.empty_comment);
            if (mCommentListView instanceof XRefreashListView) {
                XRefreashListView mCommentListView = (XRefreashListView) NewsCommentFragment.this.mCommentListView;
                mCommentListView.stopLoadMore();
                mCommentListView.stopRefresh();
                mCommentListView.setPullLoadEnable(false);
                mCommentListView.setPullRefreshEnable(true);
            }
        }

    }

    /**
     * Passes the article to CommentActivity under the same "data" key this fragment reads from its
     * arguments.
     */
    public void gotoCommentActivity() {
        Intent intent = new Intent();
        intent.putExtra("data", articleItem);
        intent.setClass(getActivity(), CommentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the article and the tag flag are saved; all other state is rebuilt from the
        // fragment arguments.
        outState.putParcelable("data", articleItem);

        boolean tag = getFragmentArguments().getBoolean("tag", false);
        outState.putBoolean("tag", tag);
        super.onSaveInstanceState(outState);
    }

    /**
     * Empty hook called at the end of initView for subclasses to extend.
     */
    public void setMicroLiveNeeds() {
    }

    /**
     * Empty hook that receives the total from each successful response.
     */
    public void setMicroCommentNumbers(int commentCount) {
    }
}
