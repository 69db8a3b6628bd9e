/*
 * Builds list-row and header views for news items, choosing a layout from the bean's article type
 * string and filling it from the bean's getters. It is a plain helper rather than an Android
 * adapter, so callers add the returned views themselves and pair each with the LayoutParams from
 * getItemLayoutParams or getHeadItemLayoutParams. Those params branch on the same type tests as
 * getView, so the two must change together. Recommend mode is on only when the four-argument
 * constructor gets a non-null listener. In that mode rows get a button that opens a
 * RecommendWindow, and type "9" uses its own layout.
 */
package com.galvedex.news.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.NewsPreferences;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.tab.news.NewsItemClick;
import com.galvedex.news.ui.tab.news.RecommendWindow;
import com.galvedex.news.ui.tab.news.RecommendWindow.OnRecommendRemoveListener;

public class NewsAdapter {
	
	
	/**
	 * Base constructor that the others chain to. With only these arguments, categoryId stays null,
	 * so getView skips the read-state lookup, and recommend mode stays off.
	 */
	public NewsAdapter(LayoutInflater inflater, Context activity) {
		super();
		this.inflater = inflater;
		this.context = activity;
	}

	public NewsAdapter(LayoutInflater inflater, Context activity,
			String categoryId) {
		this(inflater, activity);
		this.categoryId = categoryId;
	}
	
	/**
	 * Passing a null listener leaves recommend mode off, giving the same result as the
	 * three-argument constructor.
	 */
	public NewsAdapter(LayoutInflater inflater, Context activity,
			OnRecommendRemoveListener listener, String categoryId) {
		this(inflater, activity);
		this.listener = listener;
		this.isRecommend = listener != null;
		this.categoryId = categoryId;
	}


	/**
	 * Built once per adapter and shared by every row that gets it: full parent width and wrapped
	 * height.
	 */
	private LayoutParams Wrap_contentLp;

	/**
	 * Created on the first call, then the same instance is returned every time, so changing its
	 * fields changes every row using it.
	 */
	private LayoutParams getWrap_contentLp() {
		if (Wrap_contentLp == null)
			Wrap_contentLp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		return Wrap_contentLp;
	}


	/**
	 * Both are cached per adapter with a fixed height read from a dimension resource on first use,
	 * so a later context does not change that height.
	 */
	private LayoutParams galleryLp;
	private LayoutParams commonLp;

	/**
	 * Null context falls back to wrap-content because the fixed heights need resources. A non-null
	 * context requires a non-null bean. Type "10" gets the gallery height, topic-mode "11" and (in
	 * recommend mode) "9" wrap their content, and everything else gets the standard item height.
	 */
	public LayoutParams getItemLayoutParams(Context context, NewsListBean bean) {
		if (context == null)
			return getWrap_contentLp();
		
		if (StringUtils.isEquals(bean.getArticletype(), "10")) {//图集
			if (galleryLp == null) {
				galleryLp = new LayoutParams(LayoutParams.FILL_PARENT,
						context.getResources().getDimensionPixelOffset(
								R.dimen.news_gallery_item_height));
			
				// Margins on LayoutParams are in raw pixels, so these are 10 px regardless of
				// screen density.
				galleryLp.leftMargin = 10;
				galleryLp.rightMargin = 10;
			}
			return galleryLp;
		} else if ((StringUtils.isEquals(bean.getArticletype(), "11") && bean
				.topicMode())//专题
				|| (isRecommend && StringUtils.isEquals(
						bean.getArticletype(), "9"))//视频（“为我推荐”中）
				) {
			// These rows size themselves: topic cards hide zero to two sub-rows, and the
			// recommended video row uses a different layout.
			return getWrap_contentLp();
		}else{
			if (commonLp == null) {
				commonLp = new LayoutParams(LayoutParams.FILL_PARENT,
						context.getResources().getDimensionPixelOffset(
								R.dimen.news_item_height));
				
				commonLp.leftMargin = 10;
				commonLp.rightMargin = 10;
			}
			return commonLp;
		}
		
		 
	}

