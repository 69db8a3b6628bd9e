/*
 * Binds NewsListBean items to list rows, choosing a layout from each item's article type string:
 * "10" is a gallery with up to three images, "6" an activity card, and "11" or "11-…" a topic with
 * up to two sub-news rows. Type "9" gets a video card when the recommend flag is on; every other
 * type gets a standard news row. getView inflates a new view on every call and then asks
 * getItemLayoutParams for a height that matches the chosen layout. In recommend mode a button on
 * the row carries the item as its tag, and recommend_click reads it back to open a
 * RecommendWindow.
 */
package com.galvedex.news.ui.tab.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.tab.news.RecommendWindow;

import java.util.ArrayList;

public class ChoicenessFragmentListAdapter extends BaseAdapter
{

	/**
	 * Holds the caller's list by reference after the constructor or update, so addAllItem appends
	 * into that same list.
	 */
	private ArrayList<NewsListBean> mListData = new ArrayList<NewsListBean>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * These three are built lazily on first use and then shared by every row of the same height
	 * class; commonLp and galleryLp read dimension resources, so they need a non-null context.
	 */
	private AbsListView.LayoutParams commonLp;
	private AbsListView.LayoutParams Wrap_contentLp;
	private AbsListView.LayoutParams galleryLp;
	//推荐锁定状态
	private boolean isRecommend = false;

	/**
	 * Leaves context and inflater null; getView and getCount(String) use both, so only the Context
	 * constructors yield an adapter that can draw rows.
	 */
	public ChoicenessFragmentListAdapter()
	{
	}

	public ChoicenessFragmentListAdapter(Context context)
	{
		this();
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ChoicenessFragmentListAdapter(Context context,
			ArrayList<NewsListBean> pListData)
	{
		this(context);
		// Replaces the empty default list with the caller's list itself, not a copy.
		mListData = pListData;
	}

	@Override
	public int getCount()
	{
		return mListData.size();
	}

	@Override
	public NewsListBean getItem(int position)
	{
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Picks the row height in the same order getView picks its layout: gallery height for "10",
	 * wrap-content for topics and recommend-mode videos whose content varies in size, and the
	 * fixed news_item_height for everything else, including type "6". With no context it falls
	 * back to wrap-content, because the dimension lookups need resources.
	 */
	public AbsListView.LayoutParams getItemLayoutParams(Context context,
			NewsListBean item)
	{
		AbsListView.LayoutParams localLayoutParams = null;
		if (context == null)
		{
			localLayoutParams = getWrap_contentLp();
		}
		else if (StringUtils.isEquals(item.getArticletype(), "10"))
		{
			if (galleryLp == null)
			{
				int mHeight = context
						.getResources()
						.getDimensionPixelOffset(
								R.dimen.news_gallery_item_height);
				galleryLp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, mHeight);
			}
			localLayoutParams = galleryLp;
		}
		else if (StringUtils.isEquals(item.getArticletype(), "11")
				|| item.getArticletype().startsWith("11-")
				|| (isRecommend && StringUtils.isEquals(item.getArticletype(),
						"9")))
		{
			localLayoutParams = getWrap_contentLp();
		}
		else
		{
			if (commonLp == null)
			{
				int mHeight = context.getResources()
						.getDimensionPixelOffset(R.dimen.news_item_height);
				commonLp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, mHeight);
			}
			localLayoutParams = commonLp;
		}
		return localLayoutParams;
	}

