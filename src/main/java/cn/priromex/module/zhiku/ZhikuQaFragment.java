/*
 * Shows a pull-to-refresh list of question-and-answer items, filled through QaAdapter from QaData
 * replies. On first setup it shows the first page cached as JSON under a fixed key, and it
 * requests a fresh first page when nothing is cached or the cache reports the entry as due.
 * Pulling down reloads the first page, and pulling up requests the adapter's next page through
 * QaManager. Replies, whether cached or from the network, go through onResponse and errors through
 * onErrorResponse; both end the pull indicator and schedule the top hint to hide one second later.
 * While started, the fragment listens on EventBus for a tab-refresh event and reloads only when
 * ZhikuFragment.currIndex is 1.
 */
package cn.priromex.module.zhiku;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.ExpertClass;
import cn.priromex.module.base.qa.QaAdapter;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.tool.cache.ACache;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own item-click, refresh and reply listener, so requests are issued with this
 * fragment as the callback target.
 */
public class ZhikuQaFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		Response.Listener<QaData> {
	private final String TAG = "ZhikuQaFragment";
	private PullToRefreshListView pullListView;
	private QaAdapter qaAdapter = null;
	private TextView textViewRefreshHint;
	private ACache aCache;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param expertClass
	 *            公开课所属Category
	 * @param position
	 *            新建的fragment处于mAdapter的position位置，作为mAdapter的id标记
	 * @return A new instance of fragment ZhikuQaFragment.
	 */
	public static ZhikuQaFragment newInstance(ExpertClass expertClass, int position) {
		ZhikuQaFragment fragment = new ZhikuQaFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		// Only the category id is stored in the arguments, not the whole ExpertClass.
		args.putInt("categoryId", expertClass.getCategoryId());
		fragment.setArguments(args);
		return fragment;
	}

	public ZhikuQaFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_zhiku_qa, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.w(TAG, "onActivityCreated");
		aCache = ACache.get(getActivity());
		textViewRefreshHint = (TextView) getView().findViewById(
				R.id.textview_refresh_hint);
		pullListView = (PullToRefreshListView) getView().findViewById(
				R.id.pull_refresh_list);

		pullListView.setOnRefreshListener(this);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);// 设置为下拉和上拉加载列表
		pullListView.setOnItemClickListener(this);
		// 设置加载更多时的label
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getActivity().getString(R.string.pull_is_loading));
		// 设置上拉刷新时的label
		pullListView.getLoadingLayoutProxy(false, true)
				.setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		// 设置释放后label
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getActivity().getString(R.string.pull_release_to_load));

		// The adapter outlives view recreation, so data is loaded only the first time; after that
		// the existing rows are simply reattached below.
		if (qaAdapter == null) {
			qaAdapter = new QaAdapter(getActivity());
			String key = "selectedQalist_page0";
			// The cached first page is a JSON string, and null means nothing has been cached yet.
			String data =  aCache.getAsString(key);
			if(data == null){
				// 直接加载数据
				loadFirstPage();
			}
			else{
				Gson gson = new Gson();
				QaData response = gson.fromJson(data, QaData.class);
				// Goes through the same path as a network reply; if the entry is due, a fresh
				// request follows while the cached rows stay visible.
				onResponse(response);
				if (aCache.due(key)){
					loadFirstPage();
				}
			}
				
		}
		// Attached after any cached rows were added, so the list appears already filled.
		pullListView.setAdapter(qaAdapter);
	}

	private void loadFirstPage(){
		String key = "selectedQalist_page0";
		// The same key the setup reads is passed along with the cache on every first-page request.
		QaManager.getInstance().requestGetQaCache(this, this, 0, key, aCache);
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered only between onStart and onStop, so tab-refresh events that arrive while
		// stopped are not handled here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe
	public void onEvent(TabActivity.clickTabRefresh2 event){
		// Removes the event in case it was posted sticky, so it is not delivered again.
		EventBus.getDefault().removeStickyEvent(event);
		// Acts only when the enclosing tab index is 1; otherwise the event is ignored.
		if(ZhikuFragment.currIndex == 1){
			textViewRefreshHint.setVisibility(View.VISIBLE);
			textViewRefreshHint.setText(R.string.is_loading);
			pullListView.getRefreshableView().setSelection(0);
			if(MainApplication.getInstance().isNetAvailable()) {
				loadFirstPage();
			}
			else{
				textViewRefreshHint.setText(R.string.net_unavailable);
				// Without a network the hint shows an error, and message 2 hides it one second
				// later.
				mHandler.sendEmptyMessageDelayed(2, 1000);
			}
		}
	}

	/**
	 * 点击列表item进入详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows that are not Qanswers are ignored; a selected item is passed to ZhikuQaDescActivity
		// as a serializable extra.
		Object object = parent.getItemAtPosition(position);
		if (object instanceof Qanswers) {
			Qanswers qanswers = (Qanswers) object;
			Bundle bundle = new Bundle();
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(getActivity(),
					ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	
	/**
	 * 下拉刷新，重新加载第一页
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter is told about the pull before the request is sent; onResponse calls
		// resetPullDirection once a reply is handled.
		qaAdapter.onPullDownToRefresh();
		loadFirstPage();
	}

	/**
	 * 上拉加载下一页
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page to request comes from the adapter after it has been told about the pull-up.
		qaAdapter.onPullUpToRefresh();
		// 执行刷新函数
		QaManager.getInstance().requestGetQa(this, this, qaAdapter.getPage());
	}

	/**
	 * 网络错误
	 */
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		pullListView.onRefreshComplete();	//计算pull状态以允许再次刷新
		// Only network errors change the hint text; other errors just end the pull and hide a hint
		// that is already showing.
		if(volleyError instanceof NetworkError){
			textViewRefreshHint.setVisibility(View.VISIBLE);
			textViewRefreshHint.setText(R.string.net_unavailable);
		}
		if(textViewRefreshHint.getVisibility() == View.VISIBLE)
			mHandler.sendEmptyMessageDelayed(2, 1000);

	}

	/**
	 * 加载返回成功
	 */
	@Override
	public void onResponse(QaData response) {	//注意：从缓存直接onResponse而无isRefreshing
		pullListView.onRefreshComplete();
		if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
			mHandler.sendEmptyMessageDelayed(2, 1000);// 1s后隐藏头部
		}

		// Status 0 is success: a page size of 0 triggers the adapter's tip, and the list goes to
		// handleNewData in either case; 11002 logs the user out and shows the message; any other
		// code only shows the message.
		if((response).getStatusCode() == 0) {
			if ((response).getPageSize() == 0) {
				qaAdapter.tipWhenPagesizeZero();
			}
			qaAdapter.handleNewData((response).getQaList());
		}
		else if((response).getStatusCode() == 11002) {
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast((response).getMessage(), false, false);
		}
		else
			MainApplication.getInstance().myToast((response).getMessage(), false, false);
		// Runs for every status code, so the adapter's pull state is reset after failed replies
		// too.
		qaAdapter.resetPullDirection();
	}

	/**
	 * Message 2 hides the refresh hint; several paths post it with a 1000 ms delay.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 2:
				textViewRefreshHint.setVisibility(View.GONE);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		};
	};
}
