/*
 * Shows recommended media in three sections and refreshes them on pull-down. The adapters are
 * built and the first request is sent once, in onResume. onResponse splits the returned list: the
 * first two items go to a header list, the next eight to a header grid, and the rest to the main
 * pull-to-refresh list. The header layout is attached to the main list only once the header list
 * has data. A tap on an item in any section opens the detail of that media's news.
 */
package cn.priromex.module.gov;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.priromex.R;
import cn.priromex.framework.NoScrollGridView;
import cn.priromex.framework.NoScrollListView;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter1;
import cn.priromex.module.base.media.MediaAdapter3;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FocusRecommendFragmentOld extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        Response.Listener<MediaData>{

    private final String TAG = "FocusRecommendFragment";

    private PullToRefreshListView pullListView;

    private RelativeLayout layoutHeadView;
    private NoScrollListView headListView;
    private NoScrollGridView headGridView;

    private MediaAdapter1 mediaAdapterGrid = null;
    private MediaAdapter3 mediaAdapter3Main = null;

    //刷新方向
    private final int PULL_UP = 1;
    private final int PULL_DOWN = 2;
    private int pullDirection;

    private MediaAdapter3 mediaAdapter3Head = null;

    /**
     * Adapters start null so onResume can tell the first resume apart and send the initial request
     * only then.
     */
    public FocusRecommendFragmentOld(){
        mediaAdapterGrid = null;
        mediaAdapter3Main = null;
        mediaAdapter3Head = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gov_focus_recommend, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.w(TAG, "onActivityCreated");

        //初始化listview
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // getLoadingLayoutProxy(false, true) selects only the end (pull-up) loading layout, so
        // these labels change the bottom indicator and leave the top one as is.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));

        //加载头部
        layoutHeadView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gov_left_focus_head, null);
        headListView = (NoScrollListView) layoutHeadView.findViewById(R.id.listView_in_head);
        headGridView = (NoScrollGridView) layoutHeadView.findViewById(R.id.gridview_in_head);

        headListView.setOnItemClickListener(this);
        headGridView.setOnItemClickListener(this);
        // One listener serves all three views; onItemClick uses the item from the clicked view's
        // own adapter and skips anything that is not a Media.
        pullListView.setOnItemClickListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
        // Runs only on the first resume of this instance; later resumes reuse the adapters and the
        // data already loaded.
        if(null == mediaAdapter3Main){
            mediaAdapter3Main = new MediaAdapter3(getActivity());
            mediaAdapter3Head = new MediaAdapter3(getActivity());
            mediaAdapterGrid = new MediaAdapter1(getActivity());

            //申请推荐的媒体
            MediaManager.getInstance().requestGetMediaRecommend(this, this, 2, 0);
        }

        // Adapters are bound again on every resume because onActivityCreated may have looked up
        // new view instances.
        pullListView.setAdapter(mediaAdapter3Main);
        headListView.setAdapter(mediaAdapter3Head);
        headGridView.setAdapter(mediaAdapterGrid);

        if(mediaAdapter3Head.getCount() > 0){
            // Removing before adding keeps the header from being attached twice across resumes.
            // The header stays hidden until the header list has items.
            pullListView.getRefreshableView().removeHeaderView(layoutHeadView);
            pullListView.getRefreshableView().addHeaderView(layoutHeadView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        if(object instanceof Media){
            Media curClickMedia = (Media)object;
            News curClickNews = curClickMedia.getNews();
            goDesc(curClickNews);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pullDirection = PULL_DOWN;
        // Sends the same request as the first load; the result replaces all three sections in
        // onResponse.
        MediaManager.getInstance().requestGetMediaRecommend(this, this, 2, 0);
    }

    /**
     * Pull-up loads nothing.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops the refresh indicator first, so a failed request does not leave the list spinning.
        pullListView.onRefreshComplete();

        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(MediaData response) {
        pullListView.onRefreshComplete();
        // Status 0 means success; any other code shows the server message as a toast and keeps the
        // current lists.
        if (response.getStatusCode() == 0) {
            List<Media> mediasHead = new ArrayList<Media>();
            List<Media> mediasGrid = new ArrayList<Media>();
            List<Media> mediasMain = new ArrayList<Media>();

            // Example: 15 items put indexes 0–1 in the header list, 2–9 (eight items) in the grid
            // and 10–14 (five items) in the main list. With two or fewer items, the grid and the
            // main list stay empty.
            for(int i = 0; i < response.getMediaList().size(); ++i){
                Media media = response.getMediaList().get(i);
                if(i < 2){
                    mediasHead.add(media);
                }else if(i < 10){
                    mediasGrid.add(media);
                }else{
                    mediasMain.add(media);
                }
            }

            // Clearing before adding makes each response replace the earlier data rather than
            // append to it.
            mediaAdapter3Head.clear();
            mediaAdapterGrid.clear();
            mediaAdapter3Main.clear();

            mediaAdapter3Head.add(mediasHead);
            mediaAdapterGrid.add(mediasGrid);
            mediaAdapter3Main.add(mediasMain);

            // Re-attaches the header now that the header list has been refilled, without adding it
            // a second time.
            pullListView.getRefreshableView().removeHeaderView(layoutHeadView);
            pullListView.getRefreshableView().addHeaderView(layoutHeadView);

        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
    }
}
