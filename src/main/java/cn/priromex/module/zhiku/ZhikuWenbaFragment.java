/*
 * Lists the media entries of one category, whose id comes from the fragment arguments, in a
 * pull-to-refresh list whose first page is cached in `ACache` under a per-category key. On its
 * first setup it shows the cached page at once through `onResponse`, then reloads when there is no
 * cache or the cache is due. EventBus events drive the rest. A tab re-click reloads while the
 * fragment is visible on tab 0. A theme change forces a fresh view. `DataUpdateEvent` rewrites the
 * follow status of the last tapped entry. A tagged "add attention" view posts follow or unfollow
 * and redraws the changed item. The fragment registers with EventBus in `onCreate` and unregisters
 * in `onDestroy`.
 */
package cn.priromex.module.zhiku;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.ExpertClass;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter5;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.news.NewsFragment;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhikuWenbaFragment extends BaseFragment implements
		OnItemClickListener, OnRefreshListener2<ListView>,
		Listener<MediaData>, OnClickListener {
	private final String TAG = "ZhikuWenbaFragment";
	private View rootView;
	/**
	 * True when `onCreateView` handed back the retained view; `onActivityCreated` then skips setup
	 * because that view is already wired.
	 */
	private boolean rootViewExist;
	/**
	 * This fragment's column index, compared with `ZhikuFragmentPagerQa.columnSelectIndex` before
	 * applying `DataUpdateEvent`.
	 */
	private int position;
	private int categoryId;
	private PullToRefreshListView pullListView;
	private MediaAdapter5 mediaAdapter;
	private ACache aCache;
	private TextView textViewRefreshHint;
	/**
	 * Set by the theme event; the next `onCreateView` discards the retained view and inflates a
	 * new one.
	 */
	private boolean changeTheme;
	/**
	 * Cache key for the first page, for example categoryId 5 gives "zhikuWenbalist_page15".
	 */
	private String key;
	/**
	 * Entry last tapped in the list; `DataUpdateEvent` changes this entry's follow status.
	 */
	private Media currentMedia;
	ProgressDialog pd = null;

	/**
	 * Stores position and category id; `onCreate` reads them back, using 0 for both when arguments
	 * are absent.
	 */
	public static ZhikuWenbaFragment newInstance(ExpertClass clazz, int position) {
		ZhikuWenbaFragment fragment = new ZhikuWenbaFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putInt("categoryId", clazz.getCategoryId());
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the whole fragment lifetime, so events still arrive while the view is
		// torn down and rebuilt.
		EventBus.getDefault().register(this);
		Bundle bundle = getArguments();
		position = bundle != null ? bundle.getInt("position") : 0;
		categoryId = bundle != null ? bundle.getInt("categoryId") : 0;
		key = "zhikuWenbalist_page1" + categoryId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Theme change: inflate a new view and clear `rootViewExist` so that `onActivityCreated`
		// wires it up again.
		if (changeTheme) {
			changeTheme = false;
			rootViewExist = false;
			rootView = inflater.inflate(R.layout.fragment_zhiku_wenba,
					container, false);
			return rootView;
		} else if (rootView != null) {
			rootViewExist = true;
			// The retained view may still be attached to its old container, and a view cannot be
			// added to a second parent, so it is detached first.
			ViewGroup viewGroup = (ViewGroup) rootView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(rootView);
			}
			return rootView;
		} else {
			rootView = inflater.inflate(R.layout.fragment_zhiku_wenba,
					container, false);
			return rootView;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.w(TAG, "onActivityCreated");
		// Setup runs only for a newly inflated view.
		if (!rootViewExist) {
			pd = new ProgressDialog(getActivity());
			pd.setMessage(getResources().getString(R.string.please_wait));

			aCache = ACache.get(getActivity());
			textViewRefreshHint = (TextView) getView().findViewById(
					R.id.textview_refresh_hint);
			pullListView = (PullToRefreshListView) getView().findViewById(
					R.id.pull_refresh_list);
			pullListView.setOnRefreshListener(this);
			pullListView.setMode(Mode.BOTH);
			pullListView.setOnItemClickListener(this);
			pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
					getActivity().getString(R.string.pull_is_loading));
			pullListView.getLoadingLayoutProxy(false, true).setPullLabel(
					getActivity().getString(R.string.pull_up_to_load));
			pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
					getActivity().getString(R.string.pull_release_to_load));
			
			// The adapter is a field and outlives view re-inflation, so cache reading and the
			// first load happen only once; a new view just gets the existing adapter.
			if (mediaAdapter == null) {
				mediaAdapter = new MediaAdapter5(getActivity(), this);
				String str = aCache.getAsString(key);
				if (str == null) {
					loadFirstPage();
				} else {
					Gson gson = new Gson();
					MediaData data = gson.fromJson(str, MediaData.class);
					// Cached JSON goes through the same `onResponse` path as network data,
					// including the page counting.
					this.onResponse(data);
					
					// Even after showing cached data, a due entry triggers a network reload of
					// page 0.
					if (aCache.due(key)) {
						loadFirstPage();
					}
				}
			}
			pullListView.setAdapter(mediaAdapter);
		}
	}

	private void loadFirstPage() {
		// Used by the first setup, pull-down and the tab event; unlike pull-up, it asks for page 0
		// and also passes the cache key and cache.
		MediaManager.getInstance().requestGetMediaCache(this, this, 3,
				categoryId, 0, key, aCache);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(TabActivity.clickTabRefresh2 event) {
		// Reacts only while visible and while the parent's current tab index is 0.
		if (isVisible && ZhikuFragmentMain.currentTabIndex == 0) {
			textViewRefreshHint.setVisibility(View.VISIBLE);
			textViewRefreshHint.setText(R.string.is_loading);
			pullListView.getRefreshableView().setSelection(0);
			if (MainApplication.getInstance().isNetAvailable()) {
				loadFirstPage();
			} else {
				textViewRefreshHint.setText(R.string.net_unavailable);
				// Offline: the hint shows the no-network text for about a second, then message 2
				// hides it.
				mHandler.sendEmptyMessageDelayed(2, 1000);
			}
		}
	}

	// 主题改变
	@Subscribe
	public void onEvent(NewsFragment.ChangeTheme event) {
		changeTheme = true;
	}

	/**
	 * Message 2 hides the refresh hint; it is posted with a one-second delay from the tab event,
	 * error and response paths.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2: // 隐藏刷新提示
				textViewRefreshHint.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Object object = parent.getItemAtPosition(position);
		if (object instanceof Media) {
			Media userData = (Media) object;
			
			// Remembered so that a later `DataUpdateEvent` knows which entry to update.
			currentMedia = userData;
			
			Intent intent = new Intent(getActivity(),PersonalExpertActivity.class);
			intent.putExtra("userId",userData.getUserId());
			intent.putExtra("fromZhikuWenba", true);
			startActivity(intent);
		}
	}
	
	@Subscribe
	public void onEvent(DataUpdateEvent event) {
		// Only the fragment whose position matches the selected column applies the status, which
		// relies on an item click having set `currentMedia`.
		if(ZhikuFragmentPagerQa.columnSelectIndex == position ){
			Log.w(TAG, "DataUpdateEventcomment:" + event.status);
			
			currentMedia.setFollowStatus(event.status);
			mediaAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Carries the new follow status for the remembered entry.
	 */
	public static class DataUpdateEvent {

		private int status;

		public DataUpdateEvent(int i) {
			status = i;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mediaAdapter.onPullDownToRefresh();
		loadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		mediaAdapter.onPullUpToRefresh();
		// Pull-up asks for the adapter's current page without the cache arguments, so only the
		// first page is written under `key`.
		MediaManager.getInstance().requestGetMedia(this, this, 3, categoryId,
				mediaAdapter.getPage());
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		pullListView.onRefreshComplete();
		// Only network errors show the no-network hint; any hint already showing is hidden a
		// second later.
		if (volleyError instanceof NetworkError) {
			textViewRefreshHint.setVisibility(View.VISIBLE);
			textViewRefreshHint.setText(R.string.net_unavailable);
		}
		if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
			mHandler.sendEmptyMessageDelayed(2, 1000);
		}
	}

	@Override
	public void onResponse(MediaData mediaData) {
		pullListView.onRefreshComplete();
		if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
			mHandler.sendEmptyMessageDelayed(2, 1000);
		}
		// Status 0 updates the list; 11002 logs out and shows the message; any other status
		// changes nothing but the pull direction.
		if (mediaData.getStatusCode() == 0) {
			if (mediaData.getPageSize() == 0) {
				mediaAdapter.tipWhenPagesizeZero();
			} else {
				mediaAdapter.pageAdd1();
			}
			mediaAdapter.handleNewData(mediaData.getMediaList());
		} else if (mediaData.getStatusCode() == 11002) {
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast(mediaData.getMessage(), false,false);
		}
		mediaAdapter.resetPullDirection();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The clicked view's tag must hold the entry's `Media`.
		Media userData = (Media) v.getTag();
		switch (id) {
		
		case R.id.textView_add_attention: // 添加关注
			if (MainApplication.getInstance().isLogined()) {
				// Status 1 or 3 sends unfollow and any other status sends follow; for example 0
				// leads to a follow request, whose success sets the status to 1.
				if (userData.getFollowStatus() == 1 || userData.getFollowStatus() == 3) {
					addAttention(false, userData);
				} else {
					addAttention(true, userData);
				}
			} else {
				MainApplication.getInstance().myToast("登录后才可关注",false,false);
			}
			break;

		}
	}

	/**
	 * Both branches post the same form fields to different endpoints; on success the entry's
	 * status becomes 1 or 0 and the list redraws.
	 */
	private void addAttention(final boolean follow, final Media userData) {
		// Every path through both callbacks dismisses this dialog.
		pd.show();
		if (follow) {
			GsonRequest<BaseData> gsonRequest = new GsonRequest<BaseData>(
					Method.POST, "https://api.portal.example/wemedia/follow",
					BaseData.class, new Response.Listener<BaseData>() {
						@Override
						public void onResponse(BaseData baseData) {
							pd.dismiss();
							if (baseData.getStatusCode() == 0) {
								userData.setFollowStatus(1);

								mediaAdapter.notifyDataSetChanged();
								MainApplication.getInstance().myToast(
										getString(R.string.attention_success),false,false);
							} else if (baseData.getStatusCode() == 11002) {
								MainApplication.getInstance().logout();
								MainApplication.getInstance().myToast(baseData.getMessage(),false,false);
							}else{
								MainApplication.getInstance().myToast(baseData.getMessage(),false,false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							pd.dismiss();
							if(volleyError instanceof NetworkError){
								MainApplication.getInstance().myToast("网络不给力呀",false,false);
							}
						}
					}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", MainApplication.getInstance().getUserId_2());
					params.put("followUserId", userData.getUserId());
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn",MainApplication.getInstance().getToken());
					return params;
				}
			};
			RequestManager.getRequestQueue().add(gsonRequest);
		} else {
			GsonRequest<BaseData> gsonRequest = new GsonRequest<BaseData>(
					Method.POST, "https://api.portal.example/wemedia/unfollow",
					BaseData.class, new Response.Listener<BaseData>() {
						@Override
						public void onResponse(BaseData baseData) {
							pd.dismiss();
							if (baseData.getStatusCode() == 0) {
								// A successful unfollow sets the status to 0, so the next click
								// sends follow again.
								userData.setFollowStatus(0);

								mediaAdapter.notifyDataSetChanged();
								MainApplication.getInstance().myToast(
										getString(R.string.cancel_attention),false,false);
							} else if (baseData.getStatusCode() == 11002) {
								MainApplication.getInstance().logout();
								MainApplication.getInstance().myToast(baseData.getMessage(),false,false);
							}else{
								MainApplication.getInstance().myToast(baseData.getMessage(),false,false);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							pd.dismiss();
							if(volleyError instanceof NetworkError){
								MainApplication.getInstance().myToast("网络不给力呀",false,false);
							}
						}
					}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", MainApplication.getInstance().getUserId_2());
					params.put("followUserId", userData.getUserId());
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "1234567890");
					params.put("dt", MainApplication.deviceId);
					params.put("tn",MainApplication.getInstance().getToken());
					return params;
				}
			};
			RequestManager.getRequestQueue().add(gsonRequest);
		}
	}
	
}
