/*
 * Shows one community topic, passed in as a Parcelable extra, with its author, text, images, an
 * optional vote, star and comment counts, and a paged comment list below. onCreate registers with
 * EventBus, reads the topic, binds the header views, fills them, requests the first comment page
 * and then wires the listeners. Comment pages come back through onResponse and onErrorResponse,
 * which this activity implements itself. Counters, the favourite flag in shared preferences and
 * the star state from PraiseHelper are updated as the user acts. On destroy it posts the changed
 * counts, the topic and any vote choice over EventBus, then unregisters.
 */
package cn.priromex.module.shequ;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NoteDetailAdapter;
import cn.priromex.adapter.NoteDetailImgAdapter;
import cn.priromex.adapter.NoteDetailVoteOptionAdapter;
import cn.priromex.framework.BorderTextView;
import cn.priromex.framework.NoScrollGridView;
import cn.priromex.framework.NoScrollListView;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseCommCameraActivity;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.comment.CommentData;
import cn.priromex.module.base.comment.CommentManager;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.shequ.PraiseCommentEventBusBean;
import cn.priromex.module.base.shequ.SheQuManager;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.base.shequ.UploadImgEntity;
import cn.priromex.module.base.shequ.VoteOptionsBean;
import cn.priromex.module.news.NewsProsecuteActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.HandleClick;
import cn.priromex.tool.ShareUtilsActivity;
import cn.priromex.tool.TimestampIsToday;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.TitleView;
import cn.priromex.tool.praise.PraiseEntity;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.StarFactory;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own pull-to-refresh listener, click listener and Volley listener pair for comment
 * pages, so every requestGetComments call here passes this twice.
 */
