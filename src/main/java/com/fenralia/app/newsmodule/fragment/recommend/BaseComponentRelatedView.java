/*
 * Shared frame for a related-content block on a detail page. The constructor inflates the subclass
 * layout, binds the common header and footer views and attaches the hidden root. setData then
 * styles the title and the see-more control from a ComponentItem, stores the article context and
 * requests the list. Results come back through RelatedDataCallBack into the subclass hooks
 * onDataSuccess and onDataFault, which are left to reveal the block, since both this view and its
 * root start GONE. Tapping the top header or the footer text opens RelatedListActivity with the
 * stored ids.
 */
package com.fenralia.app.newsmodule.fragment.recommend;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.NetImageViewE;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.ShowSwitch;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.RelatedListActivity;
import com.fenralia.app.newsmodule.utils.ComponentRelativeInvoker;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;

import org.json.JSONObject;

/**
 * 相关推荐组件基类
 */
public abstract class BaseComponentRelatedView extends FrameLayout implements View.OnClickListener {

    protected View mRootView = null; //根布局
    protected View mTopContainer; //相关推荐容器
    //底部加载更多的容器
    protected View mFootMoreContainer;
    protected TextView mFootSeeMoreText;

    protected TextView mTextTitle;
    protected View mTitleView;

    protected NetImageViewE mImageTitle;
    protected RelativeLayout mTextTitleContainer;
    //标题下的底部view
    protected View mTopDownViewLine;

    //点击更多容器
    protected View mTopMoreContainer;
    //更多查看
    protected TextView moreText;
    //更多查看的图标
    protected ImageView moreImage;
    /**
     * Put into the see-more intent only when it is non-empty.
     */
    protected String tipoff_catalogid;
    public RelatedDataCallBack mDataCallBack;
    public String componentId;

    /**
     * Article context copied in by setData. getRelateNewsList sends all of these, and onClick
     * forwards every one except vid.
     */
    public String article_title;
    public String article_id;
    public String vid;
    public ComponentRelativeInvoker componentRelativeInvoker;
    /**
     * Passed unchanged to the invoker and to the see-more intent; it stays 1 until setData
     * replaces it.
     */
    public int type = 1;

    protected View qingdao_separate;

    protected ComponentItem componentItem;

    /**
     * Public field set from outside; ComponentRecommendNewsView copies it onto every loaded
     * article.
     */
    public ShowSwitch showSwitch;

    public BaseComponentRelatedView(@NonNull Context context) {
        this(context, null);
    }

