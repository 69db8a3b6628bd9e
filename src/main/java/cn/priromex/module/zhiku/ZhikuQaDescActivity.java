/*
 * Shows one question-and-answer item received as the serialized "qanswers" extra, with the
 * question as a list header and its answers paged into a pull-to-refresh list through
 * AnswerManager. Answer pages come back to this activity's own Volley listener methods, which end
 * the refresh and pass the list to AnswerAdapter. Praise and favourite state for the question is
 * kept per question id in two SharedPreferences files and shown on buttons, while the star and
 * favorite endpoints record it on the server. Sharing opens a dialog for clipboard, browser,
 * Weixin, Weibo or QQ; each channel tags the question URL with its own "c" number and reports the
 * same number to ShareStatistics. Both comment pages are started with request code 1, so counts
 * they return update the question or the tapped answer.
 */
package cn.priromex.module.zhiku;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.Uri.Builder;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogNewsDesc;
import cn.priromex.framework.CustomDialogShare;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.qa.AnswerAdapter;
import cn.priromex.module.base.qa.AnswerData;
import cn.priromex.module.base.qa.AnswerManager;
import cn.priromex.module.base.qa.Answers;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.news.NewsProsecuteActivity;
import cn.priromex.sina.AccessTokenKeeper;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.ShareStatistics.ShareStatistics;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own listener for both refresh directions, for answer-page responses and errors, and
 * for clicks on the header, the bottom buttons and the list rows.
 */
