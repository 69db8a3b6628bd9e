/*
 * Shows a recommended-media feed in a pull-to-refresh list whose header holds two large cards and
 * an eight-tile grid, with any further items in a MediaAdapter3. When the view is first built,
 * page 0 is rendered from a JSON string in ACache if one exists, and it is requested over the
 * network when that entry is missing or expired. Pull-down, the tab-refresh event and cache misses
 * request page 0 with the cache key, while pull-up requests the adapter's current page without it.
 * Every result goes through onResponse, which asks the adapter whether the load is a refresh: a
 * refresh rebuilds the header and list through loadToUi, and otherwise the items are passed to the
 * adapter to handle. The adapter's pull direction is set before each pull request and reset after
 * each response or error, and a hint line is hidden again by a delayed handler message.
 */
package cn.priromex.module.gov;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter3;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.cache.ACache;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own item-click, pull-refresh and Volley success listener, so `this` is passed as
 * both callback arguments of every MediaManager request.
 */
public class FocusRecommendFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        Response.Listener<MediaData> {

    private final String TAG = "FocusRecommendFragment";

    private PullToRefreshListView pullListView;
    private LinearLayout layoutHeadView;
    private LinearLayout layoutItem1, layoutItem2;
    private LinearLayout layoutItemEight1, layoutItemEight2, layoutItemEight3, layoutItemEight4,
            layoutItemEight5, layoutItemEight6, layoutItemEight7, layoutItemEight8;
    /**
     * Holds the same eight grid containers as the separate fields, in order, so loadToUi can place
     * list index i into slot i - 2.
     */
    private LinearLayout[] layoutItemEight = new LinearLayout[8];
    /**
     * Status line shown during tab-triggered loads and network errors; it is hidden one second
     * later by message 2 on mHandler.
     */
    private TextView textViewRefreshHint;

    /**
     * Stays null until the first onActivityCreated; when it is already set on a later view
     * creation, the header is rebuilt from mediaList instead of reloading.
     */
    private MediaAdapter3 mediaAdapter3Main = null;

    private ACache aCache;
    private LayoutInflater inflater;

    /**
     * The list from the most recent refresh response, kept so a recreated view can refill its
     * header without a request.
     */
    private List<Media> mediaList;
    /**
     * One LayoutParams instance, sized in onActivityCreated, shared by every avatar image in the
     * eight-tile grid.
     */
    RelativeLayout.LayoutParams layoutParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gov_focus_recommend, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.w(TAG, "onActivityCreated");

