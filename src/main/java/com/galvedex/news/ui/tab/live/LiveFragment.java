/*
 * Shows a tab of live broadcasts inside a pull-to-refresh scroll view, whose content is a vertical
 * container holding header cards, a category strip and a list of live items. Every load goes
 * through LiveListTask, started by initData, pull-to-refresh, load-more or a category tap. On init
 * and refresh the task also fetches the categories and the header items. Each task then fetches
 * one page of list items for a category and, on the UI thread, rebuilds the header cards, updates
 * the strip, merges the page into liveList and resizes the list. Paging state lives in pageIndex
 * and loadLock, and currentLiveType records the category last loaded.
 */
package com.galvedex.news.ui.tab.live;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LabelType;
import com.galvedex.news.model.LiveBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.LiveAdapter;
import com.galvedex.news.ui.base.BaseFragment;
import com.galvedex.news.ui.refresh.XScrollView;
import com.galvedex.news.ui.widget.LiveTypeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveFragment extends BaseFragment implements XScrollView.IXScrollViewListener {
    private static final String tag = "LiveFragment";
    private LiveTypeView mLiveTypeView;
    private LiveAdapter mAdapter;
    /**
     * Task styles: refresh puts new items at the top, load-more appends the next page, other-type
     * replaces the list for a new category, and init-data loads the first page.
     */
    private final static int TASK_STYLE_REFRESH = 11;
    private final static int TASK_STYLE_LOADMORE = 12;
    private final static int TASK_STYLE_ORHER_TYPE = 13;
    private final static int TASK_STYLE_INIT_DATA = 14;
    /**
     * Page number sent to the server as startIndex; it is reset to 0 by every task that is not
     * load-more.
     */
    private AtomicInteger pageIndex = new AtomicInteger(0);
    private XScrollView mScrollView;
    private LinearLayout mContainer;
    private ListView mListView;
    /**
     * Shared layout for the category strip and the list, with 10px top and bottom margins.
     */
    private LinearLayout.LayoutParams lp;
    private LinearLayout.LayoutParams head_lp;
    /**
     * Stays null until the first task finishes; a null type is sent as "-1" by doInBackground.
     */
    private String currentLiveType;
    public LinkedList<LiveBean> headLiveList;
    /**
     * Item clicks read this list by list position, so its order must match what the list shows.
     */
    public LinkedList<LiveBean> liveList;
    public List<LabelType> liveStyles;
    /**
     * Header cards carry their LiveBean as the view tag (set in getHeadView), and the click opens
     * LiveRoomActivity with it under "live_item".
     */
    private View.OnClickListener head_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                LiveBean item = (LiveBean) v.getTag();
                ActivityUtils.gotoOtherPageWithSerializable(getActivity(), LiveRoomActivity.class, "live_item", item);
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
    };
    /**
     * True when the last page held fewer than 15 items or none; load-more then asks for the same
     * page index again instead of moving on.
     */
    private AtomicBoolean loadLock = new AtomicBoolean(false);
    private View.OnClickListener type_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (!NetService.isConnected(activity)) {
                    Toast.makeText(activity, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                String typeId = (String) v.getTag();
                // Each category view's tag holds its type id; tapping the category already shown
                // starts no request.
                if (!StringUtils.isEquals(typeId, currentLiveType)) {
                    new LiveListTask(TASK_STYLE_ORHER_TYPE).execute(typeId);
                }
            } catch (Resources.NotFoundException e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, so they exist before any task or adapter reads them.
        liveList = new LinkedList<LiveBean>();
        headLiveList = new LinkedList<LiveBean>();
        liveStyles = new ArrayList<LabelType>();
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = 10;
        lp.topMargin = 10;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_live, null);
            mScrollView = (XScrollView) view.findViewById(R.id.live_scroll);
            mScrollView.setPullRefreshEnable(true);
            mScrollView.setPullLoadEnable(true);
            // With auto-load off, load-more runs only when the user pulls up.
            mScrollView.setAutoLoadEnable(false);
            mScrollView.setIXScrollViewListener(this);
            mScrollView.setRefreshTime(getTime());
            // The container starts with the category strip at index 0 and the list at index 1;
            // header cards are later inserted above them, and onPostExecute depends on these two
            // staying the last two children.
            mContainer = new LinearLayout(activity);
            mContainer.setOrientation(LinearLayout.VERTICAL);
            mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mListView = new ListView(getActivity());
            mListView.setCacheColorHint(0);
            mListView.setDivider(new ColorDrawable(0x00000000));
            // This divider height is added between items by measureHeight.
            mListView.setDividerHeight(20);
            mAdapter = new LiveAdapter(this, inflater);
            mListView.setAdapter(mAdapter);
            mListView.setFocusable(false);
            mLiveTypeView = new LiveTypeView(getActivity());
            mContainer.addView(mLiveTypeView, lp);
            mContainer.addView(mListView, lp);
            // INVISIBLE keeps the strip's space until categories arrive; onPostExecute shows it or
            // sets it to GONE.
            mLiveTypeView.setVisibility(View.INVISIBLE);
            // The list sits inside a scroll view, so it is given the full height of its items
            // instead of scrolling on its own.
            measureHeight();
            mScrollView.setContentView(mContainer);
            head_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            head_lp.bottomMargin = 10;
            head_lp.gravity = Gravity.CENTER;
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        return view;
    }

    private String getTime() {
        // Gives the refresh-time label as month-day hour:minute.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 从网络加载数据
     */
    @Override
    protected void initData() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    LiveBean item = liveList.get(position);
                    ActivityUtils.gotoOtherPageWithSerializable(getActivity(), LiveRoomActivity.class, "live_item", item);
                } catch (Exception e) {
                    Log.e(tag, e.getMessage(), e);
                }
            }
        });
        // Without a network only a message is shown and no task starts; the first task sends the
        // null type, which becomes "-1".
        if (NetService.isConnected(activity)) {
            new LiveListTask(TASK_STYLE_INIT_DATA).execute(currentLiveType);
        } else {
            mScrollView.showText(R.string.no_network);
        }
    }

    /**
     * Each instance runs one load; its fields hold the state passed from the background step to
     * the UI step.
     */
    private class LiveListTask extends AsyncTask<String, Integer, Void> {
        /**
         * 请求类型为TASK_STYLE_REFRESH或TASK_STYLE_LOADMORE或TASK_STYLE_ORHER_TYPE或TASK_STYLE_INIT_DATA
         */
        private int loadstyle = TASK_STYLE_LOADMORE;
        private int startIndex = 0;
        private String type;
        private boolean isDataChanged = false;
        private boolean isHeadChanged = false;
        private List<LiveBean> pageResult;

        private LiveListTask(int loadstyle) {
            this.loadstyle = loadstyle;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the fetch. For example, with pageIndex 2 and loadLock
            // false, load-more asks for page 3; if loadLock is true it asks for page 2 again.
            if (loadstyle == TASK_STYLE_LOADMORE) {
                if (loadLock.get()) {
                    startIndex = pageIndex.get();
                } else {
                    startIndex = pageIndex.incrementAndGet();
                }
            } else {
                pageIndex.set(0);
                startIndex = 0;
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                type = params == null || params.length == 0 || params[0] == null ? "-1" : params[0];
                // Categories and header items are fetched only on init and refresh; other task
                // styles keep the current header.
                if (loadstyle == TASK_STYLE_INIT_DATA || loadstyle == TASK_STYLE_REFRESH) {
                    liveStyles = DaHeApplication.getInstance().getDaheManager().getLiveCategory();
                    if (liveStyles != null && !liveStyles.isEmpty()) {
                        // The header list is cleared and refilled only when categories come back
                        // non-empty; otherwise isHeadChanged stays false and the old cards stay.
                        headLiveList.clear();
                        isHeadChanged = true;
                        headLiveList.addAll(DaHeApplication.getInstance().getDaheManager().liveOnlineList("0", "", 0));
                    }
                }
                // If this throws, pageResult stays null, so onPostExecute neither merges nor
                // clears the list.
                List<LiveBean> result = DaHeApplication.getInstance().getDaheManager().liveOnlineList("2", type, startIndex);
                if (result != null && !result.isEmpty()) {
                    // A full page of 15 leaves load-more free to move on; 9 items locks it so the
                    // same page is fetched again.
                    loadLock.set(result.size() < 15);
                    pageResult = result;
                } else {
                    loadLock.set(true);
                    pageResult = new ArrayList<LiveBean>();
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                super.onPostExecute(v);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isHeadChanged) {
                            // Removes every child above the last two (the strip and the list), so
                            // with 5 children the 3 old header cards go.
                            if (mContainer.getChildCount() > 2) {
                                mContainer.removeViews(0, mContainer.getChildCount() - 2);
                            }
                            for (int i = 0; i < headLiveList.size(); i++) {
                                // Copies the margins of head_lp; gravity is set on the next line
                                // because this constructor does not carry it over.
                                LinearLayout.LayoutParams card_lp = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) head_lp);
                                card_lp.gravity = head_lp.gravity;
                                card_lp.topMargin = i == 0 ? 0 : 10;
                                // Inserting at i keeps the cards in fetched order above the strip,
                                // and only the first card gets no top margin.
                                mContainer.addView(getHeadView(headLiveList.get(i)), i, card_lp);
                            }
                        }
                        if (liveStyles != null && !liveStyles.isEmpty()) {
                            mLiveTypeView.setContent(liveStyles, type_click, 15);
                            mLiveTypeView.setVisibility(View.VISIBLE);
                            // Gets both the previous and the new type, so it must run before
                            // currentLiveType is updated below.
                            mLiveTypeView.updateSelectedState(currentLiveType, type);
                        } else {
                            mLiveTypeView.setVisibility(View.GONE);
                        }
                        currentLiveType = type;
                        if (pageResult != null && !pageResult.isEmpty()) {
                            if (loadstyle == TASK_STYLE_ORHER_TYPE) {
                                liveList.clear();
                            }
                            int insertIndex = 0;
                            for (int i = 0; i < pageResult.size(); i++) {
                                LiveBean bean = pageResult.get(i);
                                // Items already in the list are skipped. On refresh, new items go
                                // to the top in page order: existing [C, D] with page [A, B, C]
                                // gives [A, B, C, D].
                                if (!liveList.contains(bean)) {
                                    isDataChanged = true;
                                    if (loadstyle == TASK_STYLE_REFRESH) {
                                        liveList.add(insertIndex, bean);
                                        insertIndex++;
                                    } else {
                                        liveList.addLast(bean);
                                    }
                                }
                            }
                        } else if (pageResult != null && loadstyle == TASK_STYLE_ORHER_TYPE) {
                            liveList.clear();
                            isDataChanged = true;
                        }
                        // The adapter is notified and the list re-measured only when items were
                        // added or cleared.
                        if (isDataChanged) {
                            mAdapter.notifyDataSetChanged();
                            measureHeight();
                        }
                        // Always stops both the refresh and load-more indicators, even when
                        // nothing changed.
                        onLoad();
                    }
                });
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
    }

    /**
     * Inflates one header card, fills it from the bean and tags it with that bean for head_click.
     */
    private View getHeadView(LiveBean bean) {
        View convertView = getActivity().getLayoutInflater().inflate(R.layout.live_head_item, null);
        TextView title = (TextView) convertView.findViewById(R.id.live_title);
        TextView subTitle = (TextView) convertView.findViewById(R.id.live_subTitle);
        ImageView image = (ImageView) convertView.findViewById(R.id.live_image);
        TextView live_style = (TextView) convertView.findViewById(R.id.live_style);
        TextView state = (TextView) convertView.findViewById(R.id.live_state);
        TextView host_name = (TextView) convertView.findViewById(R.id.live_host);
        TextView view_count = (TextView) convertView.findViewById(R.id.live_view_count);
        TextView time = (TextView) convertView.findViewById(R.id.live_time);
        convertView.setTag(bean);
        convertView.setOnClickListener(head_click);
        ImageUtility.displayImage(bean.getBannerimage(), image, Options.getTopLargeDisplayOptions());
        title.setText(bean.getLiveName());
        // The subtitle is hidden when the intro is empty, so the card shrinks rather than showing
        // a blank line.
        if (!StringUtils.isEmpty(bean.getLiveIntroduce())) {
            subTitle.setText(bean.getLiveIntroduce());
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.GONE);
        }
        live_style.setText(bean.getLiveClassName());
        state.setText(bean.getLiveStateString());
        host_name.setText(bean.getHostName());
        view_count.setText(bean.getLiveOnlinePeople());
        // Shows the time as "start--end".
        time.setText(bean.getSimpleLiveStartTime() + "--" + bean.getSimpleLiveEndTime());
        return convertView;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (!NetService.isConnected(activity)) {
            Toast.makeText(activity, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
        } else {
            new LiveListTask(TASK_STYLE_REFRESH).execute(currentLiveType);
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        if (!NetService.isConnected(activity)) {
            Toast.makeText(activity, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
        } else {
            new LiveListTask(TASK_STYLE_LOADMORE).execute(currentLiveType);
        }
    }

    /**
     * Adds up each item's height measured with unspecified size specs, then adds one divider
     * between each pair of items. Three 100px items with a 20px divider give 300 + 40 = 340.
     */
    private int measureHeight() {
        int height = 0;
        //获取ListView的适配器
        ListAdapter listAdapter = mListView.getAdapter();
        if (listAdapter != null) {
            //listAdapter.getCount()返回数据项的数目
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                //计算子项View的宽高
                View listItem = listAdapter.getView(i, null, mListView);
                if (listItem != null) {
                    listItem.measure(0, 0);
                    height += listItem.getMeasuredHeight();
                }
            }
            //获取listview的布局参数
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            //设置listview的布局参数的高度
            params.height = height + (mListView.getDividerHeight() * (listAdapter.getCount() - 1));
            //设置高度
            mListView.setLayoutParams(params);
            return params.height;
        } else {
            return 0;
        }
    }

    /**
     * Ends both pull indicators and stamps the current time as the last refresh time.
     */
    private void onLoad() {
        try {
            mScrollView.stopRefresh();
            mScrollView.stopLoadMore();
            mScrollView.setRefreshTime(getTime());
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }
}
