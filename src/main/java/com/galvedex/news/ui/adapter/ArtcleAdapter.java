/*
 * Binds a list of media accounts to rows, each showing the account name, avatar, a follow or arrow
 * icon, and up to two article previews taken from the account's article list. Three shared click
 * listeners find their data in the clicked view's tag. The row area opens an account page. The
 * icon runs MediaFocusTask and, in its callback, redraws the list and opens the same page. Each
 * preview opens that article in MediaWebViewActivity. updateList replaces the contents.
 * isMyArticle is fixed at construction; when true, every row shows the arrow icon and a clicked
 * account is marked as followed.
 */
package com.galvedex.news.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountIntro;
import com.galvedex.news.model.selfmedia.ArticleBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.loader.Callback;
import com.galvedex.news.ui.loader.MediaFocusTask;
import com.galvedex.news.ui.tab.selfmedia.ArticleNewsActivity;
import com.galvedex.news.ui.tab.selfmedia.MediaWebViewActivity;
import com.galvedex.news.ui.widget.BadgeView;
import com.galvedex.news.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章数据适配器
 */
public class ArtcleAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	/**
	 * Owned by the adapter; updateList copies the given items in, so later changes to the caller's
	 * list structure do not reach the rows.
	 */
	private List<Account> dataList = new ArrayList<Account>();
	private Activity activity;
	protected static final String tag = "ArtcleAdapter";
	/**
	 * 列表的点击事件
	 */
	private OnClickListener item_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The account is the tag that getView puts on the row's click area; a view without one
			// is logged and ignored.
			Account account = (Account) v.getTag();
			if (account == null) {
				Log.e(tag,"no tag in item click.");
				return;
			}
			// The flag is set on the Account object held in dataList, so it stays set for later
			// redraws and is carried to the next page.
			if(isMyArticle){
				//表明在已经订阅的文章栏目进入的文章详情，所以此文章栏目就是已经关注的
				account.isFocused = true;
			}
			// Accounts of app type "WeiSite" open ArticleNewsActivity with the account itself. Any
			// other type opens MediaWebViewActivity with an AccountIntro whose more, title and
			// follow flag are copied from the account, plus the account.
			if("WeiSite".equals(account.getApp_type())){
				ActivityUtils.gotoOtherPageWithSerializable(activity, ArticleNewsActivity.class, "media_account", account);
			}else{
				AccountIntro accountIntro = new AccountIntro();
				accountIntro.more = account.getMore();
				accountIntro.title = account.public_name;
				accountIntro.isFocus = account.isFocused;
				ActivityUtils.gotoOtherPageWithSerializable(activity, MediaWebViewActivity.class, 
						"media_account_intro", accountIntro,"media_account", account);
			}
		}
	};
	
	/**
	 * 关注按钮的点击事件
	 */
	private OnClickListener addicon_click = new OnClickListener() {
		// icon-item click event
		@Override
		public void onClick(View v) {
			final Account account = (Account) v.getTag();
			if (account == null) {
				Log.e(tag,"no tag in item click.");
				return;
			}
			// The current login is read at click time and passed both to the task's constructor
			// and to execute.
			final LoginBean loginBean = DaHeApplication.getInstance().getmLoginBean();
			MediaFocusTask focus = new MediaFocusTask(activity, loginBean, account, new Callback() {
				
				@Override
				public void cleanData(int code) {
					// The callback ignores its code. It first redraws the rows, so getView
					// re-reads isFocused to choose the icon and its listener, then opens the same
					// page as a row click.
					notifyDataSetChanged();
					if("WeiSite".equals(account.getApp_type())){
						ActivityUtils.gotoOtherPageWithSerializable(activity, ArticleNewsActivity.class, "media_account", account);
					}else{
						AccountIntro accountIntro = new AccountIntro();
						accountIntro.more = account.getMore();
						accountIntro.title = account.public_name;
						accountIntro.isFocus = account.isFocused;
						ActivityUtils.gotoOtherPageWithSerializable(activity, MediaWebViewActivity.class, 
								"media_account_intro", accountIntro,"media_account", account);
					}
				}
				
			});
			focus.execute(loginBean);
		}
	};
	
	/**
	 * Opens one article preview. The ArticleBean tag set on layout_01 or layout_02 becomes an
	 * AccountIntro carrying its intro, content as more, token, category as title and cover, which
	 * is shown in MediaWebViewActivity.
	 */
	private OnClickListener sub_item_click = new OnClickListener() {
		// sub-item click event
		public void onClick(View v) {
			// Any exception while building the intro or starting the page is logged instead of
			// reaching the list.
			try {
				ArticleBean bean = (ArticleBean) v.getTag();
				if (bean == null) {
					return;
				}
				AccountIntro accountIntro = new AccountIntro();
				accountIntro.info = bean.intro;
				accountIntro.more = bean.content;
				accountIntro.token = bean.token;
				accountIntro.title = bean.category;
				accountIntro.picture_url = bean.getCover();
				ActivityUtils.gotoOtherPageWithSerializable(activity, MediaWebViewActivity.class, "media_account_intro", accountIntro);

			} catch (Exception e) {
				Log.e("ArticleBean item onClick",	e.getMessage(), e);
			}
		}
	};
	
	/**
	 * 是否为我的订阅栏目
	 */
	private boolean isMyArticle = false;
	
	/**
	 * The inflater builds rows in getView; activity is the context for every page the listeners
	 * open.
	 */
	public ArtcleAdapter(Activity activity,LayoutInflater inflater,boolean isMyArticle) {
		this.activity = activity;
		this.inflater = inflater;
		this.isMyArticle = isMyArticle;
	}

	// 定义相应的内部类，实现方法
	private class ViewHolder{
		/**
		 * Each row has the account header plus two fixed preview slots; getView shows or hides the
		 * slots per item instead of creating views.
		 */
		private TextView category;//栏目标题
		private CircleImageView icon;//栏目icon
		private ImageView addIcon;//订阅栏目的按钮
		private View clickLayout;//item的点击区域
		//第一条新闻
		private TextView title_01;//新闻标题
		private TextView subTitle_01;//新闻简介
		private ImageView image_01;//新闻封面
		private View layout_01;//第一条新闻的内容
		private View line_01;//第一条新闻和第二条新闻间的分割线
		//第二条新闻
		private View layout_02;//第二条新闻的内容
		private View line_02;//第二条新闻的分割线
		private TextView title_02;//新闻标题
		private TextView subTitle_02;//新闻简介
		private ImageView image_02;//新闻封面
	}
	
	
	/**
	 * 清除ImageView中的图片
	 * @param imageView
	 */
	public void clearBitmap(ImageView imageView){
		// Both the bitmap and the drawable are set to null, so the view shows nothing.
		imageView.setImageBitmap(null);
		imageView.setImageDrawable(null);
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}
	
	@Override
	public Account getItem(int position) {
		return dataList.get(position);
	}
	
	/**
	 * Null or empty input leaves the adapter empty; notifyDataSetChanged runs in every case, so
	 * the list redraws.
	 */
	public void updateList(List<Account> list) {
		dataList.clear();
		if(list != null && !list.isEmpty()){
			dataList.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Account bean = getItem(position);
		ViewHolder viewHolder;
		// A new row is inflated once and its views are cached in a holder in its tag. A recycled
		// row reuses that holder, so every view it shows must be reset below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_item, null);
			viewHolder = new ViewHolder();
			viewHolder.category = (TextView) convertView.findViewById(R.id.article_category);
			viewHolder.icon = (CircleImageView) convertView.findViewById(R.id.article_icon);
			viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.article_add);
			viewHolder.clickLayout = (View)convertView.findViewById(R.id.item_click_layout);
			//第一条新闻
			viewHolder.title_01 = (TextView) convertView.findViewById(R.id.article_title_01);
			viewHolder.subTitle_01 = (TextView) convertView.findViewById(R.id.article_subtitle_01);
			viewHolder.image_01 = (ImageView) convertView.findViewById(R.id.article_image_01);
			viewHolder.layout_01 = (View) convertView.findViewById(R.id.article_layout_01);
			viewHolder.line_01 = (View) convertView.findViewById(R.id.article_line_01);			
			//第二条新闻
			viewHolder.layout_02 = (View) convertView.findViewById(R.id.article_layout_02);
			viewHolder.line_02 = (View) convertView.findViewById(R.id.article_line_02);
			viewHolder.title_02 = (TextView) convertView.findViewById(R.id.article_title_02);
			viewHolder.subTitle_02 = (TextView) convertView.findViewById(R.id.article_subtitle_02);
			viewHolder.image_02 = (ImageView) convertView.findViewById(R.id.article_image_02);
			//绑定viewHolder
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		
		// hasSecondSubNews is only read when hasSubNews is true, and there it means at least two
		// articles. For example, a list of size 1 gives false, while size 3 gives true and only
		// the first two are shown.
		boolean hasSubNews = false;
		boolean hasSecondSubNews = false;
		if(bean.articleList==null || bean.articleList.isEmpty()){
			hasSubNews = false;
		}else{
			hasSubNews = true;
		}
		if(bean.articleList != null && bean.articleList.size()==1){
			//只有1条新闻
			hasSecondSubNews = false;
		}else{
			//至少有2条新闻
			hasSecondSubNews = true;
		}
		// 栏目信息
		viewHolder.category.setText(bean.public_name);
		// The arrow is shown on the subscribed tab or for a followed account; otherwise the
		// subscribe button is shown.
		viewHolder.addIcon.setImageResource(isMyArticle || bean.isFocused ? R.drawable.topic_arrow : R.drawable.btn_dingyue);
		ImageUtility.displayImage(bean.headface_url, viewHolder.icon, Options.getUserIconDisplayOptions());
		
		/** 以下设置点击事件*/
		viewHolder.clickLayout.setTag(bean);
		viewHolder.clickLayout.setOnClickListener(item_click);
		// The follow listener and tag are cleared on rows that cannot be followed, and the icon is
		// left unclickable as on a new row, so a recycled row does not keep those of an earlier
		// unfollowed account.
		if(!isMyArticle && !bean.isFocused){
			//不属于我的文章，也未订阅，则点击按钮可以订阅
			viewHolder.addIcon.setTag(bean);
			viewHolder.addIcon.setOnClickListener(addicon_click);
		}else{
			viewHolder.addIcon.setTag(null);
			viewHolder.addIcon.setOnClickListener(null);
			viewHolder.addIcon.setClickable(false);
		}
		
		/** 以下设置新闻信息*/
		if(!hasSubNews){
			//没有新闻信息
			viewHolder.line_01.setVisibility(View.GONE);
			viewHolder.layout_01.setVisibility(View.GONE);
			viewHolder.line_02.setVisibility(View.GONE);
			viewHolder.layout_02.setVisibility(View.GONE);
		}else{
			//至少有1条新闻，第一条新闻信息
			viewHolder.line_01.setVisibility(View.VISIBLE);
			viewHolder.layout_01.setVisibility(View.VISIBLE);
			// The tag tells the shared sub_item_click listener which article was tapped.
			ArticleBean subBean1 = bean.articleList.get(0);
			viewHolder.layout_01.setTag(subBean1);
			viewHolder.layout_01.setOnClickListener(sub_item_click);
			ImageUtility.displayImage(subBean1.getCover(), viewHolder.image_01, Options.getNewsItemDisplayOptions());
			viewHolder.title_01.setText(subBean1.getTitle());
			viewHolder.subTitle_01.setText(subBean1.getIntro());
			// Called after the text is set, because the line count is read later, once the title
			// has been laid out.
			adjustTextLine(viewHolder.title_01, viewHolder.subTitle_01);
			if(!hasSecondSubNews){
				//只有1条新闻
				viewHolder.line_02.setVisibility(View.GONE);
				viewHolder.layout_02.setVisibility(View.GONE);
			}else{
				//至少有2条新闻，第二条新闻信息
				viewHolder.line_02.setVisibility(View.VISIBLE);
				viewHolder.layout_02.setVisibility(View.VISIBLE);
				ArticleBean subBean2 = bean.articleList.get(1);
				viewHolder.layout_02.setTag(subBean2);
				viewHolder.layout_02.setOnClickListener(sub_item_click);
				ImageUtility.displayImage(subBean2.getCover(), viewHolder.image_02, Options.getNewsItemDisplayOptions());
				viewHolder.title_02.setText(subBean2.getTitle());
				viewHolder.subTitle_02.setText(subBean2.getIntro());
				adjustTextLine(viewHolder.title_02, viewHolder.subTitle_02);
			}
		}
		return convertView;
	}
	
	
	/**
	 * 标题多于一行时隐藏简介
	 * 
	 * @param title
	 *            标题
	 * @param subTitle
	 *            简介
	 * */
	private void adjustTextLine(final TextView title, final TextView subTitle) {
		// Posting defers the check until the title has been laid out with its new text; a count
		// read directly during getView could reflect the earlier layout.
		title.post(new Runnable() {
			@Override
			public void run() {
				int lineCount = title.getLineCount();
				// The intro is hidden for a multi-line title and shown again otherwise, so a
				// recycled row does not keep an earlier row's state.
				if (lineCount > 1) {
					subTitle.setVisibility(View.GONE);
				} else {
					subTitle.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * 设置角标
	 * @param mBadgeView
	 * @param content="0"--消除角标;content为其他--做相应设置;
	 */
	public void notifyBadgeChanged(BadgeView mBadgeView,String content){
		// A null badge is ignored. Content equal to "0" hides the badge; any other value shows it
		// with that text. Exceptions are logged.
		if(mBadgeView!=null){
			try {
				if(StringUtils.isEquals(content, "0")){
					mBadgeView.hide();
				}else{
					mBadgeView.show();
					mBadgeView.setText(content);
				}
			} catch (Exception e) {
				Log.e("notifyBadgeChanged",e.getMessage(),e);
			}
		}
	}
}