public class NoteDetailActivity extends BaseCommCameraActivity implements
		PullToRefreshBase.OnRefreshListener2<RecyclerView>,
		Response.ErrorListener, Response.Listener<CommentData>,
		View.OnClickListener {
	private PullToRefreshRecyclerView plvRecyclerView;
	/**
	 * The RecyclerView wrapped inside plvRecyclerView; comments are shown here.
	 */
	private RecyclerView rlvComment;

	/**
	 * Header inflated on its own and added to the adapter as a header view, so all header widgets
	 * are looked up in mHead rather than in the activity layout, and each comment sits one adapter
	 * position below its list index.
	 */
	private View mHead;
	private NoteDetailAdapter noteDetailAdapter;
	private TitleView titleView;
	private RoundedImageView rvAvatar;
	private ImageView ivV;
	private TextView tvNickNmae;
	private TextView tvTime;
	private TextView tvTitle;
	private BorderTextView btvComName;

	private ImageView ivZanIcon;
	private ImageView ivCommentIcon;
	private TextView tvZanNum;
	private TextView tvCommentNum;

	private LinearLayout llVote;
	private LinearLayout llComment;

	/**
	 * Running comment total: seeded from the topic, replaced by the server count on every
	 * successful page and decremented when a comment is deleted.
	 */
	private int mTotalComment;

	public static final String KEY_TOPIC = "topic";
	private Topic topic;
	private LinearLayout llContainer;
	private NoteDetailImgAdapter noteDetailImgAdapter;
	private NoScrollGridView ngvImg;
	/**
	 * Stays -1 while the comment count is unchanged; onDestroy posts the count event only when
	 * this is not -1 or good is true.
	 */
	private int commentNum = -1;

	private TextView tvVoteEndDate;
	private TextView tvVoteButton;
	private TextView tvVoteEndTip;
	private NoScrollListView nlvVote;
	private NoteDetailVoteOptionAdapter noteDetailVoteOptionAdapter;
	/**
	 * Set only after a vote succeeds in this screen; it makes onDestroy post a VoteCountAdd event.
	 */
	private boolean isVote = false;

	private String communityId;

	private FrameLayout flShareContainer;
	private FrameLayout flFavContainer;
	private TextView tvFav;
	private FrameLayout flReportContainer;
	private PopupWindow popMore;

	/**
	 * 用于点赞计数
	 */
	private int newGoodCount;
	/**
	 * True once a star succeeds here; together with newGoodCount it is sent to other screens on
	 * destroy.
	 */
	private boolean good;

	/**
	 * 收藏共用一个sp，以id加type来区分
	 */
	SharedPreferences prefFav;
	/**
	 * List index of the comment last opened in the detail screen, or -1 if none; onEvent uses it
	 * to update that row.
	 */
	private int clickPosition = -1;

	public static void jump(Context context, Topic topic) {
		Intent intent = new Intent(context, NoteDetailActivity.class);
		Bundle bundle = new Bundle();
		// The same key is used when the share screen receives the topic.
		bundle.putParcelable(KEY_TOPIC, topic);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 评论成功
	 */
	@Override
	public void commentSuccess() {
		// Resets the adapter into refresh mode before asking for page 0, so the list reloads from
		// the start and the new comment appears. The arguments are page 0, content type 7 and the
		// topic id.
		noteDetailAdapter.onPullDownToRefresh();
		CommentManager.getInstance().requestGetComments(this, this, 0,
				7, topic.getTopicId() + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_detail);
		// EventBus rejects registering the same subscriber twice, hence the check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Order matters: initData reads topic and fills the views that initViews binds, and
		// initListeners uses noteDetailAdapter, which is created in initData.
		initIntent();
		initViews();
		initData();
		initListeners();
	}

	private void initIntent() {
		Intent intent = getIntent();
		// Without the extra, topic and communityId stay null.
		if (intent != null && intent.hasExtra(KEY_TOPIC)) {
			topic = intent.getExtras().getParcelable(KEY_TOPIC);
			communityId = topic.getCommunity().getCommunityId() + "";
		}
	}

	/**
	 * 需要被显示的图片的url字符串，以','分隔
	 */
	private String imgUrlString = "";

	private void initData() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		rlvComment.setLayoutManager(linearLayoutManager);
		// Resolves the theme's ic_more attribute to a drawable id, so the title's right icon
		// follows the current theme; it falls back to 0 if the attribute is missing.
		int[] attrsArray2 = { R.attr.ic_more };
		TypedArray typedArray = obtainStyledAttributes(attrsArray2);
		int residMore = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		titleView.setTv_title("详情");
		titleView.setIv_right(residMore);
		if (topic != null) {
			// Appends a fixed image-query suffix to the avatar URL before loading it.
			BaseTools.picassoDanAndNight(
					topic.getUserIcon() + "?imageView2/0/w/90", rvAvatar);// 设置头像
			rvAvatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HandleClick.goPersonalPage(topic.getUserId(),
							topic.getMType(), NoteDetailActivity.this);
				}
			});
			// Only users of type 3 show the ivV badge.
			if (topic.getMType() == 3) {
				ivV.setVisibility(View.VISIBLE);
			} else {
				ivV.setVisibility(View.GONE);
			}

			tvNickNmae.setText(topic.getUserNickname());
			// createdTime is in seconds. It is cast to long before multiplying by 1000, because
			// 1,500,000,000 × 1000 would overflow an int.
			tvTime.setText(TimestampIsToday.toLabel(((long) topic
					.getCreatedTime()) * 1000));

			tvZanNum.setText(topic.getStarTotal() + "");
			mTotalComment = topic.getCommentTotal();
			tvCommentNum.setText(topic.getCommentTotal() + "");

			btvComName.setText(topic.getCommunity().getName());
			tvTitle.setText(topic.getContent());

			// The vote block appears only when the topic carries a vote.
			if (topic.getVote() == null) {
				llVote.setVisibility(View.GONE);
			} else {
				llVote.setVisibility(View.VISIBLE);
				tvVoteEndDate.setText("截至日期:"
						+ DateUtils.getVoteEnd(topic.getVote()
								.getEndTime() * 1000));
				List<VoteOptionsBean> voteOptionsBeanList = topic.getVote()
						.getVoteOptions();
				boolean isVoteEnd;
				// End time is converted from seconds to milliseconds. An end time equal to now
				// already counts as ended.
				if (topic.getVote().getEndTime() * 1000 <= System
						.currentTimeMillis()) {
					isVoteEnd = true;
				} else {
					isVoteEnd = false;
				}
				if (voteOptionsBeanList != null) {
					// The option adapter is told whether the vote has ended, and it is created
					// only when an option list exists.
					noteDetailVoteOptionAdapter = new NoteDetailVoteOptionAdapter(
							voteOptionsBeanList, nlvVote, isVoteEnd);
					nlvVote.setAdapter(noteDetailVoteOptionAdapter);
				}

				// 投单投票结束按钮
				if (isVoteEnd) {
					tvVoteEndTip.setVisibility(View.VISIBLE);
					tvVoteButton.setVisibility(View.GONE);
				} else {
					// The application-level vote flag is read without any vote id. When it is set,
					// the button is hidden and the tip shows "已投票".
					if (!MainApplication.getInstance().getVoteStatus()) {
						tvVoteButton.setVisibility(View.VISIBLE);
						tvVoteEndTip.setVisibility(View.GONE);
						tvVoteButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// An option id of -1 means no option is selected, so the tap does
								// nothing.
								if (-1 != noteDetailVoteOptionAdapter
										.getOptionId()) {
									SheQuManager
											.vote(topic.getVote().getVoteId(),
													noteDetailVoteOptionAdapter
															.getOptionId(),
													new SheQuManager.WrapListener<BaseData>() {
														@Override
														public void onMyResponse(
																BaseData response) {
															// Status 0 is success: the vote is recorded in the
															// application, the option progress is redrawn and
															// the button is replaced by the "已投票" tip. Other
															// statuses and network errors give no feedback.
															if (response
																	.getStatusCode() == 0) {
																isVote = true;
																MainApplication
																		.getInstance()
																		.saveVoteStatus();
																TipToast.shortTip("感谢您的支持");
																noteDetailVoteOptionAdapter
																		.updateVoteProgress();
																tvVoteEndTip.setVisibility(View.VISIBLE);
																tvVoteButton
																		.setVisibility(View.GONE);
																tvVoteEndTip
																		.setText("已投票");
															}
														}
													},
													new SheQuManager.WrapErrorListener() {
														@Override
														public void onMyErrorResponse(
																VolleyError error) {
														}
													});
								}
							}
						});
					} else {
						tvVoteEndTip.setVisibility(View.VISIBLE);
						tvVoteButton.setVisibility(View.GONE);
						tvVoteEndTip.setText("已投票");
					}
				}
			}
		}

		// BOTH enables pull-down refresh and pull-up paging. The labels are set only on the end
		// (footer) loading layout, through the (false, true) proxy.
		plvRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
		plvRecyclerView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_is_loading));
		plvRecyclerView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_up_to_load));
		plvRecyclerView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_release_to_load));
		noteDetailAdapter = new NoteDetailAdapter(this);
		// The header is added before setAdapter, so the list shows it from the first layout pass.
		noteDetailAdapter.addHeaderView(mHead);
		rlvComment.setAdapter(noteDetailAdapter);

		// Loads page 0 of the comments for type 7 and this topic.
		CommentManager.getInstance().requestGetComments(this, this, 0,
				7, topic.getTopicId() + "");

		if (topic.getIcons() != null) {
			// 防止首次打开时焦点停留在第一个child上
			llContainer.setFocusable(true);
			llContainer.setFocusableInTouchMode(true);
			llContainer.requestFocus();

			ngvImg.setVisibility(View.VISIBLE);
			// An existing image adapter is reused instead of being rebuilt.
			if (noteDetailImgAdapter == null) {
				List<UploadImgEntity> imgsList = topic.getIcons();

				if (imgsList != null) {

					// One image uses one column and two images use two; any other count keeps the
					// column count from the layout.
					if (imgsList.size() == 1) {
						ngvImg.setNumColumns(1);
					} else if (imgsList.size() == 2) {
						ngvImg.setNumColumns(2);
					}
				}
				noteDetailImgAdapter = new NoteDetailImgAdapter(this, imgsList);
				ngvImg.setAdapter(noteDetailImgAdapter);
			} else {
				ngvImg.setAdapter(noteDetailImgAdapter);
			}

			// Joins the image keys with commas, for example keys a, b, c become "a,b,c". The
			// viewer receives this string together with the tapped position.
			for (int i = 0; i < topic.getIcons().size(); i++) {
				if (i != 0) {
					imgUrlString += ",";
				}
				imgUrlString += topic.getIcons().get(i).getKey();
			}
			ngvImg.setFocusable(false);
			ngvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (topic.getIcons() != null) {
						Intent intent = new Intent(NoteDetailActivity.this,
								NotePhotoVeiwActivity.class);
						intent.putExtra("imgUrlString", imgUrlString);
						intent.putExtra("currentPage", position);
						startActivity(intent);
					}
				}
			});
		} else {
			ngvImg.setVisibility(View.GONE);
		}

		// Mode 0 is MODE_PRIVATE. Each topic's favourite flag is stored under its topic id
		// followed by "7".
		prefFav = getSharedPreferences("favouriteNews", 0);
		// 获取点赞状态
		if (PraiseHelper
				.isStar(PraiseHelper.getKey(7, topic.getTopicId()))) {
			ivZanIcon.setSelected(true);
			if (topic.getStarTotal() == 0) {
				tvZanNum.setText(String.valueOf(1));
			} else {
				tvZanNum.setText(PraiseHelper.getStarCount(
						PraiseHelper.getKey(7, topic.getTopicId()),
						topic.getStarTotal()));
			}
		}
	}

	private void initViews() {
		mHead = View.inflate(this, R.layout.include_head_notedetailactivity,
				null);
		// The pull-to-refresh list, the title and llComment come from the activity layout; all the
		// other views come from the header.
		plvRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.plvRecyclerView);
		rlvComment = plvRecyclerView.getRefreshableView();

		llContainer = (LinearLayout) mHead.findViewById(R.id.llContainer);
		ngvImg = (NoScrollGridView) mHead.findViewById(R.id.ngvImg);

		titleView = (TitleView) findViewById(R.id.title);
		rvAvatar = (RoundedImageView) mHead.findViewById(R.id.rvAvtar);
		ivV = (ImageView) mHead.findViewById(R.id.ivV);
		tvNickNmae = (TextView) mHead.findViewById(R.id.tvNickName);
		tvTime = (TextView) mHead.findViewById(R.id.tvTime);
		tvTitle = (TextView) mHead.findViewById(R.id.tvTitle);

		btvComName = (BorderTextView) mHead.findViewById(R.id.btvComName);
		ivCommentIcon = (ImageView) mHead.findViewById(R.id.ivCommentIcon);
		tvCommentNum = (TextView) mHead.findViewById(R.id.tvCommentNum);

		ivZanIcon = (ImageView) mHead.findViewById(R.id.ivZanIcon);
		tvZanNum = (TextView) mHead.findViewById(R.id.tvZanNum);

		llVote = (LinearLayout) mHead.findViewById(R.id.llVote);
		tvVoteEndDate = (TextView) mHead.findViewById(R.id.tvVoteEndDate);
		tvVoteButton = (TextView) mHead.findViewById(R.id.tvVoteButton);
		tvVoteEndTip = (TextView) mHead.findViewById(R.id.tvVoteEndTip);
		nlvVote = (NoScrollListView) mHead.findViewById(R.id.nlvVote);
		llComment = (LinearLayout) findViewById(R.id.llComment);
	}

	private void initListeners() {
		// The position is used directly as the comment list index. It is saved so that the count
		// event posted back from the comment detail screen can update this row.
		rlvComment.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
			@Override
			public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				clickPosition = position;
				Comment comment = noteDetailAdapter.getCommentList().get(position);
				NoteCommentDetailActivity.JumpToNoteCommentDetailActivity(NoteDetailActivity.this, comment);
			}
		});

		rlvComment.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
			@Override
			public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				Comment comment = noteDetailAdapter.getCommentList().get(position);
				switch (view.getId()){
					// The adapter asks for confirmation and deletes the comment. On success it
					// calls the DeleteSuccess callback set below.
					case R.id.ivDelete:
						noteDetailAdapter.alertCancelWarn(comment.getCommentId() + "", position);
						break;
					case R.id.rvAvatar:
						HandleClick.goPersonalPage(comment.getUserId(), comment.getmType(), NoteDetailActivity.this);
						break;
					case R.id.ivPic:
						Intent intent = new Intent(NoteDetailActivity.this, NotePhotoVeiwActivity.class);
						// Only the first image of the comment is passed, and no currentPage extra
						// is sent.
						intent.putExtra("imgUrlString", comment.getImgs().get(0).getKey());
						startActivity(intent);
						break;
				}
			}
		});

		noteDetailAdapter
				.setDeleteSuccess(new NoteDetailAdapter.DeleteSuccess() {
					@Override
					public void deleteSuccess() {
						// Pre-decrement keeps both fields equal: with a total of 5, both become 4
						// and the header shows 4.
						commentNum = --mTotalComment;
						tvCommentNum.setText(commentNum + "");
					}
				});
		plvRecyclerView.setOnRefreshListener(this);

		titleView.setClickCallBack(new TitleView.ClickCallBack() {
			@Override
			public void onLeftTextClick(View v) {

			}

			@Override
			public void onRightTextClick(View v) {

			}

			@Override
			public void onRightIvClick(View v) {
				// The right icon in the title bar opens the more-actions popup.
				initPopuWindow(v);
			}
		});

		tvZanNum.setOnClickListener(this);
		ivZanIcon.setOnClickListener(this);
		tvCommentNum.setOnClickListener(this);
		ivCommentIcon.setOnClickListener(this);
		llComment.setOnClickListener(this);
	}

	/**
	 * The popup and its listeners are built once, on the first call. Every call then dims the
	 * window, shows the popup, sets a dismiss listener and refreshes the favourite label.
	 */
	private void initPopuWindow(View parent) {
		if (popMore == null) {
			View popView = LayoutInflater.from(this).inflate(R.layout.pop_more,
					null);
			flShareContainer = (FrameLayout) popView
					.findViewById(R.id.flShareContainer);
			flFavContainer =(FrameLayout) popView.findViewById(R.id.flFavContainer);
			tvFav = (TextView) popView.findViewById(R.id.tvFav);
			flReportContainer =(FrameLayout) popView.findViewById(R.id.flReportContainer);
			flShareContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putParcelable(KEY_TOPIC, topic);
					// The share screen gets the topic plus intentType 4.
					bundle.putInt("intentType", 4);
					Intent intent = new Intent(NoteDetailActivity.this,
							ShareUtilsActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					popMore.dismiss();
				}
			});

			flFavContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Favouriting and reporting need a login. Without one, the login screen opens
					// and the popup stays open.
					if (!DemoHXSDKHelper.getInstance().isLogined()) {
						startActivity(new Intent(NoteDetailActivity.this,LoginActivity.class));
					}else{
						// The selected state of tvFav holds the current favourite state, so a tap
						// toggles it.
						if(tvFav.isSelected()){
							deleteavourite();// 取消收藏
						}else{
							favourite();// 收藏
						}
						popMore.dismiss();
					}

				}
			});

			flReportContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!DemoHXSDKHelper.getInstance().isLogined()) {
						startActivity(new Intent(NoteDetailActivity.this,LoginActivity.class));
					}else{
						Intent intent = new Intent(NoteDetailActivity.this, NewsProsecuteActivity.class);// 举报
						intent.putExtra("contentId", topic.getTopicId()+"");
						// Type 7 is the same content type code used for comments, stars and
						// favourites on this screen.
						intent.putExtra("type", 7);
						startActivity(intent);
						popMore.dismiss();
					}

				}
			});

			popMore = new PopupWindow(popView,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
		}

		ColorDrawable cd = new ColorDrawable(0);// 设为完全透明
		popMore.setBackgroundDrawable(cd);

		// Dims the activity to 40% alpha while the popup is shown; the dismiss listener restores
		// it to 1.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		popMore.setOutsideTouchable(true); // 点击外部可关闭PopupWindow
		popMore.setFocusable(true); // 获取焦点
		// Anchored to the parent of the tapped icon, at its top-right corner, offset by 12 and 150
		// pixels.
		popMore.showAtLocation(((View) parent.getParent()), Gravity.TOP | Gravity.RIGHT,
				12, 150);
		popMore.update();
		popMore.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});

		// Runs after the popup is shown so the label matches the saved favourite flag.
		readTvFavUI();
	}

	@Override
	public void onClick(View v) {
		// Either star view triggers a star. Any of the three comment views opens the comment
		// dialog from the base class.
		if (v == tvZanNum || v == ivZanIcon) {
			praise();
		} else if (v == tvCommentNum || v == ivCommentIcon || v == llComment) {
			createDialog();
			tvSend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A send tap posts the comment only when tvSend is selected; otherwise a toast
					// asks for content.
					if (tvSend.isSelected()) {
						commentRequest(7,
								topic.getTopicId() + "");
						dialog.dismiss();
					} else {
						TipToast.shortTip("请输入评论内容");
					}
				}
			});
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Resets the adapter, then reloads from page 0.
		noteDetailAdapter.onPullDownToRefresh();
		CommentManager.getInstance().requestGetComments(this, this, 0,
				7, topic.getTopicId() + "");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Uses the adapter's current page, which onResponse advances after each non-empty page.
		noteDetailAdapter.onPullUpToRefresh();
		CommentManager.getInstance().requestGetComments(this, this,
				noteDetailAdapter.getPage(), 7,
				topic.getTopicId() + "");
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Ends the refresh animation before the base class handles the error, so the list does not
		// stay in loading state.
		plvRecyclerView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(CommentData response) {
		plvRecyclerView.onRefreshComplete();
		// On success the header count and both counters take the server total. An empty page on
		// page 0 ends quietly; on later pages it shows "nothing more". Both early returns skip
		// resetPullDirection. A non-empty page advances the page counter, for example from 0 to 1,
		// so the next pull-up asks for page 1.
		if (response.getStatusCode() == 0) {
			if (tvCommentNum != null) {
				tvCommentNum.setText(response.getCount() + "");
			}
			mTotalComment = response.getCount();
			commentNum = response.getCount();
			if (response.getPageSize() == 0) {
				if (noteDetailAdapter.getPage() == 0) {
					return;
				} else {
					MainApplication.getInstance().myToast(
							getString(R.string.nothing_more), false, true);
					return;
				}
			} else {
				noteDetailAdapter.pageAdd1();
				noteDetailAdapter.handleNewData(response.getCommentList());
			}
		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false,
					false);
		}
		noteDetailAdapter.resetPullDirection();
	}

	/**
	 * 取消收藏
	 */
	private void deleteavourite() {
		// Posts the removal as form parameters. Status 0 clears the flag and the label through
		// updateTvFavUI(false); other statuses show the server message, and any Volley error shows
		// a fixed toast.
		GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(
				Request.Method.POST, "https://api.newsportal.example/news/deleteFavorite",
				PraiseData.class,
				new Response.Listener<PraiseData>() {
					@Override
					public void onResponse(PraiseData response) {
						if (response.getStatusCode() == 0) {
							MainApplication.getInstance().myToast("取消收藏",
									false, false);
							updateTvFavUI(false);
						}else{
							MainApplication.getInstance().myToast(response.getMessage(),
									false, false);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MainApplication.getInstance().myToast("网络不给力呀", false, false);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				// Sends the user id, type 7, the topic id, the app version, platform "a", a fixed
				// app id, the device id and the token.
				Map<String, String> params = new HashMap<>();
				params.put("userId", MainApplication.getInstance()
						.getUserId_2());
				params.put("type", String.valueOf(7));
				params.put("contentId", topic.getTopicId() + "");
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt",MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};

		RequestManager.getRequestQueue().add(request);
	}


	/**
	 * 收藏
	 */
	private void favourite() {
		// Same parameters as deleteavourite but a different endpoint. Status 0 sets the flag, and
		// only a NetworkError produces an error toast.
		GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(
				Request.Method.POST, "https://api.newsportal.example/news/favorite",
				PraiseData.class,
				new Response.Listener<PraiseData>() {
					@Override
					public void onResponse(PraiseData response) {
						if (response.getStatusCode() == 0) {
							MainApplication.getInstance().myToast("收藏成功",
									false, false);
							updateTvFavUI(true);
						}else{
							MainApplication.getInstance().myToast(response.getMessage(),
									false, false);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (error instanceof NetworkError) {
					MainApplication.getInstance().myToast(
							getApplication().getString(R.string.net_error),
							false, false);
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("userId", MainApplication.getInstance()
						.getUserId_2());
				params.put("type", String.valueOf(7));
				params.put("contentId", topic.getTopicId() + "");
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt",MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};

		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * 点赞
	 */
	private void praise() {
		// The animation plays on every tap. The entity carries the topic id, the server star
		// total, type 7 and a weak reference to the count view, so the star manager can update
		// that view without holding it alive.
		ivZanIcon.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.dianzan_anim));
		PraiseEntity praiseEntity = new PraiseEntity();
		praiseEntity.objectId = topic.getTopicId() + "";

		praiseEntity.starTotal = topic.getStarTotal();
		praiseEntity.type = 7;
		praiseEntity.tvStar = new WeakReference<TextView>(tvZanNum);

		StarFactory.getStarManager().executeStar(praiseEntity,
				new PraiseHelper.StarSuccess() {
					@Override
					public void starSuccess(PraiseData baseEntity) {
						// After success the local topic total goes up by one, and that value plus
						// good are reported in onDestroy.
						ivZanIcon.setSelected(true);
						NoteDetailActivity.this.topic.setStarTotal(NoteDetailActivity.this.topic
								.getStarTotal() + 1);
						NoteDetailActivity.this.good = true;
						NoteDetailActivity.this.newGoodCount = NoteDetailActivity.this.topic.getStarTotal();
					}
				}, null);
	}

	/**
	 * 更新收藏按钮的UI并保存收藏状态
	 * @param isFaved 是否已收藏
	 */
	private void updateTvFavUI(boolean isFaved) {
		// Writes with commit, which is synchronous. The key is the topic id followed by "7", so
		// topic 42 uses "427".
		if(isFaved){
			tvFav.setSelected(true);
			tvFav.setText("已收藏");
			prefFav.edit().putBoolean(topic.getTopicId() + "7", true).commit();
		}else{
			tvFav.setSelected(false);
			tvFav.setText("收藏");
			prefFav.edit().putBoolean(topic.getTopicId() + "7", false).commit();
		}
	}

	/**
	 * 每次打开popMenu时使用的UI初始化
	 */
	private void readTvFavUI(){
		// Only sets the selected look when the flag is true; the unselected state comes from
		// tvFav's default.
		if(prefFav.getBoolean(topic.getTopicId() + "7", false)){
			tvFav.setSelected(true);
			tvFav.setText("已收藏");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The counts are posted only if something changed here. The topic is posted whenever it
		// exists, the vote event only after a successful vote, and unregistering comes last.
		if (commentNum != -1 || good) {
			PraiseCommentEventBusBean praiseCommentEventBusBean = new     PraiseCommentEventBusBean();
			praiseCommentEventBusBean.setStarTotal(newGoodCount);
			praiseCommentEventBusBean.setCommentNum(commentNum);
			EventBus.getDefault().post(praiseCommentEventBusBean);
		}
		if (topic != null) {
			EventBus.getDefault().post(topic);
		}

		// 投票事件
		if (isVote) {
			EventBus.getDefault().post(new HotNoteFragment.VoteCountAdd(noteDetailVoteOptionAdapter.getmSelectedPos()));
		}

		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe
	public void onEvent(PraiseCommentEventBusBean praiseCommentEventBusBean) {
		// The adapter position is clickPosition + 1 because the header occupies position 0.
		if (-1 != clickPosition) {
			Comment comment = noteDetailAdapter.getCommentList().get(clickPosition);
			comment.setCommentTotal(praiseCommentEventBusBean.getCommentNum());
			noteDetailAdapter.notifyItemChanged(clickPosition + 1);
		}
	}
}
