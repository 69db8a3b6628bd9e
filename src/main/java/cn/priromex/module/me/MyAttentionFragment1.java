/*
 * Shows a pull-to-refresh list of the users that the local user follows, loaded in pages through
 * UserManager.requestGetFollows, and lets each row be followed or unfollowed by POST requests.
 * onActivityCreated must run first: it sets up the list and reads the local user, which onResume
 * and every later request use. Pull down asks for page 0 and pull up asks for the adapter's
 * current page. Each list response comes back through onResponse, which stops the refresh
 * indicator, feeds the adapter and advances its page. Follow and unfollow results change the
 * tapped User's follow status in place and redraw the rows.
 */
package cn.priromex.module.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserManager;
import cn.priromex.module.base.user.UsersAdapter;
import cn.priromex.module.base.user.UsersData;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own refresh, item-click and click listener and as the Listener for UsersData, so
 * every follows response ends in onResponse and every follows error ends in onErrorResponse below.
 */
public class MyAttentionFragment1 extends BaseFragment implements View.OnClickListener,
		OnItemClickListener, OnRefreshListener2<ListView>, Listener<UsersData> {

	private PullToRefreshListView pullListView;
	/**
	 * Created only once, in onResume, and kept for the life of the fragment so the loaded rows and
	 * page count survive pauses.
	 */
	private UsersAdapter usersAdapter;
	/**
	 * The logged-in user read in onActivityCreated; its id selects whose follows are fetched, and
	 * it is never the user shown in a row.
	 */
	private User user;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_collection_left, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// BOTH turns on pull down and pull up; the labels below are set only on the end proxy
		// (start false, end true), which is the pull-up footer.
		pullListView.setMode(Mode.BOTH);
		
		pullListView.setOnItemClickListener(this);

		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getActivity().getString(R.string.pull_is_loading));
		pullListView
				.getLoadingLayoutProxy(false, true)
				.setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getActivity().getString(R.string.pull_release_to_load));
		// Must be set before onResume runs, because onResume calls user.getUserId() on the first
		// fetch.
		user = MainApplication.getInstance().getLocalUser();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first fetch happens only while the adapter is null, so later resumes just reattach
		// the existing data without a new request.
		if(usersAdapter == null){
			usersAdapter = new UsersAdapter(getActivity(), R.layout.list_item_user_my_attention);
			
			//网络请求Resfresh
			UserManager.getInstance().requestGetFollows(
					this, this, 0, user.getUserId(), 0);
		}
		
		// Set on every resume so a list view rebuilt in onActivityCreated gets the kept adapter
		// back.
		pullListView.setAdapter(usersAdapter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			// Only a result whose "status" extra is 0 reloads; a missing extra reads as -1 and is
			// ignored.
			if(data.getIntExtra("status", -1) == 0){
				//网络请求Resfresh
				usersAdapter.onPullDownToRefresh();
				UserManager.getInstance().requestGetFollows(
						this, this, 0, user.getUserId(), 0);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items that are not User objects are skipped by the check below.
		Object obj = parent.getItemAtPosition(position);
		if(obj instanceof User){
			User user = (User) obj;
			goPersonalPage(user.getUserId(), user.getmType(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		// When not logged in, the tap only opens the login screen and no follow state changes.
		if(! DemoHXSDKHelper.getInstance().isLogined()){
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}else{
			// Expects the clicked view's tag to hold the User of that row.
			final User user = (User) v.getTag();
			switch (v.getId()) {
				case R.id.textView_add_attention:
					// Status 0 or 2 sends a follow, 1 or 3 asks for confirmation before
					// unfollowing, and any other value does nothing.
					if(user.getFollowStatus() == 2 || user.getFollowStatus() == 0){
						addAttention(user);
					}else if(user.getFollowStatus() == 3 || user.getFollowStatus() == 1){
						alertCancelWarn(user);
					}
					break;
				
				default:
					break;
			}
		}
	}
	
	/**
	 * The request is sent only from the OK button; Cancel just closes the dialog.
	 */
	private void alertCancelWarn(final User user){
		final CustomDialogPrompt customDialog = 
				new CustomDialogPrompt(getActivity(), R.style.dialog, "确定取消关注？");
		customDialog.show();
		//取消
		View cancelButton = customDialog.getWindow().findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		//确定
		View settingButton = customDialog.getWindow().findViewById(R.id.btn_ok);
		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The unfollow request is queued before the dialog closes; its result arrives
				// later through the request's own listener.
				cancelAttention(user);
				customDialog.dismiss();
			}
		});
	}
	
	//添加关注
	private void addAttention(final User user){
		// On status 0 the row's follow status becomes 3, so the next tap opens the unfollow
		// dialog. Status 11002 logs out before showing the server message. Of the error types,
		// only NetworkError shows a toast; other Volley errors are dropped silently.
		GsonRequest<BaseData> mGsonRequest = new GsonRequest<BaseData>(
				Method.POST, "https://api.newsapp.example/wemedia/follow", BaseData.class,
				new Listener<BaseData>() {

					@Override
					public void onResponse(BaseData response) {
						if(response.getStatusCode() == 0){
							user.setFollowStatus(3);
							usersAdapter.notifyDataSetChanged();
							MainApplication.getInstance().myToast(
									getString(R.string.attention_success), false, false);
						}else if(response.getStatusCode() == 11002){
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}else{
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
					}
					
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("followUserId", user.getUserId());
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(mGsonRequest);
	}
	
	//取消关注
	private void cancelAttention(final User user){
		GsonRequest<BaseData> mGsonRequest = new GsonRequest<BaseData>(
				Method.POST, "https://api.newsapp.example/wemedia/unfollow", BaseData.class,
				new Listener<BaseData>() {

					@Override
					public void onResponse(BaseData response) {
						if(response.getStatusCode() == 0){
							// Setting 0 means the next tap on this row sends a follow again.
							user.setFollowStatus(0);
							usersAdapter.notifyDataSetChanged();
							usersAdapter.notifyDataSetChanged();
							MainApplication.getInstance().myToast(
									getString(R.string.cancel_attention), false, false);
						}else if(response.getStatusCode() == 11002){
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}else{
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
					}
			
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast(
									getString(R.string.net_error), false, false);
						}
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("followUserId", user.getUserId());
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(mGsonRequest);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets the adapter for a fresh load, then asks for page 0.
		usersAdapter.onPullDownToRefresh();
		UserManager.getInstance().requestGetFollows(
				this, this, 0, user.getUserId(), 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page comes from the adapter and only moves forward in onResponse through pageAdd1.
		usersAdapter.onPullUpToRefresh();
		UserManager.getInstance().requestGetFollows(
				this, this, usersAdapter.getPage(), user.getUserId(), 0);
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Stops the spinner before BaseFragment handles the error, so a failed load does not leave
		// the list stuck refreshing.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(UsersData response) {
		// Runs for every status so the indicator always stops.
		pullListView.onRefreshComplete();
		if(response.getStatusCode() == 0){
			// A pageSize of 0 shows a tip and does not advance the page. For example, if page 2
			// comes back with pageSize 0, the next pull up asks for page 2 again.
			if(response.getPageSize() == 0){
				usersAdapter.tipWhenPagesizeZero();
			}else{
				usersAdapter.pageAdd1();
			}
			// The list is passed to the adapter even when pageSize is 0.
			usersAdapter.handleNewData(response.getUserList());
		}else if(response.getStatusCode() == 11002){
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}else{
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		
		// Runs after every status, including failures, so the direction set by onPullDownToRefresh
		// or onPullUpToRefresh is always cleared.
		usersAdapter.resetPullDirection();
	}
}
