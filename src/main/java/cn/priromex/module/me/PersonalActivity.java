/*
 * Shows a profile page either for the signed-in user (no "userId" extra, taken from
 * MainApplication) or for another user fetched from the server by id. Once a User is known,
 * refreshUi fills the header and follow button, and loadMediaNewsAndDynamic uses mType to pick
 * which of the two ViewPager pages apply and which adapters to create. Pull gestures on either
 * list animate the header and ask for the first or next page through NewsManager, loadDynamic or
 * loadQa. Column results come back through this activity's own onResponse, while dynamic and Q&A
 * results use inline listeners. Follow taps go to the server when logged in; otherwise, for mType
 * 1 and 2, they are stored as comma-separated id lists in the "user" SharedPreferences. State
 * shared by all handlers: user, currentPage and the three adapters, each of which stays null
 * unless the user's type needs it.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.MyViewPager;
import cn.priromex.framework.MyViewPagerAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.dynamic.Dynamic;
import cn.priromex.module.base.dynamic.DynamicAdapter;
import cn.priromex.module.base.dynamic.DynamicData;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.base.qa.QaAdapter6;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.gov.GovLeftFragment;
import cn.priromex.module.me.mineZhiku.SubmitAskActivity;
import cn.priromex.module.news.ChannelFragmentSubscribe;
import cn.priromex.module.news.NewsCommentAgainActivity;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;
import cn.priromex.module.zhiku.ZhikuWenbaFragment;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the refresh listener for both PullToRefreshListViews, so one pair of pull
 * callbacks serves both pages and branches on currentPage. As Response.Listener<NewsData> it
 * receives only the column list requested through NewsManager.
 */
public class PersonalActivity extends BasisActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData>, Response.ErrorListener {


	/**
	 * 模块: -----------------个人页----------------- 
	 * 初始化顶部布局: 返回, 个人/公众号信息, 关注/订阅/取消
	 * 初始化ViewPager, listView 下拉/上拉加载  
	 * 刷新ListView: 专栏/动态/问答 
	 * 下拉刷新动画: 顶部固定区隐藏,显示 
	 * 请求用户数据 
	 * 刷新ui: 显示用户信息 
	 * 加关注/取消: 远程或本地 
	 * 添加,删除用戶/公众号id到本地
	 */

	private TextView tvGoAttention;
	/**
	 * Header block. Its visibility is the state the pull handlers test: pull-up hides it and
	 * pull-down shows it again.
	 */
	private RelativeLayout layoutHead;
	private RelativeLayout layoutAsk;
	private LinearLayout layoutInFrame;

	private ImageView imageViewBack;
	private RoundedImageView ivAvatar;
	private ImageView imageViewExpertV;// 专家的"v"图标
	private TextView tvName;
	/**
	 * Compact name label. It is visible only while layoutHead is hidden, so the name stays on
	 * screen when the header slides away.
	 */
	private TextView tvNameA;
	private TextView tvFans;
	private TextView tvAttention;
	private TextView tvSlogan;

	private MyViewPager viewPager;// 页卡内容
	private ImageView imageView;// 动画图片
	private TextView textView1;
	private TextView textView2;
	private LinearLayout layoutImageView;

	/**
	 * Read once in InitImageView. MyOnPageChangeListener computes its step size from it when
	 * created, so InitImageView must run before that listener is built, which initViewPager
	 * guarantees.
	 */
	private int bmpW;// 动画图片宽度
	/**
	 * Left margin, in pixels, that centres the underline under the first tab. Computed in
	 * InitImageView from the screen width.
	 */
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号

	private List<View> views;// Tab页面列表
	private View view1;// 专栏列表页
	private View view2;// 动态/问答列表页
	/**
	 * List on page 0, used for the column (news) items.
	 */
	private PullToRefreshListView pullListViewNews;
	/**
	 * List on page 1. It is bound to either the dynamic adapter (types 0 and 4) or the Q&A adapter
	 * (type 3), never both.
	 */
	private PullToRefreshListView pullListViewDynamic;

	/**
	 * Header slide animations built in onCreate and started by the pull handlers.
	 */
	TranslateAnimation mShowAction;
	TranslateAnimation mHiddenAction;

	/**
	 * Viewed user. It must be non-null before any list load or click handler runs. With an id it
	 * is set only in requestUserData's success branch, and the lists load only after that.
	 */
	private User user;
	/**
	 * Only the adapters matching the user's type are created in loadMediaNewsAndDynamic. The
	 * others stay null, which is why the pull handlers check for null before using them.
	 */
	private NewsAdapterWithRecommend newsAdapter = null;
	private DynamicAdapter dynamicAdapter = null;
	private QaAdapter6 qaAdapter = null;

