/*
 * Shows the signed-in user's own lives in a pull-to-refresh list that pages both ways, and opens a
 * detail screen for a tapped entry. onResume creates the LiveAdapter once and sends the first
 * request. A pull down asks for page 0 again, a pull up asks for the adapter's current page, and
 * every reply arrives in onResponse. The adapter holds the paging state shared by these callbacks:
 * the page counter and the pull direction, which is set before each request and reset after each
 * reply. onActivityCreated must run before onResume, because onResume attaches the adapter to the
 * list view found there.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.live.LiveAdapter;
import cn.priromex.module.base.live.LiveData;
import cn.priromex.module.base.live.LiveManager;
import cn.priromex.module.news.LiveDescActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyLiveRightFragment extends BaseFragment implements View.OnClickListener ,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>
 ,Response.Listener<LiveData>
{
	private PullToRefreshListView pullListView;
	/**
	 * Null until the first onResume, so the initial request is sent once per fragment instance and
	 * later resumes only reattach the existing adapter.
	 */
	private LiveAdapter liveAdapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_my_collection_right, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// BOTH turns on pull-down refresh and pull-up load-more, which reach onPullDownToRefresh
		// and onPullUpToRefresh.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		// getLoadingLayoutProxy(false, true) selects only the end (pull-up) loading layout, so
		// these three labels change the footer text and leave the header alone.
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (liveAdapter == null) {
			liveAdapter = new LiveAdapter(getActivity());
			LiveManager.getInstance().requestGetMyLives(this, this,0,3);
		}
		pullListView.setAdapter(liveAdapter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getItemAtPosition(position);
		// Only Live rows open LiveDescActivity, passing the serialized Live and a myLive flag of
		// true; any other row object is ignored.
		if (object instanceof Live){
			Live live = (Live)object;
			Bundle bundle = new Bundle();
			bundle.putSerializable("live", live);
			bundle.putBoolean("myLive", true);
			Intent intent = new Intent(getActivity(), LiveDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Marks a refresh on the adapter before page 0 is requested; resetPullDirection in
		// onResponse clears the mark after the reply.
		liveAdapter.onPullDownToRefresh();
		LiveManager.getInstance().requestGetMyLives(this,this,0,3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		liveAdapter.onPullUpToRefresh();
		// Load-more asks for liveAdapter.getPage(), which pageAdd1 raises after each nonempty
		// reply.
		LiveManager.getInstance().requestGetMyLives(this, this, liveAdapter.getPage(),3);
	}


	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Stops the spinner before the base class handles the error, so a failed request does not
		// leave the list stuck refreshing.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(LiveData response) {
		pullListView.onRefreshComplete();
		// Status 0 is the success path. There, a zero page size leaves the page counter unchanged
		// and shows the adapter's tip, and any other size advances the counter by one, so the next
		// pull-up requests the following page. handleNewData receives the list in both cases.
		if (response.getStatusCode() == 0) {
			if (response.getPageSize() == 0){
				liveAdapter.tipWhenPagesizeZero();
			} else {
				liveAdapter.pageAdd1();
			}
			liveAdapter.handleNewData(response.getLiveList());
		}
		else if (response.getStatusCode() == 11002){
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}else{
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		// Runs after every successful or rejected reply, so the next pull starts with a cleared
		// direction.
		liveAdapter.resetPullDirection();
	}
}
