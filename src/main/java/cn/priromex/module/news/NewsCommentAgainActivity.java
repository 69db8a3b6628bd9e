/*
 * Shows one comment on a news item with its replies beneath it, and lets the user star it, reply,
 * open the news, open the author's page or list who starred it. The "comment" and "news" intent
 * extras fill a header view that sits above the reply list. CommentManager loads reply pages into
 * CommentAdapter, and pull down or pull up picks the page. commentCount follows replies added or
 * deleted here and is returned as the activity result. When a reply page has loaded or the comment
 * was starred, onDestroy posts a ChannelFragment.DataUpdateEvent.
 */
package cn.priromex.module.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BaseLocationActivity;
import cn.priromex.module.base.basis.ICommentDeleteSuccess;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.comment.CommentAdapter;
import cn.priromex.module.base.comment.CommentData;
import cn.priromex.module.base.comment.CommentManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UsersData;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.ChatMsgDialog;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.praise.PraiseEntity;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.StarFactory;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论评论页面
 *
 */
public class NewsCommentAgainActivity extends BaseLocationActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, Response.ErrorListener, Response.Listener<CommentData>, View.OnClickListener,
		ChatMsgDialog.CommentSuccListener {

	private RecyclerView recyclerView;
	private LinearLayoutManager linearLayoutManager ;
	private PullToRefreshRecyclerView plvRecyclerView;

	private CommentAdapter commentAdapter = null;
	private ImageView imageViewAvatar;
	private TextView textView_username, textViewContent, textViewNewsTitle, textViewDate, textViewFavCount, textViewCommentCount;
	private LinearLayout layout_comment,layoutStarAvatars,layoutNews;
	private News news;
	private Comment comment;

	/**
	 * Six avatar slots for users who starred the comment, matching the size of 6 that
	 * loadStarUsers asks for and the i < 6 bound on its loop.
	 */
	private ImageView[] imageViewStarAvatars;

	//评论的数量
	private int newCommentCount = -1;
	private ImageView imageViewGood;
	private ImageView imageViewComment ;
	private ImageView imageViewNewsIcon;
	/**
	 * Set to true only by a successful star on this screen, and read in onDestroy together with
	 * newCommentCount.
	 */
	private boolean good;
	//当前堆的评论数量
	private int commentCount;
	private ImageView ivImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_comment_again);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText("详情");
		// The header is inflated with no parent and becomes the adapter's header view, so it is
		// row 0 of the RecyclerView.
		LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_news_comment_again_head, null);

		imageViewAvatar = (ImageView) view.findViewById(R.id.imageView_avatar);
		ivImg=(ImageView)view.findViewById(R.id.ivImg);
		imageViewAvatar.setOnClickListener(this);

		imageViewNewsIcon = (ImageView) view.findViewById(R.id.imageView_news_icon);
		textView_username = (TextView) view.findViewById(R.id.textView_username);
		textViewContent = (TextView) view.findViewById(R.id.textView_content);
		textViewNewsTitle = (TextView) view.findViewById(R.id.textView_news_title);
		textViewDate = (TextView) view.findViewById(R.id.textView_comment_time);
		imageViewGood = (ImageView) view.findViewById(R.id.imageView_good);
		imageViewComment = (ImageView) view.findViewById(R.id.imageView_comment);
		textViewFavCount = (TextView) view.findViewById(R.id.textView_fav_count);
		textViewCommentCount = (TextView) view.findViewById(R.id.textView_comment_count);
		layoutNews = (LinearLayout) view.findViewById(R.id.layout_news);
		layoutStarAvatars = (LinearLayout) view.findViewById(R.id.layout_star_avatars);

		// This bar comes from the activity layout, not the header, so it stays in place while the
		// list scrolls.
		layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
		layout_comment.setOnClickListener(this);
		imageViewGood.setOnClickListener(this);
		imageViewComment.setOnClickListener(this);
		layoutNews.setOnClickListener(this);
		layoutStarAvatars.setOnClickListener(this);

		imageViewStarAvatars = new ImageView[6];
		imageViewStarAvatars[0] = (ImageView) view.findViewById(R.id.imageView_star_avatar1);
		imageViewStarAvatars[1] = (ImageView) view.findViewById(R.id.imageView_star_avatar2);
		imageViewStarAvatars[2] = (ImageView) view.findViewById(R.id.imageView_star_avatar3);
		imageViewStarAvatars[3] = (ImageView) view.findViewById(R.id.imageView_star_avatar4);
		imageViewStarAvatars[4] = (ImageView) view.findViewById(R.id.imageView_star_avatar5);
		imageViewStarAvatars[5] = (ImageView) view.findViewById(R.id.imageView_star_avatar6);

		plvRecyclerView = (PullToRefreshRecyclerView) this.findViewById(R.id.plvRecyclerView);
		recyclerView = plvRecyclerView.getRefreshableView();
		linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		plvRecyclerView.setOnRefreshListener(this);
		// BOTH lets a pull down reload from page 0 and a pull up fetch the next page.
		plvRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
		// Only the proxy for the pull-up end (false, true) gets labels, so only the load-more
		// indicator shows this text.
		plvRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));// 正在加载...
		plvRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));// 上拉加载
		plvRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));// 松开加载

		// Both extras are used right away without a null check, so every caller must supply
		// "comment" and "news".
		comment = getIntent().getParcelableExtra("comment");
		news = (News) getIntent().getSerializableExtra("news");

		// Type 2 marks a comment as the praised object. The same type goes to the comment request,
		// the reply dialog and PraiseEntity.
		String key = PraiseHelper.getKey(2, comment.getCommentId());
		if (PraiseHelper.isStar(key)) {
			imageViewGood.setSelected(true);
		}

		// Starts from the server total, rises in commentSuccess and falls in the delete callback.
		// Example: a total of 5, then one reply and one delete, returns 5.
		commentCount=comment.getCommentTotal();
		//用户名
		textView_username.setText(comment.getNickname());
		textViewContent.setText(comment.getContent());
		textViewNewsTitle.setText(news.getTitle());
		textViewDate.setText(DateUtils.getTimestampString(comment.getCommentTime()));
		// The text comes from PraiseHelper, which combines the local praise key with the server
		// total, not from the raw total alone.
		textViewFavCount.setText(PraiseHelper.getStarCount(key, comment.getStarTotal()));//赞的数量
		textViewCommentCount.setText(String.valueOf(comment.getCommentTotal()));
		// A fixed query suffix is added to the avatar URL. Null or empty icons load nothing and
		// leave the default image.
		if (comment.getIcon() != null && !comment.getIcon().equals("")) {
			BaseTools.picassoDayShowImg(comment.getIcon() + "?imageView2/0/w/200", imageViewAvatar);
		}
		if(news.getIcons()!=null&&!news.getIcons().equals("")){
			// Only the first entry of the comma-separated icon list is shown. For "a.jpg,b.jpg",
			// a.jpg is loaded.
			BaseTools.picassoDayShowImg(news.getIcons().split(",")[0]+"?imageView2/0/w/200", imageViewNewsIcon);
		} else {
			imageViewNewsIcon.setVisibility(View.GONE);
		}

		commentAdapter = new CommentAdapter(this,true);
		// Runs after the adapter deletes a reply. It lowers the count and sets it as the result so
		// the calling screen can update its own count.
		commentAdapter.setmICommentDeleteSuccess(new ICommentDeleteSuccess() {
			@Override
			public void commentDeleteSuccess() {
				if(news!=null){
					commentCount--;
					Intent intent=new Intent();
					intent.putExtra("commentCount",commentCount);
					setResult(RESULT_OK, intent);
				}
			}
		});
		// With the header at row 0, each reply sits one row below its data index, which the
		// good-click case below allows for.
		commentAdapter.addHeaderView(view);
		recyclerView.setAdapter(commentAdapter);

		// First load of replies: page 0, type 2, for this comment's id. The response goes to
		// onResponse or onErrorResponse.
		CommentManager.getInstance().requestGetComments(this, this, 0, 2, comment.getCommentId());

		recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				int id = view.getId();
				// position indexes the adapter's data list, which does not include the header.
				Comment item = commentAdapter.getData().get(position);

				switch (id) {
					case R.id.imageView_avatar://点击头像，跳到个人中心
						if (item.getUserId() != null && !item.getUserId().equals("-1")) {
							commentAdapter.goPersonalPage(item.getUserId(), item.getmType(), NewsCommentAgainActivity.this);
						}
						break;
					case R.id.imageView_good://赞的对象
						// the header view occupies position 0, so the item row is one further down
						View v2 = linearLayoutManager.findViewByPosition(position+1);

						// The count text view is taken from the reply's own row so that
						// adapter.good can update the number shown next to that reply.
						TextView tvGoodCount = (TextView) ((LinearLayout)v2).findViewById(R.id.textView_good_count);
						commentAdapter.good(item, tvGoodCount);
						break;
					case R.id.imageView_delete://评论删除
						// Deletes by id and list position. On success the adapter calls the
						// ICommentDeleteSuccess set above.
						commentAdapter.deleteComment("" + item.getCommentId(), position);
						break;
				}

			}
		});
		loadStarUsers();
		// Picture thumbnails are drawn only when the comment has at least one image.
		if(comment.getImgs()!=null&&comment.getImgs().size()>0){
			BaseTools.commentPicShowRegular(ivImg,this,comment,55);
		}

	}

	// 获取点赞用户
	private void loadStarUsers() {
		// Asks for page 0 with size 6 of the users who starred this comment, and adds version,
		// device id and token from MainApplication.
		Uri.Builder builder = Uri.parse("https://api.news.example/news/getStarComment").buildUpon().appendQueryParameter("size", "6").appendQueryParameter("page", "0")
				.appendQueryParameter("commentID", "" + comment.getCommentId()).appendQueryParameter("v", "" + MainApplication.version).appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId).appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
		String url = builder.build().toString();
		GsonRequest<UsersData> request = new GsonRequest<UsersData>(Method.GET, url, UsersData.class, new Response.Listener<UsersData>() {

			@Override
			public void onResponse(UsersData response) {
				if (response.getStatusCode() == 0) {
					// A page size of 0, or a null or empty user list, leaves the avatar row as it
					// is and adds nothing.
					if (response.getPageSize() > 0) {
						List<User> list = response.getUserList();
						if (list == null || list.size() == 0) {
							return;
						}
						layoutStarAvatars.setVisibility(View.VISIBLE);
						// Shows at most six avatars. A user without an icon URL still gets a
						// visible slot with its default image.
						for (int i = 0; i < list.size() && i < 6; i++) {
							imageViewStarAvatars[i].setVisibility(View.VISIBLE);
							if (!TextUtils.isEmpty(list.get(i).getIconUrl())) {
								BaseTools.picassoDayShowImg(list.get(i).getIconUrl(), imageViewStarAvatars[i]);
							}
						}
					}

				} else {
					MainApplication.getInstance().myToast(response.getMessage(), false, false);
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				MainApplication.getInstance().myToast("网络不给力呀", false, false);
			}
		});
		RequestManager.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_comment://评论框弹起
				ChatMsgDialog chatMsgDialog = new ChatMsgDialog();
				// Opens the reply dialog for this comment, type 2, with the location fields kept
				// by BaseLocationActivity. The dialog calls commentSuccess on this activity when a
				// reply is posted.
				chatMsgDialog.setParams(this, "" + comment.getCommentId(), 2, province, city, district, street_number, street,city_code);
				chatMsgDialog.show(getSupportFragmentManager(), "chatMsgDialog");
				break;
			case R.id.imageView_avatar:
				// A null user id or "-1" means there is no profile to open.
				if (comment.getUserId() != null && !comment.getUserId().equals("-1")) {
					goPersonalPage(comment.getUserId(), comment.getmType(), -1);
				}
				break;
			case R.id.layout_news:
				goDesc(news);
				break;
			case R.id.imageView_good:
				// The star request carries the comment id, the current total, type 2 and a weak
				// reference to the count view, so the request does not keep the view alive.
				PraiseEntity entity = new PraiseEntity();
				entity.objectId = comment.getCommentId();
				entity.starTotal = comment.getStarTotal();
				entity.type = 2;
				entity.tvStar = new WeakReference<>(textViewFavCount);
				StarFactory.getStarManager().executeStar(entity, new PraiseHelper.StarSuccess() {
					@Override
					public void starSuccess(PraiseData baseEntity) {
						good = true;
						comment.setGood(true);
						comment.setStarTotal(comment.getStarTotal() + 1);
						imageViewGood.setSelected(true);
					}
				}, null);
				break;
			case R.id.layout_star_avatars:
				Intent intent = new Intent(this, NewsCommentStarActivity.class);
				// The comment id is sent as a string, which NewsCommentStarActivity reads with
				// getStringExtra.
				intent.putExtra("commentId", "" + comment.getCommentId());
				startActivity(intent);
				break;

		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// The adapter is told the pull is downward before page 0 is requested again, so the
		// response is handled as a fresh load.
		commentAdapter.onPullDownToRefresh();
		CommentManager.getInstance().requestGetComments(this, this, 0, 2, comment.getCommentId());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		commentAdapter.onPullUpToRefresh();
		// Asks for the page number the adapter holds, which pageAdd1 raised after each non-empty
		// response.
		CommentManager.getInstance().requestGetComments(this, this, commentAdapter.getPage(), 2, comment.getCommentId());
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Stops the refresh indicator before the base class handles the error.
		plvRecyclerView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(CommentData response) {
		// The indicator is stopped first because the early return below skips the rest.
		plvRecyclerView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			newCommentCount = response.getCount();
			textViewCommentCount.setText(response.getCount() + "");
			// An empty page shows "nothing more" only past the first page. Example: page 0 gives
			// 10 replies and the page becomes 1. A pull up then asks for page 1, and an empty
			// answer shows the toast. The return also skips resetPullDirection.
			if (response.getPageSize() == 0) {
				if (commentAdapter.getPage() != 0) {
					MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
				}
				return;
			} else {
				// The page number goes up before the data is handed over, so the next pull up asks
				// for the following page.
				commentAdapter.pageAdd1();
				commentAdapter.handleNewData(response.getCommentList());
			}

		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		commentAdapter.resetPullDirection();
	}

	@Override
	protected void onDestroy() {
		// newCommentCount stays -1 until a successful reply page arrives, so the event is posted
		// only if counts were loaded or the comment was starred.
		if (newCommentCount != -1 || good) {
			ChannelFragment.DataUpdateEvent event = new ChannelFragment.DataUpdateEvent(newCommentCount, good, news.getStarTotal());
			EventBus.getDefault().post(event);
		}
		super.onDestroy();
	}

	@Override
	public void commentSuccess() {
		// After a posted reply the list reloads from page 0 and the raised count is set as the
		// activity result.
		commentAdapter.onPullDownToRefresh();
		CommentManager.getInstance().requestGetComments(this, this, 0, 2, comment.getCommentId());
		commentCount++;
		Intent intent=new Intent();
		intent.putExtra("commentCount",commentCount);
		setResult(RESULT_OK, intent);
	}
}
