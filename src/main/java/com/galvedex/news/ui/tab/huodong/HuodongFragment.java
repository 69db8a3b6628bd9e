/*
 * Shows a pull-to-refresh list of activity items, filtered by one of five category tabs or by a
 * search term. Tab, search and clear clicks arrive through onViewClick, and pull gestures through
 * onRefresh and onLoadMore. Each of these starts a HuoDongTask, which shares the news list, the
 * running flag and the page counter with AbstractListTask. The task fetches either search results
 * or the selected category's list. The running flag is checked before refresh, load-more and
 * search so those calls do not start a second task while one is active. Item taps are passed to
 * NewsItemClick, which is created with the activity and released with the view.
 */
package com.galvedex.news.ui.tab.huodong;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.HuodongAdapter;
import com.galvedex.news.ui.base.BaseFragment;
import com.galvedex.news.ui.loader.AbstractListTask;
import com.galvedex.news.ui.refresh.XListView;
import com.galvedex.news.ui.tab.news.NewsItemClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

public class HuodongFragment extends BaseFragment implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private static final String tag = "HuodongFragment";

	private List<ImageView> tab_icons = new ArrayList<ImageView>();

	/**
	 * Shared with every HuoDongTask, which receives the same instance and counter through its
	 * constructor.
	 */
	private AtomicBoolean isRuning = new AtomicBoolean(false);
	protected AtomicInteger loadPage = new AtomicInteger(0);
	private XListView mListView;
	private HuodongAdapter adapter;

	/**
	 * Stays null until initData runs, so a task built before then receives a null list.
	 */
	public LinkedList<NewsListBean> news;

	/**
	 * Index 0 to 4 into activityType; fetchData maps it to a category id.
	 */
	private int current_selected_tab_id = 0;
	private ImageView[] activityType = new ImageView[5];

	private EditText searchBox;
	private View searchBtn;
	private View clearBtn;

	NewsItemClick item_click;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = null;
		try {
			view = LayoutInflater.from(getActivity()).inflate(
					R.layout.fragment_activity, null);

			searchBox = (EditText) view.findViewById(R.id.search_box);
			searchBox.addTextChangedListener(watcher);
			searchBox
					.setOnEditorActionListener(new EditText.OnEditorActionListener() {
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// The search action starts a search with or without a key event; an
							// unspecified action needs a non-null key event.
							if (actionId == EditorInfo.IME_ACTION_SEARCH
									|| (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
								try {
									doSearch();
								} catch (Exception e) {
									Log.e(tag, e.getMessage(), e);
								}
								return true;
							}
							return false;
						}
					});

			activityType[0] = (ImageView) view.findViewById(R.id.tab_all);
			activityType[1] = (ImageView) view.findViewById(R.id.tab_food);
			activityType[2] = (ImageView) view.findViewById(R.id.tab_movie);
			activityType[3] = (ImageView) view
					.findViewById(R.id.tab_traveling);
			activityType[4] = (ImageView) view
					.findViewById(R.id.tab_shopping);

			for (int i = 0; i < activityType.length; i++) {
				tab_icons.add(activityType[0]);
			}
			// Tab 0 starts highlighted, matching the initial value of current_selected_tab_id.
			activityType[0].setImageResource(R.drawable.ic_activity_all_down);

			view.findViewById(R.id.tab_layout_00).setOnClickListener(this);
			view.findViewById(R.id.tab_layout_01).setOnClickListener(this);
			view.findViewById(R.id.tab_layout_02).setOnClickListener(this);
			view.findViewById(R.id.tab_layout_03).setOnClickListener(this);
			view.findViewById(R.id.tab_layout_04).setOnClickListener(this);

			searchBtn = view.findViewById(R.id.activity_search);
			searchBtn.setOnClickListener(this);
			clearBtn = (ImageView) view.findViewById(R.id.btn_clear);
			clearBtn.setOnClickListener(this);

			// Search starts disabled until the watcher sees non-blank text.
			searchBtn.setEnabled(false);

			mListView = (XListView) view.findViewById(R.id.refresh_list_view);
			mListView.setPullRefreshEnable(true);
			mListView.setPullLoadEnable(true);
			mListView.setAutoLoadEnable(false);
			mListView.setXListViewListener(this);
			mListView.setRefreshTime(getTime());
			mListView.setOnItemClickListener(this);
			adapter = new HuodongAdapter(getActivity());
			mListView.setAdapter(adapter);

		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		return view;
	}

	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);
			// Created here rather than in onCreateView, and released in onDestroyView, so each
			// view lifetime gets its own instance.
			item_click = new NewsItemClick(activity);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * Resets all five icons to their normal drawable, then swaps in the pressed drawable for the
	 * selected index only; an out-of-range index leaves every icon unpressed.
	 */
	private void setActivityTypeIcon(int selectedId) {
		activityType[0].setImageResource(R.drawable.ic_activity_all);
		activityType[1].setImageResource(R.drawable.ic_food);
		activityType[2].setImageResource(R.drawable.ic_movie);
		activityType[3].setImageResource(R.drawable.ic_traveling);
		activityType[4].setImageResource(R.drawable.ic_shopping);

		switch (selectedId) {
		case 0:
			activityType[0].setImageResource(R.drawable.ic_activity_all_down);
			break;
		case 1:
			activityType[1].setImageResource(R.drawable.ic_food_down);
			break;
		case 2:
			activityType[2].setImageResource(R.drawable.ic_movie_down);
			break;
		case 3:
			activityType[3].setImageResource(R.drawable.ic_traveling_down);
			break;
		case 4:
			activityType[4].setImageResource(R.drawable.ic_shopping_down);
			break;
		default:
			break;
		}
	}

	private void updateSearchBox(boolean enable) {
		searchBtn.setEnabled(enable);
		// INVISIBLE rather than GONE keeps the clear button's space, so the layout does not shift
		// as text appears.
		clearBtn.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// Whitespace-only text counts as empty, so typing spaces keeps search disabled and
				// the clear button hidden.
				String value = searchBox.getText().toString().trim();
				updateSearchBox(!StringUtils.isEmpty(value));
			} catch (Exception e) {
				Log.e(tag, "TextWatcher", e);
			}
		}
	};

	@Override
	protected void onViewClick(int v) {
		try {
			switch (v) {
			// Each tab case stores its index before redrawing icons and reloading, because
			// fetchData reads current_selected_tab_id when the task runs.
			case R.id.tab_layout_00:
				current_selected_tab_id = 0;
				setActivityTypeIcon(current_selected_tab_id);
				reinitData();
				break;
			case R.id.tab_layout_01:
				current_selected_tab_id = 1;
				setActivityTypeIcon(current_selected_tab_id);
				reinitData();
				break;
			case R.id.tab_layout_02:
				current_selected_tab_id = 2;
				setActivityTypeIcon(current_selected_tab_id);
				reinitData();
				break;
			case R.id.tab_layout_03:
				current_selected_tab_id = 3;
				setActivityTypeIcon(current_selected_tab_id);
				reinitData();
				break;
			case R.id.tab_layout_04:
				current_selected_tab_id = 4;
				setActivityTypeIcon(current_selected_tab_id);
				reinitData();
				break;
			case R.id.btn_clear:
				// Setting empty text fires the watcher, which disables search; the reload that
				// follows then takes the category branch of fetchData because the box is empty.
				searchBox.setText("");
				reinitData();
				break;
			case R.id.activity_search:
				doSearch();
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		try {
			// Releases the click handler with the view; the null check covers a view destroyed
			// before onActivityCreated set it.
			super.onDestroyView();
			if (item_click != null)
				item_click.release();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initData() {
		news = new LinkedList<NewsListBean>();
		// Loads with style 13 and no reload; onPostExecute then chains a style 14 load when the
		// network is connected.
		new HuoDongTask(13, false).execute();
	}

	protected void reinitData() {
		// Unlike refresh and load-more, this does not check isRuning, and it clears the adapter
		// first through the reload flag.
		new HuoDongTask(14, true).execute();
	}

	public String getTime() {
		// Gives month-day and 24-hour hour:minute for the list's last-refresh label.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
				Locale.CHINA);
		return format.format(new Date());
	}

	@Override
	public void onRefresh() {
		// Skips silently when a task is already running or there is no connection.
		if (!isRuning.get() && NetService.isConnected(getActivity()))
			new HuoDongTask(11, false).execute();
	}

	@Override
	public void onLoadMore() {
		if (!isRuning.get() && NetService.isConnected(getActivity()))
			new HuoDongTask(12, false).execute();
	}

	public void doSearch() {
		// Only the offline case gets user feedback; blank text or a running task simply does
		// nothing.
		if (!NetService.isConnected(activity)) {
			Toast.makeText(activity, R.string.toast_no_network,
					Toast.LENGTH_SHORT).show();
		} else {
			if (!isRuning.get()
					&& !StringUtils.isEmpty(searchBox.getText().toString()
							.trim())) {
				hideSoftKeyboard();
				new HuoDongTask(14, false).execute();
			}
		}
	}

	public void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the search box's window token, so the box must still be attached for the keyboard
		// to close.
		imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}

	private class HuoDongTask extends AbstractListTask<NewsListBean> {
		
		/**
		 * When true, onPreExecute hands the adapter a null list before the fetch starts.
		 */
		boolean reload;

		public HuoDongTask(int loadstyle, boolean reload) {
			super(activity, mListView, loadstyle, news, isRuning, loadPage);
			this.reload = reload;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (reload)
				adapter.updateList(null);
		}

		@Override
		public ReleasableList<NewsListBean> fetchData(int startPage,
				boolean isRefresh, boolean fromDisk) {
			// A non-empty box sends network fetches to search. The check is on untrimmed text,
			// while doSearch checks trimmed text, so whitespace-only text still takes this branch
			// when a load is started elsewhere.
			if (!fromDisk
					&& !StringUtils.isEmpty(searchBox.getText().toString()))
				return DaHeApplication.getInstance().getDaheManager()
						.searchActivity(searchBox.getText().toString(),
								startPage);
			// Tab index maps to a category id, with 34 as the fallback for tab 0 or any other
			// index; for example, tab 2 gives 10437.
			int activityType = 34;
			if (current_selected_tab_id == 0)
				activityType = 34;
			else if (current_selected_tab_id == 1)
				activityType = 10436;
			else if (current_selected_tab_id == 2)
				activityType = 10437;
			else if (current_selected_tab_id == 3)
				activityType = 10438;
			else if (current_selected_tab_id == 4)
				activityType = 10439;

			return DaHeApplication
					.getInstance()
					.getDaheManager()
					.getAcitvityList(activityType, startPage, isRefresh,
							fromDisk);
		}

		@Override
		public void updateAdapter(List<NewsListBean> list) {
			adapter.updateList(list);
		}

		@Override
		protected void onPostExecute(List<NewsListBean> result) {
			super.onPostExecute(result);
			// Only a style 13 task chains another task, so the style 14 follow-up does not start a
			// further one.
			if (loadstyle == 13
					&& NetService.isConnected(getActivity()))
				new HuoDongTask(14, false).execute();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		try {
			// Expects each row's tag to be a HuodongAdapter.ViewHolder holding its bean. Any other
			// tag, or a null bean or handler, throws, and the catch block only logs it.
			HuodongAdapter.ViewHolder vh = (HuodongAdapter.ViewHolder) v.getTag();
			NewsListBean bean = vh.bean;
			item_click.processClick(bean);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}
}
