/*
 * Builds a configurable bottom action bar (back, collect, share, comment, like and a comment-entry
 * text box) for detail screens, and hands the taps to subclasses. onCreate reads the server's news
 * detail style config and lets a subclass toggle the title bar. initBottomView then looks up each
 * control inside bottomBarLayout, wires its listener and shows or hides it by whether its key is
 * in the config's ordered key set. orderView re-adds the controls in that set's order.
 * titleBarIsOpen is shared state: it decides whether the bottom back button shows and whether an
 * empty bar is hidden.
 */
package com.fenralia.app.newsmodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.assembly.views.BadgeView;
import com.fenralia.app.assembly.views.ImageButtonX;
import com.fenralia.app.assembly.views.LikeBadgeView;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity;
import com.fenralia.app.reslib.config.NewsDetailStyleConfig;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.CollectionBody;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Subclasses supply onCommentClick, onLikeClick, onShareClick and onCollectClick, which receive
 * taps from the bar's listeners.
 */
public abstract  class StyleSetActivity extends HandleDataCollectActivity {


	/**
	 * Looked up in initBottomView only while still null, so a value a subclass assigns before that
	 * point is kept.
	 */
	protected ViewGroup bottomBarLayout;
	protected ImageButtonX bottomCollectionBtn;
	protected View bottomShareView;

	/**
	 * Set in onCreate. Its getLinkedHashSet keys both enable bar items and give their order, and
	 * getShowIcon supplies icon URLs.
	 */
	public NewsDetailStyleConfig newsDetailStyleConfig;