	/**
	 * Null means the signed-in user's own page. refreshUi then skips all follow-button and
	 * ask-button logic.
	 */
	private String userId;
	private boolean fromZhikuWenba;// 是否从智库问吧页面跳转而来，关注状态变化时需发送更新事件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViewPager looks up views, so it must follow setContentView. It also sets
		// layoutImageView and the page listener that loadMediaNewsAndDynamic later relies on.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_page_a);
		initViewPager();

		// Slides the header from one full own height above (-1) down to its resting place (0) over
		// 500 ms.
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
				0.0f);
		mShowAction.setDuration(500);

		// The reverse: slides the header from its place up by its own height.
		mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1f);
		mHiddenAction.setDuration(500);

		layoutInFrame = (LinearLayout) findViewById(R.id.layout_in_frame);
		layoutHead = (RelativeLayout) findViewById(R.id.layout_head);
		layoutAsk = (RelativeLayout) findViewById(R.id.layout_ask);
		imageViewBack = (ImageView) findViewById(R.id.iv_back);
		imageViewBack.setOnClickListener(this);
		ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
		imageViewExpertV = (ImageView) findViewById(R.id.imageView_expert_v);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvNameA = (TextView) findViewById(R.id.textView_name_a);
		tvFans = (TextView) findViewById(R.id.tv_fans);
		tvAttention = (TextView) findViewById(R.id.tv_attention);
		tvSlogan = (TextView) findViewById(R.id.tv_slogan);
		// Lets a long slogan scroll inside its TextView instead of being cut off.
		tvSlogan.setMovementMethod(ScrollingMovementMethod.getInstance());
		layoutAsk.setOnClickListener(this);

		tvGoAttention = (TextView) findViewById(R.id.textView_add_attention);
		tvGoAttention.setOnClickListener(this);

		userId = this.getIntent().getStringExtra("userId");
		fromZhikuWenba = this.getIntent().getBooleanExtra("fromZhikuWenba",
				false);
		// Without an id the local user is shown immediately, with no network call. With an id,
		// everything waits for requestUserData's asynchronous response.
		if (userId == null) {
			user = MainApplication.getInstance().getLocalUser();
			refreshUi(user);
			loadMediaNewsAndDynamic();
		} else {
			requestUserData(userId);
		}
	}

	private void initViewPager() {
		InitImageView();
		textView1 = (TextView) findViewById(R.id.textView_mainPage);
		textView2 = (TextView) findViewById(R.id.textView_dynamic);
		textView1.setOnClickListener(new ViewPagerTitleOnClickListener(0));
		textView2.setOnClickListener(new ViewPagerTitleOnClickListener(1));

		viewPager = (MyViewPager) findViewById(R.id.vPager);

		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		view1 = inflater.inflate(R.layout.activity_person_page_left, null);
		pullListViewNews = (PullToRefreshListView) view1
				.findViewById(R.id.pull_refresh_list_news);
		pullListViewNews.setOnRefreshListener(this);
		pullListViewNews.setMode(PullToRefreshBase.Mode.BOTH);
		pullListViewNews.setOnItemClickListener(this);
		// getLoadingLayoutProxy(false, true) selects only the pull-up end of the list, so these
		// labels change only the "load more" footer. The pull-down header keeps the library
		// defaults.
		pullListViewNews.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_is_loading));
		pullListViewNews.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_up_to_load));
		pullListViewNews.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_release_to_load));

		view2 = inflater.inflate(R.layout.activity_person_page_right, null);
		pullListViewDynamic = (PullToRefreshListView) view2
				.findViewById(R.id.pull_refresh_list_dynamic);
		pullListViewDynamic.setOnRefreshListener(this);
		pullListViewDynamic.setMode(PullToRefreshBase.Mode.BOTH);
		pullListViewDynamic.setOnItemClickListener(this);
		pullListViewDynamic.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel(getString(R.string.pull_is_loading));
		pullListViewDynamic.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_up_to_load));
		pullListViewDynamic.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_release_to_load));

		views.add(view1);
		views.add(view2);

		// Page 0 and the first tab are selected before the page listener is registered, so this
		// initial state does not go through onPageSelected, and currentPage keeps its default of
		// 0.
		viewPager.setAdapter(new MyViewPagerAdapter(views));
		viewPager.setCurrentItem(0);
		textView1.setSelected(true);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item's runtime class decides the target: News opens its detail, Dynamic opens the
		// comment-reply screen with that news and comment, and Qanswers opens the Q&A detail. Any
		// other row does nothing.
		Object object = parent.getItemAtPosition(position);
		if (object instanceof News) {
			News news = (News) object;
			goDesc(news);
		} else if (object instanceof Dynamic) {
			Dynamic dynamic = (Dynamic) object;
			News news = dynamic.getNews();
			news.setEntity(null);
			Comment comment = dynamic.getComment();

			Bundle bundle = new Bundle();
			bundle.putSerializable("news", news);
			bundle.putParcelable("comment", comment);
			Intent intent = new Intent(this, NewsCommentAgainActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (object instanceof Qanswers) {

			Qanswers qanswers = (Qanswers) object;
			Bundle bundle = new Bundle();
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(this, ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 个人页传进用户id字符串，需要访问服务器获取数据
	 * 
	 * @param userId 被查看用户的id
	 */
	private void requestUserData(String userId) {
		String request_url = "https://api.newsportal.example/chat/getSpecific";
		// userId is the viewer and friendId the viewed user. Joining with "" turns a null value
		// into the text "null" instead of throwing.
		Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon()
				.appendQueryParameter("userId", ""+MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("friendId", "" + userId)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());
		String uri = uriBuilder.build().toString();

		GsonRequest<UserData> request = new GsonRequest<UserData>(
				Request.Method.GET, uri, UserData.class,
				new Response.Listener<UserData>() {
					@Override
					public void onResponse(UserData response) {

						// Status 0 with a user fills the page. 110044 shows a toast and leaves the
						// screen. 11002 logs out, then shows the server message. Any other code
						// only shows the message. Status 0 with a null user leaves the page empty.
						if (response.getStatusCode() == 0) {
							user = response.getUser();
							if (user != null) {
								refreshUi(user);
								loadMediaNewsAndDynamic();
							}
						} else if (response.getStatusCode() == 110044) {
							MainApplication.getInstance().myToast("此用户不存在",
									false, false);
							onBackPressed();
						} else if(response.getStatusCode() == 11002){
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
						// Only network failures are reported. Other Volley errors, such as a
						// server or parse error, end silently and the page stays unfilled.
						if (error instanceof NetworkError) { // 判断是否为网络异常造成的
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}
				});
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * 填充两个列表中的内容
	 */
	private void loadMediaNewsAndDynamic() {
		// Only types 3 and 4 make both tab titles and the underline visible here. Type 0 locks the
		// pager on page 1, and types 1 and 2 lock it on page 0.
		if (user.getmType() == 4) {// 认证用户显示两个页面
			textView1.setVisibility(View.VISIBLE);
			textView2.setVisibility(View.VISIBLE);
			layoutImageView.setVisibility(View.VISIBLE);
		} else if (user.getmType() == 0) {// 普通用户只显示动态
			// Changing the item fires onPageSelected through the listener set in initViewPager,
			// which sets currentPage to 1. The pull handlers depend on that to load dynamics
			// rather than columns.
			viewPager.setCurrentItem(1);
			viewPager.setScrollble(false);
		} else if (user.getmType() == 2 || user.getmType() == 1) {// 公众号
			viewPager.setCurrentItem(0);
			viewPager.setScrollble(false);
		} else if (user.getmType() == 3) {// 专家显示两个页面
			viewPager.setCurrentItem(0);
			textView1.setText("专栏");
			textView2.setText("问答");
			textView1.setVisibility(View.VISIBLE);
			textView2.setVisibility(View.VISIBLE);
			layoutImageView.setVisibility(View.VISIBLE);
		}

		// Every type other than 0, including unknown values, gets a column list. Page 0 is
		// requested with this activity as both listener and error listener.
		if (user.getmType() != 0) {// 非普通用户读取专栏
			newsAdapter = new NewsAdapterWithRecommend(this, NewsAdapterWithRecommend.FROM_MEDIA_PAGE);
			pullListViewNews.setAdapter(newsAdapter);
			NewsManager.getInstance().requestGetWemediaNews(this, this, 0,
					user.getUserId());
		}
		// Types 0 and 4 load dynamics. Type 3 instead binds the Q&A adapter to the same list
		// below, so each type sets at most one adapter on pullListViewDynamic.
		if (user.getmType() == 0
				|| user.getmType() == 4) {
			dynamicAdapter = new DynamicAdapter(this);
			pullListViewDynamic.setAdapter(dynamicAdapter);
			loadDynamic(1, 0);
		}
		if (user.getmType() == 3) {// 专家显示问答
			qaAdapter = new QaAdapter6(this);
			pullListViewDynamic.setAdapter(qaAdapter);

			// Divider height in pixels between Q&A rows.
			pullListViewDynamic.getRefreshableView().setDividerHeight(8);
			loadQa(0);
		}
	}

	/**
	 * Loads one page of 30 dynamics for the viewed user. The type argument is passed through as
	 * the "type" query value; every caller here uses 1.
	 */
	private void loadDynamic(int type, int pageNum) {
		Uri.Builder uriBuilder = Uri
				.parse("https://api.newsportal.example/wemedia/getDynamic")
				.buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("userId", "" + user.getUserId())
				.appendQueryParameter("type", "" + type)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());
		String uri = uriBuilder.build().toString();

		GsonRequest<DynamicData> request = new GsonRequest<DynamicData>(
				Request.Method.GET, uri, DynamicData.class,
				new Response.Listener<DynamicData>() {
					@Override
					public void onResponse(DynamicData response) {
						// Stops the spinner before anything else, so it ends on success, on a
						// server error code and on an empty page.
						pullListViewDynamic.onRefreshComplete();
						if (response.getStatusCode() == 0) {
							// An empty page shows the adapter's tip and returns before
							// resetPullDirection. Only a non-empty page advances the adapter's
							// page counter, which pull-up later sends as the next page number.
							if (response.getPageSize() == 0) {
								dynamicAdapter.tipWhenPagesizeZero();
								return;
							} else {
								dynamicAdapter.pageAdd1();
								dynamicAdapter.handleNewData(response
										.getDynamicList());
							}
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
						dynamicAdapter.resetPullDirection();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pullListViewDynamic.onRefreshComplete();
						if (error instanceof NetworkError) { // 判断是否为网络异常造成的
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}
				});
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Same paging scheme as loadDynamic, but keyed by expertId and fed into the Q&A adapter.
	 */
	private void loadQa(int pageNum) {
		Uri.Builder uriBuilder = Uri
				.parse("https://api.newsportal.example/questions/getSpecificQAnswers")
				.buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("expertId", "" + user.getUserId())
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid","1234567890")
				.appendQueryParameter("dt","" + MainApplication.deviceId)
				.appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());
		String uri = uriBuilder.build().toString();

		GsonRequest<QaData> request = new GsonRequest<QaData>(
				Request.Method.GET, uri, QaData.class, new Response.Listener<QaData>() {
					@Override
					public void onResponse(QaData response) {
						pullListViewDynamic.onRefreshComplete();

						if (response.getStatusCode() == 0) {
							// Unlike the other lists, an empty Q&A page is still passed to
							// handleNewData rather than to a tip. It also returns before
							// resetPullDirection and leaves the page counter unchanged.
							if (response.getPageSize() == 0) {
								qaAdapter.handleNewData(response.getQaList());
								return;
							} else {
								qaAdapter.pageAdd1();
								qaAdapter.handleNewData(response.getQaList());
							}
						} else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
						qaAdapter.resetPullDirection();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pullListViewDynamic.onRefreshComplete();
						if (error instanceof NetworkError) { // 判断是否为网络异常造成的
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}
				});
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * 刷新界面
	 * 
	 * @param user
	 */
	private void refreshUi(User user) {
		// The header background and avatar shape depend on type. A corner radius of 500 gives a
		// fully rounded avatar and 10 a slightly rounded square. Types 2 and 3 hide the follow
		// count, and type 3 also shows the expert badge.
		if (user.getmType() == 0) {// 根据不同类型显示用户头像区域
			layoutHead
					.setBackgroundResource(R.mipmap.bg_personpage_normal);
			ivAvatar.setCornerRadius(500);
		} else if (user.getmType() == 1) {
			layoutHead
					.setBackgroundResource(R.mipmap.bg_personpage_wemedia);
			ivAvatar.setCornerRadius(10);
		} else if (user.getmType() == 2) {
			layoutHead.setBackgroundResource(R.mipmap.bg_personpage_gov);
			tvAttention.setVisibility(View.GONE);
			ivAvatar.setCornerRadius(10);
		} else if (user.getmType() == 3) {
			layoutHead.setBackgroundResource(R.mipmap.bg_personpage_expert);
			tvAttention.setVisibility(View.GONE);
			ivAvatar.setCornerRadius(500);
			imageViewExpertV.setVisibility(View.VISIBLE);
		} else {
			layoutHead.setBackgroundResource(R.mipmap.bg_personpage_auth);
			ivAvatar.setCornerRadius(500);
		}
		// The follow button and the ask button are set only when another user was opened by id.
		if (userId != null) {
			if (MainApplication.getInstance().isLogined()) {// 已登录情况
				// Follow status 1 or 3 counts as followed. 0, 2 and any other value count as not
				// followed, matching the test in onClick.
				if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3) {
					if (user.getmType() == 1) {
						tvGoAttention.setText(getString(R.string.cancel_subscribe));
					} else {
						tvGoAttention.setText(getString(R.string.cancel_attention));
					}
				} else {
					if (user.getmType() == 1) {
						tvGoAttention.setText(getString(R.string.add_subscribe));
					} else {
						tvGoAttention.setText(getString(R.string.add_attention));
					}
				}
			} else {// 未登录情况，订阅状态存放在本地
				// When logged out, types 1 and 2 take their state from the stored comma list. For
				// example, "12,34".split(",") gives ["12","34"], so contains matches "34" but not
				// "3". The status is overwritten so onClick toggles from the local state.
				if (user.getmType() == 1) {
					if (Arrays.asList(MainApplication.getInstance().getSubscribedMediaIds()
							.split(",")).contains(user.getUserId())) {
						tvGoAttention.setText(getString(R.string.cancel_subscribe));
						user.setFollowStatus(1);
					} else {
						tvGoAttention.setText(getString(R.string.add_subscribe));
						user.setFollowStatus(0);
					}
				} else if (user.getmType() == 2) {
					if (Arrays.asList(MainApplication.getInstance().getGovIds()
							.split(",")).contains(user.getUserId())) {
						tvGoAttention.setText(getString(R.string.cancel_attention));
						user.setFollowStatus(1);
					} else {
						tvGoAttention.setText(getString(R.string.add_attention));
						user.setFollowStatus(0);
					}
				} else {
					tvGoAttention.setText(getString(R.string.add_attention));
				}
			}
			// On one's own profile the follow button is hidden. The ask entry is shown only to
			// others viewing a type 3 user.
			if (MainApplication.getInstance().getUserId_2()
					.equals(user.getUserId())) {//判断是否是用户自己，决定是否显示关注/订阅/取消
				tvGoAttention.setVisibility(View.GONE);
			} else {
				tvGoAttention.setVisibility(View.VISIBLE);
				if (user.getmType() == 3) {
					layoutAsk.setVisibility(View.VISIBLE);//专家可提问
				}
			}
		}
		tvSlogan.setText(user.getSlogan());
		tvName.setText(user.getNickname());
		tvNameA.setText(user.getNickname());
		tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
		tvAttention.setText(getString(R.string.attention) + " "
				+ user.getFollowTotal());
		// The query suffix asks the image host for a version scaled to width 250 instead of the
		// full-size icon.
		String iconUrl = user.getIconUrl() + "?imageView2/0/w/250";
		BaseTools.picassoDayShowImg(iconUrl, ivAvatar);
	}

	/**
	 * 初始化动画图片, 计算动画图片移动距离
	 */
	private void InitImageView() {
		layoutImageView = (LinearLayout) findViewById(R.id.layout_imageView);
		imageView = (ImageView) findViewById(R.id.imageView_underline);
		// Decodes the underline bitmap only to read its width.
		bmpW = BitmapFactoryInstrumentation.decodeResource(getResources(),
				R.mipmap.viewpager_underline_short).getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the underline in the first half of the screen. For example, with a 1080 px
		// screen and a 120 px bitmap: (540 - 120) / 2 = 210.
		offset = (screenW / 2 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		imageView.setImageMatrix(matrix);
	}

	/**
	 * ViewPager选择切换事件监听器
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Distance between tab centres, about half the screen width. With the numbers above: 210 *
		 * 2 + 120 = 540.
		 */
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				currentPage = 0;
				textView1.setSelected(true);
				textView2.setSelected(false);
			} else if (position == 1) {
				currentPage = 1;
				textView1.setSelected(false);
				textView2.setSelected(true);
			}
			// Moves from the old tab to the new one. Going from 0 to 1 translates x from 0 to 540.
			// currIndex is updated only after the start value is read.
			Animation animation = new TranslateAnimation(one * currIndex, one
					* position, 0, 0);// 移动动画
			currIndex = position;
			// The animation moves only the drawing, not the view, so fillAfter keeps the underline
			// at its end position. Otherwise it would jump back to tab 0.
			animation.setFillAfter(true);
			animation.setDuration(300);
			imageView.startAnimation(animation);
		}
	}

	/**
	 * 头布局ViewPager监听
	 */
	private class ViewPagerTitleOnClickListener implements
			View.OnClickListener {
		/**
		 * Page index this title selects. Selection then goes through onPageSelected like a swipe
		 * does.
		 */
		private int index = 0;

		public ViewPagerTitleOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}

	/**
	 * Mirrors the selected page. It is changed only in onPageSelected and decides which list the
	 * pull handlers reload.
	 */
	private int currentPage = 0;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down brings the header back if it was hidden, restoring the white back icon that
		// sits on the header image.
		if (layoutHead.getVisibility() == View.GONE) {
			layoutHead.startAnimation(mShowAction);
			layoutHead.setVisibility(View.VISIBLE);
			tvNameA.setVisibility(View.GONE);
			imageViewBack.setImageResource(R.mipmap.back_white);
		}

		// 只有当前用户类型对应的列表才创建了适配器
		if (newsAdapter != null) {
			// Each existing adapter is told a refresh is under way. The isRefresh check in
			// onResponse then clears old rows before adding new ones.
			newsAdapter.onPullDownToRefresh();
		}
		if (dynamicAdapter != null) {
			dynamicAdapter.onPullDownToRefresh();
		}
		if (qaAdapter != null) {
			qaAdapter.onPullDownToRefresh();
		}

		// Pull-down always asks for page 0. On page 1 the request depends on type: dynamics for 0
		// and 4, Q&A for 3.
		if (currentPage == 0) {
			NewsManager.getInstance().requestGetWemediaNews(this, this, 0,
					user.getUserId());
		} else if (currentPage == 1) {
			if (user.getmType() == 0
					|| user.getmType() == 4) {// 普通及认证用户读取动态列表
				loadDynamic(1, 0);
			} else if (user.getmType() == 3) {// 专家读取问答
				loadQa(0);
			}
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up slides the header away. The back icon now sits on the plain bar, so its colour
		// follows the night theme.
		if (layoutHead.getVisibility() == View.VISIBLE) {
			layoutHead.startAnimation(mHiddenAction);
			layoutHead.setVisibility(View.GONE);
			tvNameA.setVisibility(View.VISIBLE);
			if (MainApplication.getInstance().getNightTheme()) {
				imageViewBack.setImageResource(R.mipmap.back_white);
			} else {
				imageViewBack.setImageResource(R.mipmap.back);
			}
		}

		if (newsAdapter != null) {
			newsAdapter.onPullUpToRefresh();
		}
		if (dynamicAdapter != null) {
			dynamicAdapter.onPullUpToRefresh();
		}
		if (qaAdapter != null) {
			qaAdapter.onPullUpToRefresh();
		}

		// Pull-up asks for the page number the adapter has reached, which each non-empty response
		// advanced through pageAdd1.
		if (currentPage == 0) {
			NewsManager.getInstance().requestGetWemediaNews(this, this,
					newsAdapter.getPage(), user.getUserId());
		} else if (currentPage == 1) {
			if (user.getmType() == 0
					|| user.getmType() == 4) {
				loadDynamic(1, dynamicAdapter.getPage());
			} else if (user.getmType() == 3) {
				loadQa(qaAdapter.getPage());
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Receives only the errors from the NewsManager request. It stops the column list spinner,
		// then defers to BasisActivity's handling.
		pullListViewNews.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(NewsData response) {
		// Column responses use the same rules as the other lists: an empty page shows a tip and
		// returns, and a non-empty page advances the counter.
		pullListViewNews.onRefreshComplete();

		if (response.getStatusCode() == 0) {
			if (response.getPageSize() == 0) {
				newsAdapter.tipWhenPagesizeZero();
				return;
			} else {
				newsAdapter.pageAdd1();
				// After a pull-down the old rows are dropped first, so a refresh replaces the
				// list. After a pull-up the rows are appended.
				if (newsAdapter.isRefresh()) {
					newsAdapter.clear();
				}
				newsAdapter.add(response.getNewsList());
			}
		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false,
					false);
		}
		newsAdapter.resetPullDirection();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Calls the superclass back handling directly.
		case R.id.iv_back:
			super.onBackPressed();
			break;
		case R.id.textView_add_attention:// 添加关注或取消关注 , 按状态, 订阅, 关注
			// When logged out, only types 1 and 2 can toggle locally. Other types go to the login
			// screen. This check uses DemoHXSDKHelper, while refreshUi reads
			// MainApplication.isLogined for the label.
			if (!DemoHXSDKHelper.getInstance().isLogined()) {
				if (user.getmType() == 1 || user.getmType() == 2) {
					if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
						addAttentionOffLine(true);
					} else {
						addAttentionOffLine(false);
					}
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}
			} else {
				// Status 0 or 2 means not yet followed, so the tap follows. Any other status
				// unfollows.
				if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
					attention(true);
				} else {
					attention(false);
				}
			}
			break;
		case R.id.layout_ask:// 向专家提问
			if(!DemoHXSDKHelper.getInstance().isLogined()){
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, SubmitAskActivity.class);
				intent.putExtra("expertId", user.getUserId());
				intent.putExtra("expertName", user.getNickname());
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 请求关注
	 */
	private void attention(final boolean follow) {
		// The dialog is shown before the request and dismissed in both the response and error
		// listeners.
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(getResources().getString(R.string.please_wait));
		pd.show();

		String url = "";
		if (follow) {
			url = "https://api.newsportal.example/wemedia/follow";
		} else {
			url = "https://api.newsportal.example/wemedia/unfollow";
		}
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
				url, BaseData.class, new Response.Listener<BaseData>() {
					@Override
					public void onResponse(BaseData response) {
						pd.dismiss();
						// On success the local user, fan count and label are updated without
						// re-fetching. The matching static flag for type 1 or 2 is raised, status
						// 1 is returned to the caller, and an update event is posted if opened
						// from the Q&A page.
						if (response.getStatusCode() == 0) {
							if (follow) {
								user.setFollowStatus(1);
								user.setFansTotal(user.getFansTotal() + 1);
								tvFans.setText(getString(R.string.fans) + " "
										+ user.getFansTotal());
								
								if (user.getmType() == 1) {
									ChannelFragmentSubscribe.statusChanged = true;
									tvGoAttention
											.setText(getString(R.string.cancel_subscribe));
									MainApplication.getInstance().myToast(
											getString(R.string.subscribe_success), false, false);
								} else {
									tvGoAttention
											.setText(getString(R.string.cancel_attention));
									MainApplication.getInstance().myToast(
											getString(R.string.attention_success), false, false);
								}
								
								// The caller reads "status" from the result: 1 after following, 0
								// after unfollowing.
								Intent intent = new Intent();
								intent.putExtra("status", 1);
								setResult(RESULT_OK, intent);
								if(fromZhikuWenba){
									ZhikuWenbaFragment.DataUpdateEvent dataUpdateEvent=new ZhikuWenbaFragment.DataUpdateEvent(1);
									EventBus.getDefault().post(dataUpdateEvent);
								}
								if (user.getmType() == 2) {
									GovLeftFragment.statusChanged = true;
								}
								
							} else {
								// Mirror of the follow branch: status 0, fan count minus one, add
								// label, flags, result 0 and event 0.
								user.setFollowStatus(0);
								user.setFansTotal(user.getFansTotal() - 1);
								tvFans.setText(getString(R.string.fans) + " "
										+ user.getFansTotal());
								if (user.getmType() == 1) {
									ChannelFragmentSubscribe.statusChanged = true;
									tvGoAttention
											.setText(getString(R.string.add_subscribe));
								} else {
									tvGoAttention
											.setText(getString(R.string.add_attention));
								}
								MainApplication.getInstance().myToast(getString(R.string.cancel_success),
										false, false);
								Intent intent = new Intent();
								intent.putExtra("status", 0);
								setResult(RESULT_OK, intent);
								if (user.getmType() == 2) {
									GovLeftFragment.statusChanged = true;
								}
								if(fromZhikuWenba){
									ZhikuWenbaFragment.DataUpdateEvent dataUpdateEvent=new ZhikuWenbaFragment.DataUpdateEvent(0);
									EventBus.getDefault().post(dataUpdateEvent);
								}
							}
						}  else if(response.getStatusCode() == 11002){
							// Code 11002 logs the user out before showing the server message.
							MainApplication.getInstance().logout();					
							MainApplication.getInstance().myToast(
										response.getMessage(), false, false);
						} else {
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						if (error instanceof NetworkError) { // 判断是否为网络异常造成的
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}
				}) {

			// 设置post提交的键和值
			@Override
			protected Map<String, String> getParams() {
				// Volley form-encodes this map as the POST body. userId is the viewer and
				// followUserId the viewed user.
				Map<String, String> params = new HashMap<String, String>();
				params.put("v", MainApplication.version); // 协议版本
				params.put("ty", "a"); // 手机类型：IOS为i, Android为a
				params.put("appid", "1234567890"); // appid
				params.put("dt", MainApplication.deviceId); // 设备id
				params.put("tn", MainApplication.getInstance().getToken());
				params.put("userId", MainApplication.getInstance().getUserId_2());// 用户id
				params.put("followUserId", user.getUserId());// 被关注用户id										
				return params;
			}
		};
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Local follow toggle for logged-out users. It persists the id, then sets followStatus so the
	 * next tap flips back. Labels and toasts are set only for types 1 and 2, the only types
	 * onClick sends here.
	 */
	private void addAttentionOffLine(boolean isAttention) {
		if (isAttention) {
			addMediaIds(user.getUserId());
			user.setFollowStatus(1);
			if (user.getmType() == 1) {
				tvGoAttention.setText(getString(R.string.cancel_subscribe));
				MainApplication.getInstance().myToast(getString(R.string.subscribe_success),
						false, false);
			} else if (user.getmType() == 2) {
				tvGoAttention.setText(getString(R.string.cancel_attention));
				GovLeftFragment.statusChanged = true;
				MainApplication.getInstance().myToast(getString(R.string.attention_success),
						false, false);
			}
			Intent intent = new Intent();
			intent.putExtra("status", 1);
			setResult(RESULT_OK, intent);
		} else {
			deleteMediaIds(user.getUserId());
			user.setFollowStatus(0);
			if (user.getmType() == 1) {
				tvGoAttention.setText(getString(R.string.add_subscribe));
			} else if (user.getmType() == 2) {
				GovLeftFragment.statusChanged = true;
				tvGoAttention.setText(getString(R.string.add_attention));
			}
			MainApplication.getInstance().myToast(getString(R.string.cancel_success), false,
					false);

			Intent intent = new Intent();
			intent.putExtra("status", 0);
			setResult(RESULT_OK, intent);
		}
	}

	/**
	 * Adds an id to the stored comma list for type 1 ("mediaIds") or type 2 ("govIds"). Other
	 * types write nothing.
	 */
	public void addMediaIds(String mediaId) {
		if (user.getmType() == 1) {
			String mediaIds = MainApplication.getInstance()
					.getSubscribedMediaIds();
			// An empty list takes the id alone, avoiding a leading comma. For example, "" plus "7"
			// gives "7", then "7,9". Adding "7" again leaves it unchanged.
			if (mediaIds.equals("")) {
				mediaIds = mediaId;
			} else {
				if (!Arrays.asList(mediaIds.split(",")).contains(mediaId)) {// 不包含则添加
					mediaIds += ("," + mediaId);
				}
			}
			Log.w("after-add", mediaIds);
			// commit writes synchronously, so the new list is stored before the method returns.
			SharedPreferences pref = getSharedPreferences("user", 0);
			pref.edit().putString("mediaIds", mediaIds)
					.commit();
			ChannelFragmentSubscribe.statusChanged = true;
		} else if (user.getmType() == 2) {
			String mediaIds = MainApplication.getInstance().getGovIds();
			if (mediaIds.equals("")) {
				mediaIds = mediaId;
			} else {
				if (!Arrays.asList(mediaIds.split(",")).contains(mediaId)) {// 不包含则添加
					mediaIds += ("," + mediaId);
				}
			}
			Log.w("after-add", mediaIds);
			SharedPreferences pref = getSharedPreferences("user", 0);
			pref.edit().putString("govIds", mediaIds)
					.commit();
		}
	}

	/**
	 * Removes an id from the same comma list by rebuilding it without exact matches. For example,
	 * "7,9,12" minus "9" gives "7,12". Removing the only id leaves "", which addMediaIds treats as
	 * empty.
	 */
	public void deleteMediaIds(String mediaId) {
		if (user.getmType() == 1) {
			String mediaIds = MainApplication.getInstance()
					.getSubscribedMediaIds();
			StringBuilder result = new StringBuilder();
			// This gate is a substring test, while the loop below compares whole elements.
			// Removing "1" from "12" passes the gate but keeps "12", and the list is written back
			// unchanged.
			if (!mediaIds.equals("") && mediaIds.contains(mediaId)) {
				if (mediaIds.contains(mediaId)) {
					String[] mediaIdArray = mediaIds.split(",");
					List<String> mediaIdsList = new ArrayList<String>();
					for (int i = 0; i < mediaIdArray.length; i++) {
						if (!mediaIdArray[i].equals(mediaId))// 添加非指定项
							mediaIdsList.add(mediaIdArray[i]);
					}
					// flag is false only before the first element, so commas go between items and
					// never in front.
					boolean flag = false;
					for (String string : mediaIdsList) {
						if (flag) {
							result.append(",");
						} else {
							flag = true;
						}
						result.append(string);
					}
				}

				Log.w("after-delete", result.toString());
				SharedPreferences pref = getSharedPreferences("user", 0);
				pref.edit()
						.putString("mediaIds", result.toString())
						.commit();
				ChannelFragmentSubscribe.statusChanged = true;
			}
		} else if (user.getmType() == 2) {
			String mediaIds = MainApplication.getInstance().getGovIds();
			StringBuilder result = new StringBuilder();
			if (!mediaIds.equals("") && mediaIds.contains(mediaId)) {
				if (mediaIds.contains(mediaId)) {
					String[] mediaIdArray = mediaIds.split(",");
					List<String> mediaIdsList = new ArrayList<String>();
					for (int i = 0; i < mediaIdArray.length; i++) {
						if (!mediaIdArray[i].equals(mediaId))// 添加非指定项
							mediaIdsList.add(mediaIdArray[i]);
					}
					boolean flag = false;
					for (String string : mediaIdsList) {
						if (flag) {
							result.append(",");
						} else {
							flag = true;
						}
						result.append(string);
					}
				}
				Log.w("after-delete", result.toString());
				SharedPreferences pref = getSharedPreferences("user", 0);
				pref.edit()
						.putString("govIds", result.toString())
						.commit();
			}
		}
	}
}
