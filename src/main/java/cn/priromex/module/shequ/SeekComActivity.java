/*
 * Searches communities by keyword, shows the results in a pull-to-refresh list, and lets the user
 * open a community or join or leave it from its row. The search button and both pull gestures read
 * the keyword into word, then loadQa sends a paged GET request and hands the parsed
 * CommunityListEntity to CommunityAdapter, which tracks the page number and pull direction. The
 * join and exit requests and the broadcast receiver all update the row at clickPos, so that index
 * must be set before they start. The progress dialog pd is shown before each request and dismissed
 * in each callback. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package cn.priromex.module.shequ;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.CommunityAdapter;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.CommunityListEntity;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for the search text and as the refresh listener for both pull
 * directions.
 */
public class SeekComActivity extends BasisActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<RecyclerView> {
	private ImageView btnBack;  // 返回
	private EditText editTextKeyword;
	private TextView textViewSearch;

	/**
	 * Shared progress dialog; onCreate builds it twice and keeps the second one, whose default
	 * message is the please-wait string, while join and exit set their own message before showing
	 * it.
	 */
	ProgressDialog pd;
	private static String TAG = SeekComActivity.class.getSimpleName();
	private PullToRefreshRecyclerView pullListViewQa;
    private RecyclerView recyclerView;
	private CommunityAdapter communityAdapter = null;
	/**
	 * Trimmed keyword of the current search; loadQa reads it, and every search path refreshes it
	 * from the edit text first.
	 */
	String word;

