/*
 * Lists the signed-in user's questions of type 3 from QaManager in a pull-to-refresh list and
 * opens a detail screen when a row is tapped. The adapter gets no click listener and onClick does
 * nothing. The first onResume creates the adapter and requests page 0. Pull-down asks for page 0
 * again and pull-up asks for the adapter's current page. onResponse then ends or advances paging,
 * passes the rows to the adapter and resets its pull direction.
 */
package cn.priromex.module.me.mineZhiku;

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
import cn.priromex.module.base.qa.QaAdapter1;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

//我提问
public class AskWaitingFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<QaData> {

	private PullToRefreshListView pullListView;
	/**
	 * Stays null until the first onResume, so it also marks whether the first page has already
	 * been requested.
	 */
	private QaAdapter1 qaAdapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_zhiku_waiting, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// Both ends refresh; the labels below apply only to the bottom, pull-up indicator.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the first resume creates the adapter and requests page 0. Later resumes reattach
		// the existing rows without fetching.
		if(qaAdapter == null) {
			qaAdapter = new QaAdapter1(getActivity());
			QaManager.getInstance().requestGetMyQuestions(this, this, 0, 3);
		}
		pullListView.setAdapter(qaAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up through the parent list, which accounts for the header rows; items
		// that are not Qanswers are ignored.
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof Qanswers) {
			Qanswers qanswers = (Qanswers) obj;
			Bundle bundle = new Bundle();
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(getActivity(), ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter records the pull direction before the reload of page 0; resetPullDirection
		// in onResponse clears it.
		qaAdapter.onPullDownToRefresh();
		QaManager.getInstance().requestGetMyQuestions(this, this, 0,3);
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		qaAdapter.onPullUpToRefresh();
		// Requests the page the adapter holds, which pageAdd1 moves on after each reply with a
		// non-zero page size.
		QaManager.getInstance().requestGetMyQuestions(this, this, qaAdapter.getPage(),3);
	}

	 @Override
	    public void onErrorResponse(VolleyError volleyError) {
		    // Ends the refresh animation before the base class handles the error.
		    pullListView.onRefreshComplete();
	        super.onErrorResponse(volleyError);	
	    }
	
	@Override
	public void onResponse(QaData response) {
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// For example, status 0 with page size 0 shows the tip instead of paging on, and the
			// rows still go to handleNewData.
			if (response.getPageSize() == 0) {	
				qaAdapter.tipWhenPagesizeZero();
				
			}else{
				qaAdapter.pageAdd1();
			}
			qaAdapter.handleNewData(response.getQaList());
		}else 
		{
		    // Any non-zero status only shows the server's message.
		    MainApplication.getInstance().myToast(response.getMessage(), false, false);	
		} 
		// Runs whatever the status, so the pull direction is cleared after every reply.
		qaAdapter.resetPullDirection();
	}
}
