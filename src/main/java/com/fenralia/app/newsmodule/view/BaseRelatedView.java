/*
 * Abstract header-and-list block for related articles that stays hidden until the server returns a
 * non-empty list. Construction inflates the subclass layout and looks up the title and "more"
 * views. setData with a title, id and component styles the header from the component, stores the
 * identifiers and requests the list; the callback reveals the view and hands the data to the
 * subclass. The other setData styles the block and hides both "more" areas without requesting
 * anything. A "more" click opens RelatedListActivity with the stored identifiers, so these fields
 * must be set before the user can tap.
 */
package com.fenralia.app.newsmodule.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.NetImageViewE;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.RelatedListActivity;
import com.fenralia.app.newsmodule.utils.ComponentRelativeInvoker;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.DefaultBgUtil;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseRelatedView extends FrameLayout {

    protected View mView;

    public Context mContext;

    /** View container(Top)*/
    protected View mTopContainer;
    /** Title(Image)*/
    protected NetImageViewE mImageTitle;
    /** Title(Text)*/
    protected TextView mTextTitle;
    /** Title marker*/
    protected View mTitleView;
    /** Title Root(Text)*/
    protected RelativeLayout mTextTitleContainer;
    /** Line below the title*/
    protected View mTopDownViewLine;
    /** More container(Top)*/
    protected View mTopMoreContainer;
    /** More(Image)*/
    protected ImageView moreImage;
    /** More(Text)*/
    public TextView moreText;
    /** View container(Foot)*/
    View mFootMoreContainer;
    /** More on click*/
    protected TextView mFootSeeMoreText;
    /** Has-more hint*/
    protected TextView hasMore;
    /** Tag View*/
    protected TagView mTagView;

    /**
     * componentId, article_id, article_title and type are sent both with the list request and in
     * the intent of the "more" screen; type defaults to 1 when setData with a type is never
     * called.
     */
    public String  componentId;
    public String  article_id;
    public String article_title;
    public int type = 1;

    /**
     * Each constructor assigns mContext before initView, because inflation uses mContext.
     */
    public BaseRelatedView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BaseRelatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaseRelatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    public BaseRelatedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * The component is stored before getRelateNewsList because the request reads componentItem to
     * choose whether to send the user id. setStyles runs before the identifiers are assigned,
     * which works because onMoreClicks reads them only when clicked.
     */
    public void setData(String article_title, String article_id, ComponentItem item, int type){

        setStyles(item);

        this.article_id = article_id;
        this.article_title = article_title;
        this.componentId = item.getId()+"";
        componentItem= item;
        this.type = type;
        getRelateNewsList();
    }
    public void setData(ArticleItem articleItem, ComponentItem componentItem){
        setStyles(componentItem);
        this.componentItem = componentItem;
        this.componentId = componentItem.getId()+"";
        this.articleItem = articleItem;
        setBuildData();
    }

    /**
     * Hides both "more" containers regardless of what setStyles chose; subclasses may override it
     * to fill the view from the given article.
     */
    public void setBuildData(){
            mTopMoreContainer.setVisibility(View.GONE);
            mFootMoreContainer.setVisibility(View.GONE);
    }

    /**
     * Reads more_position and more_name from the component's other_field JSON. If other_field is
     * absent, moreName stays empty and morePosition 0, so the top "more" area shows blank text.
     * Any exception while reading also keeps these defaults.
     */
    protected void setStyles(ComponentItem item) {
        String moreName = "";
        int morePosition = 0;
        try {
            JSONObject obj = item.orginDataObject.optJSONObject("other_field");
            if (obj != null) {
                morePosition = obj.optInt("more_position", 0);
                moreName = obj.optString("more_name", getContext().getString(R.string.Jinghua_seeMore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // show_more 0 hides both "more" areas; otherwise position 1 uses the footer and any other
        // value uses the header.
        if (item.getShow_more() == 0) {
            mTopMoreContainer.setVisibility(View.GONE);
            mFootMoreContainer.setVisibility(View.GONE);
        } else if (morePosition == 1) {
            // bottom
            mTopMoreContainer.setVisibility(View.GONE);
            mFootMoreContainer.setVisibility(View.VISIBLE);
            mFootSeeMoreText.setText(moreName);
            mFootSeeMoreText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClicks();
                }
            });
        } else {
            mTopMoreContainer.setVisibility(View.VISIBLE);
            moreText.setText(moreName);
            mFootMoreContainer.setVisibility(View.GONE);
            // The listener goes on the whole header container, so tapping anywhere in the title
            // bar opens the list, not only the "more" text.
            mTopContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClicks();
                }
            });
        }


        int containerPadding = getContext().getResources().getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
        int containerMargin = getContext().getResources().getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);


        // One tint colour is used for the title text, the underline and the marker bar.
        int color = DefaultBgUtil.getTintColor(getContext());

        if (item.getTitle_type() == 1) {
            // TEXT
            mTextTitleContainer.setVisibility(View.VISIBLE);
            mImageTitle.setVisibility(View.GONE);
            mTopContainer.setPaddingRelative(containerMargin, containerPadding, containerMargin, containerPadding);
            mTextTitle.setText(item.getTitle());

            // Alignment 1 centres the title and tints the underline; alignment 2 tints the title,
            // shows the marker bar and hides the underline; other values keep the layout defaults.
            if (item.getText_align() == 1) {
                RelativeLayout.LayoutParams rrb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rrb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                rrb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rrb.alignWithParent = true;
                rrb.addRule(RelativeLayout.CENTER_IN_PARENT, mTextTitle.getId());
                mTextTitle.setLayoutParams(rrb);
                mTextTitle.setGravity(Gravity.CENTER);
                mTextTitle.setTextColor(color);
                mTopDownViewLine.setBackgroundColor(color);
            } else if (item.getText_align() == 2) {

                mTextTitle.setTextColor(color);
                mTitleView.setVisibility(View.VISIBLE);
                mTopDownViewLine.setVisibility(View.GONE);
                mTitleView.setBackgroundColor(color);
            }
        } else if (item.getTitle_type() == 2) {
            // =2 IMAGE
            mImageTitle.setVisibility(View.VISIBLE);
            mTopContainer.setPaddingRelative(containerMargin, containerPadding, containerMargin, containerPadding);
            // With an image title, the title string is passed to the image view to load rather
            // than shown as text.
            mImageTitle.load(item.getTitle());
        } else if (item.getTitle_type() == 3) {
            // =3 NONE
            mTopDownViewLine.setVisibility(View.GONE);
            mTextTitle.setVisibility(View.GONE);
        }
        // Called last so a subclass override can change anything set above.
        setExpandStyle();
    }
    /**
     * The component itself goes in the "data" extra, so ComponentItem must be storable in an
     * Intent.
     */
    protected void onMoreClicks() {
        Intent intent = new Intent();
        intent.putExtra("data", componentItem);
        intent.setClass(getContext(), RelatedListActivity.class);
        intent.putExtra("componentId",componentId);
        intent.putExtra("article_id",article_id);
        intent.putExtra("article_title",article_title);
        intent.putExtra("type", type);
        getContext().startActivity(intent);
    }


    /**
     * Runs from the superclass constructor, so subclass getViewLayOutId implementations run before
     * the subclass's own fields are initialised and must not depend on them.
     */
    public void initView(){

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        setLayoutParams(params);
        mView = LayoutInflater.from(mContext).inflate(getViewLayOutId(),null);
        mTagView = (TagView) mView.findViewById(R.id.tagView);
        hasMore = (TextView) mView.findViewById(R.id.hasMore);
        //foot
        mFootMoreContainer = Utility.findViewById(mView, R.id.jinghuafoot);
        mFootSeeMoreText = (TextView) Utility.findViewById(mView, R.id.checktoSeeMore);


        mTextTitleContainer = (RelativeLayout) Utility.findViewById(mView, R.id.jinghua_texttitle);
        mTopContainer = Utility.findViewById(mView, R.id.topLayoutRect);

        //title
        mImageTitle = (NetImageViewE) Utility.findViewById(mView, R.id.jinghuatitle_image);
        mTextTitle = (TextView) Utility.findViewById(mView, R.id.jinghuaTitle);
        mTitleView = Utility.findViewById(mView, R.id.title_view);
        mTopDownViewLine = Utility.findViewById(mView, R.id.jinghua_down_view);
        moreImage = (ImageView) Utility.findViewById(mView, R.id.moretext_imag);
        mTopMoreContainer = Utility.findViewById(mView, R.id.jinghua_moreTextview);
        moreText = (TextView)Utility.findViewById(mView, R.id.moreText);
        addView(mView);
        // Hidden until the success callback receives at least one article.
        setVisibility(GONE);
    }


    private RelateArticledDataCallBack relateArticledDataCallBack;
    private ComponentRelativeInvoker componentRelativeInvoker;
    List<ArticleItem> listArticles ;
    ArticleItem articleItem;
    ComponentItem componentItem;


    /**
     * A fresh callback and invoker are made on every call. The user id is sent only when logged in
     * and the component type is 1004 or 1005; otherwise null goes in its place.
     */
    public void getRelateNewsList() {
        relateArticledDataCallBack = new RelateArticledDataCallBack();
        componentRelativeInvoker = new ComponentRelativeInvoker(relateArticledDataCallBack);
        if (UserInfo.isLogin(getContext())  && componentItem !=null &&( componentItem.getType() == 1004||componentItem.getType() == 1005)){
            String userId=UserInfo.getUserInfo(getContext()).getUserid();
            componentRelativeInvoker.getContentComponent(article_title, componentId, article_id, userId,null, type, 0,0);
        }else {
            componentRelativeInvoker.getContentComponent(article_title, componentId, article_id,null,null, type, 0,0);
        }
    }

    class RelateArticledDataCallBack implements DataInvokeCallBack<ArticleListData> {

        @Override
        public void success(ArticleListData data) {
            // listArticles is replaced even when the list is empty, but the view is shown and the
            // subclass notified only for a non-empty list; a null or empty result leaves
            // visibility unchanged.
            if (data!=null){
                listArticles = data.articleList;
                if (listArticles!= null && listArticles.size() != 0) {
                    setVisibility(VISIBLE);
                    onNetDataSuccess(data);
                }
            }
        }
        @Override
        public void fault(Object error) {
            // Failures go straight to the subclass; this class does not change visibility on
            // failure.
            onNetDataFailure(error);
        }
    }
    abstract int getViewLayOutId();
    abstract void onNetDataFailure(Object error);
    abstract void onNetDataSuccess(ArticleListData data);

    /**
     * Empty hook that subclasses may override to adjust the layout after the header is styled.
     */
    public void setExpandStyle(){

    }
}
