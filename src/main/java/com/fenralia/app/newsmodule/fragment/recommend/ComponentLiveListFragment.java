/*
 * Shows a live channel's schedule as date tabs over a pager of LiveProgramItemFragment pages.
 * initView fetches the schedule through ComponentRelativeInvoker, with this fragment as the
 * callback. On success, it builds one tab per returned day, labels the current date as today,
 * fills each page with its programs and hands a tab-label-to-programs list to an optional
 * GetProgramData listener. fault falls back to thirteen date tabs centred on today, with empty
 * pages. Both paths select today's tab at once and again after one second, and
 * selectLiveTableChild later marks the playing row across the pages.
 */
package com.fenralia.app.newsmodule.fragment.recommend;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenralia.app.assembly.adapter.IAdapterTitle;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.LiveProgramListReciver;
import com.fenralia.app.model.news.ProgramListItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.video.live.LiveProgramAdaptor;
import com.fenralia.app.newsmodule.fragment.newslist.TableCatalogItemsFragmentBase;
import com.fenralia.app.newsmodule.fragment.video.live.LiveProgramItemFragment;
import com.fenralia.app.newsmodule.model.SimpleNavigateItem;
import com.fenralia.app.newsmodule.utils.AppThemeTabLayoutStyle;
import com.fenralia.app.newsmodule.utils.AppfacBuyEnableUtils;
import com.fenralia.app.newsmodule.utils.ComponentRelativeInvoker;
import com.fenralia.app.user.model.UserInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播列表组件
 */
public class ComponentLiveListFragment extends TableCatalogItemsFragmentBase<SimpleNavigateItem> implements DataInvokeCallBack<LiveProgramListReciver> {

    /**
     * Read from the fragment arguments in getArgs and sent with the schedule request.
     */
    public String componentId;
    public String article_title;
    public String vid;
    public ComponentRelativeInvoker componentRelativeInvoker;
    public String article_id;
    /**
     * Optional preloaded schedule from the arguments. getViewContentFragment uses it only when its
     * size equals the tab count.
     */
    protected ArrayList<LiveProgramListReciver.ProgramWeekItem> programListItems;
    /**
     * Tab index of today. success sets it from the matching date; fault fixes it at 6.
     */
    public int todayPosition = 0;
    public static final String Program = "Program";
    public GetProgramData programGetHandle;
    /**
     * Rebuilt on each success as one single-entry map per day, from tab label to that day's
     * programs, in tab order.
     */
    public ArrayList<Map<String, List<ProgramListItem>>> allProgramList = new ArrayList<Map<String, List<ProgramListItem>>>();
    private boolean needPay = false;

    @Override
    protected void getArgs() {
        navigateItems = new ArrayList<>();
        componentId = getFragmentArguments().getString("componentId");
        article_id = getFragmentArguments().getString("article_id");
        article_title = getFragmentArguments().getString("article_title");
        vid = getFragmentArguments().getString("vid");
        needPay = getFragmentArguments().getBoolean("needPay");
        // Unchecked cast of the Program extra; it is null when the caller passed none.
        programListItems = (ArrayList<LiveProgramListReciver.ProgramWeekItem>) getFragmentArguments().getSerializable(Program);
    }

    @Override
    public void initView() {
        super.initView();
        topContainer.setBackgroundResource(R.drawable.jinghua_listdivider);
        // The schedule is requested once per view creation, after the base class has built its
        // views.
        getRelateNewsList();

    }

    /**
     * Unlike the related-view base, the user id goes with the request whenever the user is logged
     * in, whatever the component type. A fresh LiveProgramListReciver is passed along with the
     * fixed numeric arguments.
     */
    public void getRelateNewsList() {
        componentRelativeInvoker = new ComponentRelativeInvoker(this);
        if (UserInfo.isLogin(getContext())) {
            componentRelativeInvoker.getContentComponent(article_title, componentId, article_id,
                    UserInfo.getUserInfo(getContext()).getUserid(), vid, 0, 0, 1, new LiveProgramListReciver());
        } else {
            componentRelativeInvoker.getContentComponent(article_title, componentId, article_id,
                    null, vid, 0, 0, 1, new LiveProgramListReciver());
        }

    }

