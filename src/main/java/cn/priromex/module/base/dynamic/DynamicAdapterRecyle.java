/*
 * Shows a list of user activity entries, each a comment paired with the news item it was posted
 * on. The adapter shares the list owned by the DynamicData passed in, so clear, add and deletion
 * change that object's list as well. Binding wires three actions: tapping the news area opens a
 * detail screen chosen by entity type in goDesc, tapping the like icon sends a star request
 * through StarFactory, and tapping the delete icon (shown only on the logged-in user's own
 * comments) asks for confirmation and then posts a delete request. Like state and the two counts
 * are looked up through a key built from type 2 and the comment id.
 */
package cn.priromex.module.base.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.UniformAdapter;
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
import cn.priromex.tool.CommentHelper;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.praise.PraiseEntity;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.StarFactory;
import cn.priromex.tool.recyleView.RecyleViewItemClickListener;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicAdapterRecyle extends RecyclerView.Adapter<DynamicAdapterRecyle.ViewHolder> implements UniformAdapter{

	private Context mContext;
	/**
	 * Same list instance as the DynamicData's, taken in the constructor, so every mutation here is
	 * visible through getDynamicData too.
	 */
	private List<Dynamic> dynamicList;
	private LayoutInflater inflater;
	/**
	 * Every row's click handler calls this listener, so it has to be set before rows can be
	 * tapped.
	 */
	private RecyleViewItemClickListener mRecyleViewItemClickListener;
	private DynamicData dynamicData;

	/**
	 * 刷新UI
	 */
	@Override
	public void updateUI() {
		// Redraws every row; used after the list is changed from outside the adapter.
		notifyDataSetChanged();
	}

	public void setmRecyleViewItemClickListener(RecyleViewItemClickListener mRecyleViewItemClickListener) {
		this.mRecyleViewItemClickListener = mRecyleViewItemClickListener;
	}

	public DynamicAdapterRecyle(Context context, DynamicData newData) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		dynamicList = newData.getDynamicList();
		this.dynamicData = newData;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View view = inflater.inflate(R.layout.list_item_dynamic, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final Dynamic dynamic = dynamicList.get(position);
		final Comment comment = dynamic.getComment();
		// The key is built once per bind and shared by the like state, the star count and the
		// comment count lookups below.
		String key = PraiseHelper.getKey(2,comment.getCommentId());
		if (dynamic != null) {
			holder.layoutNews.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					News news = dynamic.getNews();
					goDesc(news);
				}
			});
			// Both branches are needed because holders are recycled and would otherwise keep the
			// previous row's selected state.
			if(PraiseHelper.isStar(key)) {
				holder.imageViewGood.setSelected(true);
			}else {
				holder.imageViewGood.setSelected(false);
			}
			holder.imageViewGood.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					good(comment.getCommentId(),holder.tvFavCount,position,holder.imageViewGood);
				}
			});
			holder.tvUsername.setText(dynamic.getComment().getNickname());
			holder.tvContent.setText(dynamic.getComment().getContent());
			// The server's star total is passed along with the key, as is the comment total on the
			// next line.
			holder.tvFavCount.setText(PraiseHelper.getStarCount(key, comment.getStarTotal()));
			holder.tvCommentCount.setText(CommentHelper.getCommentCount(key,comment.getCommentTotal()));

			holder.tvCommentTime.setText(DateUtils.getTimestampString(dynamic.getComment().getCommentTime()));
			holder.textViewNewsTitle.setText(dynamic.getNews().getTitle());
			// The delete icon appears only when logged in and the comment's user id equals the
			// current user's id; otherwise it is set to GONE so a recycled holder does not keep it
			// visible.
			if(DemoHXSDKHelper.getInstance().isLogined()
					&& comment.getUserId().equals(MainApplication.getInstance().getUserId_2()))
			{
				holder.imageViewDelete.setVisibility(View.VISIBLE);
				holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertCancelWarn(comment.getCommentId(),position);
					}
				});
			}else{
				holder.imageViewDelete.setVisibility(View.GONE);
			}
			// Both avatar loads target the same view with the same query suffix on the icon
			// address; the Picasso call also sets the placeholder and error image.
			BaseTools.picassoDayShowImg(dynamic.getComment().getIcon() + "?imageView2/0/w/40", holder.mImageView);
			Picasso.with(mContext).load(MainApplication.getInstance().getUrl(dynamic.getComment().getIcon()) + "?imageView2/0/w/40").placeholder(R.mipmap.logo_dh_white).error(R.mipmap.logo_dh_white).into(holder.mImageView);
			// icons is a comma-separated string and only its first entry is shown; for
			// "a.jpg,b.jpg" the row loads "a.jpg" with the suffix, using the night or day loader
			// by theme.
			if (dynamic.getNews().getIcons() != null && !dynamic.getNews().getIcons().equals("")) {
				holder.imageViewNewsIcon.setVisibility(View.VISIBLE);
				if(MainApplication.getInstance().getNightTheme())
					BaseTools.picassoNightShowImg(dynamic.getNews().getIcons().split(",")[0] + "?imageView2/0/w/200", holder.imageViewNewsIcon);
				else
					BaseTools.picassoDayShowImg(dynamic.getNews().getIcons().split(",")[0] + "?imageView2/0/w/200", holder.imageViewNewsIcon);
			} else {
				holder.imageViewNewsIcon.setVisibility(View.GONE);
			}
		}

		// Reports the position captured at bind time together with the tapped view.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRecyleViewItemClickListener.onItemClick(v, position);
			}
		});
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when entries are inserted before it.
		return position;
	}

	@Override
	public int getItemCount() {
		return dynamicList.size();
	}

	/**
	 * Holds the row's child views, looked up once when the row is inflated and reused on every
	 * bind.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout layoutNews;
		private TextView tvUsername, tvContent, tvCommentTime, tvFavCount,
				tvCommentCount;
		private RoundedImageView mImageView;
		private ImageView imageViewGood,imageViewDelete;
		private ImageView imageViewNewsIcon;
		private TextView textViewNewsTitle;

		public ViewHolder(View itemView) {
			super(itemView);
			layoutNews = (LinearLayout) itemView
					.findViewById(R.id.layout_news);
			tvUsername = (TextView) itemView
					.findViewById(R.id.textView_username);
			tvContent = (TextView) itemView
					.findViewById(R.id.textView_content);
			mImageView = (RoundedImageView) itemView
					.findViewById(R.id.imageView_avatar);
			tvCommentTime = (TextView) itemView
					.findViewById(R.id.textView_comment_time);
			tvFavCount = (TextView) itemView
					.findViewById(R.id.textView_fav_count);
			tvCommentCount = (TextView) itemView
					.findViewById(R.id.textView_comment_count);
			imageViewNewsIcon = (ImageView) itemView
					.findViewById(R.id.imageView_news_icon);
			imageViewGood = (ImageView) itemView
					.findViewById(R.id.imageView_fav);
			imageViewDelete = (ImageView) itemView
					.findViewById(R.id.imageView_delete);
			textViewNewsTitle = (TextView)itemView.findViewById(R.id.textView_news_title);
		}
	}

	public DynamicData getDynamicData(){
		return this.dynamicData;
	}
	/**
	 * Does not notify the view; callers follow it with add or updateUI to redraw.
	 */
	public void clear(){
		dynamicList.clear();
	}
	public void add(List<Dynamic> newData){
		dynamicList.addAll(newData);
		notifyDataSetChanged();
	}
	/**
	 * Inserts at index 0 so the new entry appears at the top of the list.
	 */
	public void add(Dynamic dynamic){
		dynamicList.add(0,dynamic);
		notifyDataSetChanged();
	}
	//点赞
	private void good(final String contentId,final TextView tvFavCount,final int position,final ImageView ivGood){
		PraiseEntity praiseEntity = new PraiseEntity();
		praiseEntity.objectId = contentId;
		praiseEntity.type = 2;
		praiseEntity.tvStar = new WeakReference<>(tvFavCount);
		StarFactory.getStarManager().executeStar(praiseEntity, new PraiseHelper.StarSuccess() {

			@Override
			public void starSuccess(PraiseData baseEntity) {
				// Copies the number now shown in the count view into the model, e.g. text "12"
				// gives starTotal 12; parseInt throws if the text is not a plain integer.
				String strCount = tvFavCount.getText().toString().trim();
				int preCount = Integer.parseInt(strCount);
				// Matches by comment id rather than position and updates only the first match.
				for (Dynamic d : dynamicList) {
					if (contentId.equals(d.getComment().getCommentId())) {
						d.getComment().setStarTotal(preCount);
						d.getComment().setGood(true);
						break;
					}
				}
				ivGood.setSelected(true);
			}
		},null);
	}
	//删除评论提示
	private void alertCancelWarn(final String contentId,final int position) {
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
				cancelComment(contentId,position);
				customDialog.dismiss();
			}
		});
	}

	/**
	 *  删除评论
	 */
	private void cancelComment(final String contentId,final int position){
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsapp.example/news/deleteComment",
				BaseData.class, new Response.Listener<BaseData>() {
			@Override
			public void onResponse(BaseData response) {
				// Status code 0 means success; any other code shows the server's message and
				// leaves the list unchanged.
				if (response.getStatusCode() == 0) {
					// Searches by comment id instead of using position, because the list may have
					// shifted since this row was bound.
					for (int i = 0; i < dynamicList.size(); i++) {
						if (contentId.equals(dynamicList.get(i).getComment().getCommentId())) {
							dynamicList.remove(i);
							break;
						}
					}
					notifyDataSetChanged();
				} else {
					MainApplication.getInstance().myToast(response.getMessage(), false, false);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Only network errors show a toast; other Volley errors are ignored.
				if (error instanceof NetworkError) {
					MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				// Besides the user and comment ids, the form carries the app version, platform
				// "a", app id, device id and session token.
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("commentId", contentId);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Opens a detail screen by entity type: 1, 5, 6, 7, 8 and 10 go to the news screen, 2 holds a
	 * nested news item that is parsed and dispatched again, 3 is a live item, 4 a question, 9 a
	 * photo item; other types and a null news do nothing.
	 */
	public void goDesc(News news){
		if (news != null) {
			Gson mGson = new Gson();
			if(news.getEntityType() == 1 || news.getEntityType() == 10 || news.getEntityType() == 5 ||
					news.getEntityType() == 7 || news.getEntityType() == 8 || news.getEntityType() == 6){
				// The raw JSON entity is cleared before the news object is put into the bundle as
				// a Serializable, and it is not restored on this path.
				news.setEntity(null);
				Bundle bundle = new Bundle();
				bundle.putSerializable("news", news);
				Intent intent = new Intent(mContext,
						NewsDescActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}else if(news.getEntityType() == 2){
				// For type 2 the entity is itself a News; parsing it and recursing picks the
				// screen by the inner item's type.
				JsonElement je  = news.getEntity();
				News newsInNews = mGson.fromJson(je, News.class);
				if(newsInNews != null){
					goDesc(newsInNews);
				}
			}else if(news.getEntityType() == 3){
				JsonElement je  = news.getEntity();
				Live live = mGson.fromJson(je, Live.class);
				if(live != null){
					Bundle bundle = new Bundle();
					bundle.putSerializable("live", live);
					Intent intent = new Intent(mContext, LiveDescActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			}else if(news.getEntityType() == 4){
				JsonElement je  = news.getEntity();
				Qanswers qanswers = mGson.fromJson(je, Qanswers.class);
				if(qanswers != null){
					Bundle bundle = new Bundle();
					bundle.putSerializable("qanswers", qanswers);
					Intent intent = new Intent(mContext, ZhikuQaDescActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			}else if(news.getEntityType() == 9){
				if(news.getEntity() != null){
					JsonElement je  = news.getEntity();
					// The photo entity goes to the screen as a JSON string under "photoNews",
					// while the news object is serialized without it.
					String photoNews = news.getEntity().toString();
					news.setEntity(null);
					Bundle bundle = new Bundle();
					bundle.putSerializable("news", news);
					bundle.putString("photoNews",photoNews);
					Intent intent = new Intent(mContext, PhotoNewsDescActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
					// Puts the entity back so the caller's news object is left as it was before
					// the tap.
					news.setEntity(je);
				}
			}
		}
	}
}
