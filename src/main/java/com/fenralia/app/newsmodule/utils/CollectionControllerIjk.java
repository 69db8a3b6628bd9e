/*
 * Tracks and toggles whether one article is in the logged-in user's collection, using the
 * collection API. checkCollection asks the server for the current state and stores the flag and
 * the record id. collection() then either deletes that record by id or creates a new one from the
 * article's fields, depending on the stored flag. Each successful result updates the shared
 * isCollected and collect_id state, and each result notifies the optional CollectStatusListener,
 * shows a toast or syncs the checkbox of an attached VideoPlayer. Taps in that player come back
 * through onClick, so the player and the listener are driven by the same state.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenralia.app.cloud.ijkplayersdk.video.VideoPlayer;
import com.fenralia.app.cloud.ijkplayersdk.video.inter.CollectionListener;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.StyleSetActivity;
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.newsmodule.model.collection.BaseMode;
import com.fenralia.app.newsmodule.model.collection.CollectionMode;
import com.fenralia.app.newsmodule.model.collection.CollectionStatusMode;
import com.fenralia.app.user.controller.BaseController;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.LoginUtils;

import org.xutils.common.util.MD5;

/**
 * 视频收藏
 */
public class CollectionControllerIjk implements CollectionListener {
    private Context mContext;
    private CatalogItem catalogItem;
    public ArticleItem articleItem;
    /**
     * Last known collection state. It stays false until checkCollection or a successful collect
     * sets it, and it decides which branch collection() takes.
     */
    public boolean isCollected;
    /**
     * Server id of the collection record, taken from the check or create response. The delete
     * request needs it, so it only means something while isCollected is true.
     */
    private int collect_id;
    private CollectStatusListener mCollectStatusListener;

