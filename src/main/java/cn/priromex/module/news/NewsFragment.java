/*
 * Builds the news tab: a scrolling row of channel names above a pager whose pages are chosen by
 * channel template. On start it reads the stored city and channels. If none are stored, it listens
 * on the shared request queue for the channel request to finish, calls ChannelSpDao to set up
 * defaults, and builds from the store once that request ends. setChannels rebuilds pager and tabs
 * together from one list, and selectTab keeps the static columnSelectIndex, the tab colours and
 * the row's scroll in step with the pager. A result from channel management rebuilds everything;
 * other results go to the visible child page.
 */
package cn.priromex.module.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.framework.MyViewPager;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.news.channelManage.ChannelManageActivity;
import cn.priromex.module.news.channelManage.db.ChannelSpDao;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.RequestManager;

/**
 * The news tab: the bar of the user's channels over a pager with one page a channel, the page made for the
 * channel's template (news lists 1, 2, 3, 6, 7; live 4; video 5; subscriptions 8; short video 9). The
 * channels are the stored ones (ChannelSpDao); with none stored they are fetched first. The button at the
 * bar's end opens channel management, after which the bar is rebuilt.
 */
public class NewsFragment extends BaseFragment {

    /** The name of the city channel, as the city chosen last. */
    public static String cityName;
    /** The page shown; the pages refresh on the events only when they are this one. */
    public static int columnSelectIndex = 0;
    /** The offer to switch to the located city is made once a run. */
    public static boolean popLocationAlready = false;

    /** The day or night theme changed. */
    public static class ChangeTheme {
    }

    /** The city channel switched to the located city (cityName). */
    public static class ChangeToCurrentCity {
    }

    /** The shown channel's name was tapped again: that page reloads. */
    public static class ColumnClickRefreshEvent {
    }

    /**
     * Request code for channel management; onActivityResult treats every other code as meant for a
     * child page.
     */
    private static final int CHANNEL_MANAGE = 1;