	/**
	 * Starts true, so toggleTitleBar(true) does nothing until the bar has been hidden. While it is
	 * false, the bottom back button is shown instead.
	 */
	protected boolean titleBarIsOpen = true;
        protected TextView tvLetmeSay;
	protected LikeBadgeView likeBadgeView;
	protected BadgeView commentBadgeView;
	protected View bottomBack;
	protected boolean isDaheStyle = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initBottomView, because every show...WithConfig call reads this config.
		newsDetailStyleConfig =  AppFactoryGlobalConfig.getAppServerConfigInfo(this).getNewsDetailConfig();
		// Only subclasses that override openTitleBarSetting to return true let the config hide the
		// top bar. This runs before initBottomView, so the back-button and empty-bar checks see
		// the final titleBarIsOpen.
		if(openTitleBarSetting())toggleTitleBar(newsDetailStyleConfig.isShowTopBar());
		initBottomView();
	}

	/**
	 * 显示标题栏或隐藏标题栏
	 * @param show
	 */
	protected void toggleTitleBar(boolean show) {
		// Returns early when the state already matches, so the text-size panel is closed only on
		// an actual change.
		if(show == titleBarIsOpen)return;
		titleBarIsOpen = show;
		if(textSizeCtl != null) {
			textSizeCtl.setVisibility(View.GONE);
		}
		showView(show,mTitileBar);
	}

	/**
	 * 开放标题设置
	 */
	protected boolean openTitleBarSetting() {
		// Default of false keeps the title bar as it is, whatever the config says.
		return false;
	}

	private void initBottomView() {
		if(bottomBarLayout == null) {
			bottomBarLayout  = findViewById(R.id.linear_news_bottom_back_bar);
		}

		// With no configured keys and the top bar open, the back button is hidden too, so the
		// whole bar is hidden. The init calls below still run, so every field is assigned.
		if(newsDetailStyleConfig.getLinkedHashSet().size() == 0 && titleBarIsOpen) {
			bottomBarLayout.setVisibility(View.GONE);
			Log.d(TAG, "initBottomView bottom content is empty and back show on the top");
		}

		// Order matters: bottomBack and tvLetmeSay must be assigned before orderView, which adds
		// bottomBack first and maps "comment_box" to tvLetmeSay.
		initBottomBack();
		initCollect();
		initShare();
		initCommentButton();
		initLikeButton();
		initLetmeSay();
		orderView();
	}

	/**
	 * 修改底部布局大小
	 * **/
	protected void layoutBottomView(boolean answer){
		if(answer){
			LinearLayout comment_layout=findViewById(R.id.linear_comment_layout);
			LinearLayout.LayoutParams comment_arams = (LinearLayout.LayoutParams) comment_layout.getLayoutParams();
			comment_arams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			comment_arams.weight=0;
			comment_layout.setLayoutParams(comment_arams);

			LinearLayout like_layout=findViewById(R.id.linear_like_layout);
			LinearLayout.LayoutParams like_arams = (LinearLayout.LayoutParams) like_layout.getLayoutParams();
			like_arams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			like_arams.weight=0;
			like_layout.setLayoutParams(like_arams);

			LinearLayout collect_layout=findViewById(R.id.linear_collect_layout);
			LinearLayout.LayoutParams collect_arams = (LinearLayout.LayoutParams) collect_layout.getLayoutParams();
			collect_arams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			collect_arams.weight=0;
			collect_layout.setLayoutParams(collect_arams);

			LinearLayout share_layout=findViewById(R.id.linear_share_layout);
			LinearLayout.LayoutParams share_arams = (LinearLayout.LayoutParams) share_layout.getLayoutParams();
			share_arams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			share_arams.weight=0;
			share_layout.setLayoutParams(share_arams);

		}else {
			LinearLayout comment_layout=findViewById(R.id.linear_comment_layout);
			LinearLayout.LayoutParams comment_arams = (LinearLayout.LayoutParams) comment_layout.getLayoutParams();
			comment_arams.width = 0;
			comment_arams.weight=1;
			comment_layout.setLayoutParams(comment_arams);

			LinearLayout like_layout=findViewById(R.id.linear_like_layout);
			LinearLayout.LayoutParams like_arams = (LinearLayout.LayoutParams) like_layout.getLayoutParams();
			like_arams.width = 0;
			like_arams.weight=1;
			like_layout.setLayoutParams(like_arams);

			LinearLayout collect_layout=findViewById(R.id.linear_collect_layout);
			LinearLayout.LayoutParams collect_arams = (LinearLayout.LayoutParams) collect_layout.getLayoutParams();
			collect_arams.width = 0;
			collect_arams.weight=1;
			collect_layout.setLayoutParams(collect_arams);

			LinearLayout share_layout=findViewById(R.id.linear_share_layout);
			LinearLayout.LayoutParams share_arams = (LinearLayout.LayoutParams) share_layout.getLayoutParams();
			share_arams.width =0;
			share_arams.weight=1;
			share_layout.setLayoutParams(share_arams);

		}

	}


	public void setCustomIcom(){

	}
	/**
	 * 根据配置文件修改底部各个button的顺序
	 */
	protected void orderView() {
		// The map is built before removeAllViews, because the activity-level findViewById in
		// prepareOriginalViewMap would no longer find detached children.
		HashMap<String,View> map = prepareOriginalViewMap();
		LinkedHashSet<String> lh = newsDetailStyleConfig.getLinkedHashSet();
		/**
		 * 第一步		移除所有底部View
		 * 第二步		添加返回按钮
		 * 第三步		依据列表顺序添加其它控制项目
		 * 第四步		添加未进列表元素
		 */

		// 第一步 和 第二步
		bottomBarLayout.removeAllViews();
		// bottomBack always goes first, even while it is GONE.
		bottomBarLayout.addView(bottomBack);

		// 第三步
		for (String s : lh) {
			// Removing from the map marks the key as placed, and unknown keys return null and are
			// skipped. For example, keys {"share_button","comment_box"} give back, share, comment
			// box, and then the leftovers.
			View v = map.remove(s);			// 依据列表顺序添加其它控制项目  从Map 中移除
			if(v!=null) {
				bottomBarLayout.addView(v);			// 添加到底部布局
			}
		}

		// 第四步
		if(!map.isEmpty()) {
			// Leftovers come in HashMap order, which is unspecified. Their keys are absent from
			// the config, so the show...WithConfig methods have set them GONE unless something has
			// shown them since.
			for (Map.Entry<String, View> entry : map.entrySet()) {
				bottomBarLayout.addView(entry.getValue());
			}
		}

	}

	/**
	 * 准备原始View Map
	 * @return  View Map
	 */
	protected HashMap<String, View> prepareOriginalViewMap() {
		// Keys must match those tested in the show...WithConfig methods. Lookups go through the
		// activity, so the views must still be attached.
		HashMap<String, View> map = new HashMap<String, View>();
		map.put("collection_button",findViewById(R.id.linear_collect_layout));
		map.put("share_button",findViewById(R.id.linear_share_layout));
		map.put("good_button",findViewById(R.id.linear_like_layout));
		map.put("comment_button",findViewById(R.id.linear_comment_layout));
		map.put("comment_box",tvLetmeSay);
		return map;
	}

	/**
	 * 初始化喜欢按钮
	 */
	private void initLikeButton() {
			// The layout must contain this view, or the calls that follow throw.
			likeBadgeView = (LikeBadgeView)bottomBarLayout.findViewById(R.id.likeBadgeView);
			likeBadgeView.setResDiss();
			likeBadgeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onLikeClick();
				}
			});
			likeBadgeView.setmButtonClickLike(this);
			// Visibility follows only the "good_button" key.
			showLikeButtonWithConfig(true);

	}
	/**
	 *  初始化评论按钮
	 */
	private void initCommentButton() {
			commentBadgeView =  (BadgeView)bottomBarLayout.findViewById(R.id.commentBadgeView);
			commentBadgeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCommentClick();
				}
			});
			// Visibility and icon follow the "comment_button" key.
			showCommentButtonWithConfig(true);
	}

	protected abstract void onCommentClick();

	protected abstract void onLikeClick();

	/**
	 *	分享初始化
	 */
	private void initShare() {

			bottomShareView = bottomBarLayout.findViewById(R.id.image_bottom_share);
			bottomShareView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onShareClick();

				}
			});
			// Image-text detail screens always hide share. Other screens follow the "share_button"
			// key.
			if(this instanceof ImageTextDetailActivity) {
				showShareWithConfig(false);
			}else {
				showShareWithConfig(true);//分享按钮显示
			}

	}

	protected abstract void onShareClick();

	/**
	 * 分享上报
	 * @param action_type
	 * @param action_value
	 * @param itemId
	 * @param context
	 */
	public static void collectShare(String action_type, String action_value,String itemId,Context context){
		// Sends a behaviour report for an article share. biz_item_id joins type and id, so itemId
		// "123" gives "article_123".
		CollectionBody collectionBody=new CollectionBody(context);
		collectionBody.item_type="article";
		collectionBody.item_id=String.valueOf(itemId);
		collectionBody.content_location="CL011";
		collectionBody.biz_item_id=collectionBody.item_type+"_"+collectionBody.item_id;
		collectionBody.action_type=action_type;
		collectionBody.action_value=action_value;
		// The report is asynchronous and its result is only logged, so callers get no outcome
		// back.
		CollectTools.Companion.collectBehavior(context, collectionBody, new CollectTools.OnCollectListener() {
			@Override
			public void onSuccess(String s) {
				Log.e("","share collect:"+s);
			}

			@Override
			public void onFail() {
				Log.e("","share collect: failed");
			}
		});
	}

	/**
	 *	初始化收藏按钮
	 */
	private void initCollect() {

			bottomCollectionBtn = (ImageButtonX) bottomBarLayout
					.findViewById(R.id.image_bottom_collect);
			bottomCollectionBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCollectClick();
				}

			});
			// Visibility follows only the "collection_button" key.
			showCollectWithConfig(true);
	}

	protected abstract  void onCollectClick();

	/**
	 *	初始化关闭按钮
	 */
	private void initBottomBack() {
			bottomBack = bottomBarLayout.findViewById(R.id.view_bottom_back);
			bottomBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// The bottom back button shows only while the top title bar is hidden, so a back
			// control is on top or at the bottom.
			showBottomBack(!titleBarIsOpen);
	}

	/**
	 * 初始化评论输入框
	 */
	private void initLetmeSay() {
			tvLetmeSay=(TextView) bottomBarLayout.findViewById(R.id.tv_letme_say);
			tvLetmeSay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Logged-in users open the question screen by class name through reflection,
					// so renaming that class or its startActivity method fails only at run time.
					// articleItem must be set before the tap, and its id is narrowed to int. Users
					// who are not logged in are sent to login instead.
					if (UserInfo.isLogin(v.getContext())) {

						Reflect.on("com.fenralia.app.answer.activity.AddQuestionActivity").
								call("startActivity", v.getContext(),"",articleItem.getTitle(),(int)articleItem.getId(),articleItem.getType());
					} else {
						LoginUtils.invokeLogin(v.getContext());
					}

				}
			});
			showLetMeSayWithConfig(true);
	}
	protected abstract void onLetMeSayClick();

	//设置关闭按钮是否显示
	protected void showBottomBack(boolean show) {
		showView(show, bottomBack);
	}
	/**
	 * 评论文本框是否显示
	 * @param show
	 */
	protected void showLetMeSayWithConfig(boolean show) {
		// The comment box is shown only when "comment_box" is configured and show is true.
		boolean isEnable=newsDetailStyleConfig.getLinkedHashSet().contains("comment_box");
		showView(isEnable && show, tvLetmeSay);
		// Gravity and prompt text are set even when the box is hidden. Micro-live screens get a
		// "write a comment" prompt, and others get a follow-up-question prompt.
		tvLetmeSay.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
		if(this instanceof MicroLiveDetailActivity){
			tvLetmeSay.setText("    写评论…");
		}else {
			tvLetmeSay.setText("    追问一下...");
		}

		// Button groups switch to wrap-content while the box is visible, and to equal weights
		// otherwise.
		layoutBottomView(isEnable && show);

	}

	/**
	 *	控制收藏图片的显示与隐藏
	 */
	protected void showCollectWithConfig(boolean show) {
		boolean isEnable=newsDetailStyleConfig.getLinkedHashSet().contains("collection_button");
		showView(isEnable && show, bottomBarLayout.findViewById(R.id.linear_collect_layout));
	}

	/**
	 *	控制分享图片的显示与隐藏
	 */
	protected void showShareWithConfig(boolean show) {
		// Matched by simple class name rather than instanceof. That screen never shows share,
		// whatever the config or argument.
		if("SspVideoVodHorizontalStyleActivity".equals(this.getClass().getSimpleName())	) {
			showView(false, bottomBarLayout.findViewById(R.id.linear_share_layout));
			return;
		}

		boolean isEnable=newsDetailStyleConfig.getLinkedHashSet().contains("share_button");
		showView(isEnable && show, bottomBarLayout.findViewById(R.id.linear_share_layout));
		// The icon is reloaded on each call, whether or not the share group is visible.
		GlideUtils.loadUrl(newsDetailStyleConfig.getShowIcon().share_button_un_icon,(ImageView)bottomBarLayout.findViewById(R.id.image_bottom_share),null,getResources().getDrawable(R.drawable.common_share));

	}

	/**
	 *	控制评论按钮的显示与图标
	 */
	protected void showCommentButtonWithConfig(boolean show) {
			boolean isEnable=newsDetailStyleConfig.getLinkedHashSet().contains("comment_button");
		// The comment group is shown only when "comment_button" is configured and show is true;
		// its icon comes from the config.
		showView(isEnable && show, bottomBarLayout.findViewById(R.id.linear_comment_layout));
		BadgeView badgeView=(BadgeView)bottomBarLayout.findViewById(R.id.commentBadgeView);
		GlideUtils.loadUrl(newsDetailStyleConfig.getShowIcon().comment_button_un_icon,badgeView.getBadgeImageView(),null,getResources().getDrawable(R.drawable.common_comments));
	}

	/**
	 *	控制喜欢图片的显示与隐藏
	 */
	protected void showLikeButtonWithConfig(boolean show) {
		boolean isEnable=newsDetailStyleConfig.getLinkedHashSet().contains("good_button");
		showView(isEnable && show, bottomBarLayout.findViewById(R.id.linear_like_layout));
	}

	/**
	 * GONE rather than INVISIBLE frees the item's space, which the weights in layoutBottomView
	 * rely on.
	 */
	protected void showView(boolean show, View view) {
		if (show) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies one flag to both the text box and the comment button. Each still also needs its own
	 * config key.
	 */
	public void showCommentRelativeView(boolean b) {
		showLetMeSayWithConfig(b);
		showCommentButtonWithConfig(b);
	}
	/**
	 * Only the exact string "1" counts as comments enabled. null or any other value gives false.
	 */
	protected  boolean isShowComment(ArticleItem item){
		String isComment = item.getIsComment();
		if("1".equals(isComment)){
			return true;
		}else
			return false;
	}

}
