/*
 * Shows one user's profile page: it applies the day or night theme, builds the header views and a
 * one-page pager, then fetches the profile of the user named by the "userId" intent extra. A
 * successful response is stored in the user field, drawn into the header, and then the feed
 * fragment is told to load. The follow button sends a follow or unfollow POST chosen from that
 * stored status and, on success, edits the same User locally and redraws. Status 11002 logs the
 * session out in both requests.
 */
package cn.priromex.module.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//Personal Homepage of normal user
public class PersonalNormalActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Backing list handed to the pager adapter by reference; it holds only the feed fragment.
	 */
	private List<Fragment> listFragment;
	private ViewPager viewPager;

	private TextView tvFans, tvAttention, tvName, tvSlogan;
	private TextView tvAddAttention;// 关注或取消关注
	private String userId;
	private RoundedImageView ivAvatar;
	/**
	 * Null until the first profile response with status 0 and a non-null user; onClick, attention
	 * and getParams all read it.
	 */
	private User user;

	/**
	 * The pager's only page; loadData calls into it once the profile has arrived.
	 */
	private PersonalDynamicFragment fragmentDynamic;// 动态
	
	CollapsingToolbarLayout mCollapsingToolbarLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be set before setContentView, or the inflated layout keeps the default
		// theme.
		if (MainApplication.getInstance().getNightTheme()) {
			setTheme(R.style.NightTheme);
		} else {
			setTheme(R.style.DayTheme);
		}
		setContentView(R.layout.activity_person_normal);
		userId = getIntent().getStringExtra("userId");
		// findViews must run before initFragments, which reads the pager's view id to look up a
		// restored fragment.
		findViews();
		initFragments();
		requestUserData(userId);
	}

	@Override
	public void onBackPressed() {
		// The slide animation is applied right after finish so the page leaves toward the right;
		// the toolbar's back arrow takes the same path.
		finish();
		overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_right);
	}
	
	private void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(R.mipmap.back_white);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
	}

	private void findViews() {
		initToolbar();
		viewPager=(ViewPager)findViewById(R.id.viewPager);
		ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvFans = (TextView) findViewById(R.id.tv_fans);
		tvAttention = (TextView) findViewById(R.id.tv_attention);
		tvSlogan = (TextView) findViewById(R.id.tv_slogan);
		// Makes a long slogan scroll inside its TextView instead of being cut off.
		tvSlogan.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvAddAttention = (TextView) findViewById(R.id.textView_add_attention);
		tvAddAttention.setOnClickListener(this);
	}

	// 初始化Fragment
	private void initFragments() {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so after
		// recreation the restored feed fragment is found here and reused; a fresh instance would
		// not be the one shown, and loadData would call into a fragment that is not attached.
		Fragment restored = getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + viewPager.getId() + ":0");
		fragmentDynamic = restored instanceof PersonalDynamicFragment
				? (PersonalDynamicFragment) restored
				: PersonalDynamicFragment.newInstance(userId);
		listFragment = new ArrayList<Fragment>();
		listFragment.add(fragmentDynamic);
		viewPager.setAdapter(new ViewPagerAdapeter(
				getSupportFragmentManager(), listFragment));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_add_attention:// 点击关注或取消关注
			// Logged-out users are sent to the login screen instead of sending a request.
			if (!DemoHXSDKHelper.getInstance().isLogined()) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				// Statuses 0 and 2 count as not followed, matching the labels in refreshUi, where
				// 1 and 3 show the cancel label.
				if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
					attention(true);
				} else {
					// 取消关注
					attention(false);
				}
			}
			break;
		default:
			break;
		}
	}

	// 获取用户相关数据
	private void requestUserData(String userId) {
		String request_url = "https://api.example/chat/getSpecific";
		// Sends the signed-in id as userId and the viewed profile as friendId, plus the app,
		// device and token fields that attention also sends in its POST body.
		Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon()
				.appendQueryParameter("userId",
						"" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("friendId", "" + userId)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn",
						"" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.GET,
			uri, UserData.class,
			new Response.Listener<UserData>() {
				@Override
				public void onResponse(UserData response) {
					// Only status 0 with a non-null user updates the page; any other status shows
					// a message.
					if (response.getStatusCode() == 0) {
						user = response.getUser();
						if(user!=null){
							refreshUi(user);
							loadData();
						}
					} else if (response.getStatusCode() == 110044) {
						MainApplication.getInstance().myToast("此用户不存在",false,false);
						// Closes the page through onBackPressed so the exit animation still plays.
						onBackPressed();
					} else if (response.getStatusCode() == 11002) {
						MainApplication.getInstance().logout();
						MainApplication.getInstance().myToast(response.getMessage(),false,false);
					} else {
						MainApplication.getInstance().myToast(response.getMessage(),false,false);
					}
				}
			}, new Response.ErrorListener() {
				
				@Override
				public void onErrorResponse(VolleyError error) {
					// Only network errors show a message; other Volley errors are ignored
					// silently.
					if(error instanceof NetworkError){
						MainApplication.getInstance().myToast(getString(R.string.net_error),false,false);
					}
				}
			});
		Log.i("PersonNormalAt",request_url);
		RequestManager.getRequestQueue().add(request);
	}

	// 关注或取消关注
	private void attention(final boolean follow) {
		// The dialog is dismissed in both the success and error listeners, so every finished
		// request closes it.
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(getResources().getString(R.string.please_wait));
		pd.show();
		String url = follow?"https://api.example/wemedia/follow":"https://api.example/wemedia/unfollow";
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
			url, BaseData.class,
			new Response.Listener<BaseData>() {
		
				@Override
				public void onResponse(BaseData response) {
					// On status 0 the stored User is edited locally with no new fetch; for example
					// 10 fans become 11 after following and 9 after unfollowing, and refreshUi
					// shows the new count.
					pd.dismiss();
					if (response.getStatusCode() == 0) {
						if(follow){
							user.setFollowStatus(1);
							user.setFansTotal(user.getFansTotal()+1);
							refreshUi(user);
							tvFans.setText(getString(R.string.fans)+" "+user.getFansTotal());
							tvAddAttention.setText(getString(R.string.cancel_attention));
							MainApplication.getInstance().myToast(getString(R.string.attention_success),false,false);
						}else{
							user.setFollowStatus(0);
							user.setFansTotal(user.getFansTotal()-1);
							refreshUi(user);
							tvFans.setText(getString(R.string.fans)+" "+user.getFansTotal());
							tvAddAttention.setText(getString(R.string.add_attention));
							MainApplication.getInstance().myToast(getString(R.string.cancel_success), false,false);
						}
					}else if (response.getStatusCode() == 11002){
						MainApplication.getInstance().logout();
						MainApplication.getInstance().myToast(response.getMessage(),false, false);
					} else {
						MainApplication.getInstance().myToast(response.getMessage(),false, false);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					pd.dismiss();
					if(error instanceof NetworkError){
						MainApplication.getInstance().myToast(getString(R.string.net_error),false, false);
					}
				}

			}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String,String> params = new HashMap<String,String>();
				params.put("v",MainApplication.version);
				params.put("ty","a");
				params.put("appid","1234567890");
				params.put("dt",MainApplication.deviceId);
				params.put("tn",MainApplication.getInstance().getToken());
				params.put("userId",MainApplication.getInstance().getUserId_2());
				// getParams is run when the request is sent, so it reads the user field as it is
				// then.
				params.put("followUserId",user.getUserId());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(request);
	}

	// 刷新ui
	private void refreshUi(User user) {
		// When the signed-in id equals the profile's id, the follow button is hidden, because a
		// user cannot follow themselves.
		if (MainApplication.getInstance().getUserId_2().equals(user.getUserId())) {
			tvAddAttention.setVisibility(View.GONE);
		}else{
			if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3) {
				tvAddAttention.setText(getString(R.string.cancel_attention));
			} else {
				tvAddAttention.setText(getString(R.string.add_attention));
			}
			tvAddAttention.setVisibility(View.VISIBLE);
		}
		mCollapsingToolbarLayout.setTitle(user.getNickname());
		tvSlogan.setText(user.getSlogan());
		tvName.setText(user.getNickname());
		tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
		tvAttention.setText(getString(R.string.attention) + " " + user.getFollowTotal());

		// 更新头像
		BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", ivAvatar);
		BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/80", ivAvatar);
	}

	// 开始读取数据
	private void loadData() {
		// Runs only after a successful profile response, so the feed loads after the header data.
		fragmentDynamic.loadDynamic(1, 0);
	}

	/**
	 * Plain adapter over the supplied list; its page count is the list size, one here.
	 */
	class ViewPagerAdapeter extends FragmentPagerAdapter {
		private List<Fragment> list;

		public ViewPagerAdapeter(FragmentManager fragmentManager,
			List<Fragment> fragments) {
			super(fragmentManager);
			list = fragments;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
	}
}
