/*
 * Feeds a list of subscribed media entries to a list view, each entry optionally carrying one news
 * item. getItemViewType sorts each position into one of four row layouts, by whether news exists
 * and by how many comma-separated picture URLs it has. getView inflates the matching layout once,
 * caches its child views in a holder stored as the view's tag, and rebinds header, title, time,
 * counts and pictures on every call. The picture sizes and the three shared LayoutParams are
 * computed once in the constructor. clear and add change mData and notify the list, while updateUI
 * only notifies.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.UniformAdapter;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TimestampIsToday;
import cn.priromex.tool.praise.PraiseHelper;

import java.util.List;

public class SubscribeNewsAdapter extends NewDhbBaseAdapter<Media> implements UniformAdapter {
	private final String TAG = SubscribeNewsAdapter.class.getSimpleName();

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Width of one picture: a third of the window width after subtracting 30dp of horizontal room.
	 */
	private int width;
	/**
	 * Height of one picture: a quarter of the same reduced width, so each picture has a 4:3
	 * aspect.
	 */
	private int height;
	/**
	 * View type values must stay within 0 to TYPE_COUNT - 1, because the list uses them to pick
	 * recycled views.
	 */
	private final int TYPE_ZERO = 0;
	private final int TYPE_ONE = 1;
	private final int TYPE_THREE = 2;
	private final int TYPE_NO_NEWS = 3;
	/**
	 * Must equal the number of distinct values getItemViewType can return, currently four.
	 */
	private final int TYPE_COUNT = 4;

	public SubscribeNewsAdapter(Context context) {
		super(null);
		mContext = context;
		inflater = LayoutInflater.from(context);
		// Example: a 1080px window at density 3 gives dip2px(30) = 90, so width = 990 / 3 = 330
		// and height = 990 / 4 = 247 with integer division.
		width = (BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 3;
		height = (BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 4;
		// One params instance is shared by every inflated picture view, so mutating it later would
		// resize all of them at once.
		layoutParamsRelative = new RelativeLayout.LayoutParams(width, height);
		layoutParamsLinear1 = new LinearLayout.LayoutParams(width, height);
		layoutParamsLinear2 = new LinearLayout.LayoutParams(width, height);
		// Only the middle picture of a three-picture row uses these params, giving it 5dp on each
		// side; the outer two use layoutParamsLinear1 without margins.
		layoutParamsLinear2.leftMargin = DensityUtil.dip2px(mContext, 5);
		layoutParamsLinear2.rightMargin = DensityUtil.dip2px(mContext, 5);
	}

	@Override
	public void updateUI() {
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type is computed first because it selects the layout, the holder class and the
		// binding branch below.
		int type = getItemViewType(position);
		ViewHolderZero holderZero = null;
		ViewHolderOne holderOne = null;
		ViewHolderThree holderThree = null;
		ViewHolderNoNews holderNoNews = null;
		News news = null;
		// The entry may be null here, but only TYPE_NO_NEWS rows can hold a null entry, so the
		// news branches can dereference it.
		final Media media = mData.get(position);
		// Stays empty for TYPE_NO_NEWS rows and is filled only for the three news types.
		String[] icons = {};
		if (type == TYPE_ZERO || type == TYPE_ONE || type == TYPE_THREE) {
			news = media.getNews();
			PraiseHelper.getKey(news.getType(), news.getContentId());
			if (media.getNews().getIcons() != null) {
				// Split the same way as in getItemViewType, so the array length matches the chosen
				// type: "a,b,c" yields three URLs and TYPE_THREE.
				icons = media.getNews().getIcons().split(",");
			}
		}
		// The list passes back only a recycled view of the same type, because getItemViewType and
		// getViewTypeCount are overridden, so the tag cast in the else branch matches.
		if (convertView == null) {
			if (type == TYPE_ONE) {
				convertView = inflater.inflate(R.layout.item_sub_pic_one, null);
				holderOne = new ViewHolderOne();
				holderOne.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderOne.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderOne.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				holderOne.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
				// The picture gets the fixed computed size, which means its parent in this layout
				// must be a RelativeLayout.
				holderOne.ivPic.setLayoutParams(layoutParamsRelative);
				holderOne.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
				holderOne.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderOne.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
				holderOne.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
				holderOne.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
				holderOne.ivFav = (TextView) convertView.findViewById(R.id.imageView_fav);
				holderOne.ivComment = (TextView) convertView.findViewById(R.id.imageView_comment);
				convertView.setTag(holderOne);
			} else if (type == TYPE_THREE) {
				convertView = inflater.inflate(R.layout.item_sub_pic_three, null);
				holderThree = new ViewHolderThree();
				holderThree.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderThree.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderThree.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				holderThree.ivPic1 = (ImageView) convertView.findViewById(R.id.imageView_pic1);
				holderThree.ivPic2 = (ImageView) convertView.findViewById(R.id.imageView_pic2);
				holderThree.ivPic3 = (ImageView) convertView.findViewById(R.id.imageView_pic3);
				// The outer pictures share layoutParamsLinear1 and the middle one gets the
				// margined params, which spaces the three evenly.
				holderThree.ivPic1.setLayoutParams(layoutParamsLinear1);
				holderThree.ivPic2.setLayoutParams(layoutParamsLinear2);
				holderThree.ivPic3.setLayoutParams(layoutParamsLinear1);
				holderThree.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
				holderThree.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderThree.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
				holderThree.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
				holderThree.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
				holderThree.ivFav = (TextView) convertView.findViewById(R.id.imageView_fav);
				holderThree.ivComment = (TextView) convertView.findViewById(R.id.imageView_comment);
				convertView.setTag(holderThree);
			} else if (type == TYPE_ZERO) {
				convertView = inflater.inflate(R.layout.item_sub_pic_zero, null);
				holderZero = new ViewHolderZero();
				holderZero.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderZero.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderZero.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				holderZero.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
				holderZero.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderZero.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
				holderZero.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
				holderZero.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
				holderZero.ivFav = (TextView) convertView.findViewById(R.id.imageView_fav);
				holderZero.ivComment = (TextView) convertView.findViewById(R.id.imageView_comment);
				convertView.setTag(holderZero);
			} else if (type == TYPE_NO_NEWS) {
				convertView = inflater.inflate(R.layout.item_sub_zero, null);
				holderNoNews = new ViewHolderNoNews();
				holderNoNews.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderNoNews.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderNoNews.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				convertView.setTag(holderNoNews);
			}
		} else {
			if (type == TYPE_ONE) {
				holderOne = (ViewHolderOne) convertView.getTag();
			} else if (type == TYPE_THREE) {
				holderThree = (ViewHolderThree) convertView.getTag();
			} else if (type == TYPE_ZERO) {
				holderZero = (ViewHolderZero) convertView.getTag();
			} else if (type == TYPE_NO_NEWS) {
				holderNoNews = (ViewHolderNoNews) convertView.getTag();
			}
		}

		if (type == TYPE_ONE) {
			// The listener is set again on every bind so that it captures this position's media,
			// not the one the recycled view last showed.
			holderOne.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});
			// Clearing the drawable when there is no logo keeps a recycled row from showing the
			// previous entry's logo.
			if (media.getUserIcon() != null && !media.getUserIcon().equals("")) {
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderOne.ivLogo);
			} else {
				holderOne.ivLogo.setImageDrawable(null);
			}
			holderOne.tvName.setText(media.getNickname());
			holderOne.tvTitle.setText(news.getTitle());
			// publishedDate is multiplied by 1000L in long arithmetic; a value such as
			// 1,500,000,000 times 1000 would overflow an int.
			holderOne.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
			// This visibility is overridden by the unconditional hide at the end of the branch, so
			// in practice only the comment count follows its total.
			if (news.getStarTotal() == 0) {
				holderOne.tvFavCount.setVisibility(View.GONE);
				holderOne.ivFav.setVisibility(View.GONE);
			} else {
				holderOne.tvFavCount.setVisibility(View.VISIBLE);
				holderOne.ivFav.setVisibility(View.VISIBLE);
				holderOne.tvFavCount.setText(String.valueOf(news.getStarTotal()));
			}
			// Visibility is set in both directions because a recycled row may have been hidden by
			// an earlier zero-comment entry.
			if (news.getCommentTotal() == 0) {
				holderOne.tvCommentCount.setVisibility(View.GONE);
				holderOne.ivComment.setVisibility(View.GONE);
			} else {
				holderOne.tvCommentCount.setVisibility(View.VISIBLE);
				holderOne.ivComment.setVisibility(View.VISIBLE);
				holderOne.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
			}
			// Uses the only URL; TYPE_ONE guarantees icons has exactly one element. Pictures are
			// loaded at w/200 and logos at w/80.
			BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/200", holderOne.ivPic);
			//隐藏点赞
			holderOne.ivFav.setVisibility(View.GONE);
			holderOne.tvFavCount.setVisibility(View.GONE);

		} else if (type == TYPE_THREE) {
			holderThree.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});
			if (media.getUserIcon() != null && !media.getUserIcon().equals("")) {
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderThree.ivLogo);
			} else {
				holderThree.ivLogo.setImageDrawable(null);
			}
			holderThree.tvName.setText(media.getNickname());
			holderThree.tvTitle.setText(news.getTitle());
			holderThree.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
			// Unlike the other news rows, this branch sets the counts without toggling visibility,
			// so the comment count shows even when it is zero.
			holderThree.tvFavCount.setText(String.valueOf(news.getStarTotal()));
			holderThree.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
			// Indices 0 to 2 exist because getItemViewType returns TYPE_THREE only when the split
			// yields exactly three URLs.
			BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/200", holderThree.ivPic1);
			BaseTools.picassoDanAndNight(icons[1] + "?imageView2/0/w/200", holderThree.ivPic2);
			BaseTools.picassoDanAndNight(icons[2] + "?imageView2/0/w/200", holderThree.ivPic3);
			//隐藏点赞
			holderThree.ivFav.setVisibility(View.GONE);
			holderThree.tvFavCount.setVisibility(View.GONE);
		} else if (type == TYPE_ZERO) {
			// Text-only news row: it covers news with no icons, as well as icon lists whose length
			// is neither 1 nor 3.
			holderZero.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});
			if (media.getUserIcon() != null && !media.getUserIcon().equals("")) {
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderZero.ivLogo);
			} else {
				holderZero.ivLogo.setImageDrawable(null);
			}
			holderZero.tvName.setText(media.getNickname());
			holderZero.tvTitle.setText(news.getTitle());
			holderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
			holderZero.tvFavCount.setText(String.valueOf(news.getStarTotal()));
			holderZero.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
			if (news.getStarTotal() == 0) {
				holderZero.tvFavCount.setVisibility(View.GONE);
				holderZero.ivFav.setVisibility(View.GONE);
			} else {
				holderZero.tvFavCount.setVisibility(View.VISIBLE);
				holderZero.ivFav.setVisibility(View.VISIBLE);
				holderZero.tvFavCount.setText(String.valueOf(news.getStarTotal()));
			}
			if (news.getCommentTotal() == 0) {
				holderZero.tvCommentCount.setVisibility(View.GONE);
				holderZero.ivComment.setVisibility(View.GONE);
			} else {
				holderZero.tvCommentCount.setVisibility(View.VISIBLE);
				holderZero.ivComment.setVisibility(View.VISIBLE);
				holderZero.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
			}
			//隐藏点赞
			holderZero.ivFav.setVisibility(View.GONE);
			holderZero.tvFavCount.setVisibility(View.GONE);

		} else if (type == TYPE_NO_NEWS) {
			// Null entries fall into this type; for them the row is returned without rebinding any
			// of its views.
			if (media != null) {
				holderNoNews.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goPersonalPage(media.getUserId(), media.getmType(), mContext);
					}
				});
				if (media.getUserIcon() != null && !media.getUserIcon().equals("")) {
					BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderNoNews.ivLogo);
				} else {
					holderNoNews.ivLogo.setImageDrawable(null);
				}
				holderNoNews.tvName.setText(media.getNickname());
			}
		}

		return convertView;
	}

	/**
	 * Empties the shared list, so any caller holding positions must refetch after this.
	 */
	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null list is ignored without notifying; otherwise the items are appended after the
	 * existing rows.
	 */
	public void add(List<Media> newData) {
		if (newData != null) {
			mData.addAll(newData);
			notifyDataSetChanged();
		}
	}

	/**
	 * Inserts at position 0, which shifts every existing row down by one; a null argument becomes
	 * a TYPE_NO_NEWS row.
	 */
	public void add(Media m) {
		mData.add(0, m);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;
		// Examples: a null entry or missing news gives TYPE_NO_NEWS; null or "" icons give
		// TYPE_ZERO; "a" gives TYPE_ONE; "a,b,c" gives TYPE_THREE; "a,b" or "a,b,c,d" give
		// TYPE_ZERO.
		if (mData.get(position) == null || mData.get(position).getNews() == null) {
			type = TYPE_NO_NEWS;
		} else if (mData.get(position).getNews().getIcons() == null || mData.get(position).getNews().getIcons().equals("")) {
			type = TYPE_ZERO;
		} else {
			// String.split drops trailing empty strings, so "a,b,c," still counts as three
			// pictures, while "a,,c" keeps the empty middle URL.
			String[] pics = mData.get(position).getNews().getIcons().split(",");
			if (pics.length == 1) {
				type = TYPE_ONE;
			} else if (pics.length == 3) {
				type = TYPE_THREE;
			} else {
				type = TYPE_ZERO;
			}
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Tells the list to keep separate recycling pools for the four row layouts.
		return TYPE_COUNT;
	}

	/**
	 * Holds the child views of the text-only row so that findViewById runs only when the row is
	 * inflated.
	 */
	class ViewHolderZero {
		private TextView tvTitle;
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private TextView tvTime;
		private RoundedImageView ivLogo;
		private TextView tvFavCount;
		private TextView tvCommentCount;
		private TextView ivFav;
		private TextView ivComment;
	}

	/**
	 * Holds the child views of the single-picture row, including the picture sized by
	 * layoutParamsRelative.
	 */
	class ViewHolderOne {
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private TextView tvTime;
		private ImageView ivPic;
		private RoundedImageView ivLogo;
		private TextView tvTitle;
		private TextView tvFavCount;
		private TextView tvCommentCount;
		private TextView ivFav;
		private TextView ivComment;
	}

	/**
	 * Holds the child views of the three-picture row; the three ImageViews follow the icon order
	 * in the split URL list.
	 */
	class ViewHolderThree {
		private TextView tvTitle;
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private TextView tvTime;
		private ImageView ivPic1;
		private ImageView ivPic2;
		private ImageView ivPic3;
		private RoundedImageView ivLogo;
		private TextView tvFavCount;
		private TextView tvCommentCount;
		private TextView ivFav;
		private TextView ivComment;
	}

	/**
	 * Holds only the media header views, because rows without news show no title, time, counts or
	 * pictures.
	 */
	class ViewHolderNoNews {
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private RoundedImageView ivLogo;
	}

	/**
	 * Created once in the constructor and applied to picture views when each row is inflated.
	 */
	RelativeLayout.LayoutParams layoutParamsRelative;
	LinearLayout.LayoutParams layoutParamsLinear1;
	LinearLayout.LayoutParams layoutParamsLinear2;
}
