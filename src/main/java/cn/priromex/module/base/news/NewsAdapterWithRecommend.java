/*
 * Turns a mixed feed list into ListView rows: items are News entries (possibly wrapping another
 * News as JSON), RecommendCategory blocks and video-selection blocks. getItemViewType classifies
 * each item by entity type and picture count into one of the TYPE_ values, and getView inflates
 * the matching layout, caches a holder in the view tag and binds text, counts, corner icons and
 * pictures. The `from` value picks which fields a row shows and whether it gets a delete button.
 * Delete goes through a confirmation dialog and then a POST, and a successful reply removes the
 * row. add() drops repeated News by contentId against a short memory of seen ids. The nested
 * RecommendAdapter binds subscribe rows and keeps their state in step through a broadcast receiver
 * and SubscribeHelper callbacks, writing each change back into the recommendation data
 * MainApplication holds.
 */
package cn.priromex.module.base.news;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.framework.SubscribeHelper;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.UniformAdapter;
import cn.priromex.module.base.basis.BaseSubEntity;
import cn.priromex.module.base.basis.RecomendDetailList;
import cn.priromex.module.base.basis.Recommend;
import cn.priromex.module.base.basis.RecommendCategory;
import cn.priromex.module.base.basis.RecommendCategoryData;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.base.shequ.ContactsEntity;
import cn.priromex.module.video.MyVideoFragment;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.CommentHelper;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.GsonUtil;
import cn.priromex.tool.HandleClick;
import cn.priromex.tool.TimestampIsToday;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 首页、我的文章、媒体动态 适配器
 */
public class NewsAdapterWithRecommend extends NewDhbBaseAdapter<Object> implements UniformAdapter {
	/**
	 * Used for inflating layouts, measuring the window, building dialogs, showing toasts and
	 * opening personal pages.
	 */
	private Context mContext;

	private final String TAG = "NewsAdapterWithRecommend";

	/**
	 * 新闻的显示格式
	 */
	private final int TYPE_NEWS_ZERO = 0;
	/**
	 * Types are grouped by layout: every *_BIG value shares list_item_news_pic_big, every *_ONE
	 * the single-picture layout, every *_THREE the three-picture layout and every *_ZERO the
	 * no-picture layout; the suffix only picks the corner icon or Live status icon. The values
	 * cover 0 through 34 with no gap, which is what TYPE_COUNT of 35 relies on.
	 */
	private final int TYPE_NEWS_ONE = 1;
	private final int TYPE_NEWS_THREE = 2;
	private final int TYPE_NEWS_BIG = 13;
	private final int TYPE_NEWS_BIG_TOPIC = 14;
	private final int TYPE_NEWS_ZERO_TOPIC = 3;
	private final int TYPE_NEWS_ONE_TOPIC = 4;
	private final int TYPE_NEWS_THREE_TOPIC = 5;
	private final int TYPE_NEWS_BIG_PHOTOS = 15;
	private final int TYPE_NEWS_ZERO_PHOTOS = 6;
	private final int TYPE_NEWS_ONE_PHOTOS = 7;
	private final int TYPE_NEWS_THREE_PHOTOS = 8;
	private final int TYPE_NEWS_BIG_ACTIVITY = 17;
	private final int TYPE_NEWS_ZERO_ACTIVITY = 18;
	private final int TYPE_NEWS_ONE_ACTIVITY = 19;
	private final int TYPE_NEWS_THREE_ACTIVITY = 20;
	private final int TYPE_NEWS_BIG_VOTE = 21;
	private final int TYPE_NEWS_ZERO_VOTE = 22;
	private final int TYPE_NEWS_ONE_VOTE = 23;
	private final int TYPE_NEWS_THREE_VOTE = 24;
	private final int TYPE_NEWS_BIG_QUESTION = 25;
	private final int TYPE_NEWS_ZERO_QUESTION = 26;
	private final int TYPE_NEWS_ONE_QUESTION = 27;
	private final int TYPE_NEWS_THREE_QUESTION = 28;
	private final int TYPE_NEWS_BIG_LOTTERY = 29;
	private final int TYPE_NEWS_ZERO_LOTTERY = 30;
	private final int TYPE_NEWS_ONE_LOTTERY = 31;
	private final int TYPE_NEWS_THREE_LOTTERY = 32;
	/**
	 * TYPE_RECOMMEND is given to RecommendCategory items; TYPE_SELECTED is given to every other
	 * item that is not a News, not only to RecomendDetailList.
	 */
	private final int TYPE_RECOMMEND = 33;
	private final int TYPE_SELECTED = 34;

	/**
	 * The Live types are chosen from the icons of the Live entity parsed from the News entity
	 * JSON, not from the outer News icons.
	 */
	private final int TYPE_LIVE_ZERO = 9;
	private final int TYPE_LIVE_ONE = 10;
	private final int TYPE_LIVE_THREE = 11;

	/**
	 * Given to any News of entityType 4 whose entity JSON parses to a non-null Qanswers.
	 */
	private final int TYPE_QA = 12;
	private final int TYPE_LIVE_BIG = 16;

	/**
	 * 新闻来源
	 */
	public static final int FROM_NORMAL = 0;
	/**
	 * Any value other than FROM_MEDIA_PAGE, FROM_MY_ARTICLE and FROM_MY_DRAFT is bound like
	 * FROM_NORMAL in getView. The chosen value is also sent as the "type" form field of the delete
	 * request.
	 */
	public static final int FROM_MY_ARTICLE = 1;
	public static final int FROM_MY_DRAFT = 2;
	public static final int FROM_MEDIA_PAGE = 3;

	/**
	 * 列表项类型总数
	 */
	private final int TYPE_COUNT = 35;

	/**
	 * 图片尺寸
	 */
	LinearLayout.LayoutParams layoutParamsRelative;
	/**
	 * Built once in the constructor and shared by every big-picture holder; ViewHolderBig adds a
	 * BELOW rule to this same object each time one is created.
	 */
	RelativeLayout.LayoutParams layoutParamsRelativeBig;
	/**
	 * layoutParamsLinear1 sizes the first and third picture of a three-picture row;
	 * layoutParamsLinear2 sizes the middle one and carries the 5dp side margins.
	 */
	LinearLayout.LayoutParams layoutParamsLinear1;
	LinearLayout.LayoutParams layoutParamsLinear2;

	/**
	 * Built from the constructor's context and used for every row inflation, including the empty
	 * row for type -1.
	 */
	private LayoutInflater inflater;

	/**
	 * Parses the nested entity JSON strings; it runs on each getItemViewType call and again on
	 * each bind, so the same JSON is parsed more than once per row.
	 */
	Gson mGson = new Gson();

	/**
	 * 来源：
	 * 1：我的文章，2：我的草稿，3：频道主页面
	 */
	private int from = FROM_NORMAL;
	/**
	 * Remembers contentIds already added so add() can skip repeats. add(List) trims it to the
	 * newest 20 once it has held ids before, while the first batch after clear and add(Object)
	 * append without trimming.
	 */
	private List<String> idStringList = new ArrayList<>();
	/**
	 * Only read and written through getIndex and setIndex; nothing in this class depends on it.
	 */
	private int index;

	/**
	 * Sizes every picture once from the window width, so all holders share the same dimensions.
	 * Example, if the window is 1080 px and dip2px(30) returns 90: layoutW = (1080 - 90) / 3 =
	 * 330, layoutH = 330 * 3 / 4 = 247 by integer division. If dip2px(20) returns 60: layoutWBig =
	 * 1020 and layoutHBig = 1020 * 9 / 16 = 573.
	 */
	public NewsAdapterWithRecommend(Context context, int from) {
		super(null);
		mContext = context;
		this.inflater = LayoutInflater.from(context);
		this.from = from;
		int layoutW = (BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 3;
		int layoutH = layoutW * 3 / 4;
		//大图新闻（文章）
		int layoutWBig = BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 20);
		int layoutHBig = layoutWBig * 9 / 16;
		layoutParamsRelative = new LinearLayout.LayoutParams(layoutW, layoutH);
		layoutParamsRelativeBig = new RelativeLayout.LayoutParams(layoutWBig, layoutHBig);
		layoutParamsLinear1 = new LinearLayout.LayoutParams(layoutW, layoutH);
		layoutParamsLinear2 = new LinearLayout.LayoutParams(layoutW, layoutH);
		// Three pictures of layoutW plus the middle picture's 5dp margins on each side stay within
		// the window width less 30dp; the leftover is integer rounding plus 20dp.
		layoutParamsLinear2.leftMargin = DensityUtil.dip2px(mContext, 5);
		layoutParamsLinear2.rightMargin = DensityUtil.dip2px(mContext, 5);
	}

