/*
 * Shows the media items the user follows in a list that refreshes on pull-down and loads further
 * pages on pull-up. Logged-in users are queried by user id. Otherwise the locally stored
 * government ids are sent, and an empty id string shows a prompt and a link to AddGovActivity
 * instead of sending a request. Requests name this fragment as their callback, so onResponse and
 * onErrorResponse end the pull spinner, hide the status hint after a second through mHandler, and
 * hand data and paging to MediaAdapter3. Reloads are also triggered by
 * GovLeftFragment.statusChanged and by a tab-refresh EventBus event.
 */
package cn.priromex.module.gov;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter3;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAttentionFragment extends BaseFragment implements
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        Response.Listener<MediaData> {
    private final String TAG = "MyAttentionFragment";

    private TextView textViewRefreshHint;


    private PullToRefreshListView pullListView;
    private MediaAdapter3 mediaAdapter3 = null;
    private TextView textViewGoSearch;

    /**
     * Message 2 is the only one handled, and it hides the status hint. Callers post it with a
     * one-second delay after showing a temporary hint.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 2:
                    textViewRefreshHint.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(message);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_subscribe, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.w(TAG, "onActivityCreated");


        textViewRefreshHint = (TextView) getView().findViewById(R.id.textview_refresh_hint);

        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
        // onPullUpToRefresh.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);

        // Only the end, or bottom, loading labels are replaced here. The start labels keep the
        // library defaults.
        pullListView.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true)
                .setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true)
                .setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));


        textViewGoSearch = (TextView) getView().findViewById(R.id.textview_go_search);

        textViewGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),AddGovActivity.class);
                startActivity(intent);
            }
        });



        // The adapter and its first page are created only once per instance. A recreated view
        // reattaches the existing adapter with the data it already holds.
        if (mediaAdapter3 == null) {
            mediaAdapter3 = new MediaAdapter3(getActivity());
            loadPageOne();
        }
        pullListView.setAdapter(mediaAdapter3);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the shared flag, so if this runs before GovLeftFragment.onPageSelected sees it,
        // the reload happens only here.
        if (GovLeftFragment.statusChanged) {
            GovLeftFragment.statusChanged = false;
            loadPageOne();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so tab-refresh events posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh1 event) {
        // Removing the sticky copy stops the same event from being delivered again at the next
        // register in onStart.
        EventBus.getDefault().removeStickyEvent(event);
        // Reacts only while this fragment's page, index 1 in GovLeftFragment's pager, is the
        // current one.
        if (GovLeftFragment.currIndex == 1) {
            refreshLoadPageOne();
        }
    }

    private void refreshLoadPageOne() {
        textViewRefreshHint.setVisibility(View.VISIBLE);
        textViewRefreshHint.setText(R.string.is_loading);
        // Scrolls the list back to the top before reloading.
        pullListView.getRefreshableView().setSelection(0);
        // The loading hint stays visible until a response or error hides it. Without a network, no
        // request is sent, and the hint switches to the unavailable text and hides itself after
        // one second.
        if (MainApplication.getInstance().isNetAvailable()) {
            loadPageOne();
        } else {
            textViewRefreshHint.setText(R.string.net_unavailable);
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    public void loadPageOne() {
        // Page 0 is requested on both branches, so this always reloads from the start.
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance().requestGetMediaFollow(this,
                    this, 0, 2, userId, "-1");
        } else {
            String govIds = MainApplication.getInstance().getGovIds();
            // An empty id string means nothing is followed. No request is sent, the prompt shows
            // for a second, the search link appears and the list is emptied.
            if (govIds.equals("")) {
                textViewRefreshHint.setVisibility(View.VISIBLE);
                textViewRefreshHint.setText(R.string.please_add_attention);
                mHandler.sendEmptyMessageDelayed(2, 1000);
                textViewGoSearch.setVisibility(View.VISIBLE);

                mediaAdapter3.clear();
            } else {
                MediaManager.getInstance().requestGetMediaFollow(this,
                        this, 0, 2, "-1", govIds);
            }
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Only Media items open the detail view. Any other kind of item is ignored.
        if (item instanceof Media) {
            Media mediaTemp = ((Media) item);
            News news = mediaTemp.getNews();
            goDesc(news);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is told a pull-down is in progress before the request is sent. onResponse
        // later resets this through resetPullDirection.
        mediaAdapter3.onPullDownToRefresh();
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance().requestGetMediaFollow(this,
                    this, 0, 2, userId, "-1");
        } else {
            String govIds = MainApplication.getInstance().getGovIds();
            if (govIds.equals("")) {
                textViewRefreshHint.setVisibility(View.VISIBLE);
                textViewRefreshHint.setText(R.string.please_add_attention);
                mHandler.sendEmptyMessageDelayed(2, 1000);
                textViewGoSearch.setVisibility(View.VISIBLE);

                mediaAdapter3.clear();
                // No request is sent on this branch, so the spinner must be stopped here or it
                // would never end.
                pullListView.onRefreshComplete();
            } else {
                MediaManager.getInstance().requestGetMediaFollow(this,
                        this, 0, 2, "-1", govIds);
            }
        }
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mediaAdapter3.onPullUpToRefresh();

        // Requests the adapter's current page, which onResponse advances by one after each
        // non-empty page, so successive pulls walk forward through the pages.
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance().requestGetMediaFollow(this,
                    this, mediaAdapter3.getPage(), 2, userId, "-1");
        } else {
            String govIds = MainApplication.getInstance().getGovIds();
            if (govIds.equals("")) {
                // Without followed ids, a pull-up empties the list and stops the spinner without
                // showing any prompt.
                mediaAdapter3.clear();
                pullListView.onRefreshComplete();
            } else {

                MediaManager.getInstance().requestGetMediaFollow(this,
                        this, mediaAdapter3.getPage(), 2, "-1", govIds);
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Always ends the spinner. Only a NetworkError replaces the hint text, but any visible
        // hint, including the loading one, is hidden after one second.
        pullListView.onRefreshComplete();
        if (volleyError instanceof NetworkError) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.net_unavailable);
        }

        if (textViewRefreshHint.getVisibility() == View.VISIBLE)
            mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void onResponse(MediaData response) {
        pullListView.onRefreshComplete();
        // The search link is hidden on every response and shown again only when the very first
        // page comes back empty.
        textViewGoSearch.setVisibility(View.GONE);
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }

        if (response.getStatusCode() == 0) {
            if (response.getPageSize() == 0) {
                // A page counter of 0 means no non-empty page has been counted yet, so the list
                // has nothing at all to show.
                if (mediaAdapter3.getPage() == 0) {
                    textViewGoSearch.setVisibility(View.VISIBLE);
                }

                mediaAdapter3.tipWhenPagesizeZero();
            } else {
                // Only a non-empty page advances the page counter, so a pull-up after an empty
                // page asks for the same page again.
                mediaAdapter3.pageAdd1();
            }

            // The list is handed to the adapter even when pageSize is 0.
            mediaAdapter3.handleNewData(response.getMediaList());

        } else if (response.getStatusCode() == 11002) {
            // Status 11002 logs the user out, and the list is left as it is.
            MainApplication.getInstance().logout();
        } else {
            Log.e(TAG, response.getMessage());
        }

        // Runs on every response, whatever its status code.
        mediaAdapter3.resetPullDirection();
    }
}