    /**
     * The list that both the adapter and the tabs index: pager position i is tab i in
     * columnContent, which setChannels keeps true by rebuilding both together.
     */
    private final List<Channel> channels = new ArrayList<>();
    private ColumnHorizontalScrollView columnScroll;
    private LinearLayout columnContent;
    private MyViewPager viewPager;
    private ChannelPagerAdapter pagerAdapter;
    private ChannelSpDao channelSpDao;
    /**
     * Non-null only while waiting for the first channel load; cleared once it fires, so it acts
     * just once and onDestroyView knows whether it still needs removing.
     */
    private RequestQueue.RequestFinishedListener<Object> columnsLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        // Read before any tab is built, since tabName uses it for the local channel; an empty
        // value keeps the channel's own name.
        cityName = getActivity().getSharedPreferences("city", Activity.MODE_PRIVATE).getString("cityName", "");
        View view = getView();
        columnScroll = (ColumnHorizontalScrollView) view.findViewById(R.id.mColumnHorizontalScrollView);
        columnContent = (LinearLayout) view.findViewById(R.id.mRadioGroup_content);
        columnScroll.setParam(getActivity(), BaseTools.getWindowsWidth(getActivity()), columnContent,
                (ImageView) view.findViewById(R.id.shade_left), (ImageView) view.findViewById(R.id.shade_right),
                (LinearLayout) view.findViewById(R.id.ll_more_columns), (RelativeLayout) view.findViewById(R.id.rl_column));
        view.findViewById(R.id.button_more_columns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), ChannelManageActivity.class), CHANNEL_MANAGE);
            }
        });
        viewPager = (MyViewPager) view.findViewById(R.id.mViewPager);
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab highlight; tapping a tab goes the other way, through
        // setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        channelSpDao = new ChannelSpDao(getActivity());
        List<Channel> stored = channelSpDao.getMyChannels();
        // A null store and an empty one both count as no channels stored.
        if (stored == null || stored.isEmpty()) {
            // The channels come with the first answer of /news/getColumn, which ChannelSpDao stores.
            columnsLoaded = new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    // The queue reports every finished request, so the url filter picks the
                    // channel one; isAdded skips a fragment no longer attached, and the identity
                    // check makes any call after clearing do nothing.
                    if (request.getUrl().contains("/news/getColumn") && isAdded() && columnsLoaded == this) {
                        // removed after the queue has told all its listeners
                        final RequestQueue.RequestFinishedListener<Object> self = this;
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                RequestManager.getRequestQueue().removeRequestFinishedListener(self);
                            }
                        });
                        // Cleared before setChannels, so onDestroyView will not remove it again
                        // and later calls fail the identity check.
                        columnsLoaded = null;
                        setChannels(channelSpDao.getMyChannels());
                    }
                }
            };
            // Added before initDefaultChannel is called, so it is in place for whatever request
            // that call starts.
            RequestManager.getRequestQueue().addRequestFinishedListener(columnsLoaded);
            channelSpDao.initDefaultChannel();
        } else {
            setChannels(stored);
        }
    }

    private void setChannels(List<Channel> list) {
        channels.clear();
        if (list != null) channels.addAll(list);
        // The adapter is told first; its POSITION_NONE makes every page be recreated for the new
        // list.
        pagerAdapter.notifyDataSetChanged();
        // Old tabs go so the row again holds exactly one tab per channel, in list order.
        columnContent.removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getActivity());
            tab.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
            tab.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            tab.setPadding(24, 12, 24, 12);
            tab.setText(tabName(channels.get(i)));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already shown posts a refresh instead of moving; the page
                    // that handles ColumnClickRefreshEvent reloads.
                    if (viewPager.getCurrentItem() == index) {
                        EventBus.getDefault().post(new ColumnClickRefreshEvent());
                    } else {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            columnContent.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Keeps the last selection when it still fits: with columnSelectIndex 7 and 5 channels
        // page 4 is chosen; with no channels, page 0.
        int selected = Math.min(columnSelectIndex, Math.max(0, channels.size() - 1));
        viewPager.setCurrentItem(selected, false);
        // Called directly because setCurrentItem to the page already shown reports no change, and
        // the tab colours would then not update.
        selectTab(selected);
    }

    private String tabName(Channel channel) {
        // Only the local-template channel shows the city name, and only once a city is known;
        // otherwise the channel's own column name.
        if (channel.getTemplate() == Channel.TEMPLATE_LOCAL && cityName != null && !cityName.isEmpty()) return cityName;
        return channel.getColumnName();
    }

    private void selectTab(int position) {
        columnSelectIndex = position;
        for (int i = 0; i < columnContent.getChildCount(); i++) {
            TextView tab = (TextView) columnContent.getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab takes the red from resources, the others a fixed dark grey given as
            // an ARGB value.
            tab.setTextColor(i == position ? getResources().getColor(R.color.jsh_red) : 0xFF333333);
        }
        // Guards against a position with no tab, as when there are no channels.
        if (position < columnContent.getChildCount()) {
            View tab = columnContent.getChildAt(position);
            // Centres the tab: a tab at left 600 and 200 wide, in a 1080-wide row, scrolls to 600
            // - (1080 - 200) / 2 = 160; targets outside the scroll range are clamped by the scroll
            // view.
            columnScroll.smoothScrollTo(tab.getLeft() - (columnScroll.getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Subscribe
    public void onEvent(ChangeToCurrentCity event) {
        // Only the tab texts change and the pages keep their state; the loop stops at whichever of
        // the two counts is smaller.
        for (int i = 0; i < channels.size() && i < columnContent.getChildCount(); i++) {
            ((TextView) columnContent.getChildAt(i)).setText(tabName(channels.get(i)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANNEL_MANAGE) {
            // A cancelled result leaves the row and pages as they were; only OK rebuilds from the
            // store.
            if (resultCode == Activity.RESULT_OK) setChannels(channelSpDao.getMyChannels());
            return;
        }
        // A page asked through this fragment (the city channel's city list): the shown page takes the result.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            // getFragments may hold null entries, hence the check; every fragment whose
            // user-visible hint is set gets the result.
            if (f != null && f.getUserVisibleHint()) f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes a listener that never fired, so the shared queue no longer holds this fragment.
        if (columnsLoaded != null) RequestManager.getRequestQueue().removeRequestFinishedListener(columnsLoaded);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** One page a channel; a changed channel list makes new pages. */
    private class ChannelPagerAdapter extends FragmentStatePagerAdapter {

        ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Channel channel = channels.get(position);
            // The template picks the page type; any template not listed here gets ChannelFragment.
            switch (channel.getTemplate()) {
                case Channel.TEMPLATE_LIVE:
                    return ChannelFragmentLive.newInstance();
                case Channel.TEMPLATE_VIDEO:
                    return ChannelFragmentVideo.newInstance(channel.getColumnId(), channel.getTemplate());
                case Channel.TEMPLATE_SUBSCRIBE:
                    return ChannelFragmentSubscribe.newInstance(channel.getColumnId(), channel.getTemplate(), position);
                case Channel.TEMPLATE_SHORTVIDEO:
                    return ShortVideoFragment.newInstance(channel, position);
                default:
                    return ChannelFragment.newInstance(channel, position);
            }
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager drop and recreate every page on notifyDataSetChanged, so a changed
            // list never shows a page for the wrong channel.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same text as the tab, so the local channel's title is the city.
            return tabName(channels.get(position));
        }
    }
}