    public CollectionControllerIjk(Context context, CatalogItem catalogItem, ArticleItem articleItem, CollectStatusListener collectStatusListener){
        this.mContext = context;
        this.catalogItem = catalogItem;
        this.articleItem = articleItem;
        this.mCollectStatusListener = collectStatusListener;
    }



    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Without a login, the listener is told false and no request is made. A null article also
     * skips the request but, unlike the logged-out case, leaves the listener uncalled.
     */
    public void checkCollection() {

        if (!UserInfo.isLogin(mContext)) {
            if (mCollectStatusListener != null)
                mCollectStatusListener.onCollectionStatus(false);
            return;
        }
        if (articleItem == null) return;

        // The query keys are the user id, the source category derived from the catalog, and the
        // article key from convertappfacSourceId. That key must match the one used when creating,
        // so the same record is found.
        DataInvokeUtil.getLanmeLorApi().isCollection(UserInfo.getUserInfo(mContext).getUserid(),
                convertToSource(catalogItem), convertappfacSourceId(articleItem))
                .compose(TransUtils.fastJSonTransform(CollectionStatusMode.class))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseController().new BaseObserver<CollectionStatusMode>() {
                    @Override
                    public void onNext(CollectionStatusMode collectionStatusMode) {
                        // A response whose state is false changes nothing and calls no listener.
                        if (collectionStatusMode.isState()) {
                            // An is_collection value of 1 means collected; any other value counts
                            // as not collected.
                            isCollected = collectionStatusMode.getData().getMeta().getIs_collection() == 1;
                            collect_id = collectionStatusMode.getData().getMeta().getId();
                            if (mCollectStatusListener != null)
                                mCollectStatusListener.onCollectionStatus(isCollected);


                            UserInfo ui = UserInfo.getUserInfo(mContext);
                            String userName = TextUtils.isEmpty(ui.getNickname()) ? ui.getUsername() : ui.getNickname();

                            if (mVideoPlayer != null) {
                                mVideoPlayer.setCollectionchecked(isCollected);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports not collected to the listener but leaves
                        // isCollected as it was.
                        if (mCollectStatusListener != null)
                            mCollectStatusListener.onCollectionStatus(false);
                    }
                });
    }

    /**
     * Toggles based on isCollected, so it relies on checkCollection having run first. A logged-out
     * user is sent to login instead, and nothing else happens.
     */
    public void collection() {
        if (!UserInfo.isLogin(mContext)) {
            LoginUtils.invokeLogin(mContext);
            return;
        }
        String action, act;
        if (isCollected) {
            action = "discollect";
            act = "取消收藏";
        } else {
            action = "collect";
            act = "收藏";
        }
        // collectShare is called with the intended action before the request, so it runs even when
        // the request later fails.
        StyleSetActivity.collectShare(action, act, "" + articleItem.getId(), mContext);

        if (isCollected) {
            // Deletion uses collect_id from the last check or create response, not the article
            // key.
            DataInvokeUtil.getLanmeLorApi().deleteCollection(collect_id,
                    UserInfo.getUserInfo(mContext).getUserid(), "DELETE")
                    .compose(TransUtils.fastJSonTransform(BaseMode.class))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseController().new BaseObserver<BaseMode>() {
                        @Override
                        public void onNext(BaseMode baseMode) {
                            // Local state is flipped only when state is true. Otherwise the
                            // listener and a toast report failure, and isCollected stays true.
                            if (baseMode.isState()) {
                                isCollected = false;
                                if (mCollectStatusListener != null)
                                    mCollectStatusListener.onCollectionOk(false, mContext.getString(R.string.collection_cancel));
                                Toast.makeText(mContext, mContext.getString(R.string.collection_cancel), Toast.LENGTH_SHORT).show();
                                if (mVideoPlayer != null) {
                                    mVideoPlayer.setCollectionchecked(false);
                                }
                            } else {
                                if (mCollectStatusListener != null)
                                    mCollectStatusListener.onCollectionErr(mContext.getString(R.string.collection_cancel_fail));
                                Toast.makeText(mContext, mContext.getString(R.string.collection_cancel_fail),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mCollectStatusListener != null)
                                mCollectStatusListener.onCollectionErr(mContext.getString(R.string.collection_cancel_fail));
                            Toast.makeText(mContext, mContext.getString(R.string.collection_cancel_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        } else {
            // Creation sends the article's logo, summary, title and url, along with the same
            // source and article key that checkCollection uses. The type is remapped by
            // convertToIOSType.
            DataInvokeUtil.getLanmeLorApi()
                    .toCollection(UserInfo.getUserInfo(mContext).getUserid(),
                            articleItem.getLogo(), convertToSource(catalogItem), convertappfacSourceId(articleItem),
                            articleItem.getSummary(), articleItem.getTitle(), convertToIOSType(articleItem.getType()), articleItem.getUrl())
                    .compose(TransUtils.fastJSonTransform(CollectionMode.class))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseController().new BaseObserver<CollectionMode>() {
                        @Override
                        public void onNext(CollectionMode collectionMode) {
                            if (collectionMode.isState()) {
                                isCollected = true;
                                // Storing the new record id lets the next collection() call delete
                                // it without another check.
                                collect_id = collectionMode.getData().getMeta().getId();
                                if (mCollectStatusListener != null)
                                    mCollectStatusListener.onCollectionOk(true, mContext.getString(R.string.collection_success));
                                Toast.makeText(mContext, mContext.getString(R.string.collection_success), Toast.LENGTH_SHORT).show();
                                if (mVideoPlayer != null) {
                                    mVideoPlayer.setCollectionchecked(true);
                                }
                            } else {
                                if (mCollectStatusListener != null)
                                    mCollectStatusListener.onCollectionErr(mContext.getString(R.string.collection_failed));
                                Toast.makeText(mContext, mContext.getString(R.string.collection_failed),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mCollectStatusListener != null)
                                mCollectStatusListener.onCollectionErr(mContext.getString(R.string.collection_failed));
                            Toast.makeText(mContext, mContext.getString(R.string.collection_failed),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    /**
     * 收藏设置id和传递给服务器的id一致
     *
     * @param articleItem
     * @return
     */
    private String convertappfacSourceId(ArticleItem articleItem) {
        if (articleItem != null) {
            // Example: id 42 gives "42". Id 0 with a non-empty url gives the MD5 of the url, so
            // url-only items still get a stable key. A null article gives "0".
            if (articleItem.getId() == 0 && !TextUtils.isEmpty(articleItem.getUrl())) {
                return MD5.md5(articleItem.getUrl());
            }
            return "" + articleItem.getId();
        }
        return "0";
    }

    /**
     * 栏目类型转收藏类别
     *
     * @param catalogItem
     * @return
     */
    private int convertToSource(CatalogItem catalogItem) {
        // The default of 1 covers a null catalog and any unlisted catalog type. It also covers a
        // null type, whose equals call throws and is swallowed by the catch below. Example: type
        // "36" gives 4.
        int source = 1;
        if (catalogItem == null) return source;

        String rount_id = catalogItem.getCatalog_type();
        try {
            if (rount_id.equals("7")) {
                source = 3;
            } else if (rount_id.equals("36")) {
                source = 4;
            } else if (rount_id.equals("4")) {
                source = 5;
            } else if (rount_id.equals("16")) {
                source = 6;
            }
        } catch (Exception e) {
        }

        return source;
    }

    /**
     * Optional player whose collection checkbox mirrors isCollected. When none is attached, only
     * the listener and toasts report results.
     */
    private VideoPlayer mVideoPlayer;

    /**
     * Registers this controller as the player's collection listener, so taps in the player reach
     * onClick. The argument must not be null.
     */
    public void setVideoPlayer(VideoPlayer mVideoPlayer) {
        this.mVideoPlayer = mVideoPlayer;
        mVideoPlayer.setonCollectionListener(this);
    }

    /**
     * Every collection tap from the player toggles the state; the view, title id and position are
     * ignored.
     */
    @Override
    public void onClick(View v, int titleID, int position) {
        collection();
    }

    /**
     * Callbacks to the screen. onCollectionStatus follows a check and gets false when logged out
     * or on error. onCollectionOk follows a successful toggle, with the new state and a message.
     * onCollectionErr carries a failure message.
     */
    public interface CollectStatusListener {
        void onCollectionStatus(boolean isCollected);

        void onCollectionOk(boolean isCollected, String tip);

        void onCollectionErr(String tip);
    }

    /**
     * Remaps two article type codes before they are sent: 10011 becomes 100001 and 10010 becomes
     * 100002. Every other type passes through unchanged.
     */
    private int convertToIOSType(int type) {
        if (type == 10011)
            return 100001;
        if (type == 10010)
            return 100002;
        return type;
    }
}