    public BaseComponentRelatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initView must inflate mRootView before the subclass's initOtherViews looks up
     * its own views inside it, and the root is attached only after both have run. Field
     * initialisers in a subclass run only after this constructor returns.
     */
    public BaseComponentRelatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initOtherViews();
        addView(mRootView);
    }

    protected void initView(Context context) {
        // The frame and its root both start GONE, so an empty or failed request leaves nothing on
        // screen until a subclass shows them.
        setVisibility(GONE);
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // addView in the constructor gives it FrameLayout defaults.
        mRootView = LayoutInflater.from(context).inflate(setLayoutRes(), null);
        mRootView.setVisibility(View.GONE);

        mTopContainer = Utility.findViewById(mRootView, R.id.topLayoutRect);
        mFootMoreContainer = Utility.findViewById(mRootView, R.id.jinghuafoot);
        mFootSeeMoreText = (TextView) Utility.findViewById(mRootView, R.id.checktoSeeMore);
        mTextTitle = (TextView) Utility.findViewById(mRootView, R.id.jinghuaTitle);
        mTitleView = Utility.findViewById(mRootView, R.id.title_view);

        mImageTitle = (NetImageViewE) Utility.findViewById(mRootView, R.id.jinghuatitle_image);
        mTextTitleContainer = (RelativeLayout) Utility.findViewById(mRootView, R.id.jinghua_texttitle);
        mTopDownViewLine = Utility.findViewById(mRootView, R.id.jinghua_down_view);
        moreImage = (ImageView) Utility.findViewById(mRootView, R.id.moretext_imag);
        mTopMoreContainer = Utility.findViewById(mRootView, R.id.jinghua_moreTextview);
        moreText = (TextView) Utility.findViewById(mRootView, R.id.moreText);

        qingdao_separate = Utility.findViewById(mRootView, R.id.qingdao_separate);


    }

    /**
     * 布局
     */
    public abstract int setLayoutRes();

    /**
     * 初始化其他view
     */
    public abstract void initOtherViews();


    /**
     * setMoreStyle and setTitleStyles work only from the passed item. getRelateNewsList reads
     * componentItem, componentId, the article fields and vid, so every assignment must come before
     * it. componentId is the numeric id turned into a string; for example, 42 becomes "42".
     */
    public void setData(String article_id, String article_title, ComponentItem componentItem, String vid, int type) {
        setMoreStyle(componentItem);
        setTitleStyles(componentItem);
        this.vid = vid;
        this.article_id = article_id;
        this.article_title = article_title;
        this.componentId = componentItem.getId() + "";
        this.componentItem = componentItem;
        this.type = type;


        getRelateNewsList();
    }

    /**
     * The argument order differs here: the title comes before the id, the reverse of the
     * five-argument overload. vid is sent as null.
     */
    public void setData(String article_title, String article_id, ComponentItem componentItem, int type) {

        setData(article_id, article_title, componentItem, null, type);
    }



    /**
     * Creates a fresh callback and invoker on every call. The user id is sent only for a logged-in
     * user on a component of type 1004 or 1005; every other case sends null. For example, a
     * logged-in user on type 1003 still requests without an id.
     */
    public void getRelateNewsList() {
        mDataCallBack = new RelatedDataCallBack();
        componentRelativeInvoker = new ComponentRelativeInvoker(mDataCallBack);
        if (UserInfo.isLogin(getContext())
                && (componentItem.getType() == 1004
                || componentItem.getType() == 1005)) {
            componentRelativeInvoker.getContentComponent(article_title, componentId, article_id,
                    UserInfo.getUserInfo(getContext()).getUserid(), vid, type, 0, 0);
        } else {
            componentRelativeInvoker.getContentComponent(article_title, componentId, article_id,
                    null, vid, type, 0, 0);
        }

    }


    /**
     * Forwards the invoker's two outcomes straight to the subclass hooks. As an inner class, it
     * keeps a reference to this view.
     */
    public class RelatedDataCallBack implements DataInvokeCallBack<ArticleListData> {
        @Override
        public void success(ArticleListData data) {
            onDataSuccess(data);
        }

        @Override
        public void fault(Object errormsg) {
            onDataFault(errormsg);
        }
    }


    public abstract void onDataSuccess(ArticleListData data);

    public abstract void onDataFault(Object errormsg);

    /**
     * 设置"查看更多"显示样式
     * more_position为1时显示在组件底部，否则显示在组件顶部
     */
    public void setMoreStyle(ComponentItem origialItem) {
        // Defaults used when other_field is absent or reading it throws: the top position and an
        // empty label. The string resource fills in only when other_field exists but has no
        // more_name.
        int moreposition = 0; //默认在组件顶部
        String moreName = "";
        try {


            // A null orginDataObject throws here. The catch keeps the defaults, so the visibility
            // setup below still runs.
            JSONObject jsonObject = origialItem.orginDataObject.optJSONObject("other_field");
            if (jsonObject != null) {
                moreposition = jsonObject.optInt("more_position", 0);
                moreName = jsonObject.optString("more_name", getContext().getString(R.string.Jinghua_seeMore));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // A show_more of 0 wins over any position and hides both see-more containers.
        if (origialItem.getShow_more() == 0) {//不显示更多
            mTopMoreContainer.setVisibility(View.GONE);
            mFootMoreContainer.setVisibility(View.GONE);
        } else if (moreposition == 1) { //组件底部显示
            mTopMoreContainer.setVisibility(View.GONE);
            mFootMoreContainer.setVisibility(View.VISIBLE);
            mFootSeeMoreText.setText(moreName);
            // In this branch only the footer text gets the listener; onClick matches it by its
            // checktoSeeMore id.
            mFootSeeMoreText.setOnClickListener(this);
        } else { //显示在组件顶部
            moreText.setText(moreName);
            moreText.setText("更多资讯");
            mTopMoreContainer.setVisibility(View.VISIBLE);
            mFootMoreContainer.setVisibility(View.GONE);
            // The whole top container becomes clickable, matching the topLayoutRect id that
            // onClick checks.
            mTopContainer.setOnClickListener(this);
        }

    }


    /**
     * 设置标题样式
     */
    public void setTitleStyles(ComponentItem componentItem) {

        // Both title kinds below use the margintb dimension for top and bottom padding and the
        // marginlr dimension for start and end padding.
        Resources resources = getContext().getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
        int marginlr = resources.getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);

        // title_type selects a text title (1), an image title (2) or no title (3). Any other value
        // leaves the inflated layout unchanged.
        if (componentItem.getTitle_type() == 1) { //显示文字标题
            mTextTitleContainer.setVisibility(View.VISIBLE);
            mImageTitle.setVisibility(View.GONE);

            mTopContainer.setPaddingRelative(marginlr, dimensionPixelSize, marginlr, dimensionPixelSize);

            mTextTitle.setText(componentItem.getTitle());

            // text_align 1 centres the title in its RelativeLayout and tints the under-line with
            // the server main color. 2 hides the side title view and the line. Other values keep
            // the alignment from the XML.
            if (componentItem.getText_align() == 1) { //居中
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                RelativeLayout.LayoutParams textTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textTitleParams.alignWithParent = true;
                textTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT, mTextTitle.getId());
                mTextTitle.setLayoutParams(textTitleParams);
                mTextTitle.setGravity(Gravity.CENTER);
                mTextTitle.setTextColor(Color.parseColor("#222222"));
                mTopDownViewLine.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
            } else if (componentItem.getText_align() == 2) { // 左对齐
                mTextTitle.setTextColor(Color.parseColor("#222222"));
                mTitleView.setVisibility(View.GONE);
                mTopDownViewLine.setVisibility(View.GONE);
                mTitleView.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());


            }


        } else if (componentItem.getTitle_type() == 2) { //显示图片标题
            mImageTitle.setVisibility(View.VISIBLE);
            mTopContainer.setPaddingRelative(marginlr, dimensionPixelSize, marginlr, dimensionPixelSize);

            // For an image title, getTitle carries the image source rather than display text.
            mImageTitle.load(componentItem.getTitle());
        } else if (componentItem.getTitle_type() == 3) { // 不显示标题
            mTopDownViewLine.setVisibility(View.GONE);
            mTextTitle.setVisibility(GONE);
        }

    }

    /**
     * 查看更多
     */
    @Override
    public void onClick(View v) {
        // Accepts both entry points that setMoreStyle may register, the footer text and the top
        // container. Clicks from any other view are ignored.
        if (v.getId() == R.id.checktoSeeMore || v.getId() == R.id.topLayoutRect) {
            Intent intent = new Intent();
            intent.setClass(getContext(), RelatedListActivity.class);
            if (!TextUtils.isEmpty(tipoff_catalogid)) {
                intent.putExtra("tipoff_catalogid", tipoff_catalogid);
            }
            intent.putExtra("componentId", componentId);
            intent.putExtra("article_title", article_title);
            intent.putExtra("article_id", article_id);
            intent.putExtra("type", type);
            getContext().startActivity(intent);
        }
    }


}
