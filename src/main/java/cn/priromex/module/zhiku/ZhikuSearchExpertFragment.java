/*
 * Lists recommended experts in a pull-to-refresh list filled from MediaManager requests, with this
 * fragment as the Volley response listener. Pulling down requests page 0; pulling up requests the
 * page the adapter stored from the last response. onResponse ends the refresh, shows a toast on an
 * empty page, stores the returned page, clears the list for page 1 and appends the rows. Tapping a
 * row opens PersonalActivity for that user, and an ask button routed from the adapter opens
 * SubmitAskActivity for logged-in users.
 */
package cn.priromex.module.zhiku;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter4;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.me.PersonalActivity;
import cn.priromex.module.me.mineZhiku.SubmitAskActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ZhikuSearchExpertFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<MediaData> {
	private final int PULL_UP = 1;
	private final int PULL_DOWN = 2;
	/**
	 * Set by the gesture that started the pending request so onResponse picks the matching
	 * empty-result toast; one shared field, so the latest gesture wins.
	 */
	private int pullDirection;
	private MediaAdapter4 mediaAdapter;
	private PullToRefreshListView pullListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_zhiku_column, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullListView = (PullToRefreshListView)getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// Both gestures trigger loads; the labels below are set only on the bottom (pull-up)
		// loading layout.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		// 设置刷新文字
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
		// The adapter receives this fragment as its click listener, so buttons inside rows reach
		// onClick with the row's Media in the view tag.
		mediaAdapter = new MediaAdapter4(getActivity(), this);
		pullListView.setAdapter(mediaAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Media) {
			Media currentMedia = (Media)item;
			Intent intent = new Intent(getActivity(), PersonalActivity.class);
			intent.putExtra("userId", currentMedia.getUserId());
			startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onClick(View v) {
		if (!DemoHXSDKHelper.getInstance().isLogined()) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
		} else {
			switch (v.getId()) {
				// 向名人提问
				case R.id.button_ask:
					if (!DemoHXSDKHelper.getInstance().isLogined()) {
						startActivity(new Intent(getActivity(), LoginActivity.class));
					} else {
						// Relies on the adapter having put a Media in the button's tag; a missing
						// tag makes getUserId throw NullPointerException.
						Media media = (Media)v.getTag();
						Intent intent = new Intent(getActivity(), SubmitAskActivity.class);
						intent.putExtra("expertId", media.getUserId());
						intent.putExtra("expertName", media.getNickname());
						startActivity(intent);
					}
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pullDirection = PULL_DOWN;
		// Page 0 requests the list from the start; the argument 3 is passed unchanged by both
		// gestures.
		MediaManager.getInstance().requestGetMediaRecommend(this, this, 3, 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pullDirection = PULL_UP;
		// Sends whatever page number the last response carried, stored by setPage in onResponse.
		MediaManager.getInstance().requestGetMediaRecommend(this, this, 3, mediaAdapter.getPage());
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Stops the refresh indicator before delegating, so a failed request does not leave the
		// list spinning.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(MediaData response) {
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// An empty page only adds a toast; processing continues below with the page number and
			// list.
			if (response.getPageSize() == 0) {
				if (pullDirection == PULL_UP) {
					MainApplication.getInstance().myToast(getActivity().getString(R.string.nothing_more), false, true);
				} else if (pullDirection == PULL_DOWN) {
					MainApplication.getInstance().myToast(getActivity().getString(R.string.nothing), false, false);
				}
			}
			mediaAdapter.setPage(response.getPage());
			// Page 1 replaces the rows, as after a pull down; any other page is appended to what
			// is shown.
			if (response.getPage() == 1) {
				mediaAdapter.clear();
			}
			mediaAdapter.add(response.getMediaList());
		} else {
			// A non-zero status shows the response's own message and leaves the list and stored
			// page unchanged.
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
	}

}
