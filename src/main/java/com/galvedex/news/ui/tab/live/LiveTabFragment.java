/*
 * Shows the speech stream of one live room or discussion room in a pull-to-refresh XListView, with
 * an optional header image and a separately fetched head list for live rooms. Fragment arguments
 * set the room type, image and live state in onCreate. The LiveDetail from the hosting
 * LiveRoomActivity supplies the id every request needs, so it is read in onActivityCreated before
 * the first load. The initial load, refresh, load-more and sync all go through loadSpeek, which
 * starts a LiveMessageTask only when isRuning is false and the device is online. The task sets
 * lastSpeakTime, fetches over HTTP through fetchSpeekData, and hands results to the adapter on the
 * UI thread.
 */
package com.galvedex.news.ui.tab.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import cn.priromex.R;

import com.galvedex.news.GlobalConstant;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.NetService;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LiveDetail;
import com.galvedex.news.model.LiveSpeakList;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.ui.adapter.LiveMessageAdapter;
import com.galvedex.news.ui.loader.AbstractSpeekTask;
import com.galvedex.news.ui.refresh.XListView;
import com.galvedex.news.ui.widget.ZoomHeaderViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 直播间 Fragment
 */
public class LiveTabFragment extends Fragment implements XListView.IXListViewListener {

	private static final String tag = LiveTabFragment.class.getSimpleName();
	public static final int LIVE_ROOM = 1;// 直播间
	public static final int DISCUSS_ROOM = 2;// 讨论间
	/**
	 * Replaced by the "live_type" argument; fetchData sends request type "0" for LIVE_ROOM and "1"
	 * for anything else.
	 */
	private int type = 1;

	private XListView mListView;
	private LiveDetail mLiveDetail;
	/**
	 * Written by fetchData just before fetchSpeekData reads it; fetchHeadData does not set it, so
	 * the head request uses whatever value is current.
	 */
	private String lastSpeakTime = "";// 如果是空就是拉取最新

	private LiveMessageAdapter mAdapter;
	/**
	 * Both flags are handed to every LiveMessageTask; this class only reads isRuning, in
	 * loadSpeek, and never sets either.
	 */
	private AtomicBoolean isRuning = new AtomicBoolean(false);
	private AtomicBoolean loadLock = new AtomicBoolean(false);

	/**
	 * Backing list passed to each task; it is created in onCreate, so it stays null if reading the
	 * arguments fails first.
	 */
	public LinkedList<LiveSpeakList> liveList;
	/**
	 * Cached after the first non-empty fetch and reused by later fetchHeadData calls.
	 */
	private List<LiveSpeakList> headList;// 热门观点列表
	// 4 表示直播已结束
	private int liveState = 4;
	/**
	 * Null means no header image is added.
	 */
	private String imageUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Without arguments, getArguments returns null, the catch logs it and the fields keep
			// their defaults.
			Bundle args = getArguments();
			type = args.getInt("live_type", LIVE_ROOM);
			imageUrl = args.getString("live_image", null);
			liveState = args.getInt("live_state", 4);
			liveList = new LinkedList<LiveSpeakList>();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		try {
			mListView = (XListView) inflater.inflate(R.layout.live_room_list, null);
			mListView.setPullRefreshEnable(true);
			mListView.setPullLoadEnable(true);
			mListView.setAutoLoadEnable(true);
			mListView.setXListViewListener(this);
			// The label shows the time the view was built, taken from getTime.
			mListView.setRefreshTime(getTime());

			// The zoom header applies only inside LiveRoomActivity, and only when that activity
			// provides one.
			if (getActivity() instanceof LiveRoomActivity) {
				LiveRoomActivity activity = (LiveRoomActivity) getActivity();
				ZoomHeaderViewGroup zoomView = activity.getZoomView();
				if (zoomView != null) {
					mListView.setZoomView(zoomView);
				}
			}

			if (imageUrl != null) {
				ImageView topImage = new ImageView(getActivity());
				topImage.setPadding(1, 1, 1, 1);
				topImage.setBackgroundResource(R.drawable.bg_item_up);
				topImage.setScaleType(ImageView.ScaleType.FIT_XY);
				// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken
				// from the image.
				topImage.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
				ImageUtility.displayImage(imageUrl, topImage, Options.getTopLargeDisplayOptions());
				mListView.setHeadCustomView(topImage);
			}

			// While the live has not ended, new rows keep the list scrolled to the bottom until
			// updateAdapter turns this off.
			if(liveState != 4) {
				mListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			}

			mAdapter = new LiveMessageAdapter(getActivity(), inflater, 0);
			mListView.setAdapter(mAdapter);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		return mListView;
	}

