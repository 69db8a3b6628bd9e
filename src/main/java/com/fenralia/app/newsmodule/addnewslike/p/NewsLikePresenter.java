/*
 * Connects like buttons to AddLikeDataInvoke and relays each reply to every registered
 * ILikesNumUpdate. The static initLikes methods show an article's clamped like count and attach a
 * LikeOnClickListener. On click, the listener ignores the tap while the invoker still awaits a
 * reply. Otherwise it picks add or cancel from the view's selected state, or for guests either
 * likes with an empty user id or sends them to login. The presenter is the invoker's callback, so
 * replies come back through success and fault.
 */
package com.fenralia.app.newsmodule.addnewslike.p;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.StyleSetActivity;
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke;
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate;
import com.fenralia.app.newsmodule.datacollect.IButtonClickLike;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加喜欢的逻辑，以及ui更新
 */
public class NewsLikePresenter implements DataInvokeCallBack<AddLikeDataInvoke.AddLikeDataReciver> {
    /**
     * Receives every reply in insertion order; both success and fault walk this whole list.
     */
    public List<ILikesNumUpdate> likesNumUpdate = new ArrayList<>();
    public AddLikeDataInvoke addLikeDataInvoke;
    public int isSupport;

    public NewsLikePresenter(Context context, ILikesNumUpdate numUpdate) {
        addLikeDataInvoke = new AddLikeDataInvoke(this, context);
        likesNumUpdate.add(numUpdate);
    }

    public NewsLikePresenter(Context context, ILikesNumUpdate... numUpdate) {
        addLikeDataInvoke = new AddLikeDataInvoke(this, context);
        // A null varargs array leaves the list empty, while null elements inside a non-null array
        // are still added.
        for (int i = 0; numUpdate != null && i < numUpdate.length; i++) {
            likesNumUpdate.add(numUpdate[i]);
        }
    }

    @Override
    public void success(AddLikeDataInvoke.AddLikeDataReciver obj) {
        for (ILikesNumUpdate update : likesNumUpdate) {
            update.updateLikesSuccess(obj);
        }
    }

    @Override
    public void fault(Object obj) {
        for (ILikesNumUpdate update : likesNumUpdate) {
            update.updateLikesFault(obj);
        }
    }

    public static void initLikes(AddLikeDataInvoke mData, View v, TextView textView, ArticleItem articleItem, Context context) {
        initLikes(mData, v, textView, articleItem, context, false, 1);
    }

    public static void initLikes(AddLikeDataInvoke mData, View v, TextView textView, ArticleItem articleItem, Context context, boolean type, int articleType) {
        // Negative counts are shown as 0; for example, -3 becomes "0", and the text view is then
        // deselected and hidden.
        long supportCount = articleItem.getSupportCount();
        if (supportCount <= 0) {
            supportCount = 0;
        }
        if (textView != null) {
            if (supportCount <= 0) {
                textView.setSelected(false);
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(String.valueOf(supportCount));
        }
        // The listener copies the article id when it is built, and it also keeps the item itself
        // for add requests.
        v.setOnClickListener(new NewsLikePresenter.LikeOnClickListener(mData, context, articleItem, v, type, articleType));
    }

    /**
     * Unlike the single-view variant, a zero count only deselects the text views and never hides
     * them. Each image view gets its own listener with the default like type 1. Both arrays must
     * be non-null.
     */
    public static void initLikes(AddLikeDataInvoke mData, ImageView[] v, TextView[] textView, ArticleItem articleItem, Context context, boolean type) {
        long supportCount = articleItem.getSupportCount();
        if (supportCount <= 0) {
            supportCount = 0;
        }
        if (supportCount <= 0) {
            for (TextView textView1 : textView) {
                textView1.setSelected(false);
            }
        } else {
            for (TextView textView1 : textView) {
                textView1.setVisibility(View.VISIBLE);
            }
        }
        for (TextView textView1 : textView) {
            textView1.setText(String.valueOf(supportCount));
        }
        for (ImageView v1 : v) {
            v1.setOnClickListener(new NewsLikePresenter.LikeOnClickListener(mData, context, articleItem, v1, type));
        }
    }

    public static void intoLogin(Context context) {
        // Shows the login prompt before opening the login flow.
        ToastUtil.show(context, R.string.please_login);
        LoginUtils.invokeLogin(context);
    }

    public static class LikeOnClickListener implements View.OnClickListener {
        protected Context context;
        protected long articleId;
        protected AddLikeDataInvoke invoker;
        protected View like;
        /**
         * When true, requests go through the BaoLiao methods, which use type 5 and ignore
         * mLikeType.
         */
        private boolean isBaoliao;
        private int mLikeType     = 1;
        ArticleItem articleItem;

        public LikeOnClickListener(AddLikeDataInvoke invoker, Context context, ArticleItem articleItem, View like, boolean type) {
            this.invoker = invoker;
            this.context = context;
            this.articleId = articleItem.getId();
            this.like = like;
            isBaoliao = type;
            this.articleItem = articleItem;
        }

        public LikeOnClickListener(AddLikeDataInvoke invoker, Context context, ArticleItem articleItem, View like, boolean type, int articleType) {
            this(invoker, context, articleItem, like, type);
            mLikeType = articleType;
        }

        public LikeOnClickListener(AddLikeDataInvoke mData, Context context, ArticleItem articleItem, View view, boolean type, int articleType, IButtonClickLike IButtonClickLike) {
            this(mData, context, articleItem, view, type, articleType);
        }

        @Override
        public void onClick(View v) {
            UserInfo userInfo = UserInfo.getUserInfo(context);
            // Drops the tap while a previous request has not yet produced a result, so rapid taps
            // send at most one request at a time.
            if (!invoker.isHaveResult()) {
                return;
            }

            if (userInfo.isLogin()) {

                // Article types 3 and 5 also record a like or dislike event. The event is chosen
                // from the current selected state, before the request is sent.
                if (articleItem.getType() == 3 || articleItem.getType() == 5) {
                    String eventConentValue;
                    String eventNameValue;
                    if (like.isSelected()) {
                        eventConentValue = "dislike";
                        eventNameValue = "取消点赞";
                    } else {
                        eventConentValue = "like";
                        eventNameValue = "点赞";
                    }
                    StyleSetActivity.collectShare(eventConentValue, eventNameValue, articleId + "", context);
                }
                // The selected state of the like view decides the action: selected means cancel,
                // unselected means add. This listener does not change that state itself.
                if (like.isSelected()) {
                    if(isBaoliao){
                        invoker.cancelNewsLikeBaoLiao(articleId, userInfo.getUserid());
                    }else{
                        invoker.cancelNewsLike(articleId, userInfo.getUserid(), mLikeType);
                    }
                } else {
                    if (isBaoliao) {
                        invoker.addNewsLikeBaoLiao(articleItem, userInfo.getUserid());
                    } else {
                        invoker.addNewsLike(v.getContext(), articleItem, userInfo.getUserid(), mLikeType);
                    }
                }
            }else{
            	// For guests, a tourist support mode of 1 allows a like with an empty user id.
            	// Guests can only add, never cancel, even when the view is selected. Any other
            	// mode shows the login prompt instead.
            	int mode = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getTouristSupport();
            	if (mode == 1) {
            		if (isBaoliao) {
            			invoker.addNewsLikeBaoLiao(articleItem, "");
            		} else {
            			invoker.addNewsLike(v.getContext(), articleItem, "", mLikeType);
            		}
            	}else{
            		intoLogin(context);
            	}
            }
        }
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }
}
