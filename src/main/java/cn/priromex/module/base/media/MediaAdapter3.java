/*
 * Binds Media entries to one of four row layouts chosen from each entry's News: text only, one
 * picture, three pictures, or no news. getItemViewType picks the layout from the News and its
 * comma-separated icon string. getView relies on that choice when it inflates a row, when it casts
 * a recycled row's holder and when it reads icons by index, so both methods must split the icon
 * string the same way. Each row shows the media logo and nickname and opens the personal page when
 * the media header is tapped. News rows also show the title, a time label, and favourite and
 * comment counts.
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
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TimestampIsToday;

import java.util.List;

public class MediaAdapter3 extends NewDhbBaseAdapter<Media> {

	private final String TAG = "MediaAdapter3";
	/**
	 * View type ids returned by getItemViewType. They must run from 0 to TYPE_COUNT - 1, so a new
	 * layout needs the next value and a larger TYPE_COUNT. TYPE_THREE is the three-picture layout,
	 * even though its value is 2.
	 */
	private final int TYPE_ZERO = 0;
	private final int TYPE_ONE = 1;
	private final int TYPE_THREE = 2;
	private final int TYPE_NO_NEWS = 3;
	private final int TYPE_COUNT = 4;

	private LayoutInflater inflater;
	private Context mContext;
	private int width;
	private int height;
	/**
	 * Built once and shared by the picture views of every row, so changing one later would resize
	 * the pictures in every row that uses it.
	 */
	RelativeLayout.LayoutParams layoutParamsRelative;
	LinearLayout.LayoutParams layoutParamsLinear1, layoutParamsLinear2;

	public MediaAdapter3(Context context) {
		super(null);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		// The pictures share the window width minus 30 dp: width is a third of that and height a
		// quarter, using integer division. For example, in a 1080 px window where dip2px gives 90,
		// 990 remains, giving width 330 and height 247.
		width = (BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 3;
		height = (BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 4;
		layoutParamsRelative = new RelativeLayout.LayoutParams(width, height);
		layoutParamsLinear1 = new LinearLayout.LayoutParams(width, height);
		layoutParamsLinear2 = new LinearLayout.LayoutParams(width, height);
		// Only the middle picture of the three-picture row gets 5 dp on each side; the outer two
		// use layoutParamsLinear1, which has no margins.
		layoutParamsLinear2.leftMargin = DensityUtil.dip2px(mContext,5);
		layoutParamsLinear2.rightMargin = DensityUtil.dip2px(mContext,5);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderOne holderOne = null;//单张图片
		ViewHolderThree holderThree = null;//3张图片
		ViewHolderZero holderZero = null;//纯文本新闻
		ViewHolderNoNews holderNoNews = null;//没有新闻

		// The type is computed first because it decides which layout to inflate, which holder
		// class to cast a recycled tag to, and whether news is read.
		int type = getItemViewType(position);

		final Media media = mData.get(position);
		News news = null;
		// Stays empty for no-news rows and for text-only rows without icons. Picture rows index
		// into it, and the icon count that getItemViewType checked bounds those indexes.
		String[] icons = new String[0];
		if (type == TYPE_ZERO || type == TYPE_ONE || type == TYPE_THREE) {
			news = media.getNews();
			if (news.getIcons() != null)
				icons = news.getIcons().split(",");
		}
		// A row is inflated only when none is recycled. Each branch sizes its pictures from the
		// shared layout params and stores its holder in the tag.
		if (convertView == null) {
			if (type == TYPE_ONE) {
				convertView = inflater.inflate(R.layout.list_item_media_news_pic_one, null);
				holderOne = new ViewHolderOne();
				holderOne.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderOne.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderOne.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				holderOne.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
				holderOne.ivPic.setLayoutParams(layoutParamsRelative);
				holderOne.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
				holderOne.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderOne.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
				holderOne.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
				holderOne.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
				holderOne.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
				holderOne.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
				convertView.setTag(holderOne);
			} else if (type == TYPE_THREE) {
				convertView = inflater.inflate(R.layout.list_item_media_news_pic_three, null);
				holderThree = new ViewHolderThree();
				holderThree.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderThree.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderThree.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				holderThree.ivPic1 = (ImageView) convertView.findViewById(R.id.imageView_pic1);
				holderThree.ivPic2 = (ImageView) convertView.findViewById(R.id.imageView_pic2);
				holderThree.ivPic3 = (ImageView) convertView.findViewById(R.id.imageView_pic3);

				holderThree.ivPic1.setLayoutParams(layoutParamsLinear1);
				holderThree.ivPic2.setLayoutParams(layoutParamsLinear2);
				holderThree.ivPic3.setLayoutParams(layoutParamsLinear1);

				holderThree.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
				holderThree.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderThree.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
				holderThree.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
				holderThree.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
				holderThree.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
				holderThree.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
				convertView.setTag(holderThree);
			} else if (type == TYPE_ZERO) {
				convertView = inflater.inflate(R.layout.list_item_media_news_pic_zero, null);
				holderZero = new ViewHolderZero();
				holderZero.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderZero.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderZero.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				holderZero.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
				holderZero.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderZero.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
				holderZero.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
				holderZero.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
				holderZero.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
				holderZero.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
				convertView.setTag(holderZero);
			} else if (type == TYPE_NO_NEWS) {
				convertView = inflater.inflate(R.layout.list_item_media_news_zero, null);
				holderNoNews = new ViewHolderNoNews();
				holderNoNews.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
				holderNoNews.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
				holderNoNews.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
				convertView.setTag(holderNoNews);
			}
		} else {
			// The list reuses a view only for rows of the same view type, so the tag holds the
			// holder class that matches type.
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

		// Listeners are set again on every bind, so the captured media is the entry at this
		// position and not one a recycled row showed before.
		if (type == TYPE_ONE) {
			holderOne.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});

			if (media.getUserIcon() != null && !media.getUserIcon().equals(""))
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderOne.ivLogo);
			else
				holderOne.ivLogo.setImageDrawable(null);
			holderOne.tvName.setText(media.getNickname());
			holderOne.tvTitle.setText(news.getTitle());
			// publishedDate is scaled by 1000 to milliseconds. If the getter returns an int, the
			// long literal makes the product long, so a value such as 1,500,000,000 does not
			// overflow.
			holderOne.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
			// A zero count hides both the number and its icon. A non-zero count sets VISIBLE again
			// because a recycled row may have them hidden.
			if (news.getStarTotal() == 0) {
				holderOne.tvFavCount.setVisibility(View.GONE);
				holderOne.ivFav.setVisibility(View.GONE);
			} else {
				holderOne.tvFavCount.setVisibility(View.VISIBLE);
				holderOne.ivFav.setVisibility(View.VISIBLE);
				holderOne.tvFavCount.setText(String.valueOf(news.getStarTotal()));
			}
			if (news.getCommentTotal() == 0) {
				holderOne.tvCommentCount.setVisibility(View.GONE);
				holderOne.ivComment.setVisibility(View.GONE);
			} else {
				holderOne.tvCommentCount.setVisibility(View.VISIBLE);
				holderOne.ivComment.setVisibility(View.VISIBLE);
				holderOne.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
			}
			// Only news pictures switch loader with the night theme; the logo above uses the day
			// loader. icons[0] exists because this type means exactly one icon.
			if (MainApplication.getInstance().getNightTheme())
				BaseTools.picassoNightShowImg(icons[0] + "?imageView2/0/w/200", holderOne.ivPic);
			else
				BaseTools.picassoDayShowImg(icons[0] + "?imageView2/0/w/200", holderOne.ivPic);

		} else if (type == TYPE_THREE) {
			holderThree.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});

			if (media.getUserIcon() != null && !media.getUserIcon().equals(""))
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderThree.ivLogo);
			else
				holderThree.ivLogo.setImageDrawable(null);
			holderThree.tvName.setText(media.getNickname());
			holderThree.tvTitle.setText(news.getTitle());
			holderThree.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
			// Counts in this layout are set but never hidden, so a zero count shows as 0.
			holderThree.tvFavCount.setText(String.valueOf(news.getStarTotal()));
			holderThree.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
			if (MainApplication.getInstance().getNightTheme()) {
				// icons[0] to icons[2] exist because this type is chosen only for exactly three
				// icons.
				BaseTools.picassoNightShowImg(icons[0] + "?imageView2/0/w/200", holderThree.ivPic1);
				BaseTools.picassoNightShowImg(icons[1] + "?imageView2/0/w/200", holderThree.ivPic2);
				BaseTools.picassoNightShowImg(icons[2] + "?imageView2/0/w/200", holderThree.ivPic3);
			} else {
				BaseTools.picassoDayShowImg(icons[0] + "?imageView2/0/w/200", holderThree.ivPic1);
				BaseTools.picassoDayShowImg(icons[1] + "?imageView2/0/w/200", holderThree.ivPic2);
				BaseTools.picassoDayShowImg(icons[2] + "?imageView2/0/w/200", holderThree.ivPic3);
			}

		} else if (type == TYPE_ZERO) {
			holderZero.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});

			if (media.getUserIcon() != null && !media.getUserIcon().equals(""))
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderZero.ivLogo);
			else
				holderZero.ivLogo.setImageDrawable(null);
			holderZero.tvName.setText(media.getNickname());
			holderZero.tvTitle.setText(news.getTitle());
			holderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
			// The text is set here and set again below when the count is non-zero; a zero count
			// hides the views instead.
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
		} else if (type == TYPE_NO_NEWS && media != null) {
			// A null entry is also typed as no news, and the null check leaves that inflated row
			// unbound.
			holderNoNews.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goPersonalPage(media.getUserId(), media.getmType(), mContext);
				}
			});

			if (media.getUserIcon() != null && !media.getUserIcon().equals(""))
				BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", holderNoNews.ivLogo);
			else
				holderNoNews.ivLogo.setImageDrawable(null);
			holderNoNews.tvName.setText(media.getNickname());
		}
		return convertView;
	}


	/**
	 * Unlike clear in the other media adapters, this one notifies, so the list empties at once.
	 */
	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null list is ignored; a non-null one is appended at the end and the list redraws.
	 */
	public void add(List<Media> newData) {
		if (newData != null) {
			mData.addAll(newData);
			notifyDataSetChanged();
		}
	}

	/**
	 * Single entries go to index 0, so they appear first.
	 */
	public void add(Media media) {
		mData.add(0, media);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;
		// Checked in order: null media or null news gives no news. A non-empty icon string with 1
		// entry gives one picture, with 3 entries gives three pictures, and any other count gives
		// text only. A null or empty string also gives text only. For example, "a,b" splits into 2
		// and falls back to text only, while "a," splits into 1 because split drops trailing empty
		// strings.
		if (mData.get(position) == null || mData.get(position).getNews() == null) {
			type = TYPE_NO_NEWS;
		} else if (mData.get(position).getNews().getIcons() != null && !mData.get(position).getNews().getIcons().equals("")) {
			String[] icons = mData.get(position).getNews().getIcons().split(",");
			if (icons.length == 1) {
				type = TYPE_ONE;
			} else if (icons.length == 3) {
				type = TYPE_THREE;
			} else {
				type = TYPE_ZERO;
			}
		} else {
			type = TYPE_ZERO;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, since the list keeps a separate pool of
		// reusable views for each type.
		return TYPE_COUNT;
	}


	/**
	 * Each holder caches the looked-up views of one layout, is kept in that row's tag, and pairs
	 * with one view type.
	 */
	class ViewHolderOne {
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private RoundedImageView ivLogo;
		private ImageView ivPic;
		private TextView tvTitle;
		private TextView tvTime;
		private TextView tvFavCount;
		private TextView tvCommentCount;
		private ImageView ivFav, ivComment;
	}

	class ViewHolderThree {
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private RoundedImageView ivLogo;
		private ImageView ivPic1, ivPic2, ivPic3;
		private TextView tvTitle;
		private TextView tvTime;
		private TextView tvFavCount;
		private TextView tvCommentCount;
		private ImageView ivFav, ivComment;
	}

	class ViewHolderZero {
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private RoundedImageView ivLogo;
		private TextView tvTitle;
		private TextView tvTime;
		private TextView tvFavCount;
		private TextView tvCommentCount;
		private ImageView ivFav, ivComment;
	}

	/**
	 * The no-news layout has only the media header, so this holder has no news fields.
	 */
	class ViewHolderNoNews {
		private LinearLayout layoutMediaHead;
		private TextView tvName;
		private RoundedImageView ivLogo;
	}
}