	/**
	 * Lazily creates one full-width, wrap-content LayoutParams that is shared by all rows needing
	 * it.
	 */
	private AbsListView.LayoutParams getWrap_contentLp()
	{
		if (Wrap_contentLp == null)
		{
			Wrap_contentLp = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT);
		}
		return Wrap_contentLp;
	}

	/**
	 * Builds a fresh row on every call without using convertView, and returns null for a null
	 * item. Type "10" is tested first, then recommend-mode "9" ahead of the generic branch, so
	 * with the flag off a type "9" item falls through to the standard row and only gains the video
	 * badge.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View localView = null;
		NewsListBean item = getItem(position);
		if (item == null)
		{
			localView = null;
		}
		else
		{
			// This block heads the chain below, so a type "10" item keeps its gallery view and gets
			// the gallery height from getItemLayoutParams.
			if (StringUtils.isEquals(item.getArticletype(), "10"))
			{
				localView = inflater.inflate(R.layout.news_gallery, null);
				String[] galleryUrls = item.getGalleryUrls();
				TextView tiltle = (TextView) localView
						.findViewById(R.id.news_title);
				tiltle.setText(item.getTlilte());
				// Fills at most three image slots: with five URLs, indexes 0 to 2 are shown and
				// the loop breaks at index 3; with fewer URLs the remaining slots are left
				// untouched.
				for (int i = 0; i < galleryUrls.length; i++)
				{
					if (i == 0)
					{
						ImageView image1 = (ImageView) localView
								.findViewById(R.id.news_image_01);
						ImageUtility.displayImage(galleryUrls[0], image1, Options.getNewsItemDisplayOptions());
					}
					else if (i == 1)
					{
						ImageView image1 = (ImageView) localView
								.findViewById(R.id.news_image_02);
						ImageUtility.displayImage(galleryUrls[1], image1, Options.getNewsItemDisplayOptions());
					}
					else if (i == 2)
					{
						ImageView image1 = (ImageView) localView
								.findViewById(R.id.news_image_03);
						ImageUtility.displayImage(galleryUrls[2], image1, Options.getNewsItemDisplayOptions());
					}
					else
					{
						break;
					}
				}
			}

			else if (isRecommend && StringUtils.isEquals(item.getArticletype(), "9"))
			{
				localView = inflater.inflate(R.layout.video_list_item, null);
				TextView title = (TextView) localView
						.findViewById(R.id.pic_title);
				TextView subTitle = (TextView) localView
						.findViewById(R.id.pic_count);
				ImageView mImag = (ImageView) localView
						.findViewById(R.id.pic_image);
				View btnRecommend = localView.findViewById(R.id.btn_recommend);
				ImageUtility.displayImage(
						item.getBreviaryimges(), mImag, Options.getTopLargeDisplayOptions());
				title.setText(item.getTlilte());
				subTitle.setText(context.getString(
						R.string.comment_count,item.getCommentNum()));
				btnRecommend.setVisibility(View.VISIBLE);
				// The item is stored on the button so recommend_click can open the RecommendWindow
				// for this row.
				btnRecommend.setOnClickListener(recommend_click);
				btnRecommend.setTag(item);
			}
			else if (StringUtils.isEquals(item.getArticletype(), "6"))
			{
				localView = inflater.inflate(R.layout.activity_item, null);
				TextView title = (TextView) localView
						.findViewById(R.id.news_title);
				TextView subTitle = (TextView) localView
						.findViewById(R.id.news_subTitle);
				ImageView mImag = (ImageView) localView
						.findViewById(R.id.news_image);
				TextView description = (TextView) localView
						.findViewById(R.id.description);
				ImageUtility.displayImage(item.getBreviaryimges(), mImag, Options.getNewsItemDisplayOptions());
				title.setText(item.getTlilte());
				subTitle.setText(item.getNotes());
				description.setText(item.getUpdatetime());
			}
			else if (StringUtils.isEquals(item.getArticletype(), "11")
					|| item.getArticletype().startsWith("11-"))
			{
				localView = inflater.inflate(R.layout.news_topic_item, null);
				View subnews_line_01 = localView
						.findViewById(R.id.subnews_line_01);
				View subnews_layout_01 = localView
						.findViewById(R.id.subnews_layout_01);
				View subnews_line_02 = localView
						.findViewById(R.id.subnews_line_02);
				View subnews_layout_02 = localView
						.findViewById(R.id.subnews_layout_02);

				// Zero sub-news hides both rows, one hides only the second, and two or more fill
				// both; with three sub-news only indexes 0 and 1 are shown.
				boolean isNoSubNews = item.subNews == null
						|| item.subNews.isEmpty();
				boolean isOnlyOneSubNews = item.subNews != null
						&& item.subNews.size() == 1 ? true
						: false;
				TextView title = (TextView) localView
						.findViewById(R.id.news_title);
				title.setText(item.getTlilte());
				if (isNoSubNews)
				{
					subnews_line_01.setVisibility(View.GONE);
					subnews_layout_01.setVisibility(View.GONE);

					subnews_line_02.setVisibility(View.GONE);
					subnews_layout_02.setVisibility(View.GONE);
				}
				else
				{
					NewsListBean newsItem01 = item.subNews.get(0);
					TextView title01 = (TextView) localView
							.findViewById(R.id.news_title_01);
					title01.setText(newsItem01.getTlilte());

					TextView subTitle01 = (TextView) localView
							.findViewById(R.id.news_subTitle_01);
					subTitle01.setText(newsItem01.getNotes());

					int viewType_width = context.getResources()
							.getDimensionPixelOffset(
									R.dimen.viewType_width);
					int viewType_height = context.getResources()
							.getDimensionPixelOffset(
									R.dimen.viewType_height);
					TextView count01 = (TextView) localView
							.findViewById(R.id.count_01);
					count01.setText(getCount(newsItem01.getClickNum()));
					int resId = getTypeResource(newsItem01.getArticletype());
					if (resId != -1)
					{
						Drawable mDrawable = context.getResources()
								.getDrawable(resId);
						// setCompoundDrawables draws with the drawable's own bounds, so the bounds
						// must be set first or the icon has no size.
						mDrawable.setBounds(0, 0, viewType_width,
								viewType_height);
						count01.setCompoundDrawables(null, null, mDrawable,
								null);
					}

					ImageView mImag01 = (ImageView) localView
							.findViewById(R.id.news_image_01);
					ImageUtility.displayImage(newsItem01.getBreviaryimges(), mImag01, Options.getNewsItemDisplayOptions());

					if (isOnlyOneSubNews)
					{
						subnews_line_02.setVisibility(View.GONE);
						subnews_layout_02.setVisibility(View.GONE);

					}
					else
					{
						NewsListBean newsItem02 = item.subNews.get(1);
						TextView title02 = (TextView) localView
								.findViewById(R.id.news_title_02);
						title02.setText(newsItem02.getTlilte());

						TextView count02 = (TextView) localView
								.findViewById(R.id.count_02);
						count02.setText(getCount(newsItem02.getClickNum()));

						TextView subTitle02 = (TextView) localView
								.findViewById(R.id.news_subTitle_02);
						subTitle02.setText(newsItem02.getNotes());

						// add viewType icon
						resId = getTypeResource(newsItem02.getArticletype());
						if (resId != -1)
						{
							Drawable mDrawable = context.getResources()
									.getDrawable(resId);
							mDrawable.setBounds(0, 0, viewType_width,
									viewType_height);
							count02.setCompoundDrawables(null, null, mDrawable,
									null);
						}

						ImageView mImag02 = (ImageView) localView
								.findViewById(R.id.news_image_02);
						ImageUtility.displayImage(newsItem02.getBreviaryimges(), mImag02, Options.getNewsItemDisplayOptions());
					}
				}
			}
			else
			{
				localView = inflater.inflate(R.layout.news_item, null);
				ImageView mImag = (ImageView) localView
						.findViewById(R.id.news_image);
				ImageUtility.displayImage(item.getBreviaryimges(), mImag, Options.getNewsItemDisplayOptions());
				TextView title = (TextView) localView
						.findViewById(R.id.news_title);
				title.setText(item.getTlilte());

				TextView sub_title = (TextView) localView
						.findViewById(R.id.news_subTitle);
				sub_title.setText(item.getNotes());

				TextView count = (TextView) localView.findViewById(R.id.count);
				count.setText(getCount(item.getCommentNum()));
				
				ImageView viewType = (ImageView) localView.findViewById(R.id.news_type);
				// A -1 from getTypeResource means this type has no badge, so the icon view is
				// hidden rather than left empty.
				int resId = getTypeResource(item.getArticletype());
				if(resId == -1){					
					viewType.setVisibility(View.GONE);
				}else{
					viewType.setImageResource(resId);
				}
				// Recommend mode swaps the type badge for the recommend button, so it hides
				// viewType even when a badge was set above.
				if(isRecommend){
					View btnRecommend = localView.findViewById(R.id.btn_recommend);
					btnRecommend.setVisibility(View.VISIBLE);
					viewType.setVisibility(View.GONE);
					btnRecommend.setOnClickListener(recommend_click);
					btnRecommend.setTag(item);
				}
				
				// The video badge is a separate view from the type icon and appears for type "9"
				// whatever the recommend flag.
				if(StringUtils.isEquals(item.getArticletype(), "9")){
					ImageView videoIcon = (ImageView)localView.findViewById(R.id.news_ic_video);
					videoIcon.setVisibility(View.VISIBLE);
				}
			}
			// Runs for every layout after the branching; the item stored as the row tag lets click
			// handlers read it back.
			localView.setBackgroundResource(R.drawable.common_selector);

			localView.setTag(item);
			// Inflating with a null parent leaves the row without LayoutParams, so AbsListView
			// params are set here to give each layout its height.
			AbsListView.LayoutParams itemLayoutParams = getItemLayoutParams(context, item);
			// 设置布局参数
			localView.setLayoutParams(itemLayoutParams);
		}
		return localView;
	}

	/**
	 * Maps article types "2", "4" and "9" to badge drawables and returns -1 for any other type,
	 * which callers treat as no badge.
	 */
	private int getTypeResource(String type)
	{
		int resId = -1;
		if (StringUtils.isEquals(type, "2"))
		{
			resId = R.drawable.news_type_baoming;
		}
		else if (StringUtils.isEquals(type, "4"))
		{
			resId = R.drawable.news_type_lottery;
		}
		else if (StringUtils.isEquals(type, "9"))
		{
			resId = R.drawable.news_type_video;
		}
		return resId;
	}

	/**
	 * Formats a number through the comment_count string; it is unrelated to the getCount()
	 * override despite the shared name, and it needs a non-null context.
	 */
	private String getCount(String count)
	{
		return context.getString(R.string.comment_count, count);
	}

	/**
	 * Swaps in the caller's list without copying it and redraws the list.
	 */
	public void update(ArrayList<NewsListBean> pListData)
	{
		mListData = pListData;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the list currently held, which after the constructor or update is the caller's
	 * own list, then redraws.
	 */
	public void addAllItem(ArrayList<NewsListBean> pListData)
	{
		mListData.addAll(pListData);
		notifyDataSetChanged();
	}
	
	private RecommendWindow.OnRecommendRemoveListener listener = null;
  
    private View.OnClickListener recommend_click = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            try
            {
            	// Reads the item that getView stored on the button's tag; the window drops down
            	// from the button offset by -80 pixels on both axes, and any failure is logged
            	// rather than thrown to the UI.
            	RecommendWindow recommendWindow = new RecommendWindow(context, (NewsListBean)v.getTag(), listener);
                recommendWindow.showAsDropDown(v, -80, -80);
            }
            catch (Exception e)
            {
                Log.e("recommend_click", e.getMessage(), e);
            }

        }
    };
}
