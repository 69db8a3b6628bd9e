/*
 * Shows a paged list of media items for one category id, caching the first page in ACache under a
 * key built from that id. When the view is first set up, a cached first page is shown at once by
 * feeding it to onResponse, and it is fetched again when the cache entry is due; with no cache it
 * is loaded from the network. Pull-down reloads the first page through the caching request, while
 * pull-up asks for the adapter's page without caching. The root view is reused across onCreateView
 * calls, and a tab-refresh event received through EventBus between onStart and onStop also reloads
 * the first page. A hint text view shows loading or network state and is hidden one second later
 * by handler message 2.
 */
package cn.priromex.module.zhiku;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapterExpertNew;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.cache.ACache;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhikuColumnFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> ,
        Response.Listener<MediaData>{

    private ACache aCache;
    /**
     * Cache key for the first page, fixed in onCreate from the category id.
     */
    private String key;

    private PullToRefreshListView pullListView = null;
    private MediaAdapterExpertNew mediaAdapter = null;

    private View rootView;
    /**
     * True when onCreateView returned the retained root, which tells onActivityCreated to skip
     * setup already done on that view.
     */
    private boolean rootViewExist;
    private boolean changeTheme;

    private int position;
    private int categoryId;
    private TextView textViewRefreshHint;

    /**
     * Message 2 hides the refresh hint; every sender posts it with a 1000 ms delay.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    textViewRefreshHint.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Only the position and the category id of the ExpertClass are kept, stored as fragment
     * arguments.
     */
    public static ZhikuColumnFragment newInstance(ExpertClass expertClass, int position) {
        ZhikuColumnFragment zhikuListFragment = new ZhikuColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("categoryId", expertClass.getCategoryId());
        zhikuListFragment.setArguments(bundle);
        return zhikuListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments fall back to 0 for both values.
        position = arguments != null ? arguments.getInt("position") : 0;
        categoryId = arguments != null ? arguments.getInt("categoryId") : 0;
        // Example: category id 7 gives the key "zhikuColumnlist_page17".
        key = "zhikuColumnlist_page1" + categoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // When set, inflates a fresh root and clears rootViewExist so onActivityCreated wires the
        // new view again.
        if (changeTheme) { //切换主题，重新创建视图
            changeTheme = false;
            rootViewExist = false;
            rootView = inflater.inflate(R.layout.fragment_zhiku_wenba, container, false);
            return rootView;
        }

        if (rootView != null) {
            rootViewExist = true;
            // The retained view has to be removed from its old parent before being returned,
            // because Android refuses to add a view that still has a parent.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_zhiku_wenba, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!rootViewExist) {
            aCache = ACache.get(getActivity());
            textViewRefreshHint = (TextView) getView().findViewById(R.id.textview_refresh_hint);
            pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);

            pullListView.setOnRefreshListener(this);
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
            pullListView.setOnItemClickListener(this);

            pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
            pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
            pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));



            // The adapter is created once per fragment instance, so the cache check and first load
            // also run only once.
            if (mediaAdapter == null) {
                mediaAdapter = new MediaAdapterExpertNew(getActivity(), this);
                String page1data = aCache.getAsString(key);
                if (page1data == null) {
                    loadFirstPage();
                }

                else {
                    // pullListView and the hint view are already assigned at this point, which
                    // onResponse relies on when it is fed the cached page.
                    MediaData mediaData = new Gson().fromJson(page1data, MediaData.class);
                    onResponse(mediaData);
                    // A stale cache is shown first and then replaced by a fresh network load.
                    if (aCache.due(key)) {
                        loadFirstPage();
                    }
                }
            }
            pullListView.setAdapter(mediaAdapter);
        }
    }

    private void loadFirstPage() {
        // The key and cache are passed so the manager can store the first page.
        MediaManager.getInstance().requestGetColumnCategoryNewsCache(this, this,3,
                categoryId, 0, key, aCache);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh2 ctr) {
        // Reacts only while this fragment is visible and the parent's current tab index is 1.
        if (isVisible && ZhikuFragmentMain.currentTabIndex==1) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.is_loading);
            // Scrolls to the top before reloading.
            pullListView.getRefreshableView().setSelection(0);
            if (MainApplication.getInstance().isNetAvailable()) {
                loadFirstPage();
            }
            else {
                textViewRefreshHint.setText(R.string.net_unavailable);
                // Without a network, the hint shows "net unavailable" and is hidden after one
                // second.
                mHandler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Items that are not Media, including null, are ignored.
        Object obj = adapterView.getItemAtPosition(position);

        if (obj instanceof Media) {
            Media media = (Media) obj;
            News news = media.getNews();
            goDesc(news);
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold a Media; only the avatar id is handled, and it opens
        // the personal page with -1.
        Media media = (Media)view.getTag();
        switch (view.getId()) {
            case R.id.imageView_avatar:
                goPersonalPage(media.getUserId(), media.getmType(), -1);
                break;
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
        // Later pages go through the request that is not cached; only the first page is stored
        // under key.
        MediaManager.getInstance().requestGetColumnCategoryNews(this, this, 3, categoryId, mediaAdapter.getPage());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        pullListView.onRefreshComplete();
        // Only a NetworkError shows the hint text; for other errors a hint that is already visible
        // is simply scheduled to hide.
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
        if (mediaData.getStatusCode() == 0) {
                // An empty page triggers the adapter's tip, and the list is still passed to
                // handleNewData.
                if(mediaData.getPageSize() == 0) {
                    mediaAdapter.tipWhenPagesizeZero();
                }
                mediaAdapter.handleNewData(mediaData.getMediaList());
        }
        else {
            MainApplication.getInstance().myToast(mediaData.getMessage(), false, false);
        }
        // Called after both success and non-zero status so the adapter's pull direction is reset
        // in either case.
        mediaAdapter.resetPullDirection();
    }
}