	public static void jump(Context context) {
		Intent intent = new Intent(context, SeekComActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek_com);

		pd = new ProgressDialog(this);

		btnBack = (ImageView) findViewById(R.id.btn_back);
		editTextKeyword = ((EditText) findViewById(R.id.et_keyword));
		textViewSearch = ((TextView) findViewById(R.id.tv_search));
		pullListViewQa = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_list);
        recyclerView = pullListViewQa.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // BOTH enables pull-down and pull-up; the labels below are set only on the end (pull-up)
        // loading layout, because the proxy is requested with start false and end true.
        pullListViewQa.setMode(PullToRefreshBase.Mode.BOTH);
        pullListViewQa.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading)); //正在加载...
        pullListViewQa.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));//上拉加载
        pullListViewQa.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));//松开加载
        communityAdapter = new CommunityAdapter(this);
        recyclerView.setAdapter(communityAdapter);
        pullListViewQa.setOnRefreshListener(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        textViewSearch.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps are dispatched by child view id: rlItem opens details, ivJoin toggles
                // membership, any other id is ignored.
                switch (view.getId()){
					case R.id.rlItem:
						// Records the row before opening details with request code 3; the receiver
						// later applies the returned join state to this same index when a
						// broadcast carries code 3.
						clickPos = position;
						CommunityBean communityBean = (CommunityBean)adapter.getData().get(position);
						CommunityDetailActivity.jump(SeekComActivity.this, communityBean, clickPos,3);
						break;
					case R.id.ivJoin:
						clickPos = position;
						if(MainApplication.getInstance().isLogined()){
							// An isJoin of 0 means not joined, so the tap joins; any other value
							// leaves the circle.
							if(communityAdapter.getData().get(position).getIsJoin() == 0){
								pd.setMessage("正在加入圈子...");
								pd.show();
								joinCommunity(communityAdapter.getData().get(position).getCommunityId(),view);
							}else{
								pd.setMessage("正在退出圈子...");
								pd.show();
								exitCommunity(communityAdapter.getData().get(position).getCommunityId(),view);
							}
						}else{
							// Without a login no request is sent; the user is sent to the login
							// screen instead.
							startActivity(new Intent(SeekComActivity.this,LoginActivity.class));
						}
						break;
					default:break;
				}
			}
		});

		// 获取焦点
		editTextKeyword.requestFocus();
		pd  = new ProgressDialog(this);
		pd.setMessage(getResources().getString(R.string.please_wait));

		IntentFilter filter = new IntentFilter();
		// The receiver is registered only for this action and acts only when it arrives.
		filter.addAction("com.onairm.priromex.CHANGE");
		registerReceiver(changeIconReciver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_search:
				// Trimming makes whitespace-only input count as empty, so it gets the prompt toast
				// instead of a request.
				word = editTextKeyword.getText().toString().trim();
				if (word.equals("")) {
					MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
				} else {
					// 隐藏键盘
					InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					pd.show();
					// A new search always starts at page 0, the same page a pull-down requests.
					loadQa(0);
				}
				break;
		}

	}

	/**
	 * Index of the last row whose join button or body was tapped. Join, exit and the receiver read
	 * it later, so they assume the list has not been reloaded since the tap.
	 */
	private int clickPos;

	/**
	 * Posts userId and communityId. On success it updates the row locally instead of reloading,
	 * e.g. personTotal 12 becomes 13 and isJoin becomes 1.
	 */
	private void joinCommunity(final int communityId,final View view){
		NetRequest.PostRequest("/community/joinCommunity", BaseData.class, new HttpHandler<BaseData>() {
			@Override
			public void reqSuccess(BaseData result) {
                CommunityBean communityBean = communityAdapter.getData().get(clickPos);
                communityBean.setPersonTotal(communityBean.getPersonTotal()+1);
                communityBean.setIsJoin(1);
                communityAdapter.notifyItemChanged(clickPos);
                pd.dismiss();
                TipToast.shortTip("加入成功");
			}

			@Override
			public void reqFail(BaseData fail) {
				pd.dismiss();
                TipToast.shortTip("加入失败");
			}

			@Override
			public void reqError(String error) {
				pd.dismiss();
                Log.e(TAG, error);
			}

			@Override
			public Map<String, String> getsParams() {
				Map<String, String> params = new HashMap<>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("communityId", communityId+"");
				return params;
			}
		});
	}
    private BroadcastReceiver changeIconReciver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the join state is copied back, and it defaults to 0 when the extra is missing;
			// the member count is not touched here.
			if (intent.getAction().equals("com.onairm.priromex.CHANGE")) {
				Bundle b = intent.getExtras();
				if (b.getInt("requestCode") == 3) {
					int isJoin = b.getInt("isJoin", 0);
					CommunityBean communityBean = communityAdapter.getData().get(clickPos);
					communityBean.setIsJoin(isJoin);
					communityAdapter.notifyItemChanged(clickPos);
				}
			}
		}
	};

	/**
	 * Mirror of joinCommunity using the quit endpoint: success lowers personTotal by one, e.g. 13
	 * to 12, and sets isJoin to 0. Both fail and error show the same failure toast.
	 */
	private void exitCommunity(final int communityId, final View view){
		NetRequest.PostRequest("/community/quitCommunity", BaseData.class, new HttpHandler<BaseData>() {
			@Override
			public void reqSuccess(BaseData result) {
				CommunityBean communityBean = communityAdapter.getData().get(clickPos);
				communityBean.setPersonTotal(communityBean.getPersonTotal() - 1);
				communityBean.setIsJoin(0);
				communityAdapter.notifyItemChanged(clickPos);
				pd.dismiss();
				TipToast.shortTip("退出成功");
			}

			@Override
			public void reqFail(BaseData fail) {
				pd.dismiss();
                TipToast.shortTip("退出失败");
			}

			@Override
			public void reqError(String error) {
				pd.dismiss();
                TipToast.shortTip("退出失败");
			}

			@Override
			public Map<String, String> getsParams() {
				Map<String, String> params = new HashMap<>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("communityId", communityId+"");
				return params;
			}
		});
	}

	/**
	 * 加载圈子搜索结果
	 * @param pageNum 页码
	 */
	private void loadQa(int pageNum) {
		// Builds the search query with 30 items per page, the page number and keyword, plus user,
		// version, device and token values from MainApplication; appending "" turns each value
		// into a string.
		Uri.Builder uriBuilder = Uri.parse("https://api.news.example/community/searchCommunity").buildUpon()
				.appendQueryParameter("userId", MainApplication.getInstance().getUserId_2() + "")
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("keywords", word + "")
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2() + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
		String uri = uriBuilder.build().toString();
		// GsonRequest parses the response body into CommunityListEntity, and Volley delivers the
		// listener callbacks on the main thread.
		GsonRequest<CommunityListEntity> gsonRequest = new GsonRequest<>(
				Request.Method.GET,
				uri,
				CommunityListEntity.class,
				new Response.Listener<CommunityListEntity>() {
					@Override
					public void onResponse(CommunityListEntity response) {
						pd.dismiss();
						pullListViewQa.onRefreshComplete();
						// A statusCode of 0 means success. A pageSize of 0 means nothing more to
						// load; the toast appears only when page is not 1, so an empty first page
						// stays silent. Otherwise pageAdd1 advances the adapter's page counter.
						// handleNewData runs in both cases.
						if (response.getStatusCode() == 0) {
							if (response.getPageSize() == 0) {
								if (response.getPage() != 1) { // 最后一页无数据了
									MainApplication.getInstance()
											.myToast(getString(R.string.nothing_more), false, true);
								}
							} else {
								communityAdapter.pageAdd1();
							}
							communityAdapter.handleNewData(response.getData());
						} else {
							pd.dismiss();
							pullListViewQa.onRefreshComplete();
							// On a non-zero status the server message is shown and the list is
							// left as it was.
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
						// Clears the pull direction after every parsed response, success or not,
						// so the next pull starts fresh.
						communityAdapter.resetPullDirection();
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network or parse error the spinner and pull indicator stop and the
						// error is logged; the list is unchanged.
						pd.dismiss();
						pullListViewQa.onRefreshComplete();
						Log.e(TAG, "onErrorResponse: " + error.getMessage());
					}
				}
		);
		RequestManager.getRequestQueue().add(gsonRequest);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Re-reads the edit text, so a pull searches whatever is typed now, not the last submitted
		// keyword.
		word = editTextKeyword.getText().toString().trim();

		if (word == null || "".equals(word)) {
			MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
		} else {
			// Tells the adapter this is a pull-down before loading, then asks for page 0 again.
			communityAdapter.onPullDownToRefresh();
			loadQa(0);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		word = editTextKeyword.getText().toString().trim();

		if (word == null || "".equals(word)) {
			MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
		} else {
			communityAdapter.onPullUpToRefresh();
			// A pull-up asks for the adapter's current page, which pageAdd1 advanced after the
			// last non-empty response.
			loadQa(communityAdapter.getPage());
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; the receiver holds this activity's adapter.
		unregisterReceiver(changeIconReciver);
	}
}