	/**
	 * ListView calls this per visible row. The row type decides which layout is inflated or which
	 * cached holder is cast from the recycled view's tag, and the item's class decides how that
	 * holder is filled. Because ListView only hands back a convertView made for the same type, the
	 * casts from getTag() match the holder stored at inflation.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only the holder that matches the row type is assigned; the rest stay null and their
		// branches below are never reached for this row.
		ViewHolderOne holderOne = null;
		ViewHolderZero holderZero = null;
		ViewHolderThree holderThree = null;
		ViewHolderBig holderBig = null;
		ViewHolderQa holderQa = null;
		ViewHolderRecommend holderRecommend = null;
		ViewHolderVideo holderVideo = null;
		int type = getItemViewType(position);
		// -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so ListView never recycles this row; a
		// fresh empty layout is inflated every time and nothing is bound.
		if (type == -1) {
			convertView = inflater.inflate(R.layout.list_item_null, null);
		} else {
			// A fresh view gets its holder stored as the tag, which the recycled branch below
			// reads back. A RecommendCategory row inflates layout_recommend with its holder,
			// though nothing is bound into it later.
			if (convertView == null) {
				if (type == TYPE_NEWS_BIG || type == TYPE_LIVE_BIG || type == TYPE_NEWS_BIG_PHOTOS || type == TYPE_NEWS_BIG_TOPIC || type == TYPE_NEWS_BIG_ACTIVITY || type == TYPE_NEWS_BIG_LOTTERY || type == TYPE_NEWS_BIG_QUESTION || type == TYPE_NEWS_BIG_VOTE) {
					convertView = inflater.inflate(R.layout.list_item_news_pic_big, null);
					holderBig = new ViewHolderBig(convertView);
					convertView.setTag(holderBig);
				} else if (type == TYPE_NEWS_ONE || type == TYPE_LIVE_ONE || type == TYPE_NEWS_ONE_PHOTOS || type == TYPE_NEWS_ONE_TOPIC || type == TYPE_NEWS_ONE_ACTIVITY || type == TYPE_NEWS_ONE_LOTTERY || type == TYPE_NEWS_ONE_QUESTION || type == TYPE_NEWS_ONE_VOTE) {
					convertView = inflater.inflate(R.layout.list_item_news_pic_one, null);
					holderOne = new ViewHolderOne(convertView);
					convertView.setTag(holderOne);
				} else if (type == TYPE_NEWS_THREE || type == TYPE_LIVE_THREE || type == TYPE_NEWS_THREE_PHOTOS || type == TYPE_NEWS_THREE_TOPIC || type == TYPE_NEWS_THREE_ACTIVITY || type == TYPE_NEWS_THREE_LOTTERY || type == TYPE_NEWS_THREE_QUESTION || type == TYPE_NEWS_THREE_VOTE) {
					convertView = inflater.inflate(R.layout.list_item_news_pic_three, null);
					holderThree = new ViewHolderThree(convertView);
					convertView.setTag(holderThree);
				} else if (type == TYPE_NEWS_ZERO || type == TYPE_LIVE_ZERO || type == TYPE_NEWS_ZERO_PHOTOS || type == TYPE_NEWS_ZERO_TOPIC || type == TYPE_NEWS_ZERO_ACTIVITY || type == TYPE_NEWS_ZERO_LOTTERY || type == TYPE_NEWS_ZERO_QUESTION || type == TYPE_NEWS_ZERO_VOTE) {
					convertView = inflater.inflate(R.layout.list_item_news_pic_zero, null);
					holderZero = new ViewHolderZero(convertView);
					convertView.setTag(holderZero);
				} else if (type == TYPE_QA) {
					convertView = inflater.inflate(R.layout.list_item_qa_in_news, null);
					holderQa = new ViewHolderQa(convertView);
					convertView.setTag(holderQa);
				} else if (type == TYPE_RECOMMEND) {
					convertView = inflater.inflate(R.layout.layout_recommend, null);

					holderRecommend = new ViewHolderRecommend(convertView);
					convertView.setTag(holderRecommend);
				} else if (type == TYPE_SELECTED) {
					convertView = inflater.inflate(R.layout.layout_selected_video, null);
					holderVideo = new ViewHolderVideo(convertView);
					convertView.setTag(holderVideo);
				}
			} else {
				// Recycled view: the tag set at inflation time already holds the view lookups, so
				// no findViewById runs here.
				if (type == TYPE_NEWS_BIG || type == TYPE_LIVE_BIG || type == TYPE_NEWS_BIG_PHOTOS || type == TYPE_NEWS_BIG_TOPIC || type == TYPE_NEWS_BIG_ACTIVITY || type == TYPE_NEWS_BIG_LOTTERY || type == TYPE_NEWS_BIG_QUESTION || type == TYPE_NEWS_BIG_VOTE) {
					holderBig = (ViewHolderBig) convertView.getTag();
				} else if (type == TYPE_NEWS_ONE || type == TYPE_LIVE_ONE || type == TYPE_NEWS_ONE_PHOTOS || type == TYPE_NEWS_ONE_TOPIC || type == TYPE_NEWS_ONE_ACTIVITY || type == TYPE_NEWS_ONE_LOTTERY || type == TYPE_NEWS_ONE_QUESTION || type == TYPE_NEWS_ONE_VOTE) {
					holderOne = (ViewHolderOne) convertView.getTag();
				} else if (type == TYPE_NEWS_THREE || type == TYPE_LIVE_THREE || type == TYPE_NEWS_THREE_PHOTOS || type == TYPE_NEWS_THREE_TOPIC || type == TYPE_NEWS_THREE_ACTIVITY || type == TYPE_NEWS_THREE_LOTTERY || type == TYPE_NEWS_THREE_QUESTION || type == TYPE_NEWS_THREE_VOTE) {
					holderThree = (ViewHolderThree) convertView.getTag();
				} else if (type == TYPE_NEWS_ZERO || type == TYPE_LIVE_ZERO || type == TYPE_NEWS_ZERO_PHOTOS || type == TYPE_NEWS_ZERO_TOPIC || type == TYPE_NEWS_ZERO_ACTIVITY || type == TYPE_NEWS_ZERO_LOTTERY || type == TYPE_NEWS_ZERO_QUESTION || type == TYPE_NEWS_ZERO_VOTE) {
					holderZero = (ViewHolderZero) convertView.getTag();
				} else if (type == TYPE_QA) {
					holderQa = (ViewHolderQa) convertView.getTag();
				} else if (type == TYPE_RECOMMEND) {
					holderRecommend = (ViewHolderRecommend) convertView.getTag();
				} else if (type == TYPE_SELECTED) {
					holderVideo = (ViewHolderVideo) convertView.getTag();
				}
			}
			// Binding branches on the item's class, while the layout choice above came from the
			// row type; the two agree because getItemViewType derives the type from the same item.
			Object object = mData.get(position);
			if (object instanceof News) {
				// getNews unwraps entityType 2 exactly as getItemViewType does, so the fields
				// bound here belong to the same inner item whose icons picked the layout.
				final News news = getNews((News) object);
				// The key built from type and contentId is handed to PraiseHelper and
				// CommentHelper together with the server totals to produce the shown counts.
				String key = PraiseHelper.getKey(news.getType(), news.getContentId());
				// A null icons string is treated as "", and "".split(",") gives a one-element
				// array, so icons[0] always exists. Example: "a.jpg,b.jpg,c.jpg" gives three
				// entries.
				String[] icons = (news.getIcons() != null ? news.getIcons() : "").split(",");
				if (type == TYPE_NEWS_BIG || type == TYPE_LIVE_BIG || type == TYPE_NEWS_BIG_PHOTOS || type == TYPE_NEWS_BIG_TOPIC || type == TYPE_NEWS_BIG_ACTIVITY || type == TYPE_NEWS_BIG_LOTTERY || type == TYPE_NEWS_BIG_QUESTION || type == TYPE_NEWS_BIG_VOTE) {
					// Hidden first because a recycled row may still show the icon of its previous
					// item; the branches below turn it back on only for types that have one.
					holderBig.ivIcon.setVisibility(GONE);
					// On the media page and in my articles the media name is hidden and both
					// counts are set without touching their visibility, unlike the normal feed
					// below.
					if (from == FROM_MEDIA_PAGE) {
						holderBig.tvMediaName.setVisibility(GONE);
						holderBig.tvTitle.setText(news.getTitle());
						holderBig.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderBig.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderBig.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
					} else if (from == FROM_MY_ARTICLE) {
						holderBig.tvMediaName.setVisibility(GONE);
						holderBig.tvTitle.setText(news.getTitle());
						holderBig.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderBig.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderBig.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
					} else {
						// Normal feed: the media name comes from the author info when present, and
						// the like and comment groups are hidden when their raw totals are zero.
						if (type == TYPE_NEWS_BIG_TOPIC
								|| type == TYPE_NEWS_BIG_ACTIVITY
								|| type == TYPE_NEWS_BIG_LOTTERY
								|| type == TYPE_NEWS_BIG_QUESTION
								|| type == TYPE_NEWS_BIG_VOTE
								|| type == TYPE_NEWS_BIG
								|| type == TYPE_NEWS_BIG_PHOTOS) {
							holderBig.tvMediaName.setVisibility(VISIBLE);
							if (news.getAuthorInfo() != null) {
								holderBig.tvMediaName.setVisibility(VISIBLE);
								holderBig.tvMediaName.setText(news.getAuthorInfo().getNickname());
							} else {
								holderBig.tvMediaName.setVisibility(GONE);
							}
							holderBig.tvTitle.setText(news.getTitle());
							// The zero test uses the raw server total, while the shown text comes
							// from PraiseHelper with the same total and key.
							if (news.getStarTotal() == 0) {
								holderBig.ivFav.setVisibility(GONE);
								holderBig.tvFavCount.setVisibility(GONE);
							} else {
								holderBig.tvFavCount.setVisibility(VISIBLE);
								holderBig.ivFav.setVisibility(VISIBLE);
								holderBig.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
							}
							if (news.getCommentTotal() == 0) {
								holderBig.ivComment.setVisibility(GONE);
								holderBig.tvCommentCount.setVisibility(GONE);
							} else {
								holderBig.ivComment.setVisibility(VISIBLE);
								holderBig.tvCommentCount.setVisibility(VISIBLE);
								holderBig.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
							}
							// Published dates arrive in seconds and are turned into milliseconds
							// before labelling, e.g. 1000 becomes 1000000.
							holderBig.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
							if (type == TYPE_NEWS_BIG_TOPIC) {
								holderBig.ivIcon.setVisibility(VISIBLE);
								holderBig.ivIcon.setImageResource(R.mipmap.icon_news_topic);
							} else if (type == TYPE_NEWS_BIG_PHOTOS) {
								holderBig.ivIcon.setVisibility(VISIBLE);
								holderBig.ivIcon.setImageResource(R.mipmap.icon_news_photos);
							} else if (type == TYPE_NEWS_BIG_ACTIVITY) {
								holderBig.ivIcon.setVisibility(VISIBLE);
								holderBig.ivIcon.setImageResource(R.mipmap.icon_news_activity);
							} else if (type == TYPE_NEWS_BIG_QUESTION) {
								holderBig.ivIcon.setVisibility(VISIBLE);
								holderBig.ivIcon.setImageResource(R.mipmap.icon_news_question);
							} else if (type == TYPE_NEWS_BIG_VOTE) {
								holderBig.ivIcon.setVisibility(VISIBLE);
								holderBig.ivIcon.setImageResource(R.mipmap.icon_news_vote);
							} else if (type == TYPE_NEWS_BIG_LOTTERY) {
								holderBig.ivIcon.setVisibility(VISIBLE);
								holderBig.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
							}
						} else if (type == TYPE_LIVE_BIG) {
							hidePraiseInfo(holderBig, null, null, null, null);
							holderBig.ivComment.setVisibility(GONE);
							holderBig.tvCommentCount.setVisibility(GONE);
							Live live = mGson.fromJson(news.getEntity(), Live.class);
							icons = live.getIcons().split(",");
							holderBig.ivIcon.setVisibility(VISIBLE);
							holderBig.tvMediaName.setVisibility(VISIBLE);
							holderBig.tvMediaName.setText(live.getAuthor());
							holderBig.tvTitle.setText(live.getTitle());
							if (live.getStatus() == 1) {
								holderBig.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
							} else if (live.getStatus() == 2) {
								holderBig.ivIcon.setImageResource(R.mipmap.icon_live_playing);
							} else if (live.getStatus() == 3) {
								holderBig.ivIcon.setImageResource(R.mipmap.icon_live_over);
							} else {
								holderBig.ivIcon.setImageDrawable(null);
							}
						}
					}
					// An icon URL that already has a query string is loaded as is; otherwise
					// "?imageView2/0/w/600" is appended, e.g. "x.jpg" becomes
					// "x.jpg?imageView2/0/w/600". Smaller layouts append w/200 instead.
					if (icons[0].contains("?")) {
						BaseTools.picassoDanAndNight(icons[0], holderBig.ivPic);
					} else {
						BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/600", holderBig.ivPic);
					}

				} else if (type == TYPE_NEWS_ONE || type == TYPE_LIVE_ONE || type == TYPE_NEWS_ONE_PHOTOS || type == TYPE_NEWS_ONE_TOPIC || type == TYPE_NEWS_ONE_ACTIVITY || type == TYPE_NEWS_ONE_LOTTERY || type == TYPE_NEWS_ONE_QUESTION || type == TYPE_NEWS_ONE_VOTE) {
					// Single-picture rows follow the same from-based rules as big rows, and in my
					// articles they also get a delete button.
					holderOne.ivIcon.setVisibility(GONE);
					if (from == FROM_MEDIA_PAGE) {
						holderOne.tvMediaName.setVisibility(GONE);
						holderOne.tvTitle.setText(news.getTitle());
						holderOne.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderOne.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderOne.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
					} else if (from == FROM_MY_ARTICLE) {
						holderOne.tvMediaName.setVisibility(GONE);
						holderOne.tvTitle.setText(news.getTitle());
						holderOne.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderOne.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderOne.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						// The click listener captures this row's contentId and position;
						// alertCancelWarn asks for confirmation before any request is sent.
						holderOne.ivDelete.setVisibility(VISIBLE);
						holderOne.ivDelete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								alertCancelWarn(news.getContentId(), position);
							}
						});
					} else {
						if (type == TYPE_NEWS_ONE_TOPIC
								|| type == TYPE_NEWS_ONE_ACTIVITY
								|| type == TYPE_NEWS_ONE_LOTTERY
								|| type == TYPE_NEWS_ONE_QUESTION
								|| type == TYPE_NEWS_ONE_VOTE
								|| type == TYPE_NEWS_ONE
								|| type == TYPE_NEWS_ONE_PHOTOS) {
							holderOne.tvMediaName.setVisibility(VISIBLE);
							if (news.getAuthorInfo() != null) {
								holderOne.tvMediaName.setVisibility(VISIBLE);
								holderOne.tvMediaName.setText(news.getAuthorInfo().getNickname());
							} else {
								holderOne.tvMediaName.setVisibility(GONE);
							}
							holderOne.tvTitle.setText(news.getTitle());
							if (news.getStarTotal() == 0) {
								holderOne.ivFav.setVisibility(GONE);
								holderOne.tvFavCount.setVisibility(GONE);
							} else {
								holderOne.tvFavCount.setVisibility(VISIBLE);
								holderOne.ivFav.setVisibility(VISIBLE);
								holderOne.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
							}
							if (news.getCommentTotal() == 0) {
								holderOne.ivComment.setVisibility(GONE);
								holderOne.tvCommentCount.setVisibility(GONE);
							} else {
								holderOne.ivComment.setVisibility(VISIBLE);
								holderOne.tvCommentCount.setVisibility(VISIBLE);
								holderOne.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
							}
							holderOne.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
							if (type == TYPE_NEWS_ONE_TOPIC) {
								holderOne.ivIcon.setVisibility(VISIBLE);
								holderOne.ivIcon.setImageResource(R.mipmap.icon_news_topic);
							} else if (type == TYPE_NEWS_ONE_PHOTOS) {
								holderOne.ivIcon.setVisibility(VISIBLE);
								holderOne.ivIcon.setImageResource(R.mipmap.icon_news_photos);
							} else if (type == TYPE_NEWS_ONE_ACTIVITY) {
								holderOne.ivIcon.setVisibility(VISIBLE);
								holderOne.ivIcon.setImageResource(R.mipmap.icon_news_activity);
							} else if (type == TYPE_NEWS_ONE_QUESTION) {
								holderOne.ivIcon.setVisibility(VISIBLE);
								holderOne.ivIcon.setImageResource(R.mipmap.icon_news_question);
							} else if (type == TYPE_NEWS_ONE_VOTE) {
								holderOne.ivIcon.setVisibility(VISIBLE);
								holderOne.ivIcon.setImageResource(R.mipmap.icon_news_vote);
							} else if (type == TYPE_NEWS_ONE_LOTTERY) {
								holderOne.ivIcon.setVisibility(VISIBLE);
								holderOne.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
							}
						} else if (type == TYPE_LIVE_ONE) {
							// Live single-picture row: the icons array is replaced with the Live
							// entity's icons, which are the ones getNestedType counted to choose
							// this type.
							hidePraiseInfo(null, holderOne, null, null, null);
							holderOne.ivComment.setVisibility(GONE);
							holderOne.tvCommentCount.setVisibility(GONE);
							Live live = mGson.fromJson(news.getEntity(), Live.class);
							icons = live.getIcons().split(",");
							holderOne.ivIcon.setVisibility(VISIBLE);
							holderOne.tvMediaName.setVisibility(VISIBLE);
							holderOne.tvMediaName.setText(live.getAuthor());
							holderOne.tvTitle.setText(live.getTitle());
							if (live.getStatus() == 1) {
								holderOne.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
							} else if (live.getStatus() == 2) {
								holderOne.ivIcon.setImageResource(R.mipmap.icon_live_playing);
							} else if (live.getStatus() == 3) {
								holderOne.ivIcon.setImageResource(R.mipmap.icon_live_over);
							} else {
								holderOne.ivIcon.setImageDrawable(null);
							}
						}
					}
					if (icons[0].contains("?")) {
						BaseTools.picassoDanAndNight(icons[0], holderOne.ivPic);
					} else {
						BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/200", holderOne.ivPic);
					}

				} else if (type == TYPE_NEWS_THREE || type == TYPE_LIVE_THREE || type == TYPE_NEWS_THREE_PHOTOS || type == TYPE_NEWS_THREE_TOPIC || type == TYPE_NEWS_THREE_ACTIVITY || type == TYPE_NEWS_THREE_LOTTERY || type == TYPE_NEWS_THREE_QUESTION || type == TYPE_NEWS_THREE_VOTE) {
					holderThree.ivIcon.setVisibility(GONE);
					if (type == TYPE_LIVE_THREE) {
						// The three-picture type is counted from the Live entity's icons.
						icons = mGson.fromJson(news.getEntity(), Live.class).getIcons().split(",");
					}
					// Three-picture rows add a draft mode: no counts, plus a delete button.
					if (from == FROM_MEDIA_PAGE) {
						holderThree.tvMediaName.setVisibility(GONE);
						holderThree.tvTitle.setText(news.getTitle());
						holderThree.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderThree.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderThree.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
					} else if (from == FROM_MY_ARTICLE) {
						holderThree.tvMediaName.setVisibility(GONE);
						holderThree.tvTitle.setText(news.getTitle());
						holderThree.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderThree.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderThree.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						holderThree.ivDelete.setVisibility(VISIBLE);
						holderThree.ivDelete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								alertCancelWarn(news.getContentId(), position);
							}
						});
					} else if (from == FROM_MY_DRAFT) {
						holderThree.tvMediaName.setVisibility(GONE);
						holderThree.tvTitle.setText(news.getTitle());
						holderThree.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						holderThree.tvFavCount.setVisibility(GONE);
						holderThree.tvCommentCount.setVisibility(GONE);
						holderThree.ivComment.setVisibility(GONE);
						holderThree.ivFav.setVisibility(GONE);
						holderThree.ivDelete.setVisibility(VISIBLE);
						holderThree.ivDelete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								alertCancelWarn(news.getContentId(), position);
							}
						});
					} else {
						if (type == TYPE_NEWS_THREE_TOPIC
								|| type == TYPE_NEWS_THREE_ACTIVITY
								|| type == TYPE_NEWS_THREE_LOTTERY
								|| type == TYPE_NEWS_THREE_QUESTION
								|| type == TYPE_NEWS_THREE_VOTE
								|| type == TYPE_NEWS_THREE
								|| type == TYPE_NEWS_THREE_PHOTOS) {
							holderThree.tvMediaName.setVisibility(VISIBLE);
							if (news.getAuthorInfo() != null) {
								holderThree.tvMediaName.setVisibility(VISIBLE);
								holderThree.tvMediaName.setText(news.getAuthorInfo().getNickname());
							} else {
								holderThree.tvMediaName.setVisibility(GONE);
							}
							holderThree.tvTitle.setText(news.getTitle());
							holderThree.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
							if (news.getStarTotal() == 0) {
								holderThree.ivFav.setVisibility(GONE);
								holderThree.tvFavCount.setVisibility(GONE);
							} else {
								holderThree.tvFavCount.setVisibility(VISIBLE);
								holderThree.ivFav.setVisibility(VISIBLE);
								holderThree.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
							}
							if (news.getCommentTotal() == 0) {
								holderThree.ivComment.setVisibility(GONE);
								holderThree.tvCommentCount.setVisibility(GONE);
							} else {
								holderThree.ivComment.setVisibility(VISIBLE);
								holderThree.tvCommentCount.setVisibility(VISIBLE);
								holderThree.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
							}
							if (type == TYPE_NEWS_THREE_TOPIC) {
								holderThree.ivIcon.setVisibility(VISIBLE);
								holderThree.ivIcon.setImageResource(R.mipmap.icon_news_topic);
							} else if (type == TYPE_NEWS_THREE_PHOTOS) {
								holderThree.ivIcon.setVisibility(VISIBLE);
								holderThree.ivIcon.setImageResource(R.mipmap.icon_news_photos);
							} else if (type == TYPE_NEWS_THREE_ACTIVITY) {
								holderThree.ivIcon.setVisibility(VISIBLE);
								holderThree.ivIcon.setImageResource(R.mipmap.icon_news_activity);
							} else if (type == TYPE_NEWS_THREE_QUESTION) {
								holderThree.ivIcon.setVisibility(VISIBLE);
								holderThree.ivIcon.setImageResource(R.mipmap.icon_news_question);
							} else if (type == TYPE_NEWS_THREE_VOTE) {
								holderThree.ivIcon.setVisibility(VISIBLE);
								holderThree.ivIcon.setImageResource(R.mipmap.icon_news_vote);
							} else if (type == TYPE_NEWS_THREE_LOTTERY) {
								holderThree.ivIcon.setVisibility(VISIBLE);
								holderThree.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
							}
						} else if (type == TYPE_LIVE_THREE) {
							hidePraiseInfo(null, null, holderThree, null, null);
							holderThree.ivComment.setVisibility(GONE);
							holderThree.tvCommentCount.setVisibility(GONE);
							Live live = mGson.fromJson(news.getEntity(), Live.class);
							icons = live.getIcons().split(",");
							holderThree.ivIcon.setVisibility(VISIBLE);
							holderThree.tvMediaName.setVisibility(VISIBLE);
							holderThree.tvMediaName.setText(live.getAuthor());
							holderThree.tvTitle.setText(live.getTitle());
							if (live.getStatus() == 1) {
								holderThree.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
							} else if (live.getStatus() == 2) {
								holderThree.ivIcon.setImageResource(R.mipmap.icon_live_playing);
							} else if (live.getStatus() == 3) {
								holderThree.ivIcon.setImageResource(R.mipmap.icon_live_over);
							} else {
								holderThree.ivIcon.setImageDrawable(null);
							}
						}
					}
					// Indexes 1 and 2 below exist because a THREE type is only chosen when the
					// same icons string splits into exactly three entries, for News and for Live
					// alike.
					if (icons[0].contains("?")) {
						BaseTools.picassoDanAndNight(icons[0], holderThree.ivPic1);
					} else {
						BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/200", holderThree.ivPic1);
					}
					if (icons[0].contains("?")) {
						BaseTools.picassoDanAndNight(icons[0], holderThree.ivPic2);
					} else {
						BaseTools.picassoDanAndNight(icons[1] + "?imageView2/0/w/200", holderThree.ivPic2);
					}
					if (icons[0].contains("?")) {
						BaseTools.picassoDanAndNight(icons[0], holderThree.ivPic3);
					} else {
						BaseTools.picassoDanAndNight(icons[2] + "?imageView2/0/w/200", holderThree.ivPic3);
					}
				} else if (type == TYPE_NEWS_ZERO || type == TYPE_LIVE_ZERO || type == TYPE_NEWS_ZERO_PHOTOS || type == TYPE_NEWS_ZERO_TOPIC || type == TYPE_NEWS_ZERO_ACTIVITY || type == TYPE_NEWS_ZERO_LOTTERY || type == TYPE_NEWS_ZERO_QUESTION || type == TYPE_NEWS_ZERO_VOTE) {
					// No-picture rows load no image; they only set text, counts and the corner
					// icon.
					holderZero.ivIcon.setVisibility(GONE);
					if (from == FROM_MEDIA_PAGE) {
						holderZero.tvMediaName.setVisibility(GONE);
						holderZero.tvTitle.setText(news.getTitle());
						holderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						holderZero.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderZero.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
					} else if (from == FROM_MY_ARTICLE) {
						holderZero.tvMediaName.setVisibility(GONE);
						holderZero.tvTitle.setText(news.getTitle());
						holderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						holderZero.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						holderZero.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						holderZero.ivDelete.setVisibility(VISIBLE);
						holderZero.ivDelete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								alertCancelWarn(news.getContentId(), position);
							}
						});
					} else if (from == FROM_MY_DRAFT) {
						// Drafts hide counts and show the delete button, the same as the
						// three-picture draft branch.
						holderZero.tvMediaName.setVisibility(GONE);
						holderZero.tvTitle.setText(news.getTitle());
						holderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						holderZero.tvFavCount.setVisibility(GONE);
						holderZero.tvCommentCount.setVisibility(GONE);
						holderZero.ivComment.setVisibility(GONE);
						holderZero.ivFav.setVisibility(GONE);
						holderZero.ivDelete.setVisibility(VISIBLE);
						holderZero.ivDelete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								alertCancelWarn(news.getContentId(), position);
							}
						});
					} else if (type == TYPE_NEWS_ZERO || type == TYPE_NEWS_ZERO_TOPIC
							|| type == TYPE_NEWS_ZERO_PHOTOS
							|| type == TYPE_NEWS_ZERO_ACTIVITY
							|| type == TYPE_NEWS_ZERO_LOTTERY
							|| type == TYPE_NEWS_ZERO_QUESTION
							|| type == TYPE_NEWS_ZERO_VOTE) {
						// Normal feed without pictures: same media-name, zero-count and icon rules
						// as the picture layouts.
						holderZero.tvMediaName.setVisibility(VISIBLE);
						if (news.getAuthorInfo() != null) {
							holderZero.tvMediaName.setVisibility(VISIBLE);
							holderZero.tvMediaName.setText(news.getAuthorInfo().getNickname());
						} else {
							holderZero.tvMediaName.setVisibility(GONE);
						}
						holderZero.tvTitle.setText(news.getTitle());
						holderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
						if (news.getStarTotal() == 0) {
							holderZero.ivFav.setVisibility(GONE);
							holderZero.tvFavCount.setVisibility(GONE);
						} else {
							holderZero.tvFavCount.setVisibility(VISIBLE);
							holderZero.ivFav.setVisibility(VISIBLE);
							holderZero.tvFavCount.setText(PraiseHelper.getStarCount(key, news.getStarTotal()));
						}
						if (news.getCommentTotal() == 0) {
							holderZero.ivComment.setVisibility(GONE);
							holderZero.tvCommentCount.setVisibility(GONE);
						} else {
							holderZero.ivComment.setVisibility(VISIBLE);
							holderZero.tvCommentCount.setVisibility(VISIBLE);
							holderZero.tvCommentCount.setText(CommentHelper.getCommentCount(key, news.getCommentTotal()));
						}
						if (type == TYPE_NEWS_ZERO_TOPIC) {
							holderZero.ivIcon.setVisibility(VISIBLE);
							holderZero.ivIcon.setImageResource(R.mipmap.icon_news_topic);
						} else if (type == TYPE_NEWS_ZERO_PHOTOS) {
							holderZero.ivIcon.setVisibility(VISIBLE);
							holderZero.ivIcon.setImageResource(R.mipmap.icon_news_photos);
						} else if (type == TYPE_NEWS_ZERO_ACTIVITY) {
							holderZero.ivIcon.setVisibility(VISIBLE);
							holderZero.ivIcon.setImageResource(R.mipmap.icon_news_activity);
						} else if (type == TYPE_NEWS_ZERO_QUESTION) {
							holderZero.ivIcon.setVisibility(VISIBLE);
							holderZero.ivIcon.setImageResource(R.mipmap.icon_news_question);
						} else if (type == TYPE_NEWS_ZERO_VOTE) {
							holderZero.ivIcon.setVisibility(VISIBLE);
							holderZero.ivIcon.setImageResource(R.mipmap.icon_news_vote);
						} else if (type == TYPE_NEWS_ZERO_LOTTERY) {
							holderZero.ivIcon.setVisibility(VISIBLE);
							holderZero.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
						}
					} else if (type == TYPE_LIVE_ZERO) {
						// A Live row with no usable pictures shows its status icon with author and
						// title only.
						hidePraiseInfo(null, null, null, holderZero, null);
						holderZero.ivComment.setVisibility(GONE);
						holderZero.tvCommentCount.setVisibility(GONE);
						Live live = mGson.fromJson(news.getEntity(), Live.class);
						holderZero.ivIcon.setVisibility(VISIBLE);
						holderZero.tvMediaName.setVisibility(VISIBLE);
						holderZero.tvMediaName.setText(live.getAuthor());
						holderZero.tvTitle.setText(live.getTitle());
						if (live.getStatus() == 1) {
							holderZero.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
						} else if (live.getStatus() == 2) {
							holderZero.ivIcon.setImageResource(R.mipmap.icon_live_playing);
						} else if (live.getStatus() == 3) {
							holderZero.ivIcon.setImageResource(R.mipmap.icon_live_over);
						} else {
							holderZero.ivIcon.setImageDrawable(null);
						}
					}
				} else if (type == TYPE_QA) {
					// Q&A rows parse a Qanswers from the entity JSON. The counts are shown as raw
					// numbers, without PraiseHelper or CommentHelper, and each count group is
					// hidden when it is zero.
					final Qanswers qa = mGson.fromJson(news.getEntity(), Qanswers.class);
					holderQa.textViewQuestion.setText(qa.getQuestions());
					holderQa.textViewAnswererNickname.setText(qa.getaNickname());
					holderQa.textViewAnswers.setText(qa.getAnswers());
					// The Q&A date is passed to DateUtils unchanged, unlike the news rows above,
					// which multiply by 1000 first.
					holderQa.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate()));
					if (qa.getStarTotal() == 0) {
						holderQa.imageViewFav.setVisibility(GONE);
						holderQa.textViewFavCount.setVisibility(GONE);
					} else {
						holderQa.textViewFavCount.setVisibility(VISIBLE);
						holderQa.imageViewFav.setVisibility(VISIBLE);
						holderQa.textViewFavCount.setText(String.valueOf(qa.getStarTotal()));
					}
					if (qa.getCommentTotal() == 0) {
						holderQa.imageViewComment.setVisibility(GONE);
						holderQa.textViewCommentCount.setVisibility(GONE);
					} else {
						holderQa.imageViewComment.setVisibility(VISIBLE);
						holderQa.textViewCommentCount.setVisibility(VISIBLE);
						holderQa.textViewCommentCount.setText(String.valueOf(qa.getCommentTotal()));
					}
					// An empty avatar URL skips loading and clears the image a recycled view had.
					if (!"".equals(qa.getaUserIcon())) {
						BaseTools.picassoDanAndNight(qa.getaUserIcon() + "?imageView2/0/w/200", holderQa.imageViewAnswererIcon);
					} else {
						holderQa.imageViewAnswererIcon.setImageDrawable(null);
					}
					// Replaced on every bind, so a recycled row opens the answerer of its current
					// item; the user id and the constant 3 go to goPersonalPage.
					holderQa.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							goPersonalPage(qa.getaUserId(), 3, mContext);
						}
					});
				}
			} else if (object instanceof RecommendCategory) {
				// 推荐分类项不在此绑定数据
			} else if (object instanceof RecomendDetailList) {
				// A new horizontal layout manager and a new SelectedVideoAdapter over getItems()
				// are set on every bind. An empty title leaves the name view holding whatever text
				// it had.
				if (type == TYPE_SELECTED) {
					RecomendDetailList vedioSelectedEntity = (RecomendDetailList) object;
					if (!TextUtils.isEmpty(vedioSelectedEntity.getTitle())) {
						holderVideo.videoName.setText(vedioSelectedEntity.getTitle());
					}
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
					holderVideo.videoRecommend.setLayoutManager(linearLayoutManager);

					SelectedVideoAdapter selectedVideoAdapter = new SelectedVideoAdapter(mContext, vedioSelectedEntity.getItems());
					holderVideo.videoRecommend.setAdapter(selectedVideoAdapter);
					holderVideo.videoMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The two static fields on MyVideoFragment are set before the VideoSub
							// event is posted, so they are already in place when the event is
							// handled.
							MyVideoFragment.vtemp = 1;
							MyVideoFragment.vfromOther = true;
							EventBus.getDefault().post(new TabActivity.VideoSub());

						}
					});
				}
			}
		}
		// RecommendCategory rows and rows of any other class come back inflated but unbound.
		return convertView;
	}

	/**
	 * Hides the like icon and count for each non-null holder; callers pass the one holder they are
	 * binding and null for the rest.
	 */
	private void hidePraiseInfo(ViewHolderBig holderBig, ViewHolderOne holderOne, ViewHolderThree holderThree, ViewHolderZero holderZero, ViewHolderQa holderQa) {
		if (holderBig != null) {
			holderBig.ivFav.setVisibility(GONE);
			holderBig.tvFavCount.setVisibility(GONE);
		}
		if (holderOne != null) {
			holderOne.ivFav.setVisibility(GONE);
			holderOne.tvFavCount.setVisibility(GONE);
		}
		if (holderThree != null) {
			holderThree.ivFav.setVisibility(GONE);
			holderThree.tvFavCount.setVisibility(GONE);
		}
		if (holderZero != null) {
			holderZero.ivFav.setVisibility(GONE);
			holderZero.tvFavCount.setVisibility(GONE);
		}
		if (holderQa != null) {
			holderQa.imageViewFav.setVisibility(GONE);
			holderQa.textViewFavCount.setVisibility(GONE);
		}
	}

