/*
 * Lists the user's own lives in a pull-to-refresh list that pages in both directions. The adapter
 * is created and the first page requested on the first resume; pulling down asks again for page 0
 * and pulling up asks for the adapter's current page. Replies reach onResponse or onErrorResponse,
 * which end the refresh and feed the adapter. Tapping a Live opens LiveDescActivity.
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

public class MyLiveLeftFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<LiveData> {
    private PullToRefreshListView pullListView;
    /**
     * Null until the first onResume; once set, it shows that the first request has already been
     * sent.
     */
    private LiveAdapter liveAdapter = null;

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
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // BOTH turns on pull-down refresh as well as pull-up loading.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);

        // The (false, true) proxy addresses only the end, pull-up loading layout, so these labels
        // apply to loading more.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(
                getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getActivity().getString(R.string.pull_release_to_load));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveAdapter == null) {
            liveAdapter = new LiveAdapter(getActivity());
            // Page 0 is requested only once; later resumes reuse the adapter and its data without
            // a new request.
            LiveManager.getInstance().requestGetMyLives(this, this, 0, 1);
        }
        pullListView.setAdapter(liveAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        // The instanceof check skips any position that does not hold a Live.
        if (object instanceof Live) {
            Live live = (Live) object;
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("live", live);
            mBundle.putBoolean("myLive", true);
            Intent intent = new Intent(getActivity(), LiveDescActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The adapter is told the pull direction before the request, and resetPullDirection in
        // onResponse clears it again.
        liveAdapter.onPullDownToRefresh();
        LiveManager.getInstance().requestGetMyLives(this, this, 0, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        liveAdapter.onPullUpToRefresh();
        // Pull-up asks for liveAdapter.getPage(), which onResponse advances with pageAdd1 after
        // each page with a non-zero size.
        LiveManager.getInstance().requestGetMyLives(this, this, liveAdapter.getPage(), 1);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The refresh indicator is stopped before the base class handles the error.
        pullListView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(LiveData liveData) {
        // The refresh ends on every reply, whatever its status.
        pullListView.onRefreshComplete();
        if(liveData.getStatusCode() == 0){
            // A page size of 0 shows the adapter's empty tip and leaves the page number as it is,
            // so the next pull-up asks for the same page.
            if(liveData.getPageSize() == 0){
                liveAdapter.tipWhenPagesizeZero();
            }else {
                liveAdapter.pageAdd1();
            }
            // handleNewData runs after either page size branch.
            liveAdapter.handleNewData(liveData.getLiveList());
        }
        // 11002: the session is no longer accepted, so log the user out
        else if(liveData.getStatusCode() == 11002){
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(liveData.getMessage(), false, false);
        }
        else {
            MainApplication.getInstance().myToast(liveData.getMessage(), false, false);
        }
        // Runs after every reply branch, including the logout branch.
        liveAdapter.resetPullDirection();
    }
}
