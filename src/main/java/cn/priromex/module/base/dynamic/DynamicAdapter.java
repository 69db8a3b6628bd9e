/*
 * Binds a list of Dynamic items into list rows, where each item pairs a user's comment with the
 * news it belongs to, and sends praise and delete requests for those comments. getView reuses row
 * views through a ViewHolder, fills in text and images, and wires three taps. The news area goes
 * to goDesc, the praise icon goes to good, and the delete icon, shown only to the comment's
 * author, goes through a confirm dialog to cancelComment. Both requests are POSTed on the shared
 * Volley queue, and their success handlers change a captured comment or remove a captured item
 * from mData, then call notifyDataSetChanged to redraw. goDesc picks a detail screen from the news
 * entity type, parsing the JSON entity into News, Live or Qanswers where needed. clear and add
 * reset or extend mData.
 */
package cn.priromex.module.base.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.news.LiveDescActivity;
import cn.priromex.module.news.NewsDescActivity;
import cn.priromex.module.news.PhotoNewsDescActivity;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicAdapter extends NewDhbBaseAdapter<Dynamic> {

	private View.OnClickListener onClickListener;
	private LayoutInflater inflater;
	private Context mContext;

	/**
	 * Rows are supplied later through add; the context is kept for inflating rows, reading string
	 * resources, showing the dialog and starting detail activities.
	 */
	public DynamicAdapter(Context context) {
		super(null);
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A row is inflated only when no recycled view is given; its child views are looked up
		// once and kept in a ViewHolder stored as the tag, so reused rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_dynamic, null);
			viewHolder = new ViewHolder();
			viewHolder.layoutNews = (LinearLayout) convertView.findViewById(R.id.layout_news);
			viewHolder.tvUsername = (TextView) convertView.findViewById(R.id.textView_username);
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.textView_content);
			viewHolder.mImageView = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);

			viewHolder.tvCommentTime = (TextView) convertView.findViewById(R.id.textView_comment_time);
			viewHolder.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
			viewHolder.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);

			viewHolder.imageViewNewsIcon = (ImageView) convertView.findViewById(R.id.imageView_news_icon);

			viewHolder.imageViewGood = (ImageView) convertView.findViewById(R.id.imageView_fav);
			viewHolder.imageViewDelete = (ImageView) convertView.findViewById(R.id.imageView_delete);

			viewHolder.textViewNewsTitle = (TextView) convertView.findViewById(R.id.textView_news_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The row's delete and praise callbacks capture this position; the item at that index is
		// taken when the request is sent, so the server's answer acts on that same item.
		final Dynamic dynamic = mData.get(position);
		final Comment comment = dynamic.getComment();
		if (dynamic != null) {
			viewHolder.layoutNews.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					News news = dynamic.getNews();
					goDesc(news);
				}
			});
			// The selected state is set both ways because a recycled row may still show the praise
			// state of the item it held before.
			if (comment.isGood()) {
				viewHolder.imageViewGood.setSelected(true);
			} else {
				viewHolder.imageViewGood.setSelected(false);
			}

			final ViewHolder holder = viewHolder;
			viewHolder.imageViewGood.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Praise is only requested for a comment not yet praised; the star total shown
					// at tap time is passed along so the reply can be compared with it.
					if (!comment.isGood()) {
						good(comment.getCommentId(), comment.getStarTotal(), position);
					} else {
						MainApplication.getInstance().myToast("已经赞过", false, false);
						holder.imageViewGood.setSelected(true);
					}

				}
			});
			viewHolder.tvUsername.setText(dynamic.getComment().getNickname());
			viewHolder.tvContent.setText(dynamic.getComment().getContent());
			viewHolder.tvFavCount.setText(String.valueOf(dynamic.getComment().getStarTotal()));
			viewHolder.tvCommentCount.setText(String.valueOf(dynamic.getComment().getCommentTotal()));
			viewHolder.tvCommentTime.setText(DateUtils.getTimestampString(dynamic.getComment().getCommentTime()));

			viewHolder.textViewNewsTitle.setText(dynamic.getNews().getTitle());
			// The delete icon is shown only when a user is logged in and the comment's user id
			// equals the current user id; otherwise it is set to GONE, which also hides an icon
			// left visible by a recycled row.
			if (DemoHXSDKHelper.getInstance().isLogined()
					&& (comment.getUserId().equals(MainApplication.getInstance().getUserId_2()))) {
				viewHolder.imageViewDelete.setVisibility(View.VISIBLE);
				viewHolder.imageViewDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						alertCancelWarn(comment.getCommentId(), position);
					}
				});
			} else {
				viewHolder.imageViewDelete.setVisibility(View.GONE);
			}
			// The avatar URL is the comment's icon with a fixed resize suffix appended; the news
			// icon below uses the first entry of the comma-separated icons string, so
			// "a.jpg,b.jpg" loads a.jpg.
			BaseTools.picassoDayShowImg(dynamic.getComment().getIcon() + "?imageView2/0/w/40", viewHolder.mImageView);
			if (!(dynamic.getNews().getIcons() == null || dynamic.getNews().getIcons().equals(""))) {
				// recycled rows may have hidden the icon before
				viewHolder.imageViewNewsIcon.setVisibility(View.VISIBLE);
				// The night theme setting decides which Picasso helper loads the news icon.
				if (MainApplication.getInstance().getNightTheme()) {
					BaseTools.picassoNightShowImg(
							dynamic.getNews().getIcons().split(",")[0] + "?imageView2/0/w/200",
							viewHolder.imageViewNewsIcon);
				} else {
					BaseTools.picassoDayShowImg(
							dynamic.getNews().getIcons().split(",")[0] + "?imageView2/0/w/200",
							viewHolder.imageViewNewsIcon);
				}

			} else {
				viewHolder.imageViewNewsIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Each list change here calls notifyDataSetChanged so the list redraws with the new data.
	 */
	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends a page of items after the existing ones.
	 */
	public void add(List<Dynamic> newData) {
		mData.addAll(newData);
		notifyDataSetChanged();
	}

	/**
	 * A single item is inserted at index 0, so it appears at the top of the list.
	 */
	public void add(Dynamic media) {
		mData.add(0, media);
		notifyDataSetChanged();
	}

	/**
	 * Posts a praise of type 2 for the comment. The Comment object is captured before sending, so
	 * the reply updates that object even if rows shift meanwhile. goodCount is the total shown at
	 * tap time. If the server returns the same count, the comment was already praised: shown 5 and
	 * returned 5 gives the toast, while returned 6 does not. In both cases the comment is marked
	 * praised and its total is replaced by the server's count.
	 */
	private void good(final String contentId, final int goodCount, final int position) {
		final Comment target = mData.get(position).getComment();
		GsonRequest<PraiseData> req = new GsonRequest<PraiseData>(Method.POST, "https://api.newsportal.example/news/star", PraiseData.class,
				new Response.Listener<PraiseData>() {

					@Override
					public void onResponse(PraiseData response) {
						// A status code of 0 is treated as success; any other code shows the
						// server's message instead.
						if (response.getStatusCode() == 0) {
							if (response.getPraise().getPraiseNum() == goodCount) {
								// 已经赞过
								MainApplication.getInstance().myToast("已经赞过", false, false);
							}
							target.setGood(true);
							target.setStarTotal(response.getPraise().getPraiseNum());
							notifyDataSetChanged();
						} else {
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError ve) {
						// Only network failures are reported to the user; other Volley errors,
						// such as server or parse errors, end without any message.
						if (ve instanceof NetworkError) {
							MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
						}
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("type", String.valueOf(2));
				params.put("contentId", contentId);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(req);
	}

	/**
	 * Asks for confirmation before deleting. Cancel only closes the dialog, while OK starts the
	 * delete request and closes the dialog without waiting for the reply. The buttons are looked
	 * up through the dialog's window after show.
	 */
	private void alertCancelWarn(final String commentId, final int position) {
		final CustomDialogPrompt customDialog = new CustomDialogPrompt(mContext, R.style.dialog, "确定删除？");
		customDialog.show();
		customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelComment(commentId, position);
				customDialog.dismiss();
			}
		});
	}

	private void cancelComment(final String commentId, final int position) {
		// The whole Dynamic, not only its comment, is captured here so the success handler can
		// remove that exact object.
		final Dynamic target = mData.get(position);
		GsonRequest<BaseData> req = new GsonRequest<BaseData>(Method.POST, "https://api.newsportal.example/news/deleteComment", BaseData.class,
				new Response.Listener<BaseData>() {

					@Override
					public void onResponse(BaseData response) {
						if (response.getStatusCode() == 0) {
							// The item taken when the request was sent is removed, wherever it
							// now sits in the list.
							mData.remove(target);
							notifyDataSetChanged();
						} else {
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError ve) {
						if (ve instanceof NetworkError) {
							MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
						}
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("commentId", commentId);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(req);
	}

	/**
	 * Holds the views of one row, looked up once when the row is inflated and reused while the row
	 * is recycled.
	 */
	class ViewHolder {
		private LinearLayout layoutNews;
		private TextView tvUsername, tvContent, tvCommentTime, tvFavCount, tvCommentCount, textViewNewsTitle;
		private ImageView imageViewDelete, imageViewGood, imageViewNewsIcon;
		private RoundedImageView mImageView;
	}

	/**
	 * Opens the detail screen that matches the entity type. Types 1, 5, 6, 7, 8 and 10 open the
	 * news detail with this news. Type 2 parses the entity as another News and dispatches again on
	 * that. Types 3 and 4 parse it into a Live or Qanswers and open their screens. Type 9 with an
	 * entity opens the photo news screen. Other types, and a null news, open nothing.
	 */
	public void goDesc(News news) {

		if (news != null) {

			Gson mGson = new Gson();
			if (news.getEntityType() == 1 || news.getEntityType() == 10
					|| news.getEntityType() == 5 || news.getEntityType() == 8
					|| news.getEntityType() == 7 || news.getEntityType() == 6) {
				// Gson's JsonElement is not Serializable, so the entity is dropped before the news
				// goes into the bundle; it is not put back, so the list's News keeps a null entity
				// afterwards.
				news.setEntity(null);
				Bundle bundle = new Bundle();
				bundle.putSerializable("news", news);
				Intent intent;
				intent = new Intent(mContext, NewsDescActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			} else if (news.getEntityType() == 2) {
				News strNews = null;
				News newsInNews = null;
				if (mGson instanceof Gson) {
					strNews = GsonInstrumentation.fromJson(mGson, news.getEntity(), News.class);
				} else {
					strNews = mGson.fromJson(news.getEntity(), News.class);
				}
				// If parsing gives null, nothing is opened.
				if (strNews != null) {
					newsInNews = strNews;
					goDesc(newsInNews);
				}
			} else if (news.getEntityType() == 3) {
				Live strLive = null;
				Live liveInNews = null;
				if (mGson instanceof Gson) {
					strLive = GsonInstrumentation.fromJson(mGson, news.getEntity(), Live.class);
				} else {
					strLive = mGson.fromJson(news.getEntity(), Live.class);
				}
				if (strLive != null) {
					liveInNews = strLive;
					Bundle bundle = new Bundle();
					bundle.putSerializable("live", liveInNews);
					Intent intent = new Intent(mContext, LiveDescActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			} else if (news.getEntityType() == 4) {
				Qanswers strQanswers = null;
				Qanswers qanswersInNews = null;
				if (mGson instanceof Gson) {
					strQanswers = GsonInstrumentation.fromJson(mGson, news.getEntity(), Qanswers.class);
				} else {
					strQanswers = mGson.fromJson(news.getEntity(), Qanswers.class);
				}
				if (strQanswers != null) {
					qanswersInNews = strQanswers;
					Bundle bundle = new Bundle();
					bundle.putSerializable("qanswers", qanswersInNews);
					Intent intent = new Intent(mContext, ZhikuQaDescActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			} else if (news.getEntityType() == 9 && news.getEntity() != null) {
				// 图集
				String strPhotoNews = news.getEntity().toString();
				// The entity travels separately as JSON text under photoNews; it is detached so
				// the news can be serialized, then restored after startActivity returns, so the
				// list item keeps its data.
				JsonElement tmp = news.getEntity();
				news.setEntity(null);
				Bundle bundle = new Bundle();
				bundle.putSerializable("news", news);
				bundle.putString("photoNews", strPhotoNews);
				Intent intent;
				intent = new Intent(mContext, PhotoNewsDescActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				news.setEntity(tmp);
			}
		}
	}
}