    /**
     * Rebuilds the tabs from the server days in their given order. Only an exact match with the
     * yyyyMMdd form of the device date gets the today label. If no day matches, todayPosition
     * keeps its earlier value.
     */
    public void setDatePrograms(List<LiveProgramListReciver.ProgramWeekItem> programWeekItemList) {
        navigateItems.clear();
        String nowDate = getNowDate();
        for (int i = 0; i < programWeekItemList.size(); i++) {
            SimpleNavigateItem item = new SimpleNavigateItem();
            item.index = i;
            if (programWeekItemList.get(i).getDate().equals(nowDate)) {
                todayPosition = i;
                item.name = getResources().getString(R.string.today);
            } else {
                item.name = programWeekItemList.get(i).getTitle();
            }
            navigateItems.add(item);
        }
    }

    protected String getNowDate() {
        // Current date in the device's zone and the yyyyMMdd format, which setDatePrograms
        // compares server dates against.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");   //可以改变结果显示格式
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Fallback tabs: 13 consecutive days with today at index 6. Tab i is shifted by (6 - i) days,
     * so i = 0 is six days back, i = 6 is today and i = 12 is six days ahead. The largest offset,
     * 6 * 86,400,000 ms, still fits in int arithmetic.
     */
    public void setDefaultProgramsList() {
        navigateItems.clear();
        todayPosition = 6;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(getActivity().getString(R.string.program_date_formate));   //可以改变结果显示格式

        for (int i = 0; i < 13; i++) {
            long targetNowDate = date.getTime() - (todayPosition - i) * 24 * 60 * 60 * 1000;
            String targetTime = sdf.format(new Date(targetNowDate));
            SimpleNavigateItem item = new SimpleNavigateItem();
            item.index = i;
            if (i == todayPosition) {
                item.name = getResources().getString(R.string.today);
            } else {
                item.name = targetTime;
            }
            navigateItems.add(item);
        }
    }

    /**
     * Relies on todayPosition being a valid tab index in mCatalogItemContainer.
     */
    public void choooseMiddle() {
        mCatalogItemContainer.getTabAt(todayPosition).select();
    }

    @Override
    public void success(LiveProgramListReciver obj) {
        // A failed state, a null list or an empty list shows the default 13 days through fault.
        if (!obj.state || obj.programListItems == null || obj.programListItems.isEmpty()) {
            fault(null);
            return;
        }
        setDatePrograms(obj.programListItems);
        ArrayList<Fragment> contentList = new ArrayList<Fragment>();
        int index = 0;
        Fragment fragment;
        // One page per tab, built in tab order, so a page's index matches its navigateItems index.
        while (navigateItems != null && index < navigateItems.size()) {
            fragment = getViewContentFragment(navigateItems.get(index));
            if (fragment != null)
                contentList.add(fragment);

            index++;
        }
        try {


            // The adapter, titles and tab style are wired only when at least one page exists. An
            // exception here is logged and the method carries on.
            if (contentList.size() > 0) {
                setCatalogItemContentList(getChildFragmentManager(), contentList);
                List<IAdapterTitle> titleList = new ArrayList<>();
                titleList.addAll(navigateItems);
                contentFragmentAdapter.titleList = titleList;
                AppThemeTabLayoutStyle.setLiveTabLayoutStyle(getActivity(), mCatalogItemContainer, 0);
                // Links tabs to pages; the tab titles come from the titleList assigned just above.
                mCatalogItemContainer.setupWithViewPager(mContentViewPager);
            }
        } catch (Exception e) {

            e.printStackTrace();
            Log.e(TAG, "" + e.getMessage());
        }

        //要置于中间
        choooseMiddle();
        int index1 = 0;
        allProgramList.clear();
        // Walks the server days in the same order as the tabs. Each day's programs go into its
        // page, and its label is recorded with them, so entry i of allProgramList corresponds to
        // tab i.
        for (LiveProgramListReciver.ProgramWeekItem item : obj.programListItems) {

            LiveProgramItemFragment itemFragment = (LiveProgramItemFragment) contentFragmentAdapter.getItem(index1);
            if (itemFragment == null) {
                continue;
            }
            itemFragment.setListData(item.programList);


            String tabName = navigateItems.get(index1).name;
            index1++;
            LinkedHashMap<String, List<ProgramListItem>> map = new LinkedHashMap<>();
            map.put(tabName, item.programList);
            allProgramList.add(map);
        }

        // A second selection one second later, which also records today in lastSelectIndex,
        // repeats the immediate choooseMiddle call.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastSelectIndex = todayPosition;
                mCatalogItemContainer.getTabAt(todayPosition).select();
            }
        }, 1000);


        // Without a listener, the collected map is discarded. allProgramList is cleared before it
        // is filled, so each success delivers only the current schedules.
        if (programGetHandle != null) {
            programGetHandle.getProgram(allProgramList);
        } else {
            allProgramList.clear();
        }
    }

    @Override
    public void fault(Object errormsg) {
        // setDefaultProgramsList must run before setTabLayoutData, which builds the tabs and pages
        // from navigateItems. Today's tab is then selected, and every page gets a null list.
        setDefaultProgramsList();
        super.setTabLayoutData();
        mCatalogItemContainer.getTabAt(todayPosition).select();
        for (int index = 0; index < contentFragmentAdapter.getCount(); index++) {
            // The cast holds because getViewContentFragment creates only LiveProgramItemFragment
            // pages.
            LiveProgramItemFragment itemFragment = (LiveProgramItemFragment) contentFragmentAdapter.getItem(index);
            itemFragment.setListData(null);
        }

        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastSelectIndex = todayPosition;
                mCatalogItemContainer.getTabAt(todayPosition).select();
            }
        }, 1000);
    }


    @Override
    protected void setCatalogItemContentList(FragmentManager fragmentManager, ArrayList<Fragment> data) {
        super.setCatalogItemContentList(fragmentManager, data);
        // An offscreen limit equal to the page count keeps every day page alive, instead of
        // dropping those far from the current tab.
        mContentViewPager.setOffscreenPageLimit(data.size());
    }

    @Override
    public Fragment getViewContentFragment(SimpleNavigateItem itemData) {
        LiveProgramItemFragment programItemFragment = new LiveProgramItemFragment();
        // Ties the page to its tab position.
        programItemFragment.liveTableIndex = itemData.index;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", itemData);
        // Preloaded programs are attached only when their count matches the tabs, so
        // itemData.index is a valid index into them. A null day list becomes an empty list.
        if (programListItems != null && programListItems.size() == navigateItems.size()) {
            List<ProgramListItem> programList = programListItems.get(itemData.index).programList;
            if (programList == null) {
                programList = new ArrayList<>();
            }
            bundle.putSerializable(Program, (Serializable) programList);
        }
        programItemFragment.setArguments(bundle);
        return programItemFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the inverse of needPay; for example, needPay false sends true.
        AppfacBuyEnableUtils.refresh(getActivity(), !needPay);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_livedetail_fragment;
    }


    /**
     * Receives the per-day list after each successful load. It is registered through the public
     * programGetHandle field.
     */
    public interface GetProgramData {
        void getProgram(List<Map<String, List<ProgramListItem>>> program);
    }

    /**
     * 重置直播表子项列表
     *
     * @param index
     */
    public void selectLiveTableChild(int index, int liveAdapterIndex) {
        // Skips the work when the adapter is missing or empty, or when the index is past the last
        // page. A negative index passes the check and simply matches no page.
        if (contentFragmentAdapter != null && contentFragmentAdapter.getCount() != 0 &&
                index < contentFragmentAdapter.getCount()) {
            for (int index1 = 0; index1 < contentFragmentAdapter.getCount(); index1++) {
                LiveProgramItemFragment itemFragment = (LiveProgramItemFragment) contentFragmentAdapter.getItem(index1);

                // Only the page at index keeps liveAdapterIndex as its selected row, and every
                // other page resets to -1, so at most one program is highlighted across all days.
                if (index == index1) {
                    ((LiveProgramAdaptor) itemFragment.liveProgramAdaptor).selectedIndex = liveAdapterIndex;
                } else {
                    ((LiveProgramAdaptor) itemFragment.liveProgramAdaptor).selectedIndex = -1;
                }
                // Every page is told the chosen page index, not only the selected page.
                itemFragment.updateChoosePlayIndex(index);
            }
        }
    }

    /**
     * 保存状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only componentId, article_id and vid are written to the state bundle.
        outState.putString("componentId", componentId);
        outState.putString("article_id", article_id);
        outState.putString("vid", vid);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The invoker exists only once getRelateNewsList has run, so it can still be null here.
        if (componentRelativeInvoker != null) {
            componentRelativeInvoker.destory();
        }
    }


}
