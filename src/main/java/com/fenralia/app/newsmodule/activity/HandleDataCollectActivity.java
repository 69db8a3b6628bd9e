/*
 * Base activity for article screens that reports user behaviour along two paths:
 * CollectTools.collectBehavior with a CollectionBody (click, view, comment, like) and
 * DataCollectRequest with its button-click expansion (page start and close, heartbeat, comment,
 * forward, like, attention). Subclasses fill articleItem, whose id and catalog id feed every
 * record, and call onPageStart and onPageStop. onPageStart builds collectionBody, which the
 * comment and like records then modify and resend. The page heartbeat is registered in onStart and
 * onResume and unregistered in onStop and onPause. enableCollect gates only the DataCollectRequest
 * path.
 */
package com.fenralia.app.newsmodule.activity;

import android.os.Bundle;
import android.util.Log;

import com.app.dahelifang.AppFacRoute;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.datacollect.IButtonClickDataCollect;
import com.fenralia.app.newsmodule.datacollect.IPageEventDataCollect;
import com.fenralia.app.newsmodule.utils.HQYDataCollectUtils;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.CollectionBody;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.datacollect.collect.DataCollectRequest;
import com.fenralia.datacollect.collect.DataCollectRequestButtonClickExpansion;
import com.fenralia.datacollect.collect.IPageBeatDataProvider;

import java.util.Map;

abstract public class HandleDataCollectActivity extends BaseBackActivity implements IButtonClickDataCollect, IPageEventDataCollect, CommentPopupWindow.OnCommentListener {

    /**
     * Created in onCreate; comments entered in it come back through onComment.
     */
    protected CommentPopupWindow commentDialogFram;
    /**
     * Built by onPageStart and replaced by onPageStop; collectComment and collectLike change
     * fields on it and resend it, so they depend on one of those having run first.
     */
    public CollectionBody collectionBody;
    /**
     * Static, so it is shared by every instance; when true, the next onPageStart skips its click
     * record, and either way it ends up false.
     */
    public static boolean lastsearch = false;

    /**
     * An empty item until a subclass fills it; all records read it at send time.
     */
    public ArticleItem articleItem = new ArticleItem();
    /**
     * Checked by the DataCollectRequest methods only; the CollectTools records are sent
     * regardless.
     */
    protected boolean enableCollect = true;

    protected IPageBeatDataProvider iPageBeatDataProvider = new IPageBeatDataProvider() {
        @Override
        public Map<String, String> getPageBeatData() {
            // Rebuilt from articleItem on every beat, so changes made after registration are
            // reported.
            return HQYDataCollectUtils.buildDataCollectParamsMap(articleItem);
        }

        @Override
        public String getPageName() {
            // Uses the runtime class, so each subclass reports its own name.
            return HandleDataCollectActivity.this.getClass().getName();
        }
    };

    @Override
    public void initButtonClick() {

    }