	/**
	 * Plain accessor for index.
	 */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Also forgets the remembered ids, so the next add(List) takes its batch without filtering.
	 */
	public void clear() {
		mData.clear();
		idStringList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Removes by equals() on mData. The contentId stays in idStringList, so add(List) keeps
	 * filtering it out while it is still among the remembered ids.
	 */
	public void remove(News news) {
		mData.remove(news);
		notifyDataSetChanged();

	}

	/**
	 * First batch, when no ids are remembered: every item is added and every id recorded, with no
	 * trimming and no check inside the batch. Later batches: items whose contentId is remembered
	 * are dropped, each new id is recorded as it is seen, and the oldest id is removed once the
	 * list exceeds 20. Example: with 20 ids remembered, a new id makes 21 and index 0 is removed,
	 * leaving 20. A null or empty list returns before notifying.
	 */
	public void add(List<News> newData) {
		if (newData == null || newData.size() == 0) {
			return;
		}

		List<News> listNew = new ArrayList<News>();
		if (idStringList.size() > 0) {
			for (News news : newData) {
				if (!idStringList.contains(news.getContentId())) {
					listNew.add(news);
					idStringList.add(news.getContentId());
					if (idStringList.size() > 20) {
						idStringList.remove(0);
					}
				}
			}

			mData.addAll(listNew);
		} else {
			for (News news : newData) {
				idStringList.add(news.getContentId());
			}

			mData.addAll(newData);
		}

		notifyDataSetChanged();
	}

	/**
	 * A News is always appended, even when its id was seen before; the id is only recorded if new,
	 * and no trimming happens here. Objects of other classes are ignored, but the adapter is still
	 * notified.
	 */
	public void add(Object object) {
		if (object == null) {
			return;
		}
		if (object instanceof News) {
			News news = (News) object;
			if (!idStringList.contains(news.getContentId())) {
				idStringList.add(news.getContentId());
			}
			mData.add(news);
		} else if (object instanceof RecommendCategory) {
			mData.add(object);
		} else if (object instanceof RecomendDetailList) {
			mData.add(object);
		}
		notifyDataSetChanged();
	}

	/**
	 * Worked case: a News of entityType 2 whose entity JSON is an article with icons "a,b,c" and
	 * iconsType other than 2 resolves through getNestedType to TYPE_NEWS_THREE (2). The result
	 * must stay in 0..34 or be -1, to fit getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		Object object = mData.get(position);
		int type = -1;
		if (object instanceof News) {
			News news = (News) object;
			if (news == null) {
				type = -1;
			} else if (news.getEntityType() == 2) {
				// Only one level is unwrapped; an inner item that is itself entityType 2 has no
				// branch in getNestedType and gives -1.
				News newsInNews = mGson.fromJson(news.getEntity(), News.class);
				type = getNestedType(newsInNews);
			} else {
				type = getNestedType(news);
			}
		} else if (object instanceof RecommendCategory) {
			type = TYPE_RECOMMEND;
		} else {
			type = TYPE_SELECTED;
		}
		return type;
	}

	/**
	 * For entity types 1, 9, 10, 5, 7, 8 and 6 the rule is the same: null or empty icons gives the
	 * ZERO variant, iconsType 2 gives BIG whatever the picture count, a split count of 1 gives
	 * ONE, 3 gives THREE, and any other count gives ZERO. Examples: "a,b" gives ZERO; "a,b,c,"
	 * also counts 3, because split drops trailing empty strings.
	 */
	int getNestedType(News news) {
		int type = -1;
		if (news == null) {
			type = -1;
		} else if (news.getEntityType() == 1) {//type=1	文章
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图文章
					type = TYPE_NEWS_BIG;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图文章(含封面图)
						type = TYPE_NEWS_ONE;
					} else if (icons.length == 3) {//三图文章(含封面图)
						type = TYPE_NEWS_THREE;
					} else {//无图文章(含封面图)
						type = TYPE_NEWS_ZERO;
					}
				}
			}
		} else if (news.getEntityType() == 9) {//type=9	图集
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO_PHOTOS;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图图集
					type = TYPE_NEWS_BIG_PHOTOS;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图图集(含封面图)
						type = TYPE_NEWS_ONE_PHOTOS;
					} else if (icons.length == 3) {//三图图集(含封面图)
						type = TYPE_NEWS_THREE_PHOTOS;
					} else {//无图图集(含封面图)
						type = TYPE_NEWS_ZERO_PHOTOS;
					}
				}
			}
		} else if (news.getEntityType() == 10) {//type=10	话题(专题)
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO_TOPIC;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图话题(专题)
					type = TYPE_NEWS_BIG_TOPIC;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图话题(专题)(含封面图)
						type = TYPE_NEWS_ONE_TOPIC;
					} else if (icons.length == 3) {//三图话题(专题)(含封面图)
						type = TYPE_NEWS_THREE_TOPIC;
					} else {//无图话题(专题)(含封面图)
						type = TYPE_NEWS_ZERO_TOPIC;
					}
				}
			}
		} else if (news.getEntityType() == 5) {//type=5	活动
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO_ACTIVITY;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图活动
					type = TYPE_NEWS_BIG_ACTIVITY;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图活动(含封面图)
						type = TYPE_NEWS_ONE_ACTIVITY;
					} else if (icons.length == 3) {//三图活动(含封面图)
						type = TYPE_NEWS_THREE_ACTIVITY;
					} else {//无图活动(含封面图)
						type = TYPE_NEWS_ZERO_ACTIVITY;
					}
				}
			}
		} else if (news.getEntityType() == 7) {//type=7	问政投票
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO_QUESTION;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图问政投票
					type = TYPE_NEWS_BIG_QUESTION;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图问政投票(含封面图)
						type = TYPE_NEWS_ONE_QUESTION;
					} else if (icons.length == 3) {//三图问政投票(含封面图)
						type = TYPE_NEWS_THREE_QUESTION;
					} else {//无图问政投票(含封面图)
						type = TYPE_NEWS_ZERO_QUESTION;
					}
				}
			}
		} else if (news.getEntityType() == 8) {//type=8	抽奖
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO_LOTTERY;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图抽奖
					type = TYPE_NEWS_BIG_LOTTERY;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图抽奖(含封面图)
						type = TYPE_NEWS_ONE_LOTTERY;
					} else if (icons.length == 3) {//三图抽奖(含封面图)
						type = TYPE_NEWS_THREE_LOTTERY;
					} else {//无图抽奖(含封面图)
						type = TYPE_NEWS_ZERO_LOTTERY;
					}
				}
			}
		} else if (news.getEntityType() == 6) {//type=6	投票
			if (news.getIcons() == null || news.getIcons().equals("")) {
				type = TYPE_NEWS_ZERO_VOTE;
			} else {
				if (news.getIconsType() == 2) {//iconsType=2	大图投票
					type = TYPE_NEWS_BIG_VOTE;
				} else {
					String[] icons = news.getIcons().split(",");
					if (icons.length == 1) {//单图投票(含封面图)
						type = TYPE_NEWS_ONE_VOTE;
					} else if (icons.length == 3) {//三图投票(含封面图)
						type = TYPE_NEWS_THREE_VOTE;
					} else {//无图投票(含封面图)
						type = TYPE_NEWS_ZERO_VOTE;
					}
				}
			}
		} else if (news.getEntityType() == 3) {//直播
			// A null entity string makes Gson return null, which gives -1. Otherwise the Live
			// icons and iconsType follow the same picture-count rule as the news types.
			Live live = mGson.fromJson(news.getEntity(), Live.class);
			if (live == null) {
				type = -1;
			} else if (live.getIcons() == null || live.getIcons().equals("")) {
				type = TYPE_LIVE_ZERO;
			} else {
				if (live.getIconsType() == 2) {
					type = TYPE_LIVE_BIG;
				} else {
					// The picture count comes from the Live entity's icons, the ones the row shows.
					String[] icons = live.getIcons().split(",");
					if (icons.length == 1) {
						type = TYPE_LIVE_ONE;
					} else if (icons.length == 3) {
						type = TYPE_LIVE_THREE;
					} else {
						type = TYPE_LIVE_ZERO;
					}
				}
			}
		} else if (news.getEntityType() == 4) {//问答
			// Any non-null parse gives TYPE_QA; the answer fields themselves are not checked here.
			Qanswers qa = mGson.fromJson(news.getEntity(), Qanswers.class);
			if (qa == null) {
				type = -1;
			} else {
				type = TYPE_QA;
			}
		} else {
			// Unknown entity types give -1, which getView shows as an empty, never-recycled row.
			type = -1;
		}
		return type;
	}

	/**
	 * Returns the inner News for entityType 2 and the item itself otherwise; getView and the
	 * delete reply both compare against this unwrapped item.
	 */
	private News getNews(News news) {
		if (news.getEntityType() == 2) {
			return mGson.fromJson(news.getEntity(), News.class);
		} else {
			return news;
		}
	}

	/**
	 * Must stay greater than the largest type value, 34; ListView sizes its recycle pools from
	 * this count.
	 */
	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}


	/**
	 * 大图新闻显示类
	 */
	class ViewHolderBig extends ViewHolderZero {
		private ImageView ivPic;

		/**
		 * Adds the BELOW rule to the shared big-picture params on every holder creation. All big
		 * pictures therefore use one LayoutParams object, placed under the title.
		 */
		public ViewHolderBig(View convertView) {
			super(convertView);
			ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
			layoutParamsRelativeBig.addRule(RelativeLayout.BELOW, R.id.textView_title);
			ivPic.setLayoutParams(layoutParamsRelativeBig);
		}
	}

	/**
	 * 单张图片新闻显示列表
	 */
	class ViewHolderOne extends ViewHolderZero {
		private RelativeLayout layoutRightPanel;
		private ImageView ivPic;

		/**
		 * The picture takes the shared single-picture size; the text fields come from the
		 * ViewHolderZero constructor.
		 */
		public ViewHolderOne(View convertView) {
			super(convertView);
			ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
			ivPic.setLayoutParams(layoutParamsRelative);
		}
	}

	/**
	 * 三图新闻显示类
	 */
	class ViewHolderThree extends ViewHolderZero {
		private ImageView ivPic1;
		private ImageView ivPic2;
		private ImageView ivPic3;

		/**
		 * The outer pictures share layoutParamsLinear1 and the middle one gets layoutParamsLinear2
		 * with its margins, so the three fit side by side.
		 */
		public ViewHolderThree(View convertView) {
			super(convertView);
			ivPic1 = (ImageView) convertView.findViewById(R.id.imageView_pic1);
			ivPic2 = (ImageView) convertView.findViewById(R.id.imageView_pic2);
			ivPic3 = (ImageView) convertView.findViewById(R.id.imageView_pic3);
			ivPic1.setLayoutParams(layoutParamsLinear1);
			ivPic2.setLayoutParams(layoutParamsLinear2);
			ivPic3.setLayoutParams(layoutParamsLinear1);
		}
	}

	/**
	 * 无图新闻显示类
	 */
	class ViewHolderZero {
		/**
		 * ivFav and ivComment are looked up as TextView despite their prefix; ViewHolderQa holds
		 * its equivalents as ImageView.
		 */
		protected TextView tvTitle;
		protected TextView tvMediaName;
		protected TextView tvTime;
		protected TextView tvFavCount;
		protected TextView tvCommentCount;
		protected ImageView ivDelete;
		protected TextView ivFav;
		protected TextView ivComment;
		protected ImageView ivIcon;

		/**
		 * Subclasses call this first, so every news layout is searched for these ids before the
		 * picture views are bound.
		 */
		public ViewHolderZero(View convertView) {
			tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
			tvMediaName = (TextView) convertView.findViewById(R.id.textView_media_name);
			tvTime = (TextView) convertView.findViewById(R.id.textView_time);
			tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
			tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
			ivDelete = (ImageView) convertView.findViewById(R.id.imageView_delete);
			ivFav = (TextView) convertView.findViewById(R.id.imageView_fav);
			ivComment = (TextView) convertView.findViewById(R.id.imageView_comment);
			ivIcon = (ImageView) convertView.findViewById(R.id.imageView_icon);
		}

	}

	/**
	 * Redraws every visible row, which re-reads the counts through PraiseHelper and CommentHelper.
	 */
	@Override
	public void updateUI() {
		notifyDataSetChanged();
	}

	/**
	 * 删除我的文章列表
	 *
	 * @param contentId
	 * @param position  当前item位置
	 */
	private void alertCancelWarn(final String contentId, final int position) {
		// Cancel only dismisses the dialog. OK starts the delete request and dismisses at once,
		// without waiting for the reply; the row is only removed later, when the reply succeeds.
		final CustomDialogPrompt customDialog = new CustomDialogPrompt(mContext, R.style.dialog, "确定删除？");
		customDialog.show();
		(customDialog.getWindow().findViewById(R.id.btn_cancel))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
		(customDialog.getWindow().findViewById(R.id.btn_ok))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						cancelArticle(contentId, position);
						customDialog.dismiss();
					}
				});
	}

	/**
	 * Posts the delete as form fields built in getParams. Status 0 removes the matching row, 11002
	 * logs out and then toasts the server message, and any other status only toasts it. Of the
	 * Volley errors, only a NetworkError shows the network-error toast; other errors are silent.
	 */
	private void cancelArticle(final String contentId, final int position) {
		GsonRequest<BaseData> myArticleDeleteRequest = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsapp.example/news/delete", BaseData.class, new Response.Listener<BaseData>() {
			public void onResponse(BaseData baseData) {
				// The row is matched by contentId rather than position, since rows may have been
				// added or removed while the request was in flight.
				if (baseData.getStatusCode() == 0) {
					// Removes the row whose shown item has this contentId, so the list may have
					// changed between binding and the reply.
					for (int i = 0; i < mData.size(); i++) {
						News shown = mData.get(i) instanceof News ? getNews((News) mData.get(i)) : null;
						if (shown != null && TextUtils.equals(contentId, shown.getContentId())) {
							mData.remove(i);
							notifyDataSetChanged();
							break;
						}
					}
				} else if (baseData.getStatusCode() == 11002) {
					// Logout runs before the toast, so the message is shown after the session
					// state is cleared.
					MainApplication.getInstance().logout();
					MainApplication.getInstance().myToast(baseData.getMessage(), false, false);
				} else {
					MainApplication.getInstance().myToast(baseData.getMessage(), false, false);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (volleyError instanceof NetworkError) {
					MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("contentId", contentId);
				params.put("type", from + "");
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		// Queued on the shared queue; the listeners above run when the reply arrives.
		RequestManager.getRequestQueue().add(myArticleDeleteRequest);
	}

	/**
	 * Q&A row views. Its like and comment views are ImageView, which is why hidePraiseInfo has a
	 * separate branch for this holder.
	 */
	class ViewHolderQa {
		private TextView textViewQuestion;
		private TextView textViewAnswererNickname;
		private TextView textViewAnswers;
		private TextView textViewFavCount;
		private TextView textViewCommentCount;
		private TextView textViewTime;
		private RoundedImageView imageViewAnswererIcon;
		private ImageView imageViewFav;
		private ImageView imageViewComment;

		public ViewHolderQa(View convertView) {
			textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
			textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
			textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
			textViewFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
			textViewCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
			textViewTime = (TextView) convertView.findViewById(R.id.textView_time);
			imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
			imageViewFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
			imageViewComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
		}
	}

	/**
	 * Created for TYPE_RECOMMEND rows; getView never fills these views, so they keep what the
	 * layout defines.
	 */
	class ViewHolderRecommend {
		private TextView tvName;
		private RecyclerView rvRecommend;
		private TextView tvMore;

		public ViewHolderRecommend(View convertView) {
			tvName = (TextView) convertView.findViewById(R.id.tvName);
			rvRecommend = (RecyclerView) convertView.findViewById(R.id.rvRecommend);
			tvMore = (TextView) convertView.findViewById(R.id.tvMore);
		}
	}


	/**
	 * Binds recommended accounts into item_subscribe rows and keeps their subscribe labels
	 * current. A row click or subscribe click records the row's position and label view; later
	 * status changes, from the broadcast receiver or from SubscribeHelper callbacks, go through
	 * changeStatus to that recorded row and to MainApplication's copy of the recommendation data.
	 */
	public static class RecommendAdapter extends BaseQuickAdapter<Recommend, BaseViewHolder> {
		ProgressDialog pd = null;
		/**
		 * Set by the last row or subscribe click and read by changeStatus and getContact; until a
		 * click happens, recommendIndex is 0 and currentTextView is null.
		 */
		private TextView currentTextView;
		private int recommendIndex;
		private Context context;
		private int dp40;
		/**
		 * Position of this adapter's category in MainApplication's RecommendCategoryData list;
		 * getContact and changeStatus index with it.
		 */
		private int categoryIndex;
		SharedPreferences pref;

		public static final String ACTION_SUBSCRIBE_STATUS = "subscribe_status";


		/**
		 * false until the first changeStatus call. After that, subscribe clicks rebuild the
		 * contact from the app-held data through getContact instead of using the entity bound in
		 * convert.
		 */
		private boolean isFromOther = false;


		private SubscribeHelper subscribeHelper;

		/**
		 * Reacts to ACTION_SUBSCRIBE_STATUS broadcasts. status defaults to 0 (unsubscribed) when
		 * the extra is absent, and a broadcast without a userid is ignored.
		 */
		private BroadcastReceiver subscribeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int status = intent.getIntExtra("status", 0);
				String userid = intent.getStringExtra("userid");
				if (userid == null) {
					return;
				}
				changeStatus(status, userid);
			}
		};

		/**
		 * Registers the receiver on the given context as soon as the adapter is built. On TIRAMISU
		 * and later the not-exported flag means only broadcasts from this app reach it.
		 */
		public RecommendAdapter(Context context, List<Recommend> data, int categoryIndex) {
			super(R.layout.item_subscribe, data);
			this.context = context;
			this.categoryIndex = categoryIndex;
			dp40 = DensityUtil.dip2px(context, 40);
			pd = new ProgressDialog(context);
			pd.setMessage(context.getResources().getString(R.string.please_wait));
			pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);

			IntentFilter intentFilter = new IntentFilter(ACTION_SUBSCRIBE_STATUS);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(subscribeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(subscribeReceiver, intentFilter);
			}

			// All four callbacks feed changeStatus, with 1 after a subscribe and 0 after an
			// unsubscribe, whether the user was logged in or not.
			subscribeHelper = new SubscribeHelper(context) {

				@Override
				public void loginBeforeSubSuccess(BaseSubEntity subscribeObjectData) {
					changeStatus(1, subscribeObjectData.getUserId());
				}

				@Override
				public void loginBeforeUnsubSuccess(BaseSubEntity baseData) {
					changeStatus(0, baseData.getUserId());
				}

				@Override
				public void loginAfterSubSuccess(BaseSubEntity subscribeAfter) {
					changeStatus(1, subscribeAfter.getUserId());
				}

				@Override
				public void loginAfterUnsubSuccess(BaseSubEntity unsubscribeAfterData) {
					changeStatus(0, unsubscribeAfterData.getUserId());
				}
			};
		}

		/**
		 * Only objectType 4 rows get a description, avatar, subscribe state and listeners; other
		 * rows only set the title. The item's object is turned into a ContactsEntity through a
		 * JSON round trip.
		 */
		@Override
		protected void convert(final BaseViewHolder helper, final Recommend item) {
			helper.setText(R.id.tvTitle, item.getRecommendTitile());
			final TextView tvSubscribe = (TextView) helper.getView(R.id.tvSubscribe);
			final LinearLayout llSubscribeRoot = (LinearLayout) helper.getView(R.id.llSubscribeRoot);
			if (item.getObjectType() == 4) {
				final ContactsEntity contactsEntity = GsonUtil.getObject(GsonUtil.toJson(item.getObject()), ContactsEntity.class);

				//获取媒体简介
				helper.setText(R.id.tvDesc, contactsEntity.getSlogan());

				//获取媒体头像
				String[] icon = item.getRecommendIcons().split(",");

				String imgPath;
				if (icon == null && icon.length == 0) {
					imgPath = icon[0];
				} else {
					imgPath = contactsEntity.getIconUrl().split(",")[0];
				}
				// The avatar is requested at the 40dp size in pixels for both sides; if dp40 is
				// 120 the suffix is "?imageView2/1/w/120/h/120/interlace/1".
				BaseTools.picassoDanAndNight(imgPath + "?imageView2/1/w/" + dp40 + "/h/" + dp40 + "/interlace/1", (ImageView) helper.getView(R.id.rvAvatar));

				// Records this row before opening the personal page, so a subscribe change made
				// there and broadcast back updates this row's label.
				llSubscribeRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ContactsEntity temp = GsonUtil.getObject(GsonUtil.toJson(item.getObject()), ContactsEntity.class);
						recommendIndex = helper.getLayoutPosition();
						currentTextView = tvSubscribe;
						HandleClick.goPersonalPage(temp.getUserId(), temp.getmType(), mContext);
					}
				});

				//根据登录状态显示订阅状态
				if (DemoHXSDKHelper.getInstance().isLogined()) {
					if (contactsEntity.getFollowStatus() == 1 || contactsEntity.getFollowStatus() == 3) {
						tvSubscribe.setSelected(true);
						tvSubscribe.setText("已订阅");
					} else {
						tvSubscribe.setSelected(false);
						tvSubscribe.setText("订阅");
					}
				} else {
					if (Arrays.asList(MainApplication.getInstance().getSubscribedMediaIds().split(",")).contains(contactsEntity.getUserId())
							|| Arrays.asList(MainApplication.getInstance().getGovIds().split(",")).contains(contactsEntity.getUserId())
							) {
						contactsEntity.setFollowStatus(1);
						tvSubscribe.setSelected(true);
						tvSubscribe.setText("已订阅");
					} else {
						contactsEntity.setFollowStatus(0);
						tvSubscribe.setSelected(false);
						tvSubscribe.setText("订阅");
					}
				}

				// The row position and label are recorded before subscribing, since the helper
				// callbacks reach changeStatus, which reads both.
				tvSubscribe.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						currentTextView = tvSubscribe;
						recommendIndex = helper.getLayoutPosition();
						if (!isFromOther) {
							subscribeHelper.onSubscribeClick(contactsEntity);
						} else {
							subscribeHelper.onSubscribeClick(getContact());
						}
					}
				});

			}
		}

		/**
		 * Looks up the recommendation at categoryIndex and recommendIndex in MainApplication's
		 * data and converts it to a ContactsEntity; an index outside either list throws
		 * IndexOutOfBoundsException.
		 */
		public ContactsEntity getContact() {
			RecommendCategoryData data = MainApplication.getInstance().getRecommendCategoryData();
			List<RecommendCategory> recommendCategoryList = data.getRecommendCategoryList();
			RecommendCategory category = recommendCategoryList.get(categoryIndex);
			Recommend currentRecommend = category.getRecommend().get(recommendIndex);
			return GsonUtil.getObject(GsonUtil.toJson(currentRecommend.getObject()), ContactsEntity.class);
		}

		/**
		 * Applies a status to the last clicked row. Example: status 1 with userid "u1", where the
		 * recommendation at recommendIndex has userId "u1", sets followStatus 1, marks the label
		 * selected with the subscribed text, writes the entry back and saves the data through
		 * setLocalRecommendCategory. If the user ids differ, nothing changes.
		 */
		public void changeStatus(int status, String userid) {
			// 如果是第三方过来 去本地改变状态
			isFromOther = true;
			RecommendCategoryData data = MainApplication.getInstance().getRecommendCategoryData();
			List<RecommendCategory> recommendCategoryList = data.getRecommendCategoryList();
			RecommendCategory category = recommendCategoryList.get(categoryIndex);
			ContactsEntity contactsEntity = null;
			Recommend currentRecommend = null;
			if (true) {
				currentRecommend = category.getRecommend().get(recommendIndex);
				contactsEntity = GsonUtil.getObject(GsonUtil.toJson(currentRecommend.getObject()), ContactsEntity.class);
			}
			// 如果本地开始转化状态
			if (userid.equals(contactsEntity.getUserId())) {
				// The data is updated and saved even when no label view has been recorded; only
				// the on-screen label needs a prior click.
				if (currentTextView != null) {
					if (1 == status) {
						contactsEntity.setFollowStatus(1);
						currentRecommend.setObject(contactsEntity);
						currentTextView.setSelected(true);
						currentTextView.setText("已订阅");
					} else {
						contactsEntity.setFollowStatus(0);
						currentRecommend.setObject(contactsEntity);
						currentTextView.setSelected(false);
						currentTextView.setText("订阅");
					}
				}
				// Storing the updated entry and saving the data lets later binds and getContact
				// see the new followStatus.
				category.getRecommend().set(recommendIndex, currentRecommend);
				MainApplication.getInstance().setLocalRecommendCategory(data);
			}
		}
	}

	/**
	 * Views of the selected-video block: the horizontal list, the "more" link and the block title;
	 * only RecomendDetailList items are bound into them.
	 */
	class ViewHolderVideo {
		private RecyclerView videoRecommend;
		private TextView videoMore;
		private TextView videoName;

		public ViewHolderVideo(View convertView) {

			videoRecommend = (RecyclerView)convertView.findViewById(R.id.videoRecommend);
			videoMore = (TextView) convertView.findViewById(R.id.videoMore);
			videoName = (TextView)convertView.findViewById(R.id.videoName);
		}
	}
}