	private LayoutParams headLp;

	/**
	 * Unlike getItemLayoutParams, only topic-mode "11" is special-cased here. Types "10" and "9"
	 * still get the headline height.
	 */
	public LayoutParams getHeadItemLayoutParams(Context context,
			NewsListBean bean) {
		if (context == null)
			return getWrap_contentLp();
		else if (StringUtils.isEquals(bean.getArticletype(), "11") && bean.topicMode()) {//专题
																								
			return getWrap_contentLp();
		} else {
			if (headLp == null) {
				headLp = new LayoutParams(LayoutParams.FILL_PARENT,
						context.getResources().getDimensionPixelOffset(
								R.dimen.news_headline_item_height));
				
				headLp.leftMargin = 10;
				headLp.rightMargin = 10;
			}
			return headLp;
		}
	}

	/**
	 * A topic-mode "11" header is built by getView, so it looks like the list card. Other beans
	 * use the headline layout with a type label from NewsItemClick. The root is tagged with the
	 * bean so the click listener can read it back. A null bean yields null.
	 */
	public View getHeaderView(NewsListBean bean, OnClickListener listener) {
		if (bean == null)
			return null;
		
		View headView = null;
		
		if (StringUtils.isEquals(bean.getArticletype(), "11") && bean.topicMode()) {//专题
			headView = getView(bean, listener);
		} else {
			headView = inflater
					.inflate(R.layout.news_headline_item, null);
			TextView title = (TextView) headView.findViewById(R.id.news_title);
			title.setText(bean.getTlilte());
			TextView type_title = (TextView) headView
					.findViewById(R.id.news_type);
			type_title.setText(NewsItemClick.getResourceString(bean
					.getArticletype()));
			headView.setTag(bean);
			headView.setOnClickListener(listener);

		}
		return headView;
	}

	private LayoutInflater inflater = null;
	private Context context = null;
	private String categoryId;
	/**
	 * Set only by the four-argument constructor. It decides both the type "9" layout and whether
	 * rows show the recommend button.
	 */
	private boolean isRecommend = false;
	/**
	 * Handed to each RecommendWindow that recommend_click opens.
	 */
	private OnRecommendRemoveListener listener;

