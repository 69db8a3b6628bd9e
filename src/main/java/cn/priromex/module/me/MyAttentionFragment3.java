/*
 * Shows the logged-in user's follow list in a pull-to-refresh list and lets the user follow or
 * unfollow entries in place; every list request passes 2 as the last argument to
 * requestGetFollows. onActivityCreated wires the list and caches the local user. The first
 * onResume creates the adapter and asks for page 0; pull-down, pull-up and an OK activity result
 * with status 0 ask again, and all replies come back to onResponse or onErrorResponse here. The
 * adapter keeps the paging and pull-direction state that these handlers share. Follow and unfollow
 * send their own POST requests and, on success, change the tapped User's follow status and redraw
 * the list.
 */
package cn.priromex.module.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的关注列表
 */
public class MyAttentionFragment3	extends BaseFragment 
									implements View.OnClickListener,
												AdapterView.OnItemClickListener,
												PullToRefreshBase.OnRefreshListener2<ListView>,
									            Response.Listener<UsersData>
{
	/**
	 * Found in onActivityCreated, so it is null before that callback and set by the time onResume
	 * runs.
	 */
	private PullToRefreshListView pullListView;
	/**
	 * Stays null until the first onResume, which also makes that null check the only trigger for
	 * the initial page-0 load.
	 */
	private UsersAdapter usersAdapter;
	/**
	 * Local user cached from MainApplication in onActivityCreated; every list request uses its id.
	 */
	private User user;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_collection_left, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Mode BOTH enables both pull-down (reload from page 0) and pull-up (next page); the three
		// labels below set only the bottom loading layout, as getLoadingLayoutProxy(false, true)
		// selects it.
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(
				getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getActivity().getString(R.string.pull_release_to_load));

		// This has to be set before onResume, which reads user.getUserId(); in the fragment
		// lifecycle onActivityCreated runs first.
		user = MainApplication.getInstance().getLocalUser();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Later resumes reuse the existing adapter and its rows without reloading, so coming back
		// to the page keeps the loaded pages.
		if (usersAdapter == null) {
			usersAdapter = new UsersAdapter(getActivity(),
					R.layout.list_item_user_my_attention);
			UserManager.getInstance().requestGetFollows(this, this, 0, user.getUserId(), 2);
		}
		// The adapter is set again on every resume, including when it was just created and its
		// first page is still loading.
		pullListView.setAdapter(usersAdapter);
	}

	//返回此页面检查刷新
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK)
		{
			// A result with no "status" extra gives -1, so only an explicit status of 0 resets the
			// adapter and reloads page 0.
			int status = data.getIntExtra("status", -1);
			if(status == 0)
			{
				usersAdapter.onPullDownToRefresh();
				UserManager.getInstance().requestGetFollows(this, this, 0, user.getUserId(), 2 );
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition goes through the list's adapter chain, so the instanceof check skips
		// any row whose item is not a User.
		Object object = parent.getItemAtPosition(position);
		if (object instanceof User) {
			User user = (User) object;
			//个人主页
			goPersonalPage(user.getUserId(), user.getmType(), 0);
		}
	}
	
	@Override
	public void onClick(View v) {
	    // A logged-out tap only opens the login screen, and the tapped user's state is left
	    // unchanged.
	    if (!DemoHXSDKHelper.getInstance().isLogined()) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		}
	    // The clicked view must carry its User as its tag; follow state is read from and written
	    // to that same object.
	    final User user = (User) v.getTag();
		switch (v.getId()) {
		// Follow status 0 or 2 sends a follow request at once. Status 3 or 1 asks for confirmation
		// first. Any other value does nothing.
		case R.id.textView_add_attention:
			//添加关注
			if(user.getFollowStatus()==0 ||  user.getFollowStatus()==2)
			{
				addAttention(user);
			}
			//取消关注
			else if (user.getFollowStatus()==3 ||  user.getFollowStatus()==1)
			{
				alertCancelWarn(user);
			}
			break;
		default:
			break;
		} 
	}
	
	private void alertCancelWarn(final User user)
	{
		// Cancel only closes the dialog. OK sends the unfollow and closes the dialog without
		// waiting for the server's reply.
		final CustomDialogPrompt customDialog = new CustomDialogPrompt(getActivity(),R.style.dialog,"确定取消关注？");
		customDialog.show();
		customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();				
			}
		});
		customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelAttention(user);				
				customDialog.dismiss();				
			}
		});
	}
	
	//添加关注
	private void addAttention( final User user )
	{
		// The callbacks capture the same User instance that the adapter shows, so setting its
		// status and calling notifyDataSetChanged redraws that row.
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(
				Method.POST, "https://api.app.example/wemedia/follow",  BaseData.class,
				new Response.Listener<BaseData>()
				{
					@Override
					public void onResponse(BaseData data) {
						// Status code 0 sets the follow status to 3, the same value onClick later
						// treats as followed and routes to the cancel dialog.
						if(data.getStatusCode() == 0)
						{
							user.setFollowStatus(3);
							usersAdapter.notifyDataSetChanged();
							MainApplication.getInstance().myToast( MainApplication.getInstance().getString(R.string.attention_success), false, false);
						}
						else if( data.getStatusCode() == 11002 )
						{	//登录已经过期
							// This branch, commented as an expired login, logs the app user out
							// and shows the server message.
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast(data.getMessage(), false, false);
						}
						else
						{
							MainApplication.getInstance().myToast(data.getMessage(), false, false);
						}
					}
				},
				new Response.ErrorListener() 
				{
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only NetworkError shows a toast; other VolleyError kinds end with no
						// message and no change to the row.
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast( MainApplication.getInstance().getString(R.string.net_error), false, false);
						}
					}
				}
			)
			{
				// Volley calls getParams when it builds the request body, so the token, device id
				// and user ids are read at send time.
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", MainApplication.getInstance().getUserId_2());
					params.put("followUserId", user.getUserId());
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn",MainApplication.getInstance().getToken());
					return params;
				}
			};
		// The request goes on the shared queue, and no reference is kept here to cancel it.
		RequestManager.getRequestQueue().add(request);
	}
	
	//普通取消关注
	private void cancelAttention(final User user)
	{
		GsonRequest<BaseData> request1 = new GsonRequest<BaseData>(
			    Method.POST, "https://api.app.example/wemedia/unfollow",  BaseData.class,
			    new Response.Listener<BaseData>()
			    {
			    	@Override
					public void onResponse(BaseData data) {
			    		if(data.getStatusCode() == 0)
						{
							// After a successful unfollow the status is set to 0, which onClick
							// treats as not followed and answers with a new follow request.
							user.setFollowStatus(0);
							usersAdapter.notifyDataSetChanged();
							usersAdapter.notifyDataSetChanged();
							MainApplication.getInstance().myToast( MainApplication.getInstance().getString(R.string.cancel_attention), false, false);
						}
						else if( data.getStatusCode() == 11002 )
						{	//登录已经过期
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast( data.getMessage(), false, false);
						}
						else
						{
							MainApplication.getInstance().myToast( data.getMessage(), false, false);
						}
					}
			    },
			    new Response.ErrorListener()
			    {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast( MainApplication.getInstance().getString(R.string.net_error), false, false);
						}
					}
			    }
			)
			{
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", MainApplication.getInstance().getUserId_2());
					params.put("followUserId", user.getUserId());
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn",MainApplication.getInstance().getToken());
					return params;
				}
			};
		RequestManager.getRequestQueue().add(request1);
	}
	
	//刷新或者加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter is told about the pull direction before the request, so onResponse handles
		// page 0 as a refresh.
		usersAdapter.onPullDownToRefresh();
		UserManager.getInstance().requestGetFollows(this, this, 0, user.getUserId(), 2 );
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		usersAdapter.onPullUpToRefresh();
		// The page number comes from the adapter, which onResponse moves on through pageAdd1 after
		// each nonzero page size.
		UserManager.getInstance().requestGetFollows(this, this, usersAdapter.getPage(), user.getUserId(), 2);
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// The refresh indicator is stopped before BaseFragment handles the error, so a failed load
		// does not leave the list spinning.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(UsersData response) {
		pullListView.onRefreshComplete();
		// The refresh indicator is already stopped at this point, whatever the status code turns
		// out to be.
		if (response.getStatusCode() == 0) {
			// A page size of 0 shows the adapter's tip and leaves the page counter unchanged, so
			// another pull-up asks for the same page.
			if (response.getPageSize() == 0) {
				usersAdapter.tipWhenPagesizeZero();
			} else {
				usersAdapter.pageAdd1();
			}
			usersAdapter.handleNewData(response.getUserList());
		} else if (response.getStatusCode() == 11002) {
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		// The pull direction is reset on every reply, including error status codes, so the next
		// pull starts from a clean state.
		usersAdapter.resetPullDirection();
	}

}