    protected void onPageStart() {
        collectPageStart();

        collectionBody = new CollectionBody(this);
        collectionBody.item_type = "article";
        // For example, article id 42 gives item_id "42" and, below, biz_item_id "article_42".
        collectionBody.item_id = String.valueOf(articleItem.getId());
        //与待追踪的文章id一致时带上trace_id，之后清空，只使用一次
        if (collectionBody.item_id.equals(AppFacRoute.acid)) {
            collectionBody.trace_id = AppFacRoute.tcid;
            AppFacRoute.acid = "";
            AppFacRoute.tcid = "";
        }
        collectionBody.action_type = "click";
        collectionBody.action_value = "点击";
        collectionBody.content_location = "CL001";
        collectionBody.biz_item_id = collectionBody.item_type + "_" + collectionBody.item_id;
        // The click record is sent only when lastsearch is false.
        if (lastsearch == false) {

            lastsearch = false;
            CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
                @Override
                public void onSuccess(String msg) {
                    Log.e(TAG, "new collect:" + msg);
                }

                @Override
                public void onFail() {
                    Log.e(TAG, "new collect: failed");
                }
            });
        } else {
            lastsearch = false;
        }
    }

    /**
     * len is sent as the action value of a view record, for example len 30 gives "30".
     */
    protected void onPageStop(int len) {
        try {
            // A new body, so a trace_id attached in onPageStart is not carried into the view
            // record.
            collectionBody = new CollectionBody(this);
            collectionBody.item_type = "article";
            collectionBody.item_id = String.valueOf(articleItem.getId());
            collectionBody.action_type = "view";
            collectionBody.action_value = len + "";
            collectionBody.content_location = "CL011";
            collectionBody.biz_item_id = collectionBody.item_type + "_" + collectionBody.item_id;
            collectionBody.action_value = "" + len;
        } catch (Exception e) {
            e.printStackTrace();
        }
        CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String msg) {
                Log.e(TAG, "new collect:" + msg);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "new collect: failed");
            }
        });
    }

    /**
     * Resends the current body with the given time as its action value.
     */
    private void collectStartPage(long time){

        collectionBody.action_value = time+"";
        CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String msg) {
                Log.e(TAG, "new collect:" + msg);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "new collect: failed");
            }
        });

    }


    public HandleDataCollectActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before any subclass code that shows it.
        commentDialogFram = new CommentPopupWindow(this);
        commentDialogFram.setOnCommentListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the page-close event after the superclass has been destroyed.
        collectPageDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration and removal are paired by lifecycle: start and resume register, stop and
        // pause unregister.
        collectPageBeat();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopCollectPageBeat();
    }

    @Override
    protected void onResume() {
        super.onResume();
        collectPageBeat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCollectPageBeat();

    }

    @Override
    public void collectComment(String commentNum, String commentContent, String interfaceResult) {
        // The CollectTools comment record is sent before the enableCollect and login checks below,
        // so it goes out even when they return early.
        collectComment();

        if (!enableCollect) {
            return;
        }

        UserInfo userInfo = UserInfo.getUserInfo(this);
        // A user who is not logged in gets no expansion record, only a log line.
        if (!userInfo.isLogin()) {
            Log.e(TAG, "user is not login why collect comment!");
            return;
        }
        DataCollectRequestButtonClickExpansion.operateComment(this.getClass().getName(), 1, "" + articleItem.getCatalogId(), "" + articleItem.getId(), commentNum, userInfo.getNickname(), commentContent, userInfo.getUserid(), interfaceResult);
    }

    private void collectComment() {
        collectionBody.action_type = "comment";
        collectionBody.action_value = "评论";
        CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String msg) {
                Log.e(TAG, "comment collect:" + msg);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "comment collect: failed");
            }
        });

    }

    @Override
    public void collectForward(String column, String infoID, String infoTitle, String infoUrl, String livingSharing, String content) {
        if (!enableCollect) {
            return;
        }

        DataCollectRequestButtonClickExpansion.forward(this.getClass().getName(), column, infoID, infoTitle, infoUrl, livingSharing, content);
    }

    @Override
    public void collectLike(boolean isOpt, String type, String columnName) {
        // Boxing to Boolean selects the private overload, which sends the CollectTools record
        // before the checks below.
        collectLike(Boolean.valueOf(isOpt));

        if (!enableCollect) {
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(this);
        if (!userInfo.isLogin()) {
            Log.e(TAG, "user is not login why collect like !");
            return;
        }
        Log.d(TAG, "collect like praise");

        // Liking maps to 1 and unliking to -1.
        int opt = isOpt ? 1 : -1;
        DataCollectRequestButtonClickExpansion.operateLike(this.getClass().getName(), opt, type, columnName, userInfo.getNickname(), userInfo.getUserid());

    }

    private void collectLike(Boolean islike) {

        // true records a like and false a dislike; both set the location to CL011 on the shared
        // body.
        if (islike) {
            collectionBody.action_type = "like";
            collectionBody.action_value = "点赞";
        } else {
            collectionBody.action_type = "dislike";
            collectionBody.action_value = "取消点赞";
        }
        collectionBody.content_location = "CL011";
        CollectTools.Companion.collectBehavior(this, collectionBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String msg) {
                Log.e(TAG, "like collect:" + msg);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "like collect: failed");
            }
        });
    }

    @Override
    public void collectAttention(boolean isOpt, String mediaId, String mediaName) {
        if (!enableCollect) {
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(this);
        if (!userInfo.isLogin()) {
            Log.e(TAG, "user is not login why collect attention !");
            return;
        }

        // Following maps to 1 and unfollowing to -1.
        int opt = isOpt ? 1 : -1;
        DataCollectRequestButtonClickExpansion.operateMeidaAttention(this.getClass().getName(), mediaId, mediaName, opt, userInfo.getUserid(), userInfo.getNickname());

    }

    @Override
    public void collectPageStart() {
        if (!enableCollect) {
            return;
        }
        // Parameters are built from articleItem at the moment of the call, so articleItem should
        // be filled before onPageStart runs.
        DataCollectRequest.onPageStartEvent(this.getClass().getName(), HQYDataCollectUtils.buildDataCollectParamsMap(articleItem));
    }

    @Override
    public void collectPageDestroy() {
        if (enableCollect) {
            DataCollectRequest.onPageCloseEvent(this.getClass().getName(), HQYDataCollectUtils.buildDataCollectParamsMap(articleItem));
        }
    }

    @Override
    public void collectPageBeat() {
        if (enableCollect) {
            DataCollectRequest.registerPageBeat(iPageBeatDataProvider);
        }
    }

    @Override
    public void stopCollectPageBeat() {
        if (enableCollect) {
            DataCollectRequest.unRegisterPageBeat(iPageBeatDataProvider);
        }
    }

    @Override
    public void onComment(String commentNum, String commentContent, String interfaceResult) {
        // Popup callback: routes the comment to the same collection as direct calls.
        collectComment(commentNum, commentContent, interfaceResult);
    }

}