	/**
	 * Inflates a new view on every call with no recycling. The branches are tested in order: "10",
	 * recommend-mode "9", "6", topic-mode "11", then the rest. So in recommend mode, type "9"
	 * never reaches the last branch. At the end, every view has the listener set and the bean as
	 * its tag.
	 */
	public View getView(NewsListBean bean, OnClickListener listener) {

		if (bean == null)
			return null;
		
		View convertView = null;

		if (StringUtils.isEquals(bean.getArticletype(), "10")) {//图集
			convertView = inflater.inflate(R.layout.news_gallery, null);
			// The loop fills at most three images and breaks at index 3. For example, two URLs
			// fill images 01 and 02 and leave 03 with its layout default. Images 02 and 03 are
			// made visible only when their URL exists. The array must not be null.
			String[] urls = bean.getGalleryUrls();
			TextView tiltle = (TextView) convertView.findViewById(R.id.news_title);
			tiltle.setText(bean.getTlilte());
			TextView count = (TextView) convertView.findViewById(R.id.count);
			count.setText(getCount(bean.getCommentNum()));
			ImageView image1;
			ImageView image2;
			ImageView image3;
			for (int i = 0; i < urls.length; i++) {
				if (i == 0) {
					image1 = (ImageView) convertView
							.findViewById(R.id.news_image_01);
					ImageUtility.displayImage(urls[0], image1,
							Options.getNewsItemDisplayOptions());
				} else if (i == 1) {
					image2 = (ImageView) convertView
							.findViewById(R.id.news_image_02);
					image2.setVisibility(View.VISIBLE);
					ImageUtility.displayImage(urls[1], image2,
							Options.getNewsItemDisplayOptions());
				} else if (i == 2) {
					image3 = (ImageView) convertView
							.findViewById(R.id.news_image_03);
					image3.setVisibility(View.VISIBLE);
					ImageUtility.displayImage(urls[2], image3,
							Options.getNewsItemDisplayOptions());
				} else
					break;

			}

		} else if (isRecommend
				&& StringUtils.isEquals(bean.getArticletype(), "9")) {
			convertView = inflater.inflate(R.layout.video_list_item, null);
			TextView title = (TextView) convertView.findViewById(R.id.pic_title);
			TextView subTitle = (TextView) convertView
					.findViewById(R.id.pic_count);
			ImageView image = (ImageView) convertView.findViewById(R.id.pic_image);
			View btnRecommend = convertView.findViewById(R.id.btn_recommend);
			ImageUtility.displayImage(bean.getBreviaryimges(), image,
					Options.getTopLargeDisplayOptions());
			title.setText(bean.getTlilte());
			// This formats the raw number directly rather than through getCount, so "0" is shown
			// here instead of being blanked.
			subTitle.setText(context.getString(R.string.comment_count,
					bean.getCommentNum()));
			btnRecommend.setVisibility(View.VISIBLE);
			btnRecommend.setOnClickListener(recommend_click);
			// The click handler recovers the bean from this tag to build the popup.
			btnRecommend.setTag(bean);
		
		} else if (StringUtils.isEquals(bean.getArticletype(), "6")) {//活动
			
			convertView = inflater.inflate(R.layout.activity_item, null);
			TextView title = (TextView) convertView.findViewById(R.id.news_title);
			TextView subTitle = (TextView) convertView
					.findViewById(R.id.news_subTitle);
			ImageView image = (ImageView) convertView
					.findViewById(R.id.news_image);
			TextView description = (TextView) convertView
					.findViewById(R.id.description);
			
			ImageUtility.displayImage(bean.getBreviaryimges(), image,
					Options.getNewsItemDisplayOptions());
			
			title.setText(bean.getTlilte());
			subTitle.setText(bean.getNotes());
			// Shrinks to one line of text: the subtitle is always hidden and the title may take up
			// to three lines.
			adjustTextLine(title, subTitle);
			
			description.setText(bean.getUpdatetime());
		} else if (StringUtils.isEquals(bean.getArticletype(), "11")
				&& bean.topicMode()) {//专题
			convertView = inflater.inflate(R.layout.news_topic_item, null);

			View subnews_line_01 = convertView
					.findViewById(R.id.subnews_line_01);
			View subnews_layout_01 = convertView
					.findViewById(R.id.subnews_layout_01);
			View subnews_line_02 = convertView
					.findViewById(R.id.subnews_line_02);
			View subnews_layout_02 = convertView
					.findViewById(R.id.subnews_layout_02);

			// Null and empty lists both count as no sub-news. With three or more, only the first
			// two are shown and the rest are ignored.
			boolean noSubNews = bean.subNews==null || bean.subNews.isEmpty();
			boolean onlyOneSubNews = bean.subNews != null && bean.subNews.size() == 1;

			TextView tiltle = (TextView) convertView.findViewById(R.id.news_title);
			tiltle.setText(bean.getTlilte());

			if (noSubNews) {//没有子条目
				subnews_line_01.setVisibility(View.GONE);
				subnews_layout_01.setVisibility(View.GONE);
				subnews_line_02.setVisibility(View.GONE);
				subnews_layout_02.setVisibility(View.GONE);

			} else {
				NewsListBean sub01 = bean.subNews.get(0);
				subnews_layout_01.setTag(sub01);
				// Each sub-row carries its own bean as its tag, so the shared listener opens the
				// sub-item rather than the topic.
				subnews_layout_01.setOnClickListener(listener);

				TextView title_01 = (TextView) convertView
						.findViewById(R.id.news_title_01);
				title_01.setText(sub01.getTlilte());
				TextView count_01 = (TextView) convertView
						.findViewById(R.id.count_01);
				count_01.setText(getCount(sub01.getCommentNum()));
				TextView subTiltle_01 = (TextView) convertView
						.findViewById(R.id.news_subTitle_01);
				subTiltle_01.setText(sub01.getNotes());
				adjustTextLine(title_01, subTiltle_01);
				
				// setCompoundDrawables draws using the drawable's bounds, so the bounds set below
				// from these dimensions decide the icon size.
				int left = context.getResources().getDimensionPixelOffset(
						R.dimen.viewType_width);
				int top = context.getResources().getDimensionPixelOffset(
						R.dimen.viewType_height);
				// -1 means the type has no icon, so the count is left without a drawable.
				int type_name_res = getTypeResource(sub01.getArticletype());
				
				if (type_name_res != -1) {
					Drawable icon = context.getResources().getDrawable(
							type_name_res);
					icon.setBounds(0, 0, left, top);
					count_01.setCompoundDrawables(null, null, icon, null);
				}
				
				ImageView image_01 = (ImageView) convertView
						.findViewById(R.id.news_image_01);
				ImageUtility.displayImage(sub01.getBreviaryimges(),
						image_01, Options.getNewsItemDisplayOptions());

				if (onlyOneSubNews) {//只有一条子条目
					subnews_line_02.setVisibility(View.GONE);
					subnews_layout_02.setVisibility(View.GONE);

				} else {//有多条子条目
					NewsListBean sub02 = bean.subNews.get(1);
					subnews_layout_02.setTag(sub02);
					subnews_layout_02.setOnClickListener(listener);

					TextView title_02 = (TextView) convertView
							.findViewById(R.id.news_title_02);
					title_02.setText(sub02.getTlilte());
					TextView count_02 = (TextView) convertView
							.findViewById(R.id.count_02);
					count_02.setText(getCount(sub02.getCommentNum()));
					TextView subTiltle_02 = (TextView) convertView
							.findViewById(R.id.news_subTitle_02);
					subTiltle_02.setText(sub02.getNotes());
					adjustTextLine(title_02, subTiltle_02);

					type_name_res = getTypeResource(sub02.getArticletype());
					if (type_name_res != -1) {
						Drawable icon = context.getResources().getDrawable(
								type_name_res);
						icon.setBounds(0, 0, left, top);
						count_02.setCompoundDrawables(null, null, icon, null);
					}

					ImageView image_02 = (ImageView) convertView
							.findViewById(R.id.news_image_02);
					ImageUtility.displayImage(sub02.getBreviaryimges(),
							image_02, Options.getNewsItemDisplayOptions());

				}

			}

		} else {//其它
			
			// The bean is updated in place. Without a categoryId, isReaded keeps whatever value it
			// already had, and that value drives the selected state below.
			if (!StringUtils.isEmpty(categoryId)) {
				bean.isReaded = NewsPreferences.getInstance()
						.isNewsReaded(categoryId, bean.getNewsid());
			}

			convertView = inflater.inflate(R.layout.news_item, null);
			
			// For a type "11" bean not in topic mode that has sub-news, the origin text comes from
			// the first sub-item. Image, title and count still come from the bean itself.
			NewsListBean dummyBean = bean;
			if(StringUtils.isEquals(bean.getArticletype(), "11")
					&& bean.subNews != null && bean.subNews.size() > 0){
				dummyBean = bean.subNews.get(0);
			}
			
			ImageView image = (ImageView) convertView.findViewById(R.id.news_image);
			ImageUtility.displayImage(bean.getBreviaryimges(), image,
					Options.getNewsItemDisplayOptions());
			TextView title = (TextView) convertView.findViewById(R.id.news_title);
			title.setText(bean.getTlilte());
			TextView sub_title = (TextView) convertView
					.findViewById(R.id.news_subTitle);
			sub_title.setText(bean.getNotes());
			adjustTextLine(title, sub_title);
			TextView count = (TextView) convertView.findViewById(R.id.count);
			count.setText(getCount(bean.getCommentNum()));

			ImageView viewType = (ImageView) convertView
					.findViewById(R.id.news_type);
			int type_res = getTypeResource(bean.getArticletype());
			// Types without an icon hide the indicator so it takes no space.
			if (type_res == -1) {
				viewType.setVisibility(View.GONE);
			} else {
				viewType.setImageResource(type_res);
			}

			// Recommend mode swaps the type indicator for the button and adds the origin line.
			if (isRecommend) {
				View btnRecommend = convertView
						.findViewById(R.id.btn_recommend);
				btnRecommend.setVisibility(View.VISIBLE);
				viewType.setVisibility(View.GONE);
				btnRecommend.setOnClickListener(recommend_click);
				btnRecommend.setTag(bean);

				TextView news_origin = (TextView) convertView
						.findViewById(R.id.news_origin);
				news_origin.setText(dummyBean.getNewsorigin());
			}
			
			// Only reached outside recommend mode, since recommend-mode "9" rows take the earlier
			// branch.
			if (StringUtils.isEquals(bean.getArticletype(), "9")){
				ImageView videoIcon = (ImageView) convertView
						.findViewById(R.id.news_ic_video);
				videoIcon.setVisibility(View.VISIBLE);
			}	
		
		}
		// Topic cards get neither the selector background nor the read highlight. All other rows
		// show read items as selected.
		if (!(
				StringUtils.isEquals(bean.getArticletype(), "11")
				&& bean.topicMode()
				)
				) {
			convertView.setBackgroundResource(R.drawable.common_selector);
			convertView.setSelected(bean.isReaded);
		}
		
		
		// Applied to every type. Topic sub-rows have their own tags, so clicks on them report the
		// sub-item, while clicks elsewhere report the whole bean.
		convertView.setOnClickListener(listener);
		convertView.setTag(bean);

		return convertView;
	}