public class ZhikuQaDescActivity extends BasisActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView>, Response.ErrorListener,
		Response.Listener<AnswerData>, OnClickListener, OnItemClickListener {

	/**
	 * Static so code outside this instance can set it. onResume reads it, sends one share upload
	 * for this question, then clears it so the upload is not repeated on the next resume.
	 */
	public static boolean shareToWeixinSuccess = false;
	/**
	 * Header inflated from qa_desc_question; it holds the question views and is also a click
	 * target that opens the question's comment page.
	 */
	RelativeLayout layoutView;
	private PullToRefreshListView pullListView;
	private TextView textViewCommentCount, textViewTime,
			textViewAnswererNickname, textViewContent, textViewGoodCount;
	private RoundedImageView imageViewAvatar;
	private ImageButton ImageButtonGood, ImageButtonComment, ImageButtonShare,
			ImageButtonMore;
	/**
	 * The item taken from the intent; its getqAId() is the key for every request, preference entry
	 * and share statistic in this activity.
	 */
	private Qanswers qanswers;
	/**
	 * Starts as null so onCreate knows to build the adapter and request the first page.
	 */
	private AnswerAdapter answerAdapter = null;
	/**
	 * The answer row last tapped; onActivityResult writes the comment count returned for it back
	 * into this object.
	 */
	Answers currentAnswers;
	/**
	 * Both files map a question id to a boolean: prefGood becomes true after a successful praise,
	 * and prefFav follows the latest successful favourite or unfavourite.
	 */
	SharedPreferences prefGood, prefFav;
	/**
	 * Picks the share type sent from onResume: 1 when true, 5 when false.
	 */
	private boolean shareToWeixinTimeline;
	// 用于分享统计
	private ShareStatistics shareStatistics;
	/**
	 * Share-statistics user id: set in share() to "-1" when not logged in, otherwise the current
	 * user id.
	 */
	private String uid;
	/**
	 * Share-statistics content id, the question id copied in share().
	 */
	private String cid;
	/**
	 * Share-statistics channel number, set just before each report: 6 for copy and browser, 1 for
	 * Weixin circle, 5 for Weixin friend, 2 for Weibo, 7 for QQ.
	 */
	private int st;
	/**
	 * Share-statistics content type, set to 4 in share() for every channel.
	 */
	private int ct;
	// QQ
	private Tencent mTencent;

	// 新浪微博
	private IWeiboShareAPI mWeiboShareAPI;
	/**
	 * Set true after a successful unfavourite and false after a successful favourite;
	 * onBackPressed passes it to the caller so the list can refresh its favourites.
	 */
	private boolean favouriteCanceld;
	// Qq SDK的回调接口
	IUiListener qqShareListener = new IUiListener() {
		// A cancelled QQ share shows nothing.
		@Override
		public void onCancel() {
		}

		@Override
		public void onComplete(Object response) {
			// Called by the QQ SDK after the share completes; only a toast is shown, since the
			// statistic was already sent in shareToQQ.
			MainApplication.getInstance().myToast(
					getString(R.string.errcode_share_success), false, false);
		}

		@Override
		public void onError(UiError e) {
			// Shows the SDK's own error text.
			MainApplication.getInstance().myToast(e.errorMessage, false, false);
		}
	};

	// APP分享记录数量上传
	private static void shareUpload(String contentId, int type, int shareType) {
		// Builds a GET URL from contentId, type and shareType plus the common version, platform,
		// app id, device id and token parameters that every request here sends.
		String newurl = null;
		Builder uriBuilder = Uri.parse("https://api.newsportal.example/news/share")
				.buildUpon().appendQueryParameter("contentId", "" + contentId)
				.appendQueryParameter("type", "" + String.valueOf(type))
				.appendQueryParameter("shareType", "" + String.valueOf(shareType))
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn",
						"" + MainApplication.getInstance().getToken());
		newurl = uriBuilder.build().toString();
		// The server reply is only logged, in both the success and the error case; no UI depends
		// on it.
		GsonRequest<BaseData> volleyRequest = new GsonRequest<BaseData>(
				Request.Method.GET, newurl, BaseData.class,
				new Response.Listener<BaseData>() {
					@Override
					public void onResponse(BaseData response) {
						Log.e("NewsDesc", response.getMessage());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("MainApplication", error.getMessage(), error);
					}
				});
		// Queued and not awaited; the caller continues at once.
		RequestManager.getRequestQueue().add(volleyRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before findViews, and findViews before loadToUi, because
		// loadToUi writes into the views that findViews looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qa_desc);
		findViews();
		// Every later step dereferences qanswers, so starting this activity without the "qanswers"
		// extra makes onCreate throw.
		qanswers = (Qanswers) getIntent().getSerializableExtra("qanswers");
		loadToUi();
		// Writes the two counts again after loadToUi, using the same values.
		textViewCommentCount.setText(String.valueOf(qanswers.getCommentTotal()));
		textViewGoodCount.setText(String.valueOf(qanswers.getStarTotal()));

		// 分享授权等
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		// Registers the app with the Weibo SDK so that sendMultiMessage can send share requests
		// later.
		mWeiboShareAPI.registerApp();

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

		// The preference files are opened before the praise check below and before any praise or
		// favourite callback writes to them.
		prefGood = getSharedPreferences("praiseQa", Context.MODE_PRIVATE);
		prefFav = getSharedPreferences("favouriteQa", Context.MODE_PRIVATE);

		// If this device already praised the question, the button starts selected. If the server
		// total is still 0, the count shows 1 so it includes that praise; for example, a stored
		// praise with starTotal 0 displays "1", while starTotal 4 stays "4".
		if (prefGood.getBoolean(qanswers.getqAId(), false)) {
			ImageButtonGood.setSelected(true);
			if (qanswers.getStarTotal() == 0) {
				textViewGoodCount.setText(String.valueOf(1));
			}
		}

		// On a new instance the field is still null, so the adapter is built with this activity as
		// its click listener and page 0 of answers is requested.
		if (answerAdapter == null) {
			answerAdapter = new AnswerAdapter(this, qanswers, this);
			pullListView.setAdapter(answerAdapter);
			AnswerManager.getInstance().requestGetAnswers(this, this, 0,
					qanswers.getqAId());

		} else {
			pullListView.setAdapter(answerAdapter);
		}
	}

	private void findViews() {
		// The title bar lives in the activity layout, not in the list header.
		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.qa_desc));

		pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// BOTH lets a pull down reload from page 0 and a pull up load the next page; see the two
		// refresh callbacks.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		// The proxy with (false, true) covers only the bottom loading layout, so these labels
		// describe load-more and the top keeps the library defaults.
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_release_to_load));

		// Inflated with a null parent because it becomes a ListView header, not a child of the
		// activity layout.
		layoutView = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.qa_desc_question, null);
		// The header is added here, before onCreate calls setAdapter, which older ListView
		// versions require.
		pullListView.getRefreshableView().addHeaderView(layoutView);
		// These four views are looked up inside the header; the praise, comment, share and more
		// controls below are in the activity layout.
		textViewTime = (TextView) layoutView.findViewById(R.id.textView_time);
		textViewAnswererNickname = (TextView) layoutView
				.findViewById(R.id.textView_answerer_nickname);
		textViewContent = (TextView) layoutView
				.findViewById(R.id.textView_answers);
		imageViewAvatar = (RoundedImageView) layoutView
				.findViewById(R.id.imageView_avatar);

		ImageButtonGood = (ImageButton) findViewById(R.id.ImageButton_good);
		textViewGoodCount = (TextView) findViewById(R.id.textView_good_count);
		ImageButtonComment = (ImageButton) findViewById(R.id.ImageButton_comment);
		textViewCommentCount = (TextView) findViewById(R.id.textView_comment_count);
		ImageButtonShare = (ImageButton) findViewById(R.id.ImageButton_share);
		ImageButtonMore = (ImageButton) findViewById(R.id.ImageButton_more);

		// 监听含问题的组块布局
		layoutView.setOnClickListener(this);
		ImageButtonGood.setOnClickListener(this);
		ImageButtonComment.setOnClickListener(this);
		ImageButtonShare.setOnClickListener(this);
		ImageButtonMore.setOnClickListener(this);
	}

	private void loadToUi() {
		// DateUtils formats the question's publish time for display.
		textViewTime.setText(DateUtils.getTimestampString(qanswers
				.getPublishedDate()));
		textViewContent.setText("问：" + qanswers.getQuestions());
		textViewGoodCount.setText(String.valueOf(qanswers.getStarTotal()));
		textViewCommentCount
				.setText(String.valueOf(qanswers.getCommentTotal()));
		textViewAnswererNickname.setText(qanswers.getqNickname());
		// 设置头像
		BaseTools.picassoDayShowImg(
				qanswers.getqUserIcon()
						+ "?imageView2/0/w/200",
				imageViewAvatar);
		// Avatar taps go to onClick, which opens the asker's personal page.
		imageViewAvatar.setOnClickListener(this);
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// The refresh indicator is stopped first so a failed load does not leave the list
		// spinning; the base class then handles the error.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(AnswerData response) {
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			if (response.getPageSize() == 0) {
				answerAdapter.tipWhenPagesizeZero();
			}
			answerAdapter.handleNewData(response.getAnswersList());
		}else{
			MainApplication.getInstance().myToast(response.getMessage(), false,
					false);
		}

		answerAdapter.resetPullDirection();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter is told first so it treats the coming page 0 as a reload, not an append.
		answerAdapter.onPullDownToRefresh();
		AnswerManager.getInstance().requestGetAnswers(this, this, 0,
				qanswers.getqAId());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Marks the direction as pull-up before asking AnswerManager for the page number the
		// adapter reports.
		answerAdapter.onPullUpToRefresh();
		AnswerManager.getInstance().requestGetAnswers(this, this,
				answerAdapter.getPage(), qanswers.getqAId());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set when a Weixin share reports success; the upload uses type 1 and a share type chosen
		// by shareToWeixinTimeline.
		if (shareToWeixinSuccess) {
			int shareType = shareToWeixinTimeline ? 1 : 5;
			shareUpload(qanswers.getqAId(), 1, shareType);
			shareToWeixinSuccess = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both comment pages are started with request code 1, so they are told apart by
		// resultCode. RESULT_OK (-1) comes from the question comment page with "commentCount"; 1
		// comes from the answer comment page with "commentCountOfAnswer".
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				// 从评论页面返回来，此时应该更新评论个数
				int commentCount = data.getIntExtra("commentCount", 0);
				// Stored in qanswers as well as shown, so later shares and comment pages see the
				// new total.
				qanswers.setCommentTotal(commentCount);
				textViewCommentCount.setText(String.valueOf(commentCount));
			}
			if (resultCode == 1) {
				int commentCount = data.getIntExtra("commentCountOfAnswer", 0);
				// currentAnswers is the row tapped in onItemClick. The adapter is notified so the
				// row shows the new count.
				currentAnswers.setCommentTotal(commentCount);
				answerAdapter.notifyDataSetChanged();

			}
		}
	}

	// 对回答的某一项点击后，进入评论
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition works on the list's own positions, which include the header, so the
		// header row yields no Answers and the instanceof test skips it.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Answers) {
			currentAnswers = (Answers) item;
			Bundle data = new Bundle();
			data.putSerializable("answers", currentAnswers);
			data.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(this, AnswerCommentActivity.class);
			intent.putExtras(data);
			// Uses request code 1 so the count handling in onActivityResult applies; the question
			// is passed along with the answer.
			startActivityForResult(intent, 1);
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity, in this order. Row praise buttons are matched last by id,
		// since the adapter creates many of them.
		if (v == imageViewAvatar) {
			goPersonalPage(qanswers.getqUserId(), 0, -1);
		} else if (v == ImageButtonGood) {
			praise(ImageButtonGood, textViewGoodCount);
		} else if (v == ImageButtonComment || v == layoutView) {
			// 从点击问题或者评论跳转到详细评论页面
			Bundle data = new Bundle();
			data.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(this, QuestionCommentActivity.class);
			intent.putExtras(data);
			// Request code 1 returns the updated question comment count through onActivityResult.
			startActivityForResult(intent, 1);
		} else if (v == ImageButtonShare) {
			share();
		} else if (v == ImageButtonMore) {
			moreChoose();
		} else if (v.getId() == R.id.imageView_good) {
			// 当前回答某条的点赞
			final Answers answers = (Answers) v.getTag();
			if(answers.isGood()){
				MainApplication.getInstance().myToast(
						"已经赞过", false,
						false);
			}else{
				goodForAnswer(answers);
			}
		}

	}

	/**
	 * Posts a praise for one answer, with type 6 and the answer id. On status 0 the answer is
	 * marked good and takes the server's count; 11002 logs the user out; other statuses and errors
	 * show a toast.
	 */
	private void goodForAnswer(final Answers answers) {
		GsonRequest<PraiseData> volleyRequest = new GsonRequest<PraiseData>(
				Request.Method.POST, "https://api.newsportal.example/news/star",
				PraiseData.class, new Response.Listener<PraiseData>() {
					@Override
					public void onResponse(PraiseData response) {
						if (response.getStatusCode() == 0) {
							// If the returned total equals the local one, the server added
							// nothing, so the user is told it was already praised; the answer is
							// still marked good and the total synced.
							if(response.getPraise().getPraiseNum() == answers.getStarTotal()){
								MainApplication.getInstance().myToast(
										"已经赞过", false,
										false);
							}
							answers.setGood(true);
							answers.setStarTotal(response.getPraise().getPraiseNum());
							answerAdapter.notifyDataSetChanged();
						}else if(response.getStatusCode() == 11002){
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A NetworkError shows the app's network message instead of the raw Volley
						// text.
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						} else {
							MainApplication.getInstance().myToast(
									error.getMessage(), false, false);
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userId", MainApplication.getInstance().getUserId_2());
				map.put("type", String.valueOf(6));
				map.put("contentId", answers.getAnswersId());
				map.put("v", MainApplication.version);
				map.put("ty", "a");
				map.put("appid", "1234567890");
				map.put("dt", MainApplication.deviceId);
				map.put("tn", MainApplication.getInstance().getToken());
				return map;
			}
		};
		RequestManager.getRequestQueue().add(volleyRequest);
	}

	private void praise(final View view, final TextView tvGoodCount) {
		// The selected state serves as the praised flag, set from prefGood in onCreate or after a
		// success below, so a second tap only shows a toast.
		if (view.isSelected()) {
			MainApplication.getInstance().myToast("已经赞过", false, true);
		} else {
			// 点击后分两步，一是动画效果，二是向服务器发送点赞数量
			ImageButtonGood.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.dianzan_anim));
			// Posts type 5 with the question id. The animation above has already started and runs
			// whether or not this request succeeds.
			GsonRequest<PraiseData> volleyRequest = new GsonRequest<PraiseData>(
					Request.Method.POST, "https://api.newsportal.example/news/star",
					PraiseData.class, new Response.Listener<PraiseData>() {
						@Override
						public void onResponse(PraiseData response) {
							if (response.getStatusCode() == 0) {
								// Saves the praise under the question id so the button starts
								// selected on the next visit.
								prefGood.edit()
										.putBoolean(qanswers.getqAId(), true)
										.commit();
								view.setSelected(true);
								// The count is read back from the label text and increased by one;
								// for example, a label showing "3" becomes "4". Only the label
								// changes, not qanswers.
								int newGoodCount = Integer.parseInt(textViewGoodCount
										.getText().toString()) + 1;
								tvGoodCount.setText(String.valueOf(newGoodCount));
							}else if(response.getStatusCode() == 11002){
								MainApplication.getInstance().logout();
								MainApplication.getInstance().myToast(
										response.getMessage(), false, false);
							} else {
								MainApplication.getInstance().myToast(
										response.getMessage(), false, false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							MainApplication.getInstance().myToast(
									error.getMessage(), false, false);
						}
					}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> map = new HashMap<String, String>();
					map.put("userId", MainApplication.getInstance().getUserId_2());
					map.put("type", String.valueOf(5));
					map.put("contentId", qanswers.getqAId());
					map.put("v", MainApplication.version);
					map.put("ty", "a");
					map.put("appid", "1234567890");
					map.put("dt", MainApplication.deviceId);
					map.put("tn", MainApplication.getInstance().getToken());
					return map;
				}
			};
			RequestManager.getRequestQueue().add(volleyRequest);
		}
	}

	private void deleteavourite() {
		// Removes the question from favourites with type 5 and the question id; success clears the
		// prefFav entry and sets favouriteCanceld.
		GsonRequest<PraiseData> volleyRequest = new GsonRequest<PraiseData>(
				Request.Method.POST,
				"https://api.newsportal.example/news/deleteFavorite", PraiseData.class,
				new Response.Listener<PraiseData>() {
					@Override
					public void onResponse(PraiseData response) {
						if (response.getStatusCode() == 0) {
							MainApplication.getInstance().myToast("取消收藏",
									false, false);
							prefFav.edit()
									.putBoolean(qanswers.getqAId(), false)
									.commit();
							// 记录取消了收藏，退出时用于提醒知库列表更新收藏的TAG
							favouriteCanceld = true;
						}else if(response.getStatusCode() == 11002){
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MainApplication.getInstance().myToast(
								error.getMessage(), false, false);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userId", MainApplication.getInstance().getUserId_2());
				map.put("type", String.valueOf(5));
				map.put("contentId", qanswers.getqAId());
				map.put("v", MainApplication.version);
				map.put("ty", "a");
				map.put("appid", "1234567890");
				map.put("dt", MainApplication.deviceId);
				map.put("tn", MainApplication.getInstance().getToken());
				return map;
			}
		};
		RequestManager.getRequestQueue().add(volleyRequest);
	}

	private void favourite() {
		// Adds the question to favourites with the same parameters as the unfavourite request;
		// success sets the prefFav entry and clears favouriteCanceld.
		GsonRequest<PraiseData> volleyRequest = new GsonRequest<PraiseData>(
				Request.Method.POST,
				"https://api.newsportal.example/news/favorite", PraiseData.class,
				new Response.Listener<PraiseData>() {
					@Override
					public void onResponse(PraiseData response) {
						if (response.getStatusCode() == 0) {
							MainApplication.getInstance().myToast("收藏成功",
									false, false);
							prefFav.edit()
									.putBoolean(qanswers.getqAId(), true)
									.commit();
							favouriteCanceld = false;
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MainApplication.getInstance().myToast(
								error.getMessage(), false, false);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userId", MainApplication.getInstance().getUserId_2());
				map.put("type", String.valueOf(5));
				map.put("contentId", qanswers.getqAId());
				map.put("v", MainApplication.version);
				map.put("ty", "a");
				map.put("appid", "1234567890");
				map.put("dt", MainApplication.deviceId);
				map.put("tn", MainApplication.getInstance().getToken());
				return map;
			}
		};
		RequestManager.getRequestQueue().add(volleyRequest);
	}

	private void share() {
		// 用于分享统计
		shareStatistics = new ShareStatistics();
		if (!DemoHXSDKHelper.getInstance().isLogined()) {
			uid = "-1";
		} else {
			uid = MainApplication.getInstance().getUserId_2();
		}
		cid = qanswers.getqAId();
		// Content type 4 is reported for every channel of this page.
		ct = 4;

		// The dialog is shown first because its child views are looked up through its window.
		final CustomDialogShare customDialogShare = new CustomDialogShare(this);
		customDialogShare.show();
		customDialogShare.getWindow().findViewById(R.id.imageView_copy)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						// Each channel adds its own "c" value to the question URL, matching the st
						// number reported; copy and browser both use 6.
						copy.setText(qanswers.getQuestionsUrl() + "&c=6");
						customDialogShare.dismiss();
						MainApplication.getInstance().myToast("已复制到剪贴板",
								false, false);
						st = 6;
						shareStatistics.shareStatisticslive(uid, cid, st, ct,
								ZhikuQaDescActivity.this);
					}
				});
		customDialogShare.getWindow().findViewById(R.id.imageView_browser)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Uri uri = Uri.parse(qanswers.getQuestionsUrl()
								+ "&c=6");
						// Opens the tagged question URL in whatever app handles ACTION_VIEW for
						// it.
						Intent intent = new Intent("android.intent.action.VIEW",
								uri);
						startActivity(intent);
						customDialogShare.dismiss();
						st = 6;
						shareStatistics.shareStatisticslive(uid, cid, st, ct,
								ZhikuQaDescActivity.this);
					}
				});
		customDialogShare.getWindow().findViewById(R.id.imageView_weinxin_circle)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
							// true selects the Weixin timeline (circle); the friend button below
							// passes false.
							shareToWeiXinByUmeng(true);
							customDialogShare.dismiss();
					}
				});
		customDialogShare.getWindow().findViewById(R.id.imageView_weinxin_friend)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						shareToWeiXinByUmeng(false);
						customDialogShare.dismiss();
					}
				});
		customDialogShare.getWindow().findViewById(R.id.imageView_sina)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Weibo sharing goes through the Umeng share path here, not through
						// sendMultiMessage.
						shareToSinaByUmeng();
						customDialogShare.dismiss();
					}
				});
		customDialogShare.getWindow().findViewById(R.id.imageView_qq)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						shareToQQ();
						customDialogShare.dismiss();
					}
				});
	}

	private void moreChoose() {
		// Offers favourite, report and cancel for the question.
		final CustomDialogNewsDesc customDialogChoose = new CustomDialogNewsDesc(
				this);
		customDialogChoose.show();
		// The favourite icon's selected state tells the collection click which request to send; it
		// is set from prefFav at the end of this method.
		final ImageView imageViewFav = (ImageView) customDialogChoose.getWindow()
				.findViewById(R.id.ImageButton_favourite);

		customDialogChoose.getWindow().findViewById(R.id.btn_cancel)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialogChoose.dismiss();
					}
				});
		customDialogChoose.getWindow().findViewById(R.id.layout_collection)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without a login the login page opens and the dialog stays open; with a
						// login the favourite is toggled and the dialog closes.
						if (!DemoHXSDKHelper.getInstance().isLogined()) {
							startActivity(new Intent(
									ZhikuQaDescActivity.this,
									LoginActivity.class));
						} else {
							if (imageViewFav.isSelected()) {
								deleteavourite();
							} else {
								favourite();
							}
							customDialogChoose.dismiss();
						}
					}
				});

		customDialogChoose.getWindow().findViewById(R.id.layout_report)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						// Reporting also requires a login; the report page receives the question
						// id.
						if (!DemoHXSDKHelper.getInstance().isLogined()) {
							startActivity(new Intent(
									ZhikuQaDescActivity.this,
									LoginActivity.class));
						} else {
							Intent intent = new Intent(
									ZhikuQaDescActivity.this,
									NewsProsecuteActivity.class);
							intent.putExtra("contentId",
									qanswers.getqAId());
							// 此处type=5，标志该新闻类型style
							intent.putExtra("type", 5);
							startActivity(intent);
							customDialogChoose.dismiss();
						}

					}
				});

		// Only the saved state from earlier successful requests is reflected; an empty entry
		// leaves the icon unselected.
		if (prefFav.getBoolean(qanswers.getqAId(), false)) {
			imageViewFav.setSelected(true);
		}
	}

	/**
	 * 分享到qq
	 */
	private void shareToQQ() {

		// Title, summary and target URL come from the question, its answer and the URL tagged with
		// channel 7.
		Bundle params = new Bundle();
		// 用于qq分享，一定传入
		params.putInt("req_type", 1);
		params.putString("title", qanswers.getQuestions());
		params.putString("summary", qanswers.getAnswers());
		params.putString("targetUrl",
				qanswers.getQuestionsUrl() + "&c=7");
		// An image is attached only when the answerer icon is not empty; getUrl makes the full
		// address before the size suffix is added.
		String answerUrl = qanswers.getaUserIcon();
		if (!answerUrl.equals("")) {
			params.putString("imageUrl",
					MainApplication.getInstance().getUrl(answerUrl)
							+ "?imageView2/0/w/200");
		}
		mTencent.shareToQQ(this, params, qqShareListener);
		// The statistic is sent as soon as the QQ share is launched, before qqShareListener
		// reports any result.
		st = 7;
		shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
	}

	private void shareToSinaByUmeng() {
		// Starts with the app logo as the picture and replaces it with the answerer's icon URL
		// when there is one.
		UMImage umImage = new UMImage(this, R.mipmap.logo_jsh_red);
		if (!qanswers.getaUserIcon().equals("")) {
			String sharePicUrl = MainApplication.getInstance().getUrl(
					qanswers.getaUserIcon())
					+ "?imageView2/0/w/200";
			umImage = new UMImage(this, sharePicUrl);
		}
		new ShareAction(this)
				.setPlatform(SHARE_MEDIA.SINA)
				.withTitle(qanswers.getQuestions())
				.withText("新闻客户端分享：")
				.withTargetUrl(qanswers.getQuestionsUrl() + "&c=2")
				.withMedia(umImage)
				.share();
		// Channel 2 is reported right after the share is launched.
		st = 2;
		shareStatistics.shareStatisticslive(uid, cid, st, ct, this);

	}

	private void shareToSina() {
		// Sends text plus a webpage card through the official Weibo SDK.
		sendMultiMessage(true, false, true, false, false, false);
	}

	/**
	 * 新浪微博官方SDK接口
	 */
	private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage,
								  boolean hasMusic, boolean hasVideo, boolean hasVoice) {

		// 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		// Only hasText and hasWebpage are read here.
		if (hasText) {
			weiboMessage.textObject = getTextObj();
		}

		if (hasWebpage) {
			weiboMessage.mediaObject = getWebpageObj();
		}

		// 发送请求消息到微博，唤起微博分享界面
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the request's transaction id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		AuthInfo authInfo = new AuthInfo(this,
				"YOUR_WEIBO_APP_KEY", "http://www.newsportal.example/down/pc",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// A token saved earlier by AccessTokenKeeper is passed if there is one, otherwise an empty
		// string.
		Oauth2AccessToken accessToken = AccessTokenKeeper
				.readAccessToken(getApplicationContext());
		String token = "";
		if (accessToken != null) {
			token = accessToken.getToken();
		}
		mWeiboShareAPI.sendRequest(this, request, authInfo, token,
				new WeiboAuthListener() {

					@Override
					public void onWeiboException(WeiboException e) {
						Log.e("NewsDesc", e.getMessage());
					}

					@Override
					public void onComplete(Bundle bundle) {
						// The token from a successful authorization is saved for the next share,
						// and a share upload with type 5 and share type 2 is sent.
						Oauth2AccessToken newToken = Oauth2AccessToken
								.parseAccessToken(bundle);
						AccessTokenKeeper.writeAccessToken(
								getApplicationContext(), newToken);
						shareUpload(qanswers.getqAId(), 5, 2);
					}

					@Override
					public void onCancel() {
					}
				});
	}

	/**
	 * create a WebpageObject.
	 *
	 * @return a webpage object
	 */
	private WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		// Utility.generateGUID gives the card a new identifier on each call.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = qanswers.getQuestions();
		mediaObject.description = qanswers.getaNickname();

		// 设置shareWeb缩略图像
		Bitmap bitmap = BitmapFactory.decodeResource(
				this.getResources(),
				R.mipmap.logo_jsh_red);
		mediaObject.setThumbImage(bitmap);
		// Uses the same channel 2 tag as the Umeng Weibo share.
		mediaObject.actionUrl = qanswers.getQuestionsUrl() + "&c=2";
		mediaObject.defaultText = "Webpage 默认文案";
		return mediaObject;
	}

	/**
	 * create a TextObject.
	 *
	 * @return a text object
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		// The text is the question alone.
		textObject.text = qanswers.getQuestions();
		return textObject;
	}

	private void shareToWeiXinByUmeng(boolean timeLine) {
		// Same picture choice as the Weibo path: the logo, replaced by the answerer's icon URL
		// when it is not empty.
		UMImage umImage = new UMImage(this, R.mipmap.logo_jsh_red);
		if (!qanswers.getaUserIcon().equals("")) {
			String sharePicUrl = MainApplication.getInstance().getUrl(
					qanswers.getaUserIcon())
					+ "?imageView2/0/w/200";
			umImage = new UMImage(this, sharePicUrl);
		}
		// Timeline shares use channel 1 and the question as text. Friend shares use channel 5 and
		// the answer as text, or a fixed prompt when the answer is empty.
		if (timeLine) {
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.withTitle(qanswers.getQuestions())
					.withText(qanswers.getQuestions())
					.withTargetUrl(qanswers.getQuestionsUrl() + "&c=1")
					.withMedia(umImage)
					.share();
			st = 1;
			shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
		} else {
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.WEIXIN)
					.withTitle(qanswers.getQuestions())
					.withText(qanswers.getAnswers().equals("") ? "暂未回答"
							: qanswers.getAnswers())
					.withTargetUrl(qanswers.getQuestionsUrl() + "&c=5")
					.withMedia(umImage)
					.share();
			st = 5;
			shareStatistics.shareStatisticslive(uid, cid, st, ct, this);
		}
	}

	/**
	 * 构建一个唯一的请求标识
	 *
	 * @param type
	 *            标识前缀
	 * @return 唯一请求标识
	 */
	@SuppressWarnings("unused")
	private String buildTransaction(final String type) {
		// The type is used as a prefix to the millisecond time; null gives the time alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	// 如果取消了收藏，需要知库列表更新
	@Override
	public void onBackPressed() {
		// The "cancelFavourite" extra is added only when a favourite was removed; the result is
		// RESULT_OK either way, so the caller must check for the extra.
		Intent data = new Intent();
		if (favouriteCanceld) {
			data.putExtra("cancelFavourite", favouriteCanceld);
		}
		setResult(RESULT_OK, data);
		super.onBackPressed();
	}

}