	private String getTime() {
		SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		return df.format(new Date());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdapter.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mAdapter.OnPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		mAdapter.onRestart();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);
			// mLiveDetail must be set before initData, because fetchSpeekData reads its liveid.
			mLiveDetail = ((LiveRoomActivity) getActivity()).getLiveDetail();
			initData();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	protected void initData() {
		loadSpeek(14);
	}

	/**
	 * Skips silently when a load is running; when offline it shows the no-network text instead.
	 * The second task argument is true only for an ended live (state 4).
	 */
	private void loadSpeek(int loadstyle) {
		if (!isRuning.get()) {
			if (NetService.isConnected(getActivity())) {
				new LiveMessageTask(loadstyle, liveState == 4).execute();
			} else {
				mListView.showText(R.string.no_network);
			}
		}
	}

	private class LiveMessageTask extends AbstractSpeekTask<LiveSpeakList> {
		public LiveMessageTask(int loadstyle, boolean isHistoryLive) {
			super(getActivity(), mListView, loadstyle, liveList, isRuning, loadLock, isHistoryLive);
		}

		@Override
		public List<LiveSpeakList> fetchData(boolean isRefresh, boolean fromDisk, boolean isLoadMore) {
			if(isRefresh) {
				lastSpeakTime = "";
			}else if(isLoadMore && liveState != 4) {
				lastSpeakTime = mAdapter.getFirstTime();
			}else {
				lastSpeakTime = mAdapter.getLasttime();
			}
			return fetchSpeekData(type == LIVE_ROOM ? "0" : "1");
		}

		@Override
		public List<LiveSpeakList> fetchHeadData() {
			List<LiveSpeakList> list = null;
			if(type == LIVE_ROOM) {
				if(headList == null || headList.isEmpty()) {
					headList = fetchSpeekData("2");
				}
				list = headList;
			}
			return list;
		}

		@Override
		public void updateAdapter(final List<LiveSpeakList> list) {
			// A detached fragment has no activity, so the result is dropped.
			Activity activity = getActivity();
			if (activity == null) {
				return;
			}
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Checked before updateList, so the first batch still auto-scrolls and later
					// batches leave the scroll position alone.
					if(mAdapter.getCount() > 0) {
						mListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
					}
					mAdapter.updateList(list);
				}
			});
		}
	}
	
	

	/**
	 * Blocking HTTP GET, so it must not run on the main thread. The parameter shadows the type
	 * field, and the reply is turned into items by Parse.
	 */
	public List<LiveSpeakList> fetchSpeekData(String type) {
		String jsonBody = HttpTookit.doGet(UrlAddr.LiveOnlineList(mLiveDetail.liveid, type, lastSpeakTime, GlobalConstant.LIVE_PAGE_SIZE), true);
		return Parse.ParseLiveSpeakList(jsonBody);
	}

	/**
	 * Ended lives refresh with style 11 and ongoing ones with style 12; onLoadMore uses the
	 * reverse pairing.
	 */
	@Override
	public void onRefresh() {
		// 最新观点
		loadSpeek(liveState == 4 ? 11 : 12);
	}

	@Override
	public void onLoadMore() {
		// 更多观点
		loadSpeek(liveState == 4 ? 12 : 11);
	}

	/**
	 * Always uses style 11, whatever the live state.
	 */
	public void onSyncData() {
		loadSpeek(11);
	}
}