	/**
	 * setTextSize(float) uses sp units. The subtitle is hidden unconditionally here, unlike the
	 * line-count check in SearchArticleAdapter.
	 */
	private void adjustTextLine(TextView tiltle, TextView sub_title) {

		tiltle.setTextSize(17);
		tiltle.setMaxLines(3);
		sub_title.setVisibility(View.GONE);
	}

	

	/**
	 * Builds a popup for the bean tagged on the clicked button and shows it offset by -80 px on
	 * both axes. Any exception is logged so a failed popup does not crash the list.
	 */
	private OnClickListener recommend_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				RecommendWindow rw = new RecommendWindow(context,
						(NewsListBean) v.getTag(), listener);
				rw.showAsDropDown(v, -80, -80);
			} catch (Exception e) {
				Log.e("recommend_click", e.getMessage(), e);
			}
		}
	};

	/**
	 * Unknown or null type strings map to -1, which callers treat as having no icon.
	 */
	private int getTypeResource(String containerType) {
		int type_name_res;
		if (StringUtils.isEquals(containerType, "1")) {//调查
			type_name_res = R.drawable.news_type_survey;
		} else if (StringUtils.isEquals(containerType, "2")) {//报名
			type_name_res = R.drawable.news_type_baoming;
		} else if (StringUtils.isEquals(containerType, "4")) {//抽奖
			type_name_res = R.drawable.news_type_lottery;
		} else if (StringUtils.isEquals(containerType, "9")) {//视频
			type_name_res = R.drawable.news_type_video;
		} else if (StringUtils.isEquals(containerType, "5")) {//现场
			type_name_res = R.drawable.xianchang_icon;
		} else if (StringUtils.isEquals(containerType, "11")) {//专题
			type_name_res = R.drawable.news_type_topic;
		} else {
			type_name_res = -1;
		}
		return type_name_res;
	}

	/**
	 * "0" becomes an empty string so zero counts are not shown. Any other value, for example "12",
	 * is formatted into the comment_count string.
	 */
	private String getCount(String commentNum) {
		return "0".equals(commentNum) ? "" : context.getString(
				R.string.comment_count, commentNum);
	}

}