        // The tile side is a quarter of the screen width left after 140dp of margins; for example,
        // on a 1080px-wide screen where 140dp is 420px, (1080 - 420) / 4 = 165px, and height
        // equals width to make a square.
        int width = (BaseTools.getWindowsWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 140)) / 4;
        int height = width;
        layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        aCache = ACache.get(getActivity());
        inflater = LayoutInflater.from(getActivity());

        textViewRefreshHint = (TextView) getView().findViewById(R.id.textview_refresh_hint);

        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        // 设置下拉刷新模式:上拉和下拉
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置下拉刷新监听
        pullListView.setOnRefreshListener(this);
        // 设置上拉加载更多的时的提示
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        // 设置上拉加载的提示
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        // 设置上拉后松开的提示
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));

        // Inflated with no parent and added to the ListView below as a header, so its layout
        // parameters come from the ListView.
        layoutHeadView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gov_left_focus_head, null);

        layoutItem1 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_1);
        layoutItem2 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_2);
        layoutItemEight1 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_1);
        layoutItemEight2 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_2);
        layoutItemEight3 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_3);
        layoutItemEight4 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_4);
        layoutItemEight5 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_5);
        layoutItemEight6 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_6);
        layoutItemEight7 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_7);
        layoutItemEight8 = (LinearLayout) layoutHeadView.findViewById(R.id.layout_item_eight_8);

        layoutItemEight[0] = layoutItemEight1;
        layoutItemEight[1] = layoutItemEight2;
        layoutItemEight[2] = layoutItemEight3;
        layoutItemEight[3] = layoutItemEight4;
        layoutItemEight[4] = layoutItemEight5;
        layoutItemEight[5] = layoutItemEight6;
        layoutItemEight[6] = layoutItemEight7;
        layoutItemEight[7] = layoutItemEight8;

        pullListView.setOnItemClickListener(this);
        // The header is added before setAdapter at the end of this method, which older ListView
        // versions require.
        pullListView.getRefreshableView().addHeaderView(layoutHeadView);

        // The header stays GONE until a list exists; loadToUi makes it visible once it places
        // items.
        if (mediaList != null) {
            layoutHeadView.setVisibility(View.VISIBLE);
        } else {
            layoutHeadView.setVisibility(View.GONE);
        }

        if (mediaAdapter3Main == null) {
            mediaAdapter3Main = new MediaAdapter3(getActivity());

            // Fixed cache key for page 0; the same key is used by the pull-down and tab-refresh
            // requests so all of them share one cache entry.
            String key1 = "focus_recommond_list_page0";
            String data1 = aCache.getAsString(key1);

            if (data1 == null) {
                MediaManager.getInstance().requestGetMediaRecommendCache(this, this, 2, 0, key1, aCache);
            } else {
                Gson gson = new Gson();
                MediaData mediaData = gson.fromJson(data1, MediaData.class);

                // Cached data is shown at once through the normal response path, so the list is
                // filled before any network reply arrives.
                onResponse(mediaData);

                // An expired entry is still displayed first and then replaced when the fresh
                // request answers.
                if (aCache.due(key1)) { // 数据过期
                    MediaManager.getInstance().requestGetMediaRecommendCache(this, this, 2, 0, key1, aCache);
                }
            }
        } else {
            // The adapter survived from an earlier view, so only the new header views need
            // refilling from the kept mediaList.
            loadToUi(mediaList);
        }
        pullListView.setAdapter(mediaAdapter3Main);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means tab-refresh events are received
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh1 event) {
        // Removes the event from EventBus's sticky store so it is not delivered again to later
        // sticky subscribers.
        EventBus.getDefault().removeStickyEvent(event);
        // Reacts only while the static index is 0; at any other value the event is ignored.
        if (GovLeftFragment.currIndex == 0) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.is_loading);
            // Jumps back to the first row so the reloaded top of the feed is in view.
            pullListView.getRefreshableView().setSelection(0);

            if (MainApplication.getInstance().isNetAvailable()) {

                String key1 = "focus_recommond_list_page0";
                MediaManager.getInstance().requestGetMediaRecommendCache(this, this, 2, 0, key1, aCache);
            } else {
                textViewRefreshHint.setText(R.string.net_unavailable);
                // With no network no request is made; the message stays visible for one second
                // before message 2 hides it.
                mHandler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header views, so the item is read through the parent adapter; header
        // rows do not yield a Media and fall through the instanceof check.
        Object o = parent.getItemAtPosition(position);
        if (o instanceof Media) {
            Media media = (Media) o;
            News news = media.getNews();
            this.goDesc(news);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * ***下拉刷新***
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is told the direction before the request, so its state matches a reload of
        // page 0 rather than an appended page.
        mediaAdapter3Main.onPullDownToRefresh();
        // Always reloads page 0 through the cache-aware request, so the stored copy used on the
        // next start is refreshed too.
        String key1 = "focus_recommond_list_page0";
        MediaManager.getInstance().requestGetMediaRecommendCache(this, this, 2, 0, key1, aCache);
    }

    /**
     * ***上拉加载更多***
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is told the direction first, so that getPage in the next line and isRefresh
        // in onResponse match an appended page.
        mediaAdapter3Main.onPullUpToRefresh();
        // Unlike pull-down, this request carries no cache key, so later pages are never written to
        // ACache.
        MediaManager.getInstance().requestGetMediaRecommend(this, this, 2, mediaAdapter3Main.getPage());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends the pull animation and clears the pull direction on failure just as a success does,
        // so the next pull starts from a clean state.
        pullListView.onRefreshComplete();
        mediaAdapter3Main.resetPullDirection();
        if (volleyError instanceof NetworkError) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.net_unavailable);
        }
        // Also covers a hint that was already showing from a tab refresh, so it never stays on
        // screen after an error.
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    @Override
    public void onResponse(MediaData response) {
        // Called both for network replies and for cached JSON from onActivityCreated, so every
        // step here must work without a pull in progress.
        pullListView.onRefreshComplete();
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
        // A status code of 0 means success; any other code only shows the server message as a
        // toast and leaves the list unchanged.
        if (response.getStatusCode() == 0) {
            // A page size of 0 is handed to the adapter to show its notice; otherwise the
            // adapter's page counter moves on by one.
            if (response.getPageSize() == 0) {
                mediaAdapter3Main.tipWhenPagesizeZero();
            } else {
                mediaAdapter3Main.pageAdd1();
            }
            // A refresh replaces the header and list through loadToUi and is kept in mediaList;
            // any other load is passed to the adapter's handleNewData.
            if (!mediaAdapter3Main.isRefresh()) {
                mediaAdapter3Main.handleNewData(response.getMediaList());
            } else {
                mediaList = response.getMediaList();
                loadToUi(mediaList);
            }
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after both branches, so a failed status code also ends the current pull direction.
        mediaAdapter3Main.resetPullDirection();
    }

    /**
     * Delayed messages let the hint stay readable for a moment; what 2 is the only message
     * handled, and it hides the hint.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: // 2 隐藏刷新提示
                    textViewRefreshHint.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Places items by position: index 0 and 1 become large cards, 2 to 9 become avatar tiles, and
     * 10 onward go to the adapter. For a list of 15, that gives 2 cards, 8 tiles and 5 adapter
     * rows; with 6 items only tiles 1 to 4 are filled.
     */
    private void loadToUi(List<Media> mediaList) {
        // An empty or null list returns before clearing, so the content already on screen is kept.
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }
        layoutHeadView.setVisibility(View.VISIBLE);

        // Clears the adapter and every header slot first, so a refresh replaces earlier content
        // instead of adding to it.
        mediaAdapter3Main.clear();
        layoutItem1.removeAllViews();
        layoutItem2.removeAllViews();
        layoutItemEight1.removeAllViews();
        layoutItemEight2.removeAllViews();
        layoutItemEight3.removeAllViews();
        layoutItemEight4.removeAllViews();
        layoutItemEight5.removeAllViews();
        layoutItemEight6.removeAllViews();
        layoutItemEight7.removeAllViews();
        layoutItemEight8.removeAllViews();

        for (int i = 0; i < mediaList.size(); i++) {
            final Media m = mediaList.get(i);
            if (i == 0) {
                View view = getItemView(m);
                if (view != null) {
                    layoutItem1.addView(view);
                }
            } else if (i == 1) {
                View view = getItemView(m);
                if (view != null) {
                    layoutItem2.addView(view);
                }
            } else if (i < 10) {
                View view = getItemView1(m);
                if (view != null) {
                    // Index 2 maps to slot 0 and index 9 to slot 7, which keeps the offset within
                    // the eight-element array.
                    layoutItemEight[i - 2].addView(view);
                }
            } else {
                // Adds items one at a time as single-element sublists, keeping their order after
                // the header items.
                mediaAdapter3Main.add(mediaList.subList(i, i + 1));

            }
        }
    }

    /**
     * Builds one grid tile: avatar and nickname, with a tap on the avatar opening that user's
     * personal page.
     */
    private View getItemView1(final Media m) {
        final View convertView = inflater.inflate(R.layout.list_item_media, null);
        ImageView ivLogo = (ImageView) convertView.findViewById(R.id.imageView_logo);
        ivLogo.setLayoutParams(layoutParams);
        TextView tvName = (TextView) convertView.findViewById(R.id.textView_name);
        tvName.setText(m.getNickname());
        // The image is loaded only for a non-empty icon URL; otherwise the layout's default image
        // is left in place.
        if (m.getUserIcon() != null && !m.getUserIcon().equals("")) {
            BaseTools.picassoDayShowImg(m.getUserIcon() + "?imageView2/0/w/200", ivLogo);
        }
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPersonalPage(m.getUserId(), m.getmType(), -1);
            }
        });
        return convertView;
    }

    /**
     * Builds a large card whose layout depends on the item's news and its comma-separated icon
     * list; every card type opens the author's page when its media head is tapped.
     */
    private View getItemView(final Media m) {
        final News news = m.getNews();
        String[] split = null;
        int differentViewType;
        // The layout is chosen like this: no news gives 4 (author only), no icons gives 0 (text
        // only), one icon gives 1 and three icons give 3. Any other count also gives 0, so "a,b"
        // (two parts) shows no pictures.
        if (news == null) {
            differentViewType = 4;
        } else if (news.getIcons() == null || news.getIcons().equals("")) {
            differentViewType = 0;
        } else {
            // String.split drops trailing empty strings, so "a," yields one part and is shown as a
            // single-picture card.
            split = m.getNews().getIcons().split(",");
            if (split.length == 1) {
                differentViewType = 1;
            } else if (split.length == 3) {
                differentViewType = 3;
            } else {
                differentViewType = 0;
            }
        }
        View convertView = null;
        if (differentViewType == 4) {
            convertView = inflater.inflate(R.layout.list_item_media_news_zero, null);
            ViewHolderNoNews holder = new ViewHolderNoNews();
            holder.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
            holder.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPersonalPage(m.getUserId(), m.getmType(), -1);
                }
            });
            if (m.getUserIcon() != null && !m.getUserIcon().equals("")) {
                BaseTools.picassoDayShowImg(m.getUserIcon() + "?imageView2/0/w/200", holder.ivLogo);
            }
            holder.tvName.setText(m.getNickname());
        } else if (differentViewType == 1) {
            convertView = inflater.inflate(R.layout.list_item_media_news_pic_one, null);
            ViewHolderOne holder = new ViewHolderOne();
            holder.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
            holder.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
            holder.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            holder.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            holder.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
            holder.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
            holder.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPersonalPage(m.getUserId(), m.getmType(), -1);
                }
            });
            if (m.getUserIcon() != null && !m.getUserIcon().equals("")) {
                BaseTools.picassoDayShowImg(m.getUserIcon() + "?imageView2/0/w/200", holder.ivLogo);
            }
            holder.tvName.setText(m.getNickname());
            holder.tvTitle.setText(news.getTitle());
            holder.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            // Only the first icon is shown; split is non-null here because type 1 is only chosen
            // after splitting.
            BaseTools.picassoDanAndNight(split[0] + "?imageView2/0/w/200", holder.ivPic);
            if (news.getStarTotal() == 0) {
                holder.tvFavCount.setVisibility(View.GONE);
                holder.ivFav.setVisibility(View.GONE);
            } else {
                holder.tvFavCount.setVisibility(View.VISIBLE);
                holder.ivFav.setVisibility(View.VISIBLE);
                holder.tvFavCount.setText(String.valueOf(news.getStarTotal()));
            }
            if (news.getCommentTotal() == 0) {
                holder.tvCommentCount.setVisibility(View.GONE);
                holder.ivComment.setVisibility(View.GONE);
            } else {
                holder.tvCommentCount.setVisibility(View.VISIBLE);
                holder.ivComment.setVisibility(View.VISIBLE);
                holder.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }
        } else if (differentViewType == 3) {
            convertView = inflater.inflate(R.layout.list_item_media_news_pic_three, null);
            ViewHolderThree holder = new ViewHolderThree();
            holder.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
            holder.ivPic1 = (ImageView) convertView.findViewById(R.id.imageView_pic1);
            holder.ivPic2 = (ImageView) convertView.findViewById(R.id.imageView_pic2);
            holder.ivPic3 = (ImageView) convertView.findViewById(R.id.imageView_pic3);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
            holder.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            holder.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            holder.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPersonalPage(m.getUserId(), m.getmType(), -1);
                }
            });
            if (m.getUserIcon() != null && !m.getUserIcon().equals("")) {
                BaseTools.picassoDayShowImg(m.getUserIcon() + "?imageView2/0/w/200", holder.ivLogo);
            }
            holder.tvName.setText(m.getNickname());
            holder.tvTitle.setText(news.getTitle());
            holder.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            // In the three-picture card the counts are written even when zero, and their
            // visibility is left as the layout sets it.
            holder.tvFavCount.setText(String.valueOf(news.getStarTotal()));
            holder.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            holder.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
            holder.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
            // Type 3 is only chosen when split has exactly three parts, so indexes 0 to 2 are all
            // present.
            BaseTools.picassoDanAndNight(split[0] + "?imageView2/0/w/200", holder.ivPic1);
            BaseTools.picassoDanAndNight(split[1] + "?imageView2/0/w/200", holder.ivPic2);
            BaseTools.picassoDanAndNight(split[2] + "?imageView2/0/w/200", holder.ivPic3);
        } else if (differentViewType == 0) {
            convertView = inflater.inflate(R.layout.list_item_media_news_pic_zero, null);
            ViewHolderZero holder = new ViewHolderZero();
            holder.layoutMediaHead = (LinearLayout) convertView.findViewById(R.id.layout_media);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.ivLogo = (RoundedImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
            holder.tvName = (TextView) convertView.findViewById(R.id.textView_media_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
            holder.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            holder.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            holder.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
            holder.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
            holder.layoutMediaHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPersonalPage(m.getUserId(), m.getmType(), -1);
                }
            });
            if (m.getUserIcon() != null && !m.getUserIcon().equals("")) {
                BaseTools.picassoDayShowImg(m.getUserIcon() + "?imageView2/0/w/200", holder.ivLogo);
            }
            holder.tvName.setText(m.getNickname());
            holder.tvTitle.setText(news.getTitle());
            holder.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            if (news.getStarTotal() == 0) {
                holder.tvFavCount.setVisibility(View.GONE);
                holder.ivFav.setVisibility(View.GONE);
            } else {
                holder.tvFavCount.setVisibility(View.VISIBLE);
                holder.ivFav.setVisibility(View.VISIBLE);
                holder.tvFavCount.setText(String.valueOf(news.getStarTotal()));
            }
            if (news.getCommentTotal() == 0) {
                holder.tvCommentCount.setVisibility(View.GONE);
                holder.ivComment.setVisibility(View.GONE);
            } else {
                holder.tvCommentCount.setVisibility(View.VISIBLE);
                holder.ivComment.setVisibility(View.VISIBLE);
                holder.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }
        }
        // Only cards that carry news open its detail page on a tap; the author-only card (type 4)
        // reacts only through its media head.
        if (differentViewType == 0 || differentViewType == 1 || differentViewType == 3) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDesc(news);
                }
            });
        }
        return convertView;
    }

    /**
     * Groups the view lookups of a one-picture card; an instance lives only for a single
     * getItemView call.
     */
    class ViewHolderOne {
        private LinearLayout layoutMediaHead;
        private ImageView ivPic;
        private RoundedImageView ivLogo;
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvFavCount, tvCommentCount;
        private ImageView ivFav, ivComment;
    }

    /**
     * Groups the view lookups of a three-picture card, used only inside one getItemView call.
     */
    class ViewHolderThree {
        private LinearLayout layoutMediaHead;
        private ImageView ivPic1, ivPic2, ivPic3;
        private RoundedImageView ivLogo;
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvFavCount, tvCommentCount;
        private ImageView ivFav, ivComment;
    }

    /**
     * Groups the view lookups of a text-only news card, used only inside one getItemView call.
     */
    class ViewHolderZero {
        private LinearLayout layoutMediaHead;
        private RoundedImageView ivLogo;
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvFavCount, tvCommentCount;
        private ImageView ivFav, ivComment;
    }

    /**
     * Groups the views of a card for an item with no news, which shows only the author's icon and
     * name.
     */
    class ViewHolderNoNews {
        private LinearLayout layoutMediaHead;
        private RoundedImageView ivLogo;
        private TextView tvName;
    }
}
